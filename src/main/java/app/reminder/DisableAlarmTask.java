/*
 * Switches one reminder off in two stages on the AchievementPresenter task pattern. doInBackground
 * marks the alarm at a list position as off and writes it through the fragment's AlarmDao. run
 * then hides the progress bar, cancels the matching scheduled broadcast in AlarmManager and stops
 * the alarm service for that ID. The alarm field carries the row from the first stage to the
 * second, so run does nothing unless doInBackground has stored it.
 */
package app.reminder;

import android.content.Context;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import alarm.AlarmHelper;
import alarm.model.Alarm;
import presenter.AchievementPresenter;

import stepcounter.pedometer.stepstracker.calorieburner.alarm.AlarmBroadcastReceiver;

public final class DisableAlarmTask extends AchievementPresenter.BackgroundTask {
    /**
     * Null until doInBackground runs; run uses this to tell whether the first stage has completed.
     */
    public Alarm alarm;
    public final ReminderFragment fragment;
    public final int position;

    public DisableAlarmTask(ReminderFragment reminderFragment, int i) {
        this.fragment = reminderFragment;
        this.position = i;
    }

    @Override // presenter.AchievementPresenter.BackgroundTask
    public final void doInBackground() {
        ReminderFragment reminderFragment = this.fragment;
        // The position indexes the fragment's shared reminders list, so that list must not have
        // been reloaded in a different order between building this task and running it.
        Alarm alarm = (Alarm) reminderFragment.reminders.get(this.position);
        this.alarm = alarm;
        alarm.alarmOn = false;
        reminderFragment.dbHelper.updateAlarm(alarm);
    }

    @Override // presenter.AchievementPresenter.BackgroundTask
    public final void run() {
        int i = ReminderFragment.REQUEST_NONE;
        ReminderFragment reminderFragment = this.fragment;
        // Leaves AlarmManager alone once the hosting activity is finishing, even though the
        // database row has already been set to off.
        if (reminderFragment.listener.isFinishing() || this.alarm == null) {
            return;
        }
        View view = reminderFragment.progressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        AlarmManager alarmManager = (AlarmManager) reminderFragment.listener.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        int alarmId = (int) this.alarm.oldAlarmId;
        // With FLAG_NO_CREATE, getBroadcast returns null instead of creating one when no matching
        // PendingIntent exists. A match needs the same request code, action, receiver class and
        // package that EnableAlarmTask used; extras and intent flags play no part in matching.
        PendingIntent broadcast = PendingIntent.getBroadcast(reminderFragment.listener.getApplicationContext(), alarmId, new Intent(reminderFragment.listener.getApplicationContext(), (Class<?>) AlarmBroadcastReceiver.class).setAction("in.elradex.shakealarmclock.DELIVER_ALARM").setPackage(reminderFragment.listener.getPackageName()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (broadcast != null) {
            alarmManager.cancel(broadcast);
        }
        // Runs even when no broadcast was found, so a service already started for this ID is still
        // stopped.
        AlarmHelper.stopAlarmService(alarmId, reminderFragment.listener);
    }
}
