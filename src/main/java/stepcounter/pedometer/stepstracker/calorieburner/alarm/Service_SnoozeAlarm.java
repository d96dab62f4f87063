/*
 * Keeps a snoozed alarm pending as a foreground service. A start that carries the details bundle
 * computes the snooze end, shows it in an ongoing notification and sets the alarm to ring at that
 * moment. A start with ACTION_CANCEL_SNOOZE, sent by the notification's action, removes that ring,
 * either sets a repeating alarm's next day or switches a one-time alarm off, and stops. The cancel
 * start relies on the extras and database kept from the earlier details start.
 */
package stepcounter.pedometer.stepstracker.calorieburner.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Locale;

import alarm.AlarmHelper;
import app.dispatch.DispatchRunnable;
import app.dispatch.MultiActionRunnable;
import db.AlarmDao;
import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * Holds a snoozed alarm: sets it to ring again after its snooze minutes (5 when it has none) and
 * shows that in a notification. When the alarm rings again AlarmBroadcastReceiver stops this
 * service; the notification's cancel action drops the snooze instead, which sets a repeating
 * alarm for its next day and switches a one-time alarm off.
 */
public class Service_SnoozeAlarm extends Service {
    public static final int NOTIFICATION_ID = 5302;
    public static final int DEFAULT_SNOOZE_MINUTES = 5;
    public static final String ACTION_CANCEL_SNOOZE = "in.elradex.shakealarmclock.CANCEL_SNOOZE";

    public static boolean isRunning;
    public static int alarmId;

    public Bundle extras;
    public AlarmDao database;
    /** Calendar weekdays (Sunday = 1) of a repeating alarm, filled by MultiActionRunnable 22. */
    public ArrayList<Integer> repeatDays;
    public LocalDateTime snoozedUntil;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The cancel start carries no details; it works on the extras this instance kept from the
        // earlier start.
        if (intent != null && ACTION_CANCEL_SNOOZE.equals(intent.getAction())) {
            cancelSnooze();
            return START_NOT_STICKY;
        }
        Bundle details = intent == null ? null : intent.getBundleExtra("in.elradex.shakealarmclock.ALARM_DETAILS_BUNDLE");
        if (details == null) {
            // stopSelf(startId) is called only when idle, so an empty start does not end a snooze
            // that is being held.
            if (!isRunning) stopSelf(startId);
            return START_NOT_STICKY;
        }
        extras = details;
        isRunning = true;
        alarmId = extras.getInt("com.example.alarmclock.OLD_ALARM_ID");
        database = new AlarmDao(getApplicationContext());

        int minutes = extras.getInt("com.example.alarmclock.SNOOZE_TIME_IN_MINS");
        // Seconds are dropped so the alarm rings on a whole minute. At 07:03:42 with no snooze
        // minutes (0 falls back to 5) this gives 07:08:00, so the wait can be up to 59 seconds
        // shorter than the set minutes.
        snoozedUntil = LocalDateTime.now().plusMinutes(minutes > 0 ? minutes : DEFAULT_SNOOZE_MINUTES).withSecond(0).withNano(0);
        // snoozedUntil must be set before this call because the notification text shows it.
        startForeground(NOTIFICATION_ID, buildNotification());
        AlarmHelper.setAlarmClock(this, extras, snoozedUntil);
        return START_NOT_STICKY;
    }

    public final Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(Service_RingAlarm.CHANNEL_ID,
                    getString(R.string.strings_alarm_header), NotificationManager.IMPORTANCE_HIGH));
        }
        // The action targets this same service with ACTION_CANCEL_SNOOZE; alarmId as the request
        // code keeps the cancel intents of different alarms apart.
        PendingIntent cancel = PendingIntent.getService(this, alarmId,
                new Intent(this, Service_SnoozeAlarm.class).setAction(ACTION_CANCEL_SNOOZE),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        String title = extras.getString("com.example.alarmclock.ALARM_TITLE");
        // The time is zero-padded, so 7:08 shows as 07:08.
        return new NotificationCompat.Builder(this, Service_RingAlarm.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title == null ? getString(R.string.strings_alarm_header) : title)
                .setContentText(getString(R.string.reminders_snoozed_until) + " "
                        + String.format(Locale.getDefault(), "%02d:%02d", snoozedUntil.getHour(), snoozedUntil.getMinute()))
                .addAction(0, getString(R.string.reminders_cancel), cancel)
                .setOngoing(true)
                .build();
    }

    /** Drops the snooze: the next ring of a repeating alarm is set, a one-time alarm goes off. */
    public final void cancelSnooze() {
        if (extras != null) {
            // Removes the pending snooze ring first, so the alarm does not fire after the snooze
            // was dropped.
            AlarmHelper.cancelAlarmClock(this, alarmId);
            if (extras.getBoolean("com.example.alarmclock.IS_REPEAT_ON")) {
                // Called through run on this thread rather than started as a thread, so repeatDays
                // is filled before scheduleNextRepeat reads it.
                new MultiActionRunnable(22, this, database).run();
                Service_RingAlarm.scheduleNextRepeat(this, extras, repeatDays);
            } else {
                new DispatchRunnable(15, this, database).run();
            }
        }
        // Also reached when no details were kept, as when a cancel start reaches a fresh instance.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        stopForeground(true);
        super.onDestroy();
    }
}
