/*
 * Shows a step-progress notification built from custom compact and expanded RemoteViews.
 * StepNotificationSetup fills the first pair of views and creates one builder, chosen by SDK
 * level: a platform Notification.Builder with a channel, or a NotificationCompat.Builder.
 * StepNotificationHelper takes those objects from the setup. On each updateNotification call it
 * rebuilds both views from fresh values, sets them on the same builder, builds a new notification
 * and posts it under one fixed id. Both classes format steps, distance and duration the same way.
 */
package app.compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.utils.DistanceCalculator;

import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;

import alarm.model.Preferences;
import alarm.model.Position;

public final class StepNotificationHelper {
    public static final int DEFAULT_VALUE = 0;

    public final NotificationManager notificationManager;
    /**
     * Replaced on every updateNotification call by the newly built notification.
     */
    public Notification notification;
    /**
     * The setup fills only one of these builders, depending on whether SDK_INT is at least 26, and
     * updateNotification repeats that test to pick it.
     */
    public final Notification.Builder builder;
    public final NotificationCompat.Builder compatBuilder;

    public StepNotificationHelper(StepNotificationSetup setup) {
        this.notificationManager = setup.notificationManager;
        this.notification = setup.notification;
        this.builder = setup.builder;
        this.compatBuilder = setup.compatBuilder;
    }

    public final void updateNotification(Context context, int steps, String caloriesText, int progress,
            Position distance, Preferences preferences) {
        RemoteViews bigView = new RemoteViews(context.getPackageName(), R.layout.view_steps_progress_notification_big);
        bigView.setTextViewText(R.id.mTvSteps, String.valueOf(steps));
        // A null or empty caloriesText leaves the calories text the layout already shows.
        if (!TextUtils.isEmpty(caloriesText)) {
            bigView.setTextViewText(R.id.mTvCalories, caloriesText);
        }
        // The bar's maximum is 100, so progress is read as a percentage.
        bigView.setProgressBar(R.id.mProgressBarNotify, 100, progress, false);
        // Distance, duration and the three section visibilities are set only when both distance
        // and preferences are non-null; otherwise the layout defaults stay.
        if (distance != null && preferences != null) {
            long n = steps;
            DistanceCalculator d = new DistanceCalculator(distance);
            // The distance is steps times d.distance, shown with two decimals. A decimal-comma
            // locale would print "2,00", so commas become dots. For example, 2500 steps with a
            // d.distance of 0.0008 show "2.00 Km".
            bigView.setTextViewText(R.id.mTvDistance,
                    String.format(Locale.getDefault(), "%.2f", n * d.distance).replace(",", ".") + " Km");
            // duration is estimated as one minute per 100 steps
            int m = (int) (n / 100L);
            int h = m / 60;
            // 7500 steps give m = 75 and h = 1, shown as "1h 15m ". 4500 steps give h = 0 and m =
            // 45, shown as "0h 45m ".
            bigView.setTextViewText(R.id.mTvTime, String.format(Locale.getDefault(), "%sh %sm ", h, h > 0 ? m % 60 : m));
            // 0 is View.VISIBLE and 8 is View.GONE. Each preference flag shows or removes one
            // section, and soundEnabled controls the calories section.
            bigView.setViewVisibility(R.id.mViewCalories, preferences.soundEnabled ? 0 : 8);
            bigView.setViewVisibility(R.id.mViewDistance, preferences.notificationsEnabled ? 0 : 8);
            bigView.setViewVisibility(R.id.mViewDuration, preferences.snoozeEnabled ? 0 : 8);
        }
        RemoteViews compactView = new RemoteViews(context.getPackageName(), R.layout.view_steps_progress_notification_small);
        compactView.setTextViewText(R.id.mTvSteps, String.valueOf(steps));
        compactView.setProgressBar(R.id.mProgressBarNotify, 100, progress, false);
        if (!TextUtils.isEmpty(caloriesText)) {
            compactView.setTextViewText(R.id.mTvCalories, caloriesText);
        }
        // In the compact layout only the calories section is toggled, again only when both
        // arguments are non-null.
        if (distance != null && preferences != null) {
            compactView.setViewVisibility(R.id.mViewCalories, preferences.soundEnabled ? 0 : 8);
        }
        // API 26 and later need the channel-bound Notification.Builder; older versions use the
        // compat builder from the setup.
        if (Build.VERSION.SDK_INT >= 26) {
            Notification.Builder b = this.builder;
            b.setCustomContentView(compactView);
            b.setCustomBigContentView(bigView);
            this.notification = b.build();
        } else {
            NotificationCompat.Builder b = this.compatBuilder;
            b.setCustomContentView(compactView);
            b.setCustomBigContentView(bigView);
            this.notification = b.build();
        }
        // Posting under the fixed id 1000 replaces the previous step notification instead of
        // adding another.
        this.notificationManager.notify(1000, this.notification);
    }

    public static final class StepNotificationSetup {
        public final Context context;
        public final NotificationManager notificationManager;
        public NotificationChannel channel;
        public Notification notification;
        public Notification.Builder builder;
        public NotificationCompat.Builder compatBuilder;

        /**
         * The progress argument is shown as the step count and calories sets the bar, in the same
         * steps-then-progress order as updateNotification. stepText fills the calories text.
         */
        public StepNotificationSetup(Context context, NotificationManager notificationManager,
                String channelId, int progress, String stepText, int calories,
                Position distance, Preferences preferences) {
            this.context = context;
            this.notificationManager = notificationManager;
            RemoteViews bigView = new RemoteViews(context.getPackageName(), R.layout.view_steps_progress_notification_big);
            bigView.setTextViewText(R.id.mTvSteps, String.valueOf(progress));
            bigView.setProgressBar(R.id.mProgressBarNotify, 100, calories, false);
            if (!TextUtils.isEmpty(stepText)) {
                bigView.setTextViewText(R.id.mTvCalories, stepText);
            }
            if (distance != null && preferences != null) {
                long n = progress;
                DistanceCalculator d = new DistanceCalculator(distance);
                int i = DEFAULT_VALUE;
                bigView.setTextViewText(R.id.mTvDistance,
                        String.format(Locale.getDefault(), "%.2f", n * d.distance).replace(",", ".") + " Km");
                int m = (int) (n / 100L);
                int h = m / 60;
                bigView.setTextViewText(R.id.mTvTime, String.format(Locale.getDefault(), "%sh %sm ", h, h > 0 ? m % 60 : m));
                bigView.setViewVisibility(R.id.mViewCalories, preferences.soundEnabled ? 0 : 8);
                bigView.setViewVisibility(R.id.mViewDistance, preferences.notificationsEnabled ? 0 : 8);
                bigView.setViewVisibility(R.id.mViewDuration, preferences.snoozeEnabled ? 0 : 8);
            }
            RemoteViews compactView = new RemoteViews(context.getPackageName(), R.layout.view_steps_progress_notification_small);
            compactView.setTextViewText(R.id.mTvSteps, String.valueOf(progress));
            compactView.setProgressBar(R.id.mProgressBarNotify, 100, calories, false);
            if (!TextUtils.isEmpty(stepText)) {
                compactView.setTextViewText(R.id.mTvCalories, stepText);
            }
            if (distance != null && preferences != null) {
                compactView.setViewVisibility(R.id.mViewCalories, preferences.soundEnabled ? 0 : 8);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                // The channel id is fixed as "stepChannelId", and the channelId argument becomes
                // the channel's user-visible name. Importance 2 is
                // NotificationManager.IMPORTANCE_LOW.
                this.channel = new NotificationChannel("stepChannelId", channelId, 2);
                this.builder = new Notification.Builder(context, "stepChannelId");
                this.builder.setSmallIcon(R.drawable.ic_notify_walk);
                this.builder.setCustomContentView(compactView);
                this.builder.setCustomBigContentView(bigView);
            } else {
                // Below API 26 no channel is created, and the compat builder's channel id has no
                // effect on those versions.
                this.compatBuilder = new NotificationCompat.Builder(context, "stepChannelId");
                NotificationCompat.Builder b = this.compatBuilder;
                b.setSmallIcon(R.drawable.ic_notify_walk);
                b.setCustomContentView(compactView);
                b.setCustomBigContentView(bigView);
            }
        }

    }
}
