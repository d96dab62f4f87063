/*
 * Runs the small step widget: onUpdate gives each instance refresh and content taps that open
 * SplashActivity, plus a step count from the stored profile. onReceive applies step broadcasts
 * (progress ring and step count) and profile broadcasts (step count) to all instances by partial
 * update. The WIDGET_STEP_SMALL_ACTIVE flag in DataManager tracks whether the widget is placed.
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

public class StepSmallWidgetProvider extends AppWidgetProvider {
    /**
     * Holds the StepSummary taken from the latest ACTION_NEW_STEP_DETECT extra; it is read only
     * right after it is set.
     */
    public StepSummary widgetData;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.view_widget_step_small);

            //refresh data
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 and identical intents for both taps mean either target opens
            // SplashActivity as a new task, with CLEAR_TOP removing activities above an existing
            // instance.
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
            // Sends the click handlers early; the full update below sends them again along with
            // the step text.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);

            // The count comes from accuracy cast to int, e.g. 532.7 becomes 532; a null profile
            // leaves the layout's own text.
            Position p = DataManager.getInstance(context).getProfile();
            if (p != null) {
                views.setTextViewText(R.id.mTvTotalStep, String.valueOf((int) p.accuracy));
            }
            // Replaces the instance's whole view with these click handlers and text.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // First instance placed: tells the app by an in-package broadcast and records the widget
        // as active.
        super.onEnabled(context);
        final Intent myIntent = new Intent();
        myIntent.setPackage(context.getPackageName());
        myIntent.setAction("ACTION_ADD_WIDGET_SUCCESSFULLY");
        context.sendBroadcast(myIntent);
        DataManager.getInstance(context).putBoolean("WIDGET_STEP_SMALL_ACTIVE", true);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        DataManager.getInstance(context).putBoolean("WIDGET_STEP_SMALL_ACTIVE", false);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Called for each removal, not only the last, so the flag is cleared even if other
        // instances remain.
        DataManager.getInstance(context).putBoolean("WIDGET_STEP_SMALL_ACTIVE", false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The base class handles the system widget actions before this switch sees them.
        switch (intent.getAction()) {
            case "ACTION_NEW_STEP_DETECT":
                // Only the ring and the step count are set, so other views keep what earlier
                // updates gave them.
                if (intent.hasExtra("WIDGET_DATA")) {
                    widgetData = intent.getParcelableExtra("WIDGET_DATA");

                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.view_widget_step_small);
                    ComponentName testWidget = new ComponentName(context, StepSmallWidgetProvider.class);

                    //tracker step
                    if(widgetData != null) {
                        // Ring max is fixed at 100, so progress is read as a percentage, e.g. 60
                        // fills three fifths.
                        views.setProgressBar(R.id.donut_progress, 100, widgetData.progress, false);
                        views.setTextViewText(R.id.mTvTotalStep, String.valueOf(widgetData.steps));
                    }
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(testWidget), views);
                }
                break;
            case "ACTION_CHANGE_PROFILE":
                // A PROFILE extra that is absent or null leaves every instance unchanged.
                if (intent.hasExtra("PROFILE")) {
                    Position p = intent.getParcelableExtra("PROFILE");
                    if (p != null) {
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.view_widget_step_small);
                        ComponentName testWidget = new ComponentName(context, StepSmallWidgetProvider.class);

                        //tracker step
                        views.setTextViewText(R.id.mTvTotalStep, String.valueOf((int) p.accuracy));
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(testWidget), views);
                    }
                }
                break;
        }
    }
}
