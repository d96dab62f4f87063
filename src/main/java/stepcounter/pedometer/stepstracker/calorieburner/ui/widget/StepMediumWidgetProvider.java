/*
 * Drives the medium step home-screen widget. onUpdate builds each placed instance's full view,
 * with two tap targets that open SplashActivity and a step figure taken from the stored profile.
 * onReceive handles the app's own broadcasts and pushes step, distance, calorie, duration and
 * progress values to every instance. The enable, disable and delete callbacks keep the
 * WIDGET_STEP_MEDIUM_ACTIVE flag in DataManager in line with placement. Click handlers are
 * attached only by the full update in onUpdate, and broadcast refreshes use partial updates so
 * those handlers survive.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import data.DataManager;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;

import alarm.model.Position;
import alarm.model.StepSummary;

public class StepMediumWidgetProvider extends AppWidgetProvider {
    /**
     * Holds the StepSummary read from an ACTION_NEW_STEP_DETECT broadcast; it is set and read
     * within the same onReceive call.
     */
    public StepSummary widgetData;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id gets a freshly built RemoteViews, because the full update at the end of the loop
        // replaces the instance's whole view.
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.view_widget_step_medium);

            //refresh data
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Both tap targets use the same activity, flags and request code 0, so tapping refresh
            // or the content area leads to the same screen; FLAG_IMMUTABLE stops the host from
            // changing the intent.
            PendingIntent mSubmit = PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.mImgRefresh, mSubmit);

            //tracker step
            Intent intentStepIgnite = new Intent(context, SplashActivity.class);
            intentStepIgnite.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent mSubmitStep = PendingIntent.getActivity(context, 0,
                    intentStepIgnite, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.mViewContent, mSubmitStep);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);

            // Step text is the stored profile's accuracy cast to int, which truncates (8000.9
            // shows as 8000); with no stored profile the layout's default text stays.
            Position p = DataManager.getInstance(context).getProfile();
            if (p != null) {
                views.setTextViewText(R.id.mTvTotalStep, String.valueOf((int) p.accuracy));
            }
            // Full update: whatever is not set on views here falls back to the layout, so the
            // click handlers must be part of this same views object.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Runs when the first instance is placed; setPackage limits the announcement to receivers
        // inside this app.
        super.onEnabled(context);
        final Intent myIntent = new Intent();
        myIntent.setPackage(context.getPackageName());
        myIntent.setAction("ACTION_ADD_WIDGET_SUCCESSFULLY");
        context.sendBroadcast(myIntent);
        DataManager.getInstance(context).putBoolean("WIDGET_STEP_MEDIUM_ACTIVE", true);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        DataManager.getInstance(context).putBoolean("WIDGET_STEP_MEDIUM_ACTIVE", false);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Runs on every deletion, so the flag turns false as soon as any one instance is removed.
        DataManager.getInstance(context).putBoolean("WIDGET_STEP_MEDIUM_ACTIVE", false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class routes the standard widget broadcasts to onUpdate, onEnabled, onDisabled
        // and onDeleted; only the app's own actions are handled below.
        super.onReceive(context, intent);
        switch (intent.getAction()) {
            case "ACTION_NEW_STEP_DETECT":
                // Without WIDGET_DATA nothing happens; with a null extra the views stay empty, so
                // the partial update changes nothing.
                if (intent.hasExtra("WIDGET_DATA")) {
                    widgetData = intent.getParcelableExtra("WIDGET_DATA");

                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.view_widget_step_medium);
                    ComponentName testWidget = new ComponentName(context, StepMediumWidgetProvider.class);

                    //tracker step

                    if(widgetData != null) {
                        views.setTextViewText(R.id.mTvTotalStep, String.valueOf(widgetData.steps));
                        views.setTextViewText(R.id.mTvKm, String.valueOf(widgetData.distance));
                        views.setTextViewText(R.id.mTvKcal, String.valueOf(widgetData.calories));
                        views.setTextViewText(R.id.mTvDuration, String.valueOf(widgetData.duration));
                        // Max is 100, so a progress of 45 fills 45 percent of the ring; false
                        // makes it a determinate bar.
                        views.setProgressBar(R.id.donut_progress, 100, widgetData.progress, false);
                    }

                    // Partially updates every instance of this provider, keeping the click handlers.
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(testWidget), views);
                }
                break;
            // Profile changes refresh only the step text, again from accuracy truncated to int; a
            // missing or null PROFILE extra is ignored.
            case "ACTION_CHANGE_PROFILE":
                if (intent.hasExtra("PROFILE")) {
                    Position p = intent.getParcelableExtra("PROFILE");
                    if (p != null) {
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.view_widget_step_medium);
                        ComponentName testWidget = new ComponentName(context, StepMediumWidgetProvider.class);

                        //tracker step
                        views.setTextViewText(R.id.mTvTotalStep, String.valueOf((int) p.accuracy));
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(testWidget), views);
                    }
                }
                break;
        }
    }
}
