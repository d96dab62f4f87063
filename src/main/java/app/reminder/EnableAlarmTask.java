/*
 * Switches one reminder on and schedules its next ring, on the AchievementPresenter task pattern.
 * doInBackground marks the alarm at a list position as on, saves it through the fragment's
 * AlarmDao and parses its '#'-separated day list into weekday numbers. run turns the stored date
 * and time, the repeat flag and those days into the next trigger time through AlarmHelper. It then
 * registers an exact alarm-clock broadcast with AlarmManager, shows how long until it rings, and
 * asks AlarmHelper to schedule periodic activation. run reads both alarm and selectedDays, so it
 * depends on doInBackground having filled them first.
 */
package app.reminder;

import android.content.Context;
import android.view.View;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import java.time.DateTimeException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import alarm.ActivityHolder;
import alarm.AlarmHelper;
import app.binding.LottieFabListBinding;
import alarm.model.Alarm;
import presenter.AchievementPresenter;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.alarm.AlarmBroadcastReceiver;

public final class EnableAlarmTask extends AchievementPresenter.BackgroundTask {
    public Alarm alarm;
    public final ReminderFragment fragment;
    public final int position;
    /**
     * Filled only by doInBackground. It stays empty when the label has no days.
     */
    public final ArrayList<Integer> selectedDays = new ArrayList<>();

    public EnableAlarmTask(ReminderFragment reminderFragment, int i) {
        this.fragment = reminderFragment;
        this.position = i;
    }

    @Override // presenter.AchievementPresenter.BackgroundTask
    public final void doInBackground() {
        ReminderFragment reminderFragment = this.fragment;
        // Indexes the fragment's shared reminders list, which must not have been reordered since
        // this task was built.
        Alarm alarm = (Alarm) reminderFragment.reminders.get(this.position);
        this.alarm = alarm;
        alarm.alarmOn = true;
        reminderFragment.dbHelper.updateAlarm(alarm);
        String days = this.alarm.label;
        // With no days, selectedDays stays empty and is passed empty to nextAlarmTime.
        if (days == null || TextUtils.isEmpty(days)) {
            return;
        }
        // Example: a label of "0#3#6" splits into three entries, and empty entries between
        // separators are skipped below. Integer.parseInt throws NumberFormatException for any
        // entry that is not a number.
        List dayList = Arrays.asList(this.alarm.label.split("#"));
        for (int i = 0; i < dayList.size(); i++) {
            String day = (String) dayList.get(i);
            if (day != null && !TextUtils.isEmpty(day)) {
                // Convert the stored day to a Calendar weekday (1-7)
                int weekday = Integer.parseInt(day) + 1;
                // Example: "6" becomes 7, while "7" gives 8, which is over the range and so
                // becomes 1, the Calendar value for Sunday.
                if (Integer.parseInt(day) + 1 > 7) {
                    weekday = 1;
                }
                this.selectedDays.add(Integer.valueOf(weekday));
            }
        }
    }

    @Override // presenter.AchievementPresenter.BackgroundTask
    public final void run() {
        int i = ReminderFragment.REQUEST_NONE;
        ReminderFragment reminderFragment = this.fragment;
        if (!reminderFragment.listener.isFinishing() && this.alarm != null) {
            Throwable error;
            try {
                ((LottieFabListBinding) reminderFragment.binding).progressBar.setVisibility(View.GONE);
                Alarm alarm = this.alarm;
                // The stored month is zero-based, so a month of 0 becomes January. An impossible
                // date, such as day 31 in a 30-day month, throws DateTimeException, which is
                // caught below after the progress bar has already been hidden.
                LocalDate date = LocalDate.of(alarm.year, alarm.month + 1, alarm.day);
                Alarm timeAlarm = this.alarm;
                LocalDateTime alarmDateTime = AlarmHelper.nextAlarmTime(date, LocalTime.of(timeAlarm.hour, timeAlarm.minutes), this.alarm.repeatOn, this.selectedDays);
                Bundle bundle = this.alarm.toBundle();
                // The computed trigger time travels inside the alarm bundle, which goes into the
                // broadcast intent as an extra.
                bundle.putSerializable("in.elradex.shakealarmclock.ALARM_DATE_TIME", alarmDateTime);
                AlarmManager alarmManager = (AlarmManager) reminderFragment.listener.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 31, setAlarmClock needs the exact-alarm permission. Without it the task
                // stops here after the toast and ActivityHolder, with the row already saved as on.
                if (sdkInt >= 31 && !alarmManager.canScheduleExactAlarms()) {
                    Toast.makeText(reminderFragment.listener, "Setting up permission alarms", 0).show();
                    reminderFragment.startActivity(new Intent(reminderFragment.listener, ActivityHolder.class));
                    return;
                }
                Intent intent = new Intent(reminderFragment.listener.getApplicationContext(), AlarmBroadcastReceiver.class);
                intent.setAction("in.elradex.shakealarmclock.DELIVER_ALARM");
                intent.setPackage(reminderFragment.listener.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("in.elradex.shakealarmclock.ALARM_DETAILS_BUNDLE", bundle);
                // This request code, together with the action, receiver class and package set
                // above, is what DisableAlarmTask has to reproduce to find and cancel this
                // broadcast.
                int alarmId = bundle.getInt("com.example.alarmclock.OLD_ALARM_ID");
                PendingIntent broadcast;
                if (sdkInt >= 31) {
                    // FLAG_IMMUTABLE, because API 31 requires mutability to be declared.
                    // FLAG_UPDATE_CURRENT replaces the extras of an existing match with this bundle.
                    broadcast = PendingIntent.getBroadcast(reminderFragment.listener.getApplicationContext(), alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    broadcast = PendingIntent.getBroadcast(reminderFragment.listener.getApplicationContext(), alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // Seconds are cleared and the system time zone is applied, so toEpochSecond gives
                // the trigger instant. Multiplying by 1000 turns it into the milliseconds that
                // AlarmClockInfo expects.
                ZonedDateTime zonedDateTime = ZonedDateTime.of(alarmDateTime.withSecond(0), ZoneId.systemDefault());
                // The same PendingIntent serves both as the alarm-clock info intent and as the
                // operation fired at trigger time.
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(zonedDateTime.toEpochSecond() * 1000L, broadcast),
                        broadcast);
                // Both ends have their seconds cleared, so only whole minutes count. Example: now
                // 22:15:40 and a trigger at 07:30 the next day give 9 hours 15 minutes, which
                // formatRemaining renders as hours and then minutes.
                String message = reminderFragment.getString(R.string.strings_alarm_remaining) + " "
                        + ReminderFragment.formatRemaining(reminderFragment,
                        Duration.between(ZonedDateTime.now(ZoneId.systemDefault()).withSecond(0), zonedDateTime));
                Toast.makeText(reminderFragment.listener, message, 0).show();
                // Reached only after the alarm has been registered; the permission branch above
                // returns before it.
                AlarmHelper.schedulePeriodicActivation(reminderFragment.listener);
                return;
            } catch (DateTimeException e) {
                error = e;
            } catch (NoClassDefFoundError e) {
                error = e;
            }
            String tag = reminderFragment.tag;
            error.getMessage();
        }
    }
}
