/*
 * Opens MainActivity's settings tab and checks what each tile does. Most tiles start an activity
 * or an intent, which is read from Robolectric's start queue. The step goal tile opens
 * StepGoalDialog, and the reminder tile swaps ReminderFragment into the content frame. A second
 * test checks that the premium tile hides while a purchase is active.
 */
package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.paypremium.ui.PaymentActivity;
import com.app.paypremium.utils.AppPreferencesImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import alarm.model.Position;
import app.dialog.StepGoalDialog;
import app.reminder.ReminderFragment;
import data.DataManager;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.achievement.AchievementActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.MainActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.instruction.InstructionsActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.notify.NotificationActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.personal.PersonalActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.review.ReviewActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.widget.WidgetListActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * Builds MainActivity, saves a profile with only the 8000 goal set, switches to the settings
     * tab and empties the start queue, so each later click reads only what it started itself.
     */
    private MainActivity openSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Position profile = new Position();
        profile.accuracy = 8000;
        DataManager.getInstance(activity).saveProfile(profile);
        // Tab 3 is the settings tab, and it shows the goal saved just before.
        activity.navigateToTab(3);
        ShadowLooper.idleMainLooper();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what the start itself opened
        }
        return activity;
    }

    /**
     * Clicks a tile, idles so the start happens, and returns the started intent, or null when
     * nothing was started.
     */
    private Intent click(MainActivity activity, int tileId) {
        activity.findViewById(tileId).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachTileOpensItsScreenOrIntent() {
        MainActivity activity = openSettings();
        assertEquals("8000", ((android.widget.TextView) activity.findViewById(R.id.mTvStepGoalValue)).getText().toString());

        assertEquals(PersonalActivity.class.getName(), className(click(activity, R.id.mViewInfo)));
        assertEquals(PaymentActivity.class.getName(), className(click(activity, R.id.mViewGetPremium)));
        assertEquals(AchievementActivity.class.getName(), className(click(activity, R.id.mViewAchievement)));
        // Only the package part of the language screen's class name is checked.
        assertTrue(className(click(activity, R.id.mViewLanguage)).contains(".ui.language."));
        assertEquals(ReviewActivity.class.getName(), className(click(activity, R.id.mViewRate)));
        // Share goes through a chooser wrapping an ACTION_SEND intent.
        Intent share = click(activity, R.id.mViewShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        assertEquals(NotificationActivity.class.getName(), className(click(activity, R.id.mViewNotify)));
        boolean pinning = activity.getSystemService(AppWidgetManager.class).isRequestPinAppWidgetSupported();
        // The add-widget tile shows only when the platform supports pinning widgets.
        assertEquals(pinning ? View.VISIBLE : View.GONE, activity.findViewById(R.id.mViewAddWidget).getVisibility());
        assertEquals(WidgetListActivity.class.getName(), className(click(activity, R.id.mViewAddWidget)));
        assertEquals(InstructionsActivity.class.getName(), className(click(activity, R.id.mViewIntro)));
        Intent mail = click(activity, R.id.mViewFeedback);
        // Feedback also comes in a chooser; the wrapped intent is an ACTION_SENDTO with a mailto
        // address.
        Intent sendTo = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, sendTo.getAction());
        assertEquals("mailto", sendTo.getData().getScheme());
        Intent privacy = click(activity, R.id.mViewPrivate);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Privacy opens a web address with ACTION_VIEW.
        assertTrue(privacy.getData().getScheme().startsWith("http"));

        // The step goal tile opens a dialog rather than an activity.
        activity.findViewById(R.id.mViewStepGoal).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof StepGoalDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // The reminder tile replaces the content fragment in mFmContent instead of starting an
        // activity.
        activity.findViewById(R.id.mViewReminder).performClick();
        ShadowLooper.idleMainLooper();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.mFmContent);
        assertTrue(shown instanceof ReminderFragment);
    }

    @Test
    public void premiumTileIsGoneWhilePremium() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A purchase time one day (86,400,000 ms) ahead puts the app in premium before the
        // settings tab opens.
        new AppPreferencesImpl(activity).setPurchaseTime(System.currentTimeMillis() + 86_400_000L);
        activity.navigateToTab(3);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.mViewGetPremium).getVisibility());
    }
}
