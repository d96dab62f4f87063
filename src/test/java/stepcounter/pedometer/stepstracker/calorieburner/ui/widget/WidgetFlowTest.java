/*
 * Drives the widget flows under Robolectric. It unlocks a widget in WidgetListActivity through the
 * rewarded-ad dialog, requests a pin, and follows either the provider's enabled broadcast or the
 * pin callback to WidgetAddSuccessfully. It then fills the water and step widgets and reads their
 * views back from ShadowAppWidgetManager. A custom shadow makes updates by component and partial
 * updates behave as they do on a device, so the step widgets' numbers can be read after a
 * broadcast.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import alarm.model.StepSummary;
import data.DataManager;
import stepcounter.pedometer.stepstracker.calorieburner.model.Water;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;

/** Unlock and pin a widget from the list, the success screen, and the widget's numbers. */
@RunWith(RobolectricTestRunner.class)
public class WidgetFlowTest {

    @Test
    public void rewardedAdUnlocksPinsAndTheSuccessScreenShowsEachWidget() {
        // Per widget: its view in the list, its provider, its WIDGET_CURRENT and its success image.
        int[][] cases = {
                {R.id.mViewWidgetStepSmall, 1, R.drawable.ic_widget_step_small},
                {R.id.mViewWidgetWaterTracker, 2, R.drawable.ic_widget_water_tracker},
                {R.id.mViewWidgetStepMedium, 3, R.drawable.ic_widget_step_medium}};
        android.appwidget.AppWidgetProvider[] providers = {new StepSmallWidgetProvider(),
                new WaterTrackerSmallWidgetProvider(), new StepMediumWidgetProvider()};
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // With pin support on, AppWidgetManager.isRequestPinAppWidgetSupported reports true while
        // the list runs.
        widgets.setRequestPinAppWidgetSupported(true);
        for (int i = 0; i < cases.length; i++) {
            // A fresh list on each pass, so no selection or dialog carries over between widgets.
            WidgetListActivity list = Robolectric.buildActivity(WidgetListActivity.class).setup().get();

            list.findViewById(cases[i][0]).performClick();
            // The widget is still locked, so the unlock button opens unlockDialog, which the test
            // reaches through that field.
            list.findViewById(R.id.mViewUnLock).performClick();
            ShadowLooper.idleMainLooper();
            // Locked: the watch-ads dialog is up; its ad button plays the rewarded ad, then pins.
            list.unlockDialog.findViewById(R.id.mViewWatchAds).performClick();
            ShadowLooper.idleMainLooper();

            // The launcher adds the widget: the provider's onEnabled tells the list.
            providers[i].onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
            ShadowLooper.idleMainLooper();
            // The success screen is started for a result, so the RESULT_OK it sets on back goes to
            // the list.
            Intent success = shadowOf(list).getNextStartedActivityForResult().intent;
            assertEquals(WidgetAddSuccessfully.class.getName(), success.getComponent().getClassName());
            assertEquals(cases[i][1], success.getIntExtra("WIDGET_CURRENT", 0));

            WidgetAddSuccessfully done = Robolectric.buildActivity(WidgetAddSuccessfully.class, success).setup().get();
            android.widget.ImageView shown = done.findViewById(R.id.mImgStepCurrent);
            // getCreatedFromResId gives the drawable resource the image was loaded from.
            assertEquals(cases[i][2], shadowOf(shown.getDrawable()).getCreatedFromResId());
            done.onBackPressed();
            assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        }
    }

    @Test
    public void theLaunchersPinCallbackOpensTheSuccessScreen() {
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).setRequestPinAppWidgetSupported(true);
        WidgetListActivity list = Robolectric.buildActivity(WidgetListActivity.class).setup().get();
        list.findViewById(R.id.mViewWidgetStepMedium).performClick();
        list.findViewById(R.id.mViewUnLock).performClick();
        ShadowLooper.idleMainLooper();
        list.unlockDialog.findViewById(R.id.mViewWatchAds).performClick();
        ShadowLooper.idleMainLooper();

        // The launcher pins the widget and sends the request's success callback.
        Intent success = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(WidgetAddSuccessfully.class.getName(), success.getComponent().getClassName());
    }

    @Test
    public void waterWidgetShowsTheCupsDrunk() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // createWidget inflates the layout and binds a new id to the provider; that id is what
        // onUpdate receives.
        int water = widgets.createWidget(WaterTrackerSmallWidgetProvider.class, R.layout.view_widget_water_tracker_small);
        // Goal 2000 ml, 250 ml cups, 3 cups drunk: 3 × 250 × 100 / 2000 = 37 %.
        DataManager.getInstance(context).preferences.edit().putString("WATER_DATA", new com.google.gson.Gson().toJson(
                new Water(2000, "ml", 250, "ml", true, "09:00 AM", "09:00 PM", 60))).commit();
        DataManager.getInstance(context).putInt("NUMBER_CUP_WATER", 3);

        // The provider is called directly, in place of the system's update broadcast.
        new WaterTrackerSmallWidgetProvider().onUpdate(context, AppWidgetManager.getInstance(context), new int[]{water});

        View view = widgets.getViewFor(water);
        // 75000 / 2000 is 37 in integer arithmetic; a rounded 37.5 would give 38 and fail.
        assertEquals(37, ((android.widget.ProgressBar) view.findViewById(R.id.donut_progress)).getProgress());
        assertEquals("2000", ((TextView) view.findViewById(R.id.tv_total_water)).getText().toString());
    }

    /**
     * The system applies an update by component to every widget of that provider, and merges a
     * partial update into the views a widget shows. Robolectric's shadow has neither, so this
     * shadow does both as the system does.
     */
    @Implements(AppWidgetManager.class)
    public static class ShadowAppWidgetManagerLikeTheSystem extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // getAppWidgetIds gives every id bound to this provider, so one component update
            // reaches every one of its widgets through the int[] overload.
            updateAppWidget(getAppWidgetIds(provider), views);
        }

        @Implementation
        protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
            for (int id : appWidgetIds) {
                // reapply runs only the actions in views on the view the widget already shows, so
                // values that the partial update does not set are kept.
                views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
            }
        }
    }

    @Test
    @Config(shadows = ShadowAppWidgetManagerLikeTheSystem.class)
    public void stepWidgetsDrawTheStepsAndTheGoalShare() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // As on a device, a full update replaces the views, dropping what it does not set.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // Two instances with different providers and layouts, each updated only by its own
        // provider.
        int small = widgets.createWidget(StepSmallWidgetProvider.class, R.layout.view_widget_step_small);
        int medium = widgets.createWidget(StepMediumWidgetProvider.class, R.layout.view_widget_step_medium);

        StepSummary summary = new StepSummary();
        summary.steps = 2500;
        summary.goal = 8000;
        // Progress is given directly: 2500 / 8000 would be 31.25, and the widget must show the 31
        // it is handed.
        summary.progress = 31;
        summary.calories = "99.1";
        summary.distance = "1.65 Km";
        summary.duration = "25m";
        Intent intent = new Intent("ACTION_NEW_STEP_DETECT");
        intent.putExtra("WIDGET_DATA", summary);
        // The same intent goes to both providers, each updating only its own widgets.
        new StepSmallWidgetProvider().onReceive(context, intent);
        new StepMediumWidgetProvider().onReceive(context, intent);

        assertEquals("2500", ((TextView) widgets.getViewFor(small).findViewById(R.id.mTvTotalStep)).getText().toString());
        assertEquals("2500", ((TextView) widgets.getViewFor(medium).findViewById(R.id.mTvTotalStep)).getText().toString());
        assertEquals("1.65 Km", ((TextView) widgets.getViewFor(medium).findViewById(R.id.mTvKm)).getText().toString());
        assertEquals(31, ((android.widget.ProgressBar) widgets.getViewFor(medium).findViewById(R.id.donut_progress)).getProgress());
        // A click on the widget opens the app at the splash.
        widgets.getViewFor(small).findViewById(R.id.mViewContent).performClick();
        Intent opened = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }
}
