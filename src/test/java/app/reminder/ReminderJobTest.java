/*
 * Drives the reminder screens end to end under Robolectric. setUp fixes the clock with Noon.apply,
 * undone by Noon.restore in tearDown, clears the two services' static running flags and opens
 * MainActivity on the tab that holds ReminderFragment. The editor is never started by the
 * framework: its start-for-result intent is taken from the MainActivity shadow, rebuilt as a real
 * AlarmCreateActivity, and its result is handed back to MainActivity by hand so the fragment
 * reloads. waitFor polls a condition while draining the main looper, so work posted back there can
 * land before the list, progress bar or DAO is checked. Expected trigger times are recomputed from
 * LocalDateTime.now() and compared with the AlarmManager shadow's next alarm clock.
 */
package app.reminder;

import db.Noon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.EnumSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import alarm.model.Alarm;
import db.AlarmDao;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.alarm.Activity_RingAlarm;
import stepcounter.pedometer.stepstracker.calorieburner.alarm.AlarmBroadcastReceiver;
import stepcounter.pedometer.stepstracker.calorieburner.alarm.AlarmCreateActivity;
import stepcounter.pedometer.stepstracker.calorieburner.alarm.Service_RingAlarm;
import stepcounter.pedometer.stepstracker.calorieburner.alarm.Service_SnoozeAlarm;
import stepcounter.pedometer.stepstracker.calorieburner.ui.MainActivity;

/**
 * The Reminder tab at local noon: two reminders made, listed, edited, switched off and on and
 * deleted through the screens; an alarm's broadcast rings it, snooze sets it again, dismiss stops.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Fetched from the test application; every assertion on scheduled alarms or the next alarm
     * clock reads it through its Robolectric shadow.
     */
    private final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private MainActivity main;
    private ReminderFragment fragment;

    @Before
    public void setUp() {
        Noon.apply();
        // These flags are static and would otherwise carry a value left by another test into this
        // one, so both start false every time.
        Service_RingAlarm.isRunning = false;
        Service_SnoozeAlarm.isRunning = false;
        // Grants notification posting and exact-alarm scheduling up front, so neither check stands
        // in the way of saving or ringing a reminder below.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The reminder list lives under the tab whose view id is mTvTabHistory; clicking it and
        // idling the looper commits that fragment so the loop below can find it.
        main.findViewById(R.id.mTvTabHistory).performClick();
        idle();
        // The fragment is picked by type from the attached fragments; if several matched the last
        // one wins, and if none matched the field stays null and the assert fails setup.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReminderFragment) fragment = (ReminderFragment) f;
        }
        assertNotNull(fragment);
    }

    @After
    public void tearDown() {
        Noon.restore();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the condition, then the ten-second wall-clock deadline, sleeps 20 ms and drains the
     * main looper, repeating until the condition holds; a timeout fails with "timed out" and an
     * interrupt becomes an AssertionError.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Runs the editor opened by the tab, lets `edit` fill it, saves and hands the result back. */
    private AlarmCreateActivity openEditor() {
        // Takes the next activity MainActivity started for result, checks it is the editor, keeps
        // its intent for finishEditor, and creates the editor from that intent so it opens with
        // whatever reminder the intent carries.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AlarmCreateActivity.class.getName(), started.intent.getComponent().getClassName());
        lastEditorIntent = started.intent;
        return Robolectric.buildActivity(AlarmCreateActivity.class, started.intent).setup().get();
    }

    /**
     * Written by openEditor and read by finishEditor, so each finishEditor call must follow the
     * openEditor that produced its editor.
     */
    private Intent lastEditorIntent;

    /**
     * Waits for the editor to finish itself and requires RESULT_OK, then delivers that result to
     * MainActivity with the intent of the same request and waits until the fragment holds
     * expectedRows reminders and its progress bar is gone. In the first test that count goes 1, 2,
     * 2, then back to 1 after the delete.
     */
    private void finishEditor(AlarmCreateActivity editor, int expectedRows) {
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(main).receiveResult(lastEditorIntent, Activity.RESULT_OK, null);
        waitFor(() -> fragment.reminders.size() == expectedRows && fragment.progressBar.getVisibility() == View.GONE);
    }

    /**
     * A RecyclerView has no view holders until it is measured and laid out, so the list is given a
     * fixed 1000 by 3000 pixel area each time; a position outside that area has no holder and the
     * call fails with a NullPointerException.
     */
    private View row(int position) {
        RecyclerView list = fragment.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForLayoutPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Walks forward one day at a time from today and returns the first date at time that falls on
     * one of days and is strictly after now, as epoch milliseconds. With now at noon on a Monday,
     * 07:30 today is already past, so Monday, Wednesday and Friday give Wednesday 07:30. An empty
     * set never returns.
     */
    private static long next(LocalTime time, EnumSet<DayOfWeek> days) {
        LocalDateTime now = LocalDateTime.now();
        for (int d = 0; ; d++) {
            LocalDateTime candidate = LocalDateTime.of(LocalDate.now().plusDays(d), time);
            if (days.contains(candidate.getDayOfWeek()) && candidate.isAfter(now)) {
                return candidate.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000;
            }
        }
    }

    /**
     * Opens the editor from the floating button, fills in a Walk reminder at 07:30 and clicks
     * save, but leaves the wait for the result to the caller through finishEditor, which is why
     * the editor is returned.
     */
    private AlarmCreateActivity addWalkReminder() {
        fragment.binding.fab.performClick();
        idle();
        AlarmCreateActivity editor = openEditor();
        editor.timePicker.setHour(7);
        editor.timePicker.setMinute(30);
        // A new reminder starts on every day: Tuesday, Thursday, Saturday and Sunday are unticked.
        for (int i : new int[]{1, 3, 5, 6}) editor.dayCheckBoxes.get(i).performClick();
        editor.binding.mEdtTitle.setText("Walk");
        editor.binding.mEdtDes.setText("Morning walk");
        editor.binding.mTvSave.performClick();
        return editor;
    }

    @Test
    public void remindersAreSavedListedEditedSwitchedAndDeleted() {
        AlarmDao dao = new AlarmDao(app);
        finishEditor(addWalkReminder(), 1);
        Alarm walk = (Alarm) fragment.reminders.get(0);
        // Boxes 0, 2 and 4 are left ticked and are stored as #1#3#5, each one above its box index.
        assertEquals("#1#3#5", walk.label);
        assertTrue(walk.repeatOn);
        long walkTime = next(LocalTime.of(7, 30), EnumSet.of(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY));
        // The only alarm clock must be the next Monday, Wednesday or Friday at 07:30 counted from
        // now.
        assertEquals(walkTime, alarmManager.getNextAlarmClock().getTriggerTime());

        // A one-time reminder; an empty title is refused first and nothing is saved.
        fragment.binding.fab.performClick();
        idle();
        AlarmCreateActivity editor = openEditor();
        // Clicking each of the seven boxes unticks them all, which makes this reminder one-time,
        // as the repeatOn check after saving confirms.
        for (View box : editor.dayCheckBoxes) box.performClick();
        editor.timePicker.setHour(18);
        editor.timePicker.setMinute(45);
        editor.binding.mTvSave.performClick();
        assertEquals("Title must not be empty", ShadowToast.getTextOfLatestToast());
        assertEquals("Title must not be empty", editor.binding.mEdtTitle.getError().toString());
        assertFalse(editor.isFinishing());
        assertEquals(1, dao.getActiveAlarms().size());
        editor.binding.mEdtTitle.setText("Drink");
        editor.binding.mTvSave.performClick();
        finishEditor(editor, 2);
        assertFalse(((Alarm) fragment.reminders.get(1)).repeatOn);
        // The one-time reminder is expected today at 18:45. With the clock at noon that is still
        // ahead, while the walk can be at 07:30 tomorrow at the earliest, so min picks drinkTime.
        long drinkTime = LocalDateTime.of(LocalDate.now(), LocalTime.of(18, 45)).atZone(ZoneId.systemDefault()).toEpochSecond() * 1000;
        assertEquals(Math.min(walkTime, drinkTime), alarmManager.getNextAlarmClock().getTriggerTime());

        assertEquals("Walk", text(row(0), R.id.mTvTitle));
        // Time is shown on a 24-hour clock with two-digit fields, and the ticked days as short
        // names joined by commas.
        assertEquals("07:30", text(row(0), R.id.mTvTime));
        assertEquals("Mon, Wed, Fri", text(row(0), R.id.mTvDetail));
        assertEquals("Drink", text(row(1), R.id.mTvTitle));

        // Edit: the row opens the editor with the reminder.
        row(0).findViewById(R.id.mViewContent).performClick();
        idle();
        editor = openEditor();
        assertEquals("Walk", editor.binding.mEdtTitle.getText().toString());
        assertTrue(editor.binding.mChbWednesday.isChecked());
        assertFalse(editor.binding.mChbTuesday.isChecked());
        editor.binding.mEdtTitle.setText("Long walk");
        editor.binding.mTvSave.performClick();
        finishEditor(editor, 2);
        assertEquals("Long walk", text(row(0), R.id.mTvTitle));

        // Switch the one-time reminder off, then on.
        List<ShadowAlarmManager.ScheduledAlarm> before = shadowOf(alarmManager).getScheduledAlarms();
        row(1).findViewById(R.id.mSwitchCompat).performClick();
        // The DAO is queried by the reminder's oldAlarmId. Waiting on its stored alarmOn flag as
        // well as on the progress bar makes sure the database write has landed before the alarm
        // count is compared.
        long drinkId = ((Alarm) fragment.reminders.get(1)).oldAlarmId;
        waitFor(() -> fragment.progressBar.getVisibility() == View.GONE && !dao.getAlarmById(drinkId).alarmOn);
        assertEquals(before.size() - 1, shadowOf(alarmManager).getScheduledAlarms().size());
        row(1).findViewById(R.id.mSwitchCompat).performClick();
        waitFor(() -> fragment.progressBar.getVisibility() == View.GONE && dao.getAlarmById(drinkId).alarmOn);
        assertEquals(before.size(), shadowOf(alarmManager).getScheduledAlarms().size());

        // Delete asks first, then removes the reminder and its alarm.
        row(1).findViewById(R.id.mViewContent).performClick();
        idle();
        editor = openEditor();
        // Delete goes through the editor's menu item and then the OK button of the dialog it
        // shows; the editor then finishes like a save, and the list drops to one row.
        shadowOf(editor).clickMenuItem(R.id.menu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.mTvOK).performClick();
        finishEditor(editor, 1);
        assertNull(dao.getAlarmById(drinkId));
        assertEquals(before.size() - 1, shadowOf(alarmManager).getScheduledAlarms().size());
        assertEquals("Long walk", text(row(0), R.id.mTvTitle));
    }

    @Test
    public void alarmRingsSnoozesAndIsDismissed() {
        // Registers the default alarm ringtone with the media player shadow as a 60-second clip
        // with no preparation delay, so the player the ringing service creates can be prepared and
        // reach the playing state.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        finishEditor(addWalkReminder(), 1);
        // The saved intent inside the alarm clock's show PendingIntent is passed straight to the
        // receiver, as the system would on trigger.
        Intent fired = shadowOf(alarmManager.getNextAlarmClock().getShowIntent()).getSavedIntent();

        // The alarm's broadcast starts the ringing service, which plays and opens the ring screen.
        new AlarmBroadcastReceiver().onReceive(app, fired);
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        assertEquals(Service_RingAlarm.class.getName(), serviceIntent.getComponent().getClassName());
        // Robolectric runs no started service on its own, so it is built from the recorded intent
        // and given onCreate and onStartCommand with start id 1.
        ServiceController<Service_RingAlarm> ring = Robolectric.buildService(Service_RingAlarm.class, serviceIntent).create().startCommand(0, 1);
        assertTrue(Service_RingAlarm.isRunning);
        assertTrue(ring.get().mediaPlayer.isPlaying());
        Intent screenIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity_RingAlarm.class.getName(), screenIntent.getComponent().getClassName());
        Activity_RingAlarm screen = Robolectric.buildActivity(Activity_RingAlarm.class, screenIntent).setup().get();
        assertEquals("Walk", ((TextView) screen.findViewById(R.id.mTvTitle)).getText().toString());

        // Snooze: ringing stops and the alarm is set again five minutes on.
        screen.findViewById(R.id.snoozeButton).performClick();
        idle();
        assertTrue(shadowOf(ring.get()).isStoppedBySelf());
        Intent snoozeIntent = shadowOf(app).getNextStartedService();
        assertEquals(Service_SnoozeAlarm.class.getName(), snoozeIntent.getComponent().getClassName());
        // The player is kept before destroy so its final state can be read after onDestroy has
        // cleared the running flag and released it, which the shadow reports as END.
        MediaPlayer player = ring.get().mediaPlayer;
        ring.destroy();
        assertFalse(Service_RingAlarm.isRunning);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        Robolectric.buildService(Service_SnoozeAlarm.class, snoozeIntent).create().startCommand(0, 1);
        // Snooze lands five minutes from now with seconds and nanoseconds dropped: at 12:00:00
        // that is 12:05:00, as epoch milliseconds.
        long snoozedUntil = LocalDateTime.now().plusMinutes(5).withSecond(0).withNano(0).atZone(ZoneId.systemDefault()).toEpochSecond() * 1000;
        assertEquals(snoozedUntil, alarmManager.getNextAlarmClock().getTriggerTime());

        // It rings again; dismiss stops the sound and sets the repeating alarm for its next day.
        new AlarmBroadcastReceiver().onReceive(app, shadowOf(alarmManager.getNextAlarmClock().getShowIntent()).getSavedIntent());
        // A new ring while snoozed stops the snooze service, which the application shadow records
        // as the next stopped service.
        assertEquals(Service_SnoozeAlarm.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        ring = Robolectric.buildService(Service_RingAlarm.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 2);
        player = ring.get().mediaPlayer;
        screen = Robolectric.buildActivity(Activity_RingAlarm.class, shadowOf(app).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.mTvCancel).performClick();
        idle();
        assertTrue(shadowOf(ring.get()).isStoppedBySelf());
        ring.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // Dismissing reschedules the repeating reminder from now, so its next trigger is again the
        // next Monday, Wednesday or Friday at 07:30.
        assertEquals(next(LocalTime.of(7, 30), EnumSet.of(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY)),
                alarmManager.getNextAlarmClock().getTriggerTime());
    }
}
