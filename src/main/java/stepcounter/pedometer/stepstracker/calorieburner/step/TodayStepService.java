/*
 * Runs as a foreground Android service that turns sensor step events into today's count, a
 * persistent notification, app broadcasts and stored rows. A step-counter or accelerometer
 * listener reports through DailyStepCallback, which accepts counts only inside the daily window
 * and then refreshes the notification, broadcasts the count and a widget summary, and saves the
 * count to the TodayStepData table. The static stepCount, profile and notifySettings are shared by
 * the callback, the handler, the receiver and the calculation methods. onCreate must run first
 * because it opens the database, builds the notification and registers the listeners. A handler
 * message with code 2 polls every 3 seconds for the daily goal, and ActionReceiver handles reset,
 * profile and notification-setting changes.
 */
package stepcounter.pedometer.stepstracker.calorieburner.step;

import app.compat.StepNotificationHelper;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;

import app.log.Logger;
import app.utils.DistanceCalculator;

import data.DataManager;
import db.AccelerometerListener;
import db.AlarmDao;
import db.DailyRecord;
import db.DateKeyHelper;
import db.StepCallback;
import db.StepCounterListener;
import db.StepPrefs;
import db.StepSessionHelper;

import alarm.model.Position;
import alarm.model.Preferences;
import alarm.model.StepSummary;

import app.binder.LocalBinder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.notify.NotificationHelper;
import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;

public class TodayStepService extends Service implements Handler.Callback {
    public Position profile;
    public Preferences notifySettings;

    public NotificationHelper notificationHelper;

    /**
     * Last accepted step count for today. It is static, so every reader sees the same value, and
     * updateNotification reads its progress from here rather than from its argument.
     */
    public static int stepCount = 0;

    public SensorManager sensorManager;
    public DailyStepCallback stepCallback = new DailyStepCallback();
    public StepCounterListener stepCounterListener;
    public AccelerometerListener accelerometerListener;

    public final ServiceBinder binder = new ServiceBinder();
    public AlarmDao database;
    public ActionReceiver actionReceiver;
    public NotificationManager notificationManager;

    public StepNotificationHelper foregroundNotification;
    /**
     * Bound to the thread that creates the service, with this class as callback, so delayed
     * messages with code 2 arrive in handleMessage.
     */
    public final Handler handler = new Handler(this);

    /**
     * Receives listener events. Counts outside the daily window are dropped, so they are neither
     * stored nor broadcast.
     */
    private class DailyStepCallback implements StepCallback {
        public DailyStepCallback() {
        }

        public final void onStepChanged(int stepCount) {
            Date date = new Date(System.currentTimeMillis());
            String time2355 = DateKeyHelper.formatToday() + " 23:55:50";
            // The pattern is applied to the formatter shared through DateKeyHelper, so it is set
            // again before each parse instead of relying on its earlier state.
            DateKeyHelper.getDateFormat().applyPattern("yyyy-MM-dd HH:mm:ss");
            long endTime;
            try {
                endTime = DateKeyHelper.getDateFormat().parse(time2355).getTime();
            } catch (ParseException e3) {
                e3.printStackTrace();
                // A failed parse leaves endTime at the epoch, so the current time is after it and
                // no steps are counted.
                endTime = 0L;
            }

            // steps are only taken over between 00:05:50 and 23:55:50 of the current day
            boolean isCountingTime;
            if (!date.after(new Date(endTime))) {
                String time0005 = DateKeyHelper.formatToday() + " 00:05:50";
                DateKeyHelper.getDateFormat().applyPattern("yyyy-MM-dd HH:mm:ss");
                // If this parse fails, startTime stays 0, and every time after the epoch counts as
                // inside the window.
                long startTime = 0L;
                try {
                    startTime = DateKeyHelper.getDateFormat().parse(time0005).getTime();
                } catch (ParseException e4) {
                    e4.printStackTrace();
                }

                isCountingTime = !date.before(new Date(startTime));
            } else {
                isCountingTime = false;
            }

            if (isCountingTime) {
                TodayStepService service = TodayStepService.this;
                // The parameter shadows the static field. The static field has to be set before
                // updateNotification, because that method computes progress from it. For example,
                // at 23:58 this block is skipped and stepCount keeps its earlier value.
                TodayStepService.stepCount = stepCount;
                service.updateNotification(stepCount);
                // The extra is sent as a long, so receivers must read STEP_CURRENT as a long.
                long step1 = TodayStepService.stepCount;
                Intent intent1 = new Intent();
                intent1.setPackage(service.getPackageName());
                intent1.setAction("ACTION_NEW_STEP_DETECT");
                intent1.putExtra("STEP_CURRENT", step1);
                service.sendBroadcast(intent1);
                service.sendWidgetData(TodayStepService.stepCount);
                service.saveStepRecord(stepCount);
            }
        }

        /**
         * Called for a new day or a reset. It clears today's rows, publishes zero through both
         * broadcasts, then clears the goal-notified level and restarts the 3-second goal poll that
         * handleMessage stops after firing.
         */
        public final void onDateChanged() {
            TodayStepService service = TodayStepService.this;
            TodayStepService.deleteTodayRecords(service);
            stepCount = 0;
            service.updateNotification(0);
            long step1 = stepCount;
            Intent intent1 = new Intent();
            intent1.setPackage(service.getPackageName());
            intent1.setAction("ACTION_NEW_STEP_DETECT");
            intent1.putExtra("STEP_CURRENT", step1);
            service.sendBroadcast(intent1);
            service.sendWidgetData(stepCount);
            if (service.profile != null) {
                service.profile.level = 0;
                DataManager.getInstance(service).saveProfile(service.profile);
                Handler handler1 = service.handler;
                handler1.removeMessages(2);
                handler1.sendEmptyMessageDelayed(2, 3000L);
            }
        }
    }

    /**
     * Deletes every stored row keyed by today's date, one row at a time. It does nothing until
     * onCreate has opened the database.
     */
    public static void deleteTodayRecords(TodayStepService service) {
        if (service.database != null) {
            ArrayList<DailyRecord> list = service.database.getStepRecordsByDay(DateKeyHelper.formatToday());
            if (!list.isEmpty()) {
                for (DailyRecord record : list) {
                    service.database.deleteStepRecord(record);
                }
            }
        }
    }

    /**
     * Loads the profile lazily. The result is longitude × 0.708 × (tileY × 0.4) / 100000 × steps,
     * with one decimal place. For example, tileY 170 and longitude 70 give a factor of 68, so
     * 10000 steps yield 337.008, shown as "337.0". DecimalFormat uses the default locale, so any
     * decimal comma is turned into a dot.
     */
    public final String calculateCalories(long long1) {
        if (this.profile == null) {
            this.profile = DataManager.getInstance(this).getProfile();
        }

        NumberFormat df = new DecimalFormat("0.0");
        float stride = (float) (this.profile.tileY * 0.4);
        return df.format((float) this.profile.longitude * 0.708 * stride / 100000.0 * long1)
                .replace(",", ".");
    }

    /**
     * Integer percentage of the goal held in profile.accuracy, which must be non-zero. For
     * example, 4500 of 6000 gives 75, and 12000 of 6000 gives 200, because the result is not
     * capped at 100.
     */
    public final int calculateProgress(long long1) {
        if (this.profile == null) {
            this.profile = DataManager.getInstance(this).getProfile();
        }

        return (int) (long1 * 100L / (long) this.profile.accuracy);
    }

    /**
     * Broadcasts a StepSummary for widgets. profile must already be set, since it is read for the
     * goal before calculateCalories could load it. A count of zero skips every calculation and
     * sends "0" strings and zero progress.
     */
    public final void sendWidgetData(long long1) {
        Intent intent = new Intent();
        intent.setPackage(this.getPackageName());
        intent.setAction("ACTION_NEW_STEP_DETECT");
        StepSummary data = new StepSummary();
        data.steps = long1;
        data.goal = (long) this.profile.accuracy;
        data.calories = long1 == 0L ? "0" : this.calculateCalories(long1);

        String text;
        if (long1 == 0L) {
            text = "0";
        } else {
            // Duration assumes 100 steps per minute. For example, 7500 steps make 75 minutes,
            // shown as "1h 15m ", and 4500 steps are shown as "0h 45m ". The trailing space is
            // part of the text.
            int minutes = (int) (long1 / 100L);
            int hours = minutes / 60;
            if (hours > 0) {
                minutes = minutes % 60;
            }

            text = String.format(Locale.getDefault(), "%sh %sm ", hours, minutes);
        }

        data.duration = text;
        data.progress = long1 == 0L ? 0 : this.calculateProgress(long1);
        text = "0";
        if (long1 != 0L) {
            Position currentProfile = this.profile;
            // Distance is the count times the per-step distance the DistanceCalculator derives
            // from the profile. It is shown with two decimals, a dot separator and the " Km"
            // suffix.
            float distance = long1 * (new DistanceCalculator(currentProfile)).distance;
            text = String.format(Locale.getDefault(), "%.2f", distance)
                    .replace(",", ".") + " Km";
        }

        data.distance = text;
        intent.putExtra("WIDGET_DATA", data);
        this.sendBroadcast(intent);
    }

    /**
     * Keeps one row per day whose step value only grows. For example, with 3000 stored, 2800
     * changes nothing and 3100 updates the row. With no row for today, a new one is inserted.
     * Nothing is saved while database is null.
     */
    public final void saveStepRecord(int stepCount) {
        DailyRecord record = new DailyRecord();
        record.today = DateKeyHelper.formatToday();
        record.date = System.currentTimeMillis();
        long steps = stepCount;
        record.step = steps;
        AlarmDao dao = this.database;
        if (dao != null) {
            boolean exists;
            // Each database access locks the DAO object, so callers that lock the same object
            // don't run their queries at the same time.
            synchronized (dao) {
                Cursor cursor = dao.getReadableDatabase()
                        .rawQuery("SELECT * FROM TodayStepData WHERE today = ? AND step = ?",
                                new String[]{record.today, "" + record.step});
                // An identical row for today already holds this count, so the lookup, update and
                // insert below are skipped.
                exists = cursor.getCount() > 0;
                cursor.close();
            }

            if (!exists) {
                DailyRecord todayRecord = this.database.getStepRecordByToday(DateKeyHelper.formatToday());
                if (todayRecord != null) {
                    if (steps > todayRecord.step) {
                        todayRecord.step = steps;
                        AlarmDao updateDao = this.database;
                        synchronized (updateDao) {
                            ContentValues values = new ContentValues();
                            // The update writes back every column, including the unchanged id and
                            // date, and matches the row by its id.
                            values.put("id", Long.valueOf(todayRecord.id));
                            values.put("today", todayRecord.today);
                            values.put("date", Long.valueOf(todayRecord.date));
                            values.put("step", Long.valueOf(todayRecord.step));
                            updateDao.getWritableDatabase().update("TodayStepData", values, "id = ?",
                                    new String[]{String.valueOf(todayRecord.id)});
                        }
                    }
                } else {
                    AlarmDao insertDao = this.database;
                    synchronized (insertDao) {
                        ContentValues values = new ContentValues();
                        values.put("today", record.today);
                        values.put("date", Long.valueOf(record.date));
                        values.put("step", Long.valueOf(record.step));
                        insertDao.getWritableDatabase().insert("TodayStepData", null, values);
                    }
                }
            }
        }
    }

    /**
     * Synchronized on the service. It does nothing until onCreate has created
     * foregroundNotification. Any exception, for example from a null profile, is caught and
     * dropped, so a failed refresh doesn't propagate to the step callback or the receiver.
     */
    public final synchronized void updateNotification(int stepCount) {
        try {
            if (this.foregroundNotification != null) {
                String caloriesText = this.calculateCalories(stepCount);
                this.foregroundNotification.updateNotification(this, stepCount, caloriesText,
                        this.calculateProgress((long) TodayStepService.stepCount),
                        this.profile, this.notifySettings);
            }
        } catch (Exception e3) {
            e3.getMessage();
        }
    }

    // region Handler.Callback

    /**
     * Checks every 3 seconds whether the daily step goal is reached; the first time it is,
     * shows the goal notification, marks the goal as notified and stops checking.
     */
    @Override
    public final boolean handleMessage(@NonNull Message message) {
        // Only message code 2 is handled. Returning false for other codes leaves them to the
        // Handler itself.
        if (message.what != 2) {
            return false;
        } else {
            // A level of 0 means the goal notification has not been shown today, and a count of
            // zero never counts as reaching the goal.
            boolean complete = this.profile != null && stepCount != 0 && stepCount >= this.profile.accuracy && this.profile.level == 0;

            if (complete) {
                synchronized (this) {
                    // Existing notifications are cleared before the goal notice is posted.
                    if (this.notificationHelper != null && this.notificationHelper.notificationManager != null) {
                        this.notificationHelper.notificationManager.cancelAll();
                    }

                    NotificationHelper helper;
                    // NotificationSender is an inner class of NotificationHelper, so it is created
                    // from the helper instance that onCreate stored.
                    NotificationHelper.NotificationSender builder = (helper = this.notificationHelper).new NotificationSender();
                    builder.hasIntent = true;
                    builder.stepGoal = DateKeyHelper.formatToday();
                    String pattern = "%s";
                    Locale locale = Locale.getDefault();
                    Object[] args = new Object[1];
                    String appName = this.getResources().getString(R.string.string_notification_app_name);
                    args[0] = appName;
                    builder.title = String.format(locale, pattern, args);
                    builder.text = this.getString(R.string.string_notification_step_goal);
                    builder.smallIcon = R.drawable.ic_star_done;
                    builder.targetActivity = SplashActivity.class;
                    builder.send();
                }

                // Setting the level to 1 and saving it keeps the goal from firing again. No new
                // message is scheduled, so polling stays stopped until onDateChanged or a reset
                // restarts it.
                if (this.profile != null) {
                    this.profile.level = 1;
                    DataManager.getInstance(this).saveProfile(profile);
                    this.handler.removeMessages(2);
                }
            } else {
                // The goal is not reached yet, so any pending check is dropped and a single new
                // one is set 3 seconds ahead. This keeps at most one poll queued.
                this.handler.removeMessages(2);
                this.handler.sendEmptyMessageDelayed(2, 3000L);
            }

            return false;
        }
    }

    // endregion

    // region Service lifecycle

    @Override
    public final IBinder onBind(Intent intent) {
        // Every client gets the same binder instance.
        return this.binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The database opens first, so today's stored count can seed stepCount before the first
        // notification is built.
        this.database = new AlarmDao(this.getApplicationContext());
        DailyRecord todayRecord;
        if ((todayRecord = this.database.getStepRecordByToday(DateKeyHelper.formatToday())) != null) {
            stepCount = (int) todayRecord.step;
        }

        // The string "sensor" is the value of Context.SENSOR_SERVICE.
        this.sensorManager = (SensorManager) this.getApplicationContext().getSystemService(
                "sensor");
        this.profile = DataManager.getInstance(this).getProfile();
        Preferences settings = new Preferences();
        boolean hasStepCounter = false;
        // Each flag is true only when the stored int is 1. The first two default to on and the
        // last two default to off.
        settings.vibrateEnabled = DataManager.getInstance(this).getInt("NOTIFY_STEP", 1) == 1;
        settings.soundEnabled =
                DataManager.getInstance(this).getInt("NOTIFY_CALORIE", 1) == 1;
        settings.notificationsEnabled =
                DataManager.getInstance(this).getInt("NOTIFY_DISTANCE", 0) == 1;
        settings.snoozeEnabled =
                DataManager.getInstance(this).getInt("NOTIFY_DURATION", 0) == 1;
        this.notifySettings = settings;
        int currentSteps = TodayStepService.stepCount;
        synchronized (this) {
            this.notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent intent0;
            (intent0 = new Intent(this.getApplicationContext(), SplashActivity.class))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntentWithParentStack(intent0);
            // The request code comes from the current time, cut down to an int.
            PendingIntent contentIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(),
                    201326592);
            String caloriesText = this.calculateCalories(currentSteps);
            NotificationManager manager = this.notificationManager;

            // The notification is built from the restored count, so it shows today's progress
            // straight away.
            StepNotificationHelper.StepNotificationSetup notificationBuilder = new StepNotificationHelper.StepNotificationSetup(
                    this, manager, this.getString(R.string.string_notification_app_name),
                    TodayStepService.stepCount, caloriesText,
                    this.calculateProgress((long) TodayStepService.stepCount),
                    this.profile, this.notifySettings);
            int sdk = Build.VERSION.SDK_INT;
            // On API 26 and later the platform builder and its channel are used, and below that
            // the compat builder, so every setting is applied to whichever one will be built.
            if (sdk >= 26) {
                notificationBuilder.builder.setOngoing(true);
            } else {
                notificationBuilder.compatBuilder.setOngoing(true);
            }
            if (sdk >= 26) {
                notificationBuilder.builder.setContentIntent(contentIntent);
            } else {
                notificationBuilder.compatBuilder.setContentIntent(contentIntent);
            }
            if (sdk >= 26) {
                notificationBuilder.builder.setPriority(-2);
            } else {
                notificationBuilder.compatBuilder.setPriority(-2);
            }
            if (sdk >= 26) {
                notificationBuilder.builder.setOnlyAlertOnce(true);
            } else {
                notificationBuilder.compatBuilder.setOnlyAlertOnce(true);
            }
            if (sdk >= 26) {
                // The channel is created before the notification is built, because a notification
                // on API 26 and later needs an existing channel.
                manager.createNotificationChannel(notificationBuilder.channel);
                notificationBuilder.notification = notificationBuilder.builder.build();
            } else {
                notificationBuilder.notification = notificationBuilder.compatBuilder.build();
            }

            StepNotificationHelper helper = new StepNotificationHelper(notificationBuilder);
            this.foregroundNotification = helper;
            if (sdk >= 26) {
                // From API 34 a foreground service type must be given, here health. Below API 26
                // startForeground is not called, so the notification is only posted.
                if (sdk >= 34) {
                    this.startForeground(1000,
                            helper.notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH);
                } else {
                    this.startForeground(1000, helper.notification);
                }
            }

            StepNotificationHelper shown = this.foregroundNotification;
            // Posting under the same id 1000 as startForeground updates that notification instead
            // of adding a second one.
            shown.notificationManager.notify(1000, shown.notification);
        }

        this.actionReceiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_RESET_STEP");
        filter.addAction("ACTION_CHANGE_PROFILE");
        filter.addAction("ACTION_CHANGE_NOTIFY");
        if (Build.VERSION.SDK_INT >= 33) {
            this.registerReceiver(this.actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Before Android 13 the flag is ignored, so a signature permission keeps other apps out.
            this.registerReceiver(this.actionReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        // The hardware step counter is preferred. The accelerometer is used only when no
        // step-counter sensor exists.
        if (this.sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null) {
            hasStepCounter = true;
        }

        if (hasStepCounter) {
            // An existing listener is refreshed and re-seeded from StepPrefs rather than
            // registered a second time.
            if (this.stepCounterListener != null) {
                StepSessionHelper.refresh(this);
                StepCounterListener listener = this.stepCounterListener;
                listener.currentStep = (int) StepPrefs.getCurrStep(listener.context);
                TodayStepService.stepCount = listener.currentStep;
                this.updateNotification(listener.currentStep);
            } else {
                Sensor stepCounter = this.sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
                if (stepCounter != null) {
                    this.stepCounterListener = new StepCounterListener(this.getApplicationContext(), this.stepCallback);
                    // The count saved in StepPrefs replaces the value restored from the database
                    // before the listener starts.
                    this.stepCounterListener.currentStep = (int) StepPrefs.getCurrStep(this.stepCounterListener.context);
                    TodayStepService.stepCount = this.stepCounterListener.currentStep;
                    this.sensorManager.registerListener(this.stepCounterListener, stepCounter, SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
        } else if (this.accelerometerListener != null) {
            StepSessionHelper.refresh(this);
            TodayStepService.stepCount = this.accelerometerListener.currentStep;
            this.updateNotification(TodayStepService.stepCount);
        } else {
            Sensor accelerometer;
            // Without a step counter, an accelerometer listener detects steps and reports through
            // the same callback, at the faster UI sensor rate.
            if ((accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)) != null) {
                this.accelerometerListener =
                        new AccelerometerListener(this, stepCallback);
                TodayStepService.stepCount = this.accelerometerListener.currentStep;
                this.sensorManager.registerListener(this.accelerometerListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
            }
        }

        if (this.stepCounterListener != null) {
            this.stepCounterListener.running = true;
        }

        if (this.accelerometerListener != null) {
            this.accelerometerListener.running = true;
        }

        // The helper exists before the first goal check, which runs 3 seconds later and needs it
        // to post the goal notice.
        this.notificationHelper = new NotificationHelper(this);
        this.handler.removeMessages(2);
        this.handler.sendEmptyMessageDelayed(2, 3000L);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public final void onDestroy() {
        // Stops the goal poll and the receiver first, so no work starts while the service shuts
        // down.
        this.handler.removeMessages(2);
        if (this.actionReceiver != null) {
            this.unregisterReceiver(this.actionReceiver);
        }

        // Marks the shutdown in StepPrefs and stops the listeners before the final count is saved.
        StepPrefs.setShutdown(this, true);
        if (this.stepCounterListener != null) {
            this.stepCounterListener.running = false;
        }

        if (this.accelerometerListener != null) {
            this.accelerometerListener.running = false;
        }

        this.saveStepRecord(stepCount);
        this.stepCallback = null;
        if (this.stepCounterListener != null && this.sensorManager != null) {
            this.sensorManager.unregisterListener(this.stepCounterListener);
            this.stepCounterListener = null;
            this.sensorManager = null;
        }

        if (this.accelerometerListener != null && this.sensorManager != null) {
            this.sensorManager.unregisterListener(this.accelerometerListener);
            this.accelerometerListener = null;
            this.sensorManager = null;
        }

        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and later, stopForeground(true) also removes the ongoing notification.
            this.stopForeground(true);
        } else {
            this.stopSelf();
        }

        NotificationHelper helper;
        if ((helper = this.notificationHelper) != null && helper.notificationManager != null) {
            helper.notificationManager.cancelAll();
        }

        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Returns a different start mode when the service is restarted with a null intent than
        // when an intent is delivered.
        return intent == null ? 2 : 1;
    }

    // endregion

    public final class ActionReceiver extends BroadcastReceiver {
        /**
         * The three actions are checked separately, and each matches one action that the filter in
         * onCreate registered.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            TodayStepService service = TodayStepService.this;
            if (intent.getAction().equals("ACTION_RESET_STEP")) {
                // A reset clears the step-counter state both in its fields and in StepPrefs,
                // dropping the sensor offset and the initialised flags. onDateChanged then zeroes
                // the service count and its broadcasts.
                StepCounterListener counter = service.stepCounterListener;
                if (counter != null) {
                    Context counterContext = counter.context;
                    StepSessionHelper.refresh(counterContext);
                    counter.cleanStep = true;
                    StepPrefs.setCleanStep(counterContext, true);
                    StepPrefs.setLastDate(counterContext, counter.todayDate = DateKeyHelper.formatToday());
                    counter.shutdown = false;
                    StepPrefs.setShutdown(counterContext, false);
                    counter.offsetApplied = false;
                    counter.counterInitialized = false;
                    counter.currentStep = 0;
                    StepPrefs.setCurrStep(counterContext, 0);
                    counter.sensorOffset = 0L;
                    counter.previousStep = counter.currentStep;
                    StepCallback callback = counter.callback;
                    if (callback != null) {
                        callback.onDateChanged();
                    }
                }

                // The accelerometer listener is reset the same way: its count, pending steps, step
                // times and streak go back to zero and today's date is stored.
                AccelerometerListener accelerometer = service.accelerometerListener;
                if (accelerometer != null) {
                    Context accelerometerContext = accelerometer.context;
                    StepSessionHelper.refresh(accelerometerContext);
                    accelerometer.currentStep = 0;
                    StepPrefs.setCurrStep(accelerometerContext, 0);
                    StepPrefs.setLastDate(accelerometerContext, accelerometer.todayDate = DateKeyHelper.formatToday());
                    accelerometer.currentStep = 0;
                    accelerometer.pendingSteps = 0;
                    accelerometer.firstStepTime = 0L;
                    accelerometer.lastStepTime = 0L;
                    synchronized (Logger.class) {
                        Logger.log("jlogger_type_accelerometer_dateChangeCleanStep", "");
                    }
                    accelerometer.stepStreak = 0;
                    StepCallback callback = accelerometer.callback;
                    if (callback != null) {
                        callback.onDateChanged();
                    }
                }

                // Today's rows and notifications are cleared and the goal state is reset here as
                // well, so a reset takes effect even when no listener exists to call
                // onDateChanged.
                TodayStepService.deleteTodayRecords(service);
                if (service.notificationHelper != null && service.notificationHelper.notificationManager != null) {
                    service.notificationHelper.notificationManager.cancelAll();
                }

                if (service.profile != null) {
                    service.profile.level = 0;
                    DataManager.getInstance(service).saveProfile(service.profile);
                    Handler handler1 = service.handler;
                    handler1.removeMessages(2);
                    handler1.sendEmptyMessageDelayed(2, 3000L);
                }
            }

            if (intent.getAction().equals("ACTION_CHANGE_PROFILE")) {
                // The new profile replaces the shared one at once, so later calories, progress and
                // widget data use it.
                Position newProfile = (Position) intent.getParcelableExtra("PROFILE");
                if (newProfile != null) {
                    service.profile = newProfile;
                    service.updateNotification(stepCount);
                }
            }

            if (intent.getAction().equals("ACTION_CHANGE_NOTIFY")) {
                // New notification settings replace the shared ones, and the notification is
                // rebuilt with the current count.
                Preferences newSettings = (Preferences) intent.getParcelableExtra("NOTIFY");
                if (newSettings != null) {
                    service.notifySettings = newSettings;
                    service.updateNotification(stepCount);
                }
            }
        }
    }

    public class ServiceBinder extends LocalBinder {
    }

  }
