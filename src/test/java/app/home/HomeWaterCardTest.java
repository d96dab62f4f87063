/*
 * Each test starts from the metric profile saved in setUp. It either walks the unlock dialogs or
 * writes an unlocked card straight into preferences, then starts HomeHostActivity and reads the
 * water header views. The dialogs here are fragments, found through shown(); the time pickers and
 * the settings screen are driven directly. Assertions check the Water JSON in preferences, the
 * scheduled alarm, the posted notification and the card's text.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import alarm.model.Position;
import app.binding.ReminderLayoutBinding;
import app.time.TimeValue;
import app.ui.listeners.DrinkingReminderDialog;
import app.ui.listeners.GoalDialog;
import app.ui.listeners.InfoDialog;
import data.DataManager;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.Touch;
import stepcounter.pedometer.stepstracker.calorieburner.model.Water;
import stepcounter.pedometer.stepstracker.calorieburner.ui.water.setting.SettingTrackerWaterActivity;
import stepcounter.pedometer.stepstracker.calorieburner.widget.time_picker.TimePicker;

/** Home's water card: unlocking it, following the settings screen, and the daily reset. */
@RunWith(RobolectricTestRunner.class)
public class HomeWaterCardTest {
    private Application app;

    /**
     * Every test starts from a metric profile of 170 cm, 70 kg and an 8000-step goal.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Position profile = new Position();
        profile.active = true;
        profile.tileY = 170;
        profile.longitude = 70.0;
        profile.accuracy = 8000;
        DataManager.getInstance(app).saveProfile(profile);
    }

    private HomeHostActivity startHome() {
        ActivityController<HomeHostActivity> controller = Robolectric.buildActivity(HomeHostActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        HomeHostActivity activity = controller.setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return activity;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Idles so pending fragment transactions commit, then looks for a fragment of the type among
     * the activity's fragments and then among home's child fragments; if both searches fail, the
     * test fails with the type's name.
     */
    private static <T extends Fragment> T shown(HomeHostActivity activity, Class<T> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        for (Fragment f : activity.home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Opens the field's TimePicker dialog, sets its wheel to the whole hour and confirms; 8 is
     * stored as "08:00 AM" and 20 as "08:00 PM".
     */
    private static void pickTime(View field, int hour) {
        field.performClick();
        TimePicker picker = (TimePicker) ShadowDialog.getLatestDialog();
        picker.wheelLayout.setDefaultValue(TimeValue.fromHms(hour, 0, 0));
        picker.okView.performClick();
    }

    @Test
    public void unlockingWalksGoalCupAndRemindersThenShowsAnEmptyCard() {
        HomeHostActivity activity = startHome();
        ReminderLayoutBinding b = (ReminderLayoutBinding) activity.home.binding;
        assertEquals(View.VISIBLE, b.header.clUnlockTrackerWater.getVisibility());

        // Unlocking opens the goal, cup and reminder dialogs in turn.
        Touch.tap(activity, b.header.llUnlockTrackerWater);
        GoalDialog goal = shown(activity, GoalDialog.class);
        goal.binding.edtDrinkGoal.setText("2000");
        goal.binding.tvNext.performClick();

        InfoDialog cup = shown(activity, InfoDialog.class);
        cup.binding.inputEdit.setText("250");
        cup.binding.textOne.performClick();

        DrinkingReminderDialog reminder = shown(activity, DrinkingReminderDialog.class);
        pickTime(reminder.binding.tvStartTime, 8);
        pickTime(reminder.binding.tvEndTime, 20);
        ((ViewGroup) reminder.binding.clInterval).getChildAt(2).performClick(); // "1 hour"
        reminder.binding.tvSet.performClick();
        // A second of idling lets saving, alarm scheduling and the notification finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Water saved = new Gson().fromJson(DataManager.getInstance(app).getWaterData(), Water.class);
        // Compared as a whole through Water's equality: a 2000 ml goal, a 250 ml cup, and
        // reminders on from 08:00 AM to 08:00 PM every 60 minutes.
        assertEquals(new Water(2000, "ml", 250, "ml", true, "08:00 AM", "08:00 PM", 60), saved);
        assertTrue(DataManager.getInstance(app).getBoolean("IS_TRACKER_WATER"));
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
        // The first reminder fires at the start hour, 8, and repeats every 3,600,000 ms, which is
        // one hour.
        assertEquals(8, first.get(Calendar.HOUR_OF_DAY));
        assertEquals(60 * 60 * 1000L, shadowOf(alarms).peekNextScheduledAlarm().getIntervalMs());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals(View.GONE, b.header.clUnlockTrackerWater.getVisibility());
        // 0 of 2000 ml, that is 0 of 8 cups of 250 ml; only the "add" slot shows.
        assertEquals("0", text(b.header.tvTotalWaterDrank));
        assertEquals("/2000 ml", text(b.header.tvTotalWater));
        // The first cup row holds a single child, the add slot, since no cups have been drunk.
        assertEquals(1, ((ViewGroup) ((ViewGroup) b.header.llCup.getChildAt(0)).getChildAt(0)).getChildCount());
    }

    /**
     * Writes the state a finished unlock leaves, plus a cup count and the tracking time; commit
     * writes synchronously, so home reads it when it is started right after.
     */
    private void saveUnlockedCard(int cups, long trackedAt) {
        Water water = new Water(2000, "ml", 250, "ml", true, "08:00 AM", "08:00 PM", 60);
        DataManager.getInstance(app).preferences.edit().putString("WATER_DATA", new Gson().toJson(water))
                .putBoolean("IS_TRACKER_WATER", true).putInt("NUMBER_CUP_WATER", cups)
                .putLong("TIME_TRACKER", trackedAt).commit();
    }

    @Test
    public void theCardFollowsACupChangedInTheSettingsScreen() {
        saveUnlockedCard(2, System.currentTimeMillis());
        HomeHostActivity activity = startHome();
        ReminderLayoutBinding b = (ReminderLayoutBinding) activity.home.binding;
        // 2 cups × 250 ml = 500.
        assertEquals("500", text(b.header.tvTotalWaterDrank));

        Touch.tap(activity, b.header.tvMore);
        ShadowLooper.idleMainLooper();
        // The settings screen is started for a result, so it is read from the for-result queue.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingTrackerWaterActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The settings activity is built from the same intent home sent, since Robolectric does
        // not launch it.
        SettingTrackerWaterActivity settings =
                Robolectric.buildActivity(SettingTrackerWaterActivity.class, opened.intent).setup().get();
        settings.findViewById(R.id.tv_default_cup).performClick();
        ShadowLooper.idleMainLooper();
        // The cup dialog shows as the settings screen's first fragment.
        View cupDialog = settings.getSupportFragmentManager().getFragments().get(0).requireView();
        ((TextView) cupDialog.findViewById(R.id.input_edit)).setText("500");
        cupDialog.findViewById(R.id.text_one).performClick();
        ShadowLooper.idleMainLooper();
        // Going back finishes the settings screen and leaves a result code.
        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());

        // The result is fed back to home by hand, which makes the card take up the new cup size.
        shadowOf(activity).receiveResult(opened.intent, shadowOf(settings).getResultCode(), null);
        ShadowLooper.idleMainLooper();
        // Two cups of 500 ml now.
        assertEquals("1000", text(b.header.tvTotalWaterDrank));
        View firstCup = ((ViewGroup) ((ViewGroup) b.header.llCup.getChildAt(0)).getChildAt(0)).getChildAt(0);
        // The first cup's label shows the new 500 ml size.
        assertEquals("500", text(firstCup.findViewById(R.id.mTvUnit)));
    }

    @Test
    public void theCupCountStartsAgainAtZeroOnANewDay() {
        // A tracking time one day back marks the three stored cups as yesterday's.
        saveUnlockedCard(3, System.currentTimeMillis() - 24L * 60 * 60 * 1000);
        HomeHostActivity activity = startHome();
        ReminderLayoutBinding b = (ReminderLayoutBinding) activity.home.binding;

        // Starting home reset the count to 0; the −1 default would reveal a missing key.
        assertEquals(0, DataManager.getInstance(app).getInt("NUMBER_CUP_WATER", -1));
        assertEquals("0", text(b.header.tvTotalWaterDrank));
        Calendar stamped = Calendar.getInstance();
        stamped.setTimeInMillis(DataManager.getInstance(app).preferences.getLong("TIME_TRACKER", 0L));
        // The tracking time is restamped to today; only the day of the year is compared.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), stamped.get(Calendar.DAY_OF_YEAR));
    }
}
