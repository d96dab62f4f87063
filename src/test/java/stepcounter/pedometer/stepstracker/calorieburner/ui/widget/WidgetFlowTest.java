package stepcounter.pedometer.stepstracker.calorieburner.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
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
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;

/** J15: unlock and pin a widget from the list, the success screen, and the widget's numbers. */
@RunWith(RobolectricTestRunner.class)
public class WidgetFlowTest {

    @Test
    public void rewardedAdUnlocksPinsAndTheSuccessScreenShowsTheWidget() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        widgets.setRequestPinAppWidgetSupported(true);
        WidgetListActivity list = Robolectric.buildActivity(WidgetListActivity.class).setup().get();

        list.findViewById(R.id.mViewWidgetStepMedium).performClick();
        list.findViewById(R.id.mViewUnLock).performClick();
        ShadowLooper.idleMainLooper();
        // Locked: the watch-ads dialog is up; its ad button plays the rewarded ad, then pins.
        list.unlockDialog.findViewById(R.id.mViewWatchAds).performClick();
        ShadowLooper.idleMainLooper();

        // The launcher adds the widget: the provider's onEnabled tells the list.
        new StepMediumWidgetProvider().onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        ShadowLooper.idleMainLooper();
        Intent success = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(WidgetAddSuccessfully.class.getName(), success.getComponent().getClassName());
        assertEquals(3, success.getIntExtra("WIDGET_CURRENT", 0));

        WidgetAddSuccessfully done = Robolectric.buildActivity(WidgetAddSuccessfully.class, success).setup().get();
        done.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
    }

    /**
     * The providers push new steps with updateAppWidget(ComponentName, views), which the system
     * applies to every widget of that provider. Robolectric's shadow records only updates by id, so
     * this shadow applies a by-component update to the provider's ids, as the system does.
     */
    @Implements(AppWidgetManager.class)
    public static class ShadowAppWidgetManagerByComponent extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Test
    @Config(shadows = ShadowAppWidgetManagerByComponent.class)
    public void stepWidgetsDrawTheStepsAndTheGoalShare() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int small = widgets.createWidget(StepSmallWidgetProvider.class, R.layout.view_widget_step_small);
        int medium = widgets.createWidget(StepMediumWidgetProvider.class, R.layout.view_widget_step_medium);

        StepSummary summary = new StepSummary();
        summary.steps = 2500;
        summary.goal = 8000;
        summary.progress = 31;
        summary.calories = "99.1";
        summary.distance = "1.65 Km";
        summary.duration = "25m";
        Intent intent = new Intent("ACTION_NEW_STEP_DETECT");
        intent.putExtra("WIDGET_DATA", summary);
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
