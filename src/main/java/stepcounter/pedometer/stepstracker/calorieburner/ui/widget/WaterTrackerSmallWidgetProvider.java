/*
 * Shows water intake in a small home-screen widget. Goal, cup size and unit come from a JSON
 * string stored in DataManager and parsed with Gson, and the cup count comes from
 * NUMBER_CUP_WATER. onUpdate builds each instance's full view with two taps that open
 * SplashActivity. onReceive redraws all instances by partial update whenever
 * ACTION_NEW_STEP_DETECT arrives, rereading the stored values rather than intent extras. The
 * WIDGET_WATER_TRACKER_ACTIVE flag follows placement.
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

import com.google.gson.Gson;

import java.util.Objects;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.model.Water;
import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;

public class WaterTrackerSmallWidgetProvider extends AppWidgetProvider {

    /**
     * Parsed water settings, replaced on every update or broadcast; null when the stored JSON is
     * null or empty.
     */
    public Water waterData;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.view_widget_water_tracker_small);

            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The cup icon and the content area get identical intents, so both open
            // SplashActivity.
            PendingIntent mSubmit = PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.mImgCup, mSubmit);

            Intent intentStepWater = new Intent(context, SplashActivity.class);
            intentStepWater.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent mSubmitWater = PendingIntent.getActivity(context, 0,
                    intentStepWater, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.mViewContentTrackerWater, mSubmitWater);
            // Click handlers go out first, and the final full update repeats them with the water
            // values.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);

            Gson gson = new Gson();
            waterData = (Water) gson.fromJson(DataManager.getInstance(context).getWaterData(), Water.class);
            // With no stored count the default 0 gives an empty ring.
            int numberCup = DataManager.getInstance(context).getInt("NUMBER_CUP_WATER", 0);
            if (waterData != null) {
                // Integer math with multiplication before division: 3 cups of 250 with a goal of
                // 2000 gives 3*250*100/2000 = 75000/2000 = 37, dropping the .5.
                views.setProgressBar(R.id.donut_progress, 100, numberCup * waterData.getCupWater() * 100 / waterData.getGoalWater(), false);
                views.setTextViewText(R.id.tv_total_water, String.valueOf(waterData.getGoalWater()));
                views.setTextViewText(R.id.tv_water_unit, waterData.getGoalUnit());
            }
            // Full update, so views not set here (for example when waterData is null) show the
            // layout defaults.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        final Intent myIntent = new Intent();
        myIntent.setPackage(context.getPackageName());
        myIntent.setAction("ACTION_ADD_WIDGET_SUCCESSFULLY");
        context.sendBroadcast(myIntent);
        // Set when the first instance is placed, after the in-package broadcast announcing it.
        DataManager.getInstance(context).putBoolean("WIDGET_WATER_TRACKER_ACTIVE", true);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        DataManager.getInstance(context).putBoolean("WIDGET_WATER_TRACKER_ACTIVE", false);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Cleared on every deletion, including deletions that leave other instances placed.
        DataManager.getInstance(context).putBoolean("WIDGET_WATER_TRACKER_ACTIVE", false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A null intent or action throws NullPointerException here instead of being skipped.
        String action = Objects.requireNonNull(intent).getAction();
        // Reacts to the step broadcast, so the water view is refreshed every time steps are
        // reported; other actions only reach the base class.
        if (Objects.requireNonNull(action).equals("ACTION_NEW_STEP_DETECT")) {
            Gson gson = new Gson();
            waterData = (Water) gson.fromJson(DataManager.getInstance(context).getWaterData(), Water.class);
            int numberCup = DataManager.getInstance(context).getInt("NUMBER_CUP_WATER", 0);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.view_widget_water_tracker_small);
            ComponentName testWidget = new ComponentName(context, WaterTrackerSmallWidgetProvider.class);

            if(waterData != null) {
                // Same percentage as in onUpdate: cups times cup size times 100, divided by the
                // goal, with truncation.
                views.setProgressBar(R.id.donut_progress, 100, numberCup * waterData.getCupWater() * 100 / waterData.getGoalWater(), false);
                views.setTextViewText(R.id.tv_total_water, String.valueOf(waterData.getGoalWater()));
                views.setTextViewText(R.id.tv_water_unit, waterData.getGoalUnit());
            }

            // Partially updates all water widgets of this component, keeping their click handlers.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(testWidget), views);
        }
    }
}
