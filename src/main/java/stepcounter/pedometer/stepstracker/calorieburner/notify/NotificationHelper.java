/*
 * Posts local notifications on a single high-importance channel. NotificationSender is an inner
 * class, so each sender shares its helper's context, manager and creation time. send first creates
 * or refreshes the channel, which also fills the manager field, and then builds and posts the
 * notification. When hasIntent is set, a tap opens the target activity (SplashActivity by default)
 * on a fresh task with its parent stack and passes the step-goal string as an extra.
 */
package stepcounter.pedometer.stepstracker.calorieburner.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;

public class NotificationHelper {
    /**
     * Also serves as the notification id, so every send through the same helper reuses one id and
     * replaces the earlier notification instead of adding another.
     */
    public final long createdAt;
    /**
     * Stays null until createNotificationChannel runs, which is why send calls that method before
     * using the manager.
     */
    public NotificationManager notificationManager;
    public final Context context;

    public NotificationHelper(Context context) {
        this.createdAt = System.currentTimeMillis();
        this.context = context;
    }

    public final void createNotificationChannel() {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0 (API 26). On older versions only the manager is
        // fetched, and the builders' channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both builders in NotificationSender pass this same id, and the strings must stay
            // equal for posts to land on this channel.
            String str = "primary_notification_channel";
            String appName = context.getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(str, appName, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setDescription(context.getString(R.string.string_notification_app_name));

            NotificationManager notificationManager = this.notificationManager;
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public final class NotificationSender {
        public String title;
        public String text;
        public int smallIcon;
        public String stepGoal;
        public boolean hasIntent;

        public Class targetActivity;

        public final NotificationCompat.Builder buildNotification() throws ClassNotFoundException {
            NotificationCompat.Builder builder;
            if (hasIntent) {
                // Casting the millisecond clock to int keeps its low 32 bits. Builds made in
                // different milliseconds therefore get separate PendingIntents instead of updating
                // one shared entry.
                int pendingRequestCode = (int) System.currentTimeMillis();
                Intent notificationIntent = new Intent(NotificationHelper.this.context.getApplicationContext(), targetActivity == null ? SplashActivity.class : targetActivity);
                notificationIntent.putExtra("extra_message_step_goal", stepGoal);
                // NEW_TASK together with CLEAR_TASK makes a tap start the activity on a freshly
                // cleared task.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Context context = NotificationHelper.this.context;
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                stackBuilder.addNextIntentWithParentStack(notificationIntent);

                // UPDATE_CURRENT replaces the extras when a matching PendingIntent already exists.
                // IMMUTABLE is required when targeting Android 12 and later.
                PendingIntent pendingIntent = stackBuilder.getPendingIntent(pendingRequestCode, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Context appContext = NotificationHelper.this.context.getApplicationContext();
                builder = new NotificationCompat.Builder(appContext, "primary_notification_channel");
                builder.setContentTitle(title);
                builder.setContentText(text);
                builder.setSmallIcon(smallIcon);
                builder.setContentIntent(pendingIntent);
                // Auto-cancel removes the notification as soon as the user taps it.
                builder.setAutoCancel(true);
            } else {
                builder = new NotificationCompat.Builder(NotificationHelper.this.context.getApplicationContext(), "primary_notification_channel");
                builder.setContentTitle(title);
                builder.setContentText(text);
                builder.setSmallIcon(smallIcon);
                builder.setAutoCancel(true);
            }

            return builder;
        }

        public final void send() {
            try {
                createNotificationChannel();
                NotificationManager notificationManager = NotificationHelper.this.notificationManager;
                // A millisecond timestamp above 2^31 wraps when cast to int, so the id may be
                // negative. notify accepts any int as an id.
                int notificationId = (int) createdAt;
                notificationManager.notify(notificationId, buildNotification().build());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                e.getMessage();
            }
        }
    }
}
