/*
 * Schedules, cancels and computes alarm rings and the periodic work that reactivates alarms.
 * setAlarmClock and cancelAlarmClock build the same broadcast intent to AlarmBroadcastReceiver,
 * with the alarm id as the request code, which lets a cancel find an earlier set. nextAlarmTime
 * computes the next ring time from a date, a time and repeat days. schedulePeriodicActivation and
 * enqueueActivation share one unique work name, so one enqueues the hourly job and the other
 * removes it.
 */
package alarm;

import android.content.Context;
import android.content.Intent;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import ui.popup.PlatformCompat;

import dates.DateTimeConverter;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import stepcounter.pedometer.stepstracker.calorieburner.alarm.AlarmBroadcastReceiver;
import stepcounter.pedometer.stepstracker.calorieburner.alarm.Service_RingAlarm;
import stepcounter.pedometer.stepstracker.calorieburner.alarm.Service_SnoozeAlarm;
import stepcounter.pedometer.stepstracker.calorieburner.alarm.Worker_ActivateAlarms;

import timeutils.DateTimeUtils;

import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

public final class AlarmHelper {

    public static void enqueueActivation(Context context) {
        // WorkManager.initialize throws once WorkManager is already set up, so the empty catch
        // lets this method run on every call.
        try {
            Configuration.Builder configBuilder = new Configuration.Builder();
            configBuilder.setMinimumLoggingLevel(3);
            WorkManager.initialize(context, configBuilder.build());
        }
        catch (Exception ignored) {}

        WorkManager workManager = WorkManager.getInstance(context);
        // Same unique work name as schedulePeriodicActivation; the periodic work is cancelled
        // here and enqueued again once the alarm is set.
        workManager.cancelUniqueWork("com.example.WORK_ACTIVATE_ALARMS");
    }

    /**
     * Days are 1 to 7 as in Calendar, Sunday = 1, as every caller builds them; they are turned
     * into DayOfWeek values (Monday = 1) on a copy, and other values make DayOfWeek.of throw.
     */
    public static LocalDateTime nextAlarmTime(LocalDate date, LocalTime time, boolean repeat, @Nullable ArrayList<Integer> daysToRepeat)
    {
        LocalDateTime dateTime2;
        // A one-off alarm, or a repeat with no days, rings at date and time. DateTimeUtils.advance
        // moves it on when that moment is not after now.
        if (!repeat || daysToRepeat == null || daysToRepeat.size() <= 0) {
            dateTime2 = LocalDateTime.of(date, time);
            if (!dateTime2.isAfter(LocalDateTime.now())) {
                dateTime2 = DateTimeUtils.advance(dateTime2);
            }
        }
        else {
            ArrayList<Integer> calendarDays = daysToRepeat;
            daysToRepeat = new ArrayList<>();
            // Calendar numbering becomes ISO numbering: Sunday 1 becomes 7 and every other day
            // drops by one, so Monday 2 becomes 1 and Saturday 7 becomes 6.
            for (int calendarDay : calendarDays) daysToRepeat.add(calendarDay == 1 ? 7 : calendarDay - 1);
            // The loop relies on ascending order: the first later day wins, and index 0 is the
            // earliest day of the following week.
            Collections.sort(daysToRepeat);
            dateTime2 = LocalDateTime.of(LocalDate.now(), time);
            int value = dateTime2.getDayOfWeek().getValue();
            // Today counts only while the time is still ahead; otherwise the loop goes on and, at
            // the last element, falls back to the first day. Example: today is Wednesday 3, days
            // are {1, 3}, the alarm is 07:00 and it is now 08:00. Day 1 is neither today nor
            // later, and day 3 is today but past, so the result is next Monday.
            // TemporalAdjusters.next is strictly after today, so a one-day list whose time has
            // passed gives the same weekday a week later.
            int i = 0;
            while (true) {
                if (i >= daysToRepeat.size()) {
                    break;
                }
                if (daysToRepeat.get(i) == value) {
                    if (time.isAfter(LocalTime.now())) {
                        break;
                    }
                }
                else if (daysToRepeat.get(i) > value) {
                    dateTime2 = dateTime2.with(TemporalAdjusters.next(DayOfWeek.of(daysToRepeat.get(i))));
                    break;
                }
                if (i == daysToRepeat.size() - 1) {
                    dateTime2 = dateTime2.with(TemporalAdjusters.next(DayOfWeek.of(daysToRepeat.get(0))));
                }
                i++;
            }
        }
        return DateTimeConverter.convert(PlatformCompat.truncateToMinute(dateTime2));
    }

    /**
     * The ring service is checked first and at most one service is stopped; an id matching neither
     * running service does nothing.
     */
    public static void stopAlarmService(int oldAlarmId, Context context) {
        if (Service_RingAlarm.isRunning && Service_RingAlarm.alarmId == oldAlarmId) {
            Intent svcIntent = new Intent(context, Service_RingAlarm.class);
            context.stopService(svcIntent);
        }
        else if (Service_SnoozeAlarm.isRunning && Service_SnoozeAlarm.alarmId == oldAlarmId) {
            Intent svcIntent = new Intent(context, Service_SnoozeAlarm.class);
            context.stopService(svcIntent);
        }
    }

    public static void schedulePeriodicActivation(Context context) {
        try {
            Configuration.Builder configBuilder = new Configuration.Builder();
            configBuilder.setMinimumLoggingLevel(3);
            WorkManager.initialize(context, configBuilder.build());
        }
        catch (Exception ignored) {}

        // The job runs with or without network but waits while the battery is low.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .setRequiresBatteryNotLow(true)
                .build();
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(Worker_ActivateAlarms.class, 1, TimeUnit.HOURS);
        long minutes = 30L;
        // First run waits 30 minutes, which is 1,800,000 ms; the builder rejects delays where
        // now plus initialDelay would overflow a long.
        builder.setInitialDelay(minutes, TimeUnit.MINUTES);
        builder.setConstraints(constraints);
        PeriodicWorkRequest workRequest = builder.build();
        WorkManager workManager = WorkManager.getInstance(context);

        // KEEP leaves an already enqueued job with this name untouched, so a repeat call does not
        // restart the 30-minute delay or the hourly period.
        workManager.enqueueUniquePeriodicWork("com.example.WORK_ACTIVATE_ALARMS", ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }

    /**
     * Sets the alarm in alarmDetails (Alarm.toBundle) to ring at dateTime, with the same intent
     * and request code (the alarm id) as the screens use, so a later cancel finds it. Returns
     * false, setting nothing, when exact alarms are not allowed.
     */
    public static boolean setAlarmClock(Context context, Bundle alarmDetails, LocalDateTime dateTime) {
        AlarmManager alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // Below API 31 there is no exact-alarm check here, so the alarm is set and true returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            return false;
        }
        // Working on a copy keeps the date time entry out of the caller's bundle.
        Bundle bundle = new Bundle(alarmDetails);
        bundle.putSerializable("in.elradex.shakealarmclock.ALARM_DATE_TIME", dateTime);
        Intent intent = new Intent(context.getApplicationContext(), AlarmBroadcastReceiver.class)
                .setAction("in.elradex.shakealarmclock.DELIVER_ALARM").setPackage(context.getPackageName())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("in.elradex.shakealarmclock.ALARM_DETAILS_BUNDLE", bundle);
        // FLAG_UPDATE_CURRENT replaces the extras of a pending intent already set for this id, so
        // setting the same alarm again carries the new date time. The id is read with getInt, so
        // OLD_ALARM_ID must be stored as an int.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(),
                bundle.getInt("com.example.alarmclock.OLD_ALARM_ID"), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Seconds are dropped and the local zone applied: 07:30:45 local becomes the epoch seconds
        // of 07:30:00, times 1000 because AlarmClockInfo takes milliseconds. toEpochSecond also
        // drops any fraction of a second.
        long triggerAt = ZonedDateTime.of(dateTime.withSecond(0), ZoneId.systemDefault()).toEpochSecond() * 1000;
        // The same pending intent serves as the show intent in the info and as the operation that
        // fires.
        alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(triggerAt, pendingIntent), pendingIntent);
        return true;
    }

    /** Cancels the pending ring of the alarm with this id, if one is set. */
    public static void cancelAlarmClock(Context context, int oldAlarmId) {
        // This must match setAlarmClock's intent in action, package and receiver, with oldAlarmId
        // as the request code; extras are ignored when matching. FLAG_NO_CREATE makes getBroadcast
        // return null rather than create one when no such alarm is set.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), oldAlarmId,
                new Intent(context.getApplicationContext(), AlarmBroadcastReceiver.class)
                        .setAction("in.elradex.shakealarmclock.DELIVER_ALARM").setPackage(context.getPackageName())
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null) {
            ((AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
        }
    }
}
