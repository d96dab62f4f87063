/*
 * Rings one alarm at a time as a foreground service. onStartCommand keeps the alarm's details,
 * starts the foreground notification, and starts a background thread that either reads a repeating
 * alarm's weekdays or switches a one-time alarm off. It then registers the snooze and cancel
 * receiver, opens the ring screen and asks for audio focus, after which playAudio starts the
 * looping tone. Snooze sets snoozed and stops the service; cancel only stops it. onDestroy
 * releases the player, focus and receiver and tells the ring screen to close; for an unsnoozed
 * repeating alarm it waits for the weekday thread and then sets the next ring.
 */
package stepcounter.pedometer.stepstracker.calorieburner.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;

import alarm.AlarmHelper;
import alarm.DelayedAction;
import app.dispatch.MultiActionRunnable;
import db.AlarmDao;
import in.elradex.audiofocuscontroller.AudioFocusController;
import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * Rings an alarm: a foreground service that plays the alarm sound while it holds audio focus and
 * opens Activity_RingAlarm. The screen's snooze broadcast hands the alarm to Service_SnoozeAlarm;
 * its cancel broadcast stops the ringing. A repeating alarm is then set for its next day, a
 * one-time alarm is switched off when it rings.
 */
public class Service_RingAlarm extends Service implements AudioFocusController.FocusListener {
    public static final int NOTIFICATION_ID = 5301;
    public static final String CHANNEL_ID = "reminders_alarm_channel";

    /**
     * Static, so they describe the ringing alarm for the whole process; while isRunning is set,
     * any further start is a no-op until onDestroy clears it.
     */
    public static boolean isRunning;
    public static int alarmId;

    /** The alarm's details as Alarm.toBundle wrote them. */
    public Bundle extras;
    public AlarmDao alarmDatabase;
    /** Calendar weekdays (Sunday = 1) of a repeating alarm, filled by MultiActionRunnable 21. */
    public ArrayList<Integer> repeatDays;
    public MediaPlayer mediaPlayer;
    public AudioFocusController audioFocusController;
    public boolean snoozed;
    /**
     * Started in onStartCommand; onDestroy joins it before it reads repeatDays.
     */
    private Thread loader;

    public final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("in.elradex.shakealarmclock.SNOOZE_ALARM".equals(intent.getAction())) {
                snoozeAlarm();
            } else if ("in.elradex.shakealarmclock.CANCEL_ALARM".equals(intent.getAction())) {
                stopSelf();
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle details = intent == null ? null : intent.getBundleExtra("in.elradex.shakealarmclock.ALARM_DETAILS_BUNDLE");
        // A second alarm while one rings, or a start without details, is ignored.
        if (details == null || isRunning) {
            // The guard matters: this startId is the latest one, so calling stopSelf(startId)
            // while an alarm rings would stop that alarm too.
            if (!isRunning) stopSelf(startId);
            return START_NOT_STICKY;
        }
        extras = details;
        isRunning = true;
        alarmId = extras.getInt("com.example.alarmclock.OLD_ALARM_ID");
        // startForeground comes first because a service launched with startForegroundService must
        // call it promptly; buildNotification reads extras and alarmId, so both are set just
        // above.
        startForeground(NOTIFICATION_ID, buildNotification(this, extras.getString("com.example.alarmclock.ALARM_TITLE")));

        alarmDatabase = new AlarmDao(getApplicationContext());
        // A repeating alarm loads its days for the next ring; a one-time alarm is switched off.
        loader = new Thread(extras.getBoolean("com.example.alarmclock.IS_REPEAT_ON")
                ? new MultiActionRunnable(21, this, alarmDatabase) : new DelayedAction(this, 0));
        // Started before ringing, so the database work runs beside the tone instead of blocking
        // the main thread.
        loader.start();

        IntentFilter filter = new IntentFilter();
        filter.addAction("in.elradex.shakealarmclock.SNOOZE_ALARM");
        filter.addAction("in.elradex.shakealarmclock.CANCEL_ALARM");
        // RECEIVER_NOT_EXPORTED keeps other apps from sending snooze or cancel; it is passed only
        // from API 33, the level that defines the flag.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(actionReceiver, filter);
        }

        startActivity(ringScreenIntent(this, extras));
        ringAlarm();
        return START_NOT_STICKY;
    }

    public static Intent ringScreenIntent(Context context, Bundle details) {
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP brings back an
        // existing ring screen instead of piling a second one on top.
        return new Intent(context, Activity_RingAlarm.class).putExtras(details)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public final Notification buildNotification(Context context, String title) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.strings_alarm_header), NotificationManager.IMPORTANCE_HIGH);
            // The channel has no sound, so the notification stays silent and only the MediaPlayer
            // is heard.
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }
        // alarmId as the request code keeps the PendingIntents of different alarms apart;
        // FLAG_UPDATE_CURRENT swaps in the current alarm's extras when the same id comes again.
        PendingIntent screen = PendingIntent.getActivity(context, alarmId, ringScreenIntent(context, extras),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The full-screen intent lets the system show the ring screen directly on a locked device;
        // ongoing keeps the notification from being swiped away while it rings.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title == null ? context.getString(R.string.strings_alarm_header) : title)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(screen)
                .setFullScreenIntent(screen, true)
                .setOngoing(true)
                .build();
    }

    /** Sets the alarm volume and asks for audio focus; playAudio runs once focus is granted. */
    public final void ringAlarm() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        try {
            // Flag 0 changes the alarm stream volume without showing the volume UI; the stored
            // value is used as given.
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, extras.getInt("com.example.alarmclock.ALARM_VOLUME"), 0);
        } catch (SecurityException ignored) {
            // Do-not-disturb may forbid volume changes; the current volume stays.
        }
        AudioFocusController.Builder builder = new AudioFocusController.Builder(this);
        builder.listener = this;
        builder.usage = AudioAttributes.USAGE_ALARM;
        builder.contentType = AudioAttributes.CONTENT_TYPE_SONIFICATION;
        builder.streamType = AudioManager.STREAM_ALARM;
        // Transient focus asks other audio to pause only while the alarm rings; abandonFocus in
        // onDestroy hands it back.
        builder.durationHint = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
        audioFocusController = new AudioFocusController(builder);
        audioFocusController.requestFocus();
    }

    /** Plays the alarm's tone (the default alarm sound when it has none) in a loop. */
    public void playAudio() {
        try {
            // Built and prepared once; a later call reuses the same player and starts it again
            // only when it is not playing.
            if (mediaPlayer == null) {
                Uri tone = extras.getParcelable("com.example.alarmclock.ALARM_TONE_URI");
                if (tone == null) tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
                mediaPlayer.setDataSource(this, tone);
                mediaPlayer.setLooping(true);
                // prepare is synchronous, so the tone source is opened on the calling thread
                // before start.
                mediaPlayer.prepare();
            }
            if (!mediaPlayer.isPlaying()) mediaPlayer.start();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /** Hands the alarm to Service_SnoozeAlarm, which rings it again later, and stops ringing. */
    public final void snoozeAlarm() {
        // Set before stopSelf, so onDestroy does not set a repeating alarm's next-day ring while
        // the alarm is only snoozed.
        snoozed = true;
        Intent intent = new Intent(this, Service_SnoozeAlarm.class)
                .putExtra("in.elradex.shakealarmclock.ALARM_DETAILS_BUNDLE", extras);
        // startForegroundService, because the snooze service calls startForeground itself.
        ContextCompat.startForegroundService(this, intent);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (audioFocusController != null) audioFocusController.abandonFocus();
        try {
            // unregisterReceiver throws IllegalArgumentException when onStartCommand returned
            // early and never registered the receiver.
            unregisterReceiver(actionReceiver);
        } catch (IllegalArgumentException ignored) {
            // Never registered.
        }
        // setPackage keeps the close broadcast inside this app.
        Intent close = new Intent("in.elradex.shakealarmclock.DESTROY_RING_ALARM_ACTIVITY");
        close.setPackage(getPackageName());
        sendBroadcast(close);
        // The join blocks the main thread until repeatDays is filled; without it the next ring
        // could be computed from a null day list.
        if (extras != null && !snoozed && extras.getBoolean("com.example.alarmclock.IS_REPEAT_ON")) {
            joinLoader(loader);
            scheduleNextRepeat(this, extras, repeatDays);
        }
        // Cleared only at this point, so a new alarm start is refused until this one has fully
        // torn down.
        isRunning = false;
        stopForeground(true);
        super.onDestroy();
    }

    /** Waits until the background read of the alarm's days has finished. */
    public static void joinLoader(Thread loader) {
        try {
            if (loader != null) loader.join();
        } catch (InterruptedException ignored) {
            // Restores the interrupt flag, which join cleared when it threw.
            Thread.currentThread().interrupt();
        }
    }

    /** Sets a repeating alarm (days as Calendar weekdays) for its next day. */
    public static void scheduleNextRepeat(Context context, Bundle details, ArrayList<Integer> days) {
        // ALARM_MONTH is zero-based as in Calendar, so 0 becomes month 1 (January) for LocalDate;
        // the days are copied, so the helper gets a list of its own.
        LocalDateTime next = AlarmHelper.nextAlarmTime(
                LocalDate.of(details.getInt("com.example.alarmclock.ALARM_YEAR"), details.getInt("com.example.alarmclock.ALARM_MONTH") + 1,
                        details.getInt("com.example.alarmclock.ALARM_DAY")),
                LocalTime.of(details.getInt("com.example.alarmclock.ALARM_HOUR"), details.getInt("com.example.alarmclock.ALARM_MINUTES")),
                true, days == null ? null : new ArrayList<>(days));
        AlarmHelper.setAlarmClock(context, details, next);
    }
}
