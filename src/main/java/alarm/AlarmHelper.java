package alarm;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import ui.popup.PlatformCompat;

import collections.CollectionsUtil;

import dates.DateTimeConverter;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import stepcounter.pedometer.stepstracker.calorieburner.alarm.Service_RingAlarm;
import stepcounter.pedometer.stepstracker.calorieburner.alarm.Service_SnoozeAlarm;

import timeutils.DateTimeUtils;

import workruntime.WorkEnqueuer;
import workruntime.WorkManagerHelper;

import workspec.WorkItem;

import workutils.UniqueWorkTask;

public final class AlarmHelper {

    public static void enqueueActivation(Context context) {
        // Any exception from initialization is ignored, so a repeat call still reaches
        // getInstance.
        try {
            androidx.work.b_2.a_2 configBuilder = new androidx.work.b_2.a_2();
            configBuilder.a = 3;
            WorkManagerHelper.initialize(context, new androidx.work.b_2(configBuilder));
        }
        catch (Exception ignored) {}

        WorkManagerHelper workManager = WorkManagerHelper.getInstance(context);
        // Same unique work name as schedulePeriodicActivation.
        UniqueWorkTask task = new UniqueWorkTask(workManager, "com.example.WORK_ACTIVATE_ALARMS", true);
        workManager.taskExecutor.execute(task);
    }

    /**
     * Days are 1 to 7 as in DayOfWeek, Monday = 1; other values make DayOfWeek.of throw. The list
     * is sorted in place.
     */
    public static LocalDateTime nextAlarmTime(LocalDate date, LocalTime time, boolean repeat, @Nullable ArrayList<Integer> daysToRepeat)
    {
        LocalDateTime dateTime2;
        // One-off case: the given date and time, passed through DateTimeUtils.advance when not
        // later than now.
        if (!repeat || daysToRepeat == null || daysToRepeat.size() <= 0) {
            dateTime2 = LocalDateTime.of(date, time);
            if (!dateTime2.isAfter(LocalDateTime.now())) {
                dateTime2 = DateTimeUtils.advance(dateTime2);
            }
        }
        else {
            Collections.sort(daysToRepeat);
            // Repeating case ignores date and starts from today at the given time.
            dateTime2 = LocalDateTime.of(LocalDate.now(), time);
            int value = dateTime2.getDayOfWeek().getValue();
            int i = 0;
            while (true) {
                if (i >= daysToRepeat.size()) {
                    break;
                }
                // Today counts only if its time is still ahead; otherwise the loop moves to later
                // days.
                if (daysToRepeat.get(i) == value) {
                    if (time.isAfter(LocalTime.now())) {
                        break;
                    }
                }
                else if (daysToRepeat.get(i) > value) {
                    dateTime2 = dateTime2.with(TemporalAdjusters.next(DayOfWeek.of(daysToRepeat.get(i))));
                    break;
                }
                // No later day this week: use the smallest day next week. E.g. days [1,3],
                // Wednesday after the alarm time gives next Monday.
                if (i == daysToRepeat.size() - 1) {
                    dateTime2 = dateTime2.with(TemporalAdjusters.next(DayOfWeek.of(daysToRepeat.get(0))));
                }
                i++;
            }
        }
        // Result is truncated to the minute before conversion.
        return DateTimeConverter.convert(PlatformCompat.truncateToMinute(dateTime2));
    }

    public static void stopAlarmService(int oldAlarmId, Context context) {
        // Ring is checked first; at most one of the two services is stopped.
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
        // Any exception from initialization is ignored, so a repeat call still reaches
        // getInstance.
        try {
            androidx.work.b_2.a_2 configBuilder = new androidx.work.b_2.a_2();
            configBuilder.a = 3;
            WorkManagerHelper.initialize(context, new androidx.work.b_2(configBuilder));
        }
        catch (Exception ignored) {}

        Set contentUriTriggers = CollectionsUtil.toSet(new LinkedHashSet<>());
        int requiredNetworkType = 1;
        androidx.work.c_2 constraints = new androidx.work.c_2(
                requiredNetworkType,
                false,
                false,
                true,
                false,
                -1L,
                -1L,
                contentUriTriggers
        );
        androidx.work.q_2.a_2 builder = new androidx.work.m_2.a_2(TimeUnit.HOURS);
        long minutes = 30L;
        // First run waits 30 minutes, which is 1,800,000 ms.
        builder.b.initialDelay = TimeUnit.MINUTES.toMillis(minutes);
        long remaining = Long.MAX_VALUE - System.currentTimeMillis();
        WorkItem workSpec = builder.b;
        // Rejects delays where now plus initialDelay would overflow a long.
        if (remaining <= workSpec.initialDelay) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
        workSpec.constraints = constraints;
        androidx.work.m_2 workRequest = (androidx.work.m_2) builder.a();
        WorkManagerHelper workManager = WorkManagerHelper.getInstance(context);

        // Uses the same unique work name as enqueueActivation.
        new WorkEnqueuer(workManager, "com.example.WORK_ACTIVATE_ALARMS", 1,
                Collections.singletonList(workRequest)).enqueue();
    }
}
