/*
 * Makes one pass over the stored alarms on a worker thread and then stops. For each alarm it loads
 * the weekdays and computes the next ring from the stored date and time. It then sets that ring,
 * or switches the alarm off when it is one-time and its next ring is not after now. When the pass
 * read at least one alarm, it also schedules the periodic work.
 */
package stepcounter.pedometer.stepstracker.calorieburner.alarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import alarm.AlarmHelper;
import alarm.AlarmWeekdaysLoader;
import alarm.model.Alarm;
import app.dispatch.DispatchRunnable;
import app.dispatch.MultiActionRunnable;
import db.AlarmDao;
import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * Sets every switched-on alarm again, after a reboot, a clock change, the exact-alarm grant
 * (ActivityHolder) or the periodic work. A one-time alarm whose moment has passed, even moved a
 * day on, was missed and is switched off. Runs once in the background and stops.
 */
public class Service_UpdateAlarm extends Service {
    public static final int NOTIFICATION_ID = 5303;
    public static boolean isRunning;

    public AlarmDao database;
    public Thread worker;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(Service_RingAlarm.CHANNEL_ID, getString(R.string.strings_alarm_header), NotificationManager.IMPORTANCE_LOW));
        }
        // startForeground runs before the isRunning check, so every startForegroundService call
        // gets its foreground notification, even one that finds a pass already running.
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, Service_RingAlarm.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.strings_alarm_header)).build());
        if (isRunning) return START_NOT_STICKY;
        isRunning = true;
        database = new AlarmDao(getApplicationContext());
        // updateAlarms reads the database, so it runs off the main thread; stopSelf follows once
        // the pass has ended.
        worker = new Thread(() -> {
            updateAlarms();
            stopSelf();
        });
        worker.start();
        return START_NOT_STICKY;
    }

    public final void updateAlarms() {
        AtomicReference<List<Alarm>> alarms = new AtomicReference<>();
        // Called through run on the worker thread; it fills alarms, and the loop then reads from
        // it.
        new DispatchRunnable(16, this, alarms).run();
        for (Alarm alarm : alarms.get()) {
            AtomicReference<ArrayList<Integer>> days = new AtomicReference<>();
            // Each alarm's weekdays are read on this thread before its next ring is computed.
            new AlarmWeekdaysLoader(this, (int) alarm.oldAlarmId, days).run();
            // Stored months are zero-based, hence the +1.
            LocalDateTime next = AlarmHelper.nextAlarmTime(LocalDate.of(alarm.year, alarm.month + 1, alarm.day),
                    LocalTime.of(alarm.hour, alarm.minutes), alarm.repeatOn, days.get());
            // A next ring equal to now also counts as missed.
            if (!alarm.repeatOn && !next.isAfter(LocalDateTime.now())) {
                new MultiActionRunnable(23, this, alarm).run();
            } else {
                AlarmHelper.setAlarmClock(this, alarm.toBundle(), next);
            }
        }
        if (!alarms.get().isEmpty()) AlarmHelper.schedulePeriodicActivation(this);
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        stopForeground(true);
        super.onDestroy();
    }
}
