/*
 * Exercises the water tracker screens under Robolectric against a Water setting that is stored as
 * JSON under WATER_DATA before every test. One test launches AddingWaterActivity twice and follows
 * its delayed move to the completion screen. Another changes the cup size through the settings
 * dialog and reads it back from the saved JSON. The last one sets reminders through the reminder
 * dialog, then skips them, and checks the AlarmManager shadow after each step.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.ui.listeners.DrinkingReminderDialog;
import data.DataManager;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.model.Water;
import stepcounter.pedometer.stepstracker.calorieburner.ui.water.adding.AddingWaterActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.water.complete_add_water.CompleteAddWaterActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.water.setting.SettingTrackerWaterActivity;

/** Adding cups, the completion screen it leads to, and changing the cup in the settings. */
@RunWith(RobolectricTestRunner.class)
public class WaterTrackerFlowTest {
    private Application app;

    @Before
    public void saveSettings() {
        app = RuntimeEnvironment.getApplication();
        // Goal 2000 ml and 250 ml cups; the later "500/2000" and "250 ml" assertions depend on
        // these two values.
        Water water = new Water(2000, "ml", 250, "ml", true, "08:00 AM", "08:00 PM", 60);
        // commit() finishes the write before it returns, so nothing is pending when the activities
        // start.
        DataManager.getInstance(app).preferences.edit().putString("WATER_DATA", new Gson().toJson(water)).commit();
    }

    @Test
    public void twoCupsAreNotEnoughAndOpenTheCompletionScreen() {
        // Each setup of AddingWaterActivity adds one cup, so this discarded launch and the next
        // one leave NUMBER_CUP_WATER at 2, shown as 2 × 250 = 500 of 2000.
        Robolectric.buildActivity(AddingWaterActivity.class).setup();
        AddingWaterActivity second = Robolectric.buildActivity(AddingWaterActivity.class).setup().get();
        assertEquals(2, DataManager.getInstance(app).getInt("NUMBER_CUP_WATER", 0));
        assertEquals("500/2000", ((TextView) second.findViewById(R.id.tv_cal_water)).getText().toString());

        // The move to the completion screen is delayed; without this idle in virtual time,
        // getNextStartedActivity would still return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(second).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CompleteAddWaterActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent so its extras reach the completion screen; 500 of 2000 is
        // short of the goal, so the "not enough" text is expected.
        CompleteAddWaterActivity complete = Robolectric.buildActivity(CompleteAddWaterActivity.class, next).setup().get();
        assertEquals(complete.getString(R.string.string_complete_water_not_enough1),
                ((TextView) complete.findViewById(R.id.tv_content1)).getText().toString());
    }

    @Test
    public void settingsChangeTheCupSize() {
        SettingTrackerWaterActivity settings = Robolectric.buildActivity(SettingTrackerWaterActivity.class).setup().get();
        assertEquals("250 ml", ((TextView) settings.findViewById(R.id.tv_default_cup)).getText().toString());

        settings.findViewById(R.id.tv_default_cup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cup dialog is the only fragment at this point, which is why index 0 is its view.
        TextView cup = settings.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.input_edit);
        cup.setText("500");
        ((android.view.View) cup.getRootView().findViewById(R.id.text_one)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Reading the stored JSON back shows that the confirmation persisted the new cup, not just
        // changed the label.
        Water saved = new Gson().fromJson(DataManager.getInstance(app).getWaterData(), Water.class);
        assertEquals(500, saved.getCupWater());
        assertTrue(((TextView) settings.findViewById(R.id.tv_default_cup)).getText().toString().startsWith("500"));
    }

    @Test
    public void skippingTheReminderDialogStopsTheReminders() {
        SettingTrackerWaterActivity settings = Robolectric.buildActivity(SettingTrackerWaterActivity.class).setup().get();
        AlarmManager alarms = (AlarmManager) settings.getSystemService(Context.ALARM_SERVICE);
        // The reminder row's dialog: "set" schedules the reminders, a second visit skips them.
        settings.findViewById(R.id.view_reminder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DrinkingReminderDialog) settings.getSupportFragmentManager().getFragments().get(0)).binding.tvSet.performClick();
        // One second of virtual time lets delayed scheduling run before the next alarm is peeked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());

        settings.findViewById(R.id.view_reminder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DrinkingReminderDialog) settings.getSupportFragmentManager().getFragments().get(0)).binding.tvSkip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No alarm left means that skipping cancelled what "set" had scheduled.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
