/*
 * Feeds running step-counter totals from a shadow sensor into a TodayStepService built in setUp.
 * It then reads back today's database row, the steps text of ongoing notification 1000, the
 * notifications on the goal channel and every STEP_CURRENT value the service broadcasts.
 * Noon.apply in setUp is paired with Noon.restore after each test.
 */
package stepcounter.pedometer.stepstracker.calorieburner.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import alarm.model.Position;
import data.DataManager;
import db.AlarmDao;
import db.DailyRecord;
import db.DateKeyHelper;
import db.Noon;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class TodayStepServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Long> broadcastSteps = new ArrayList<>();
    private Sensor stepCounter;
    private TodayStepService service;

    @After
    public void tearDown() {
        Noon.restore();
    }

    @Before
    public void setUp() {
        Noon.apply();
        ActivityInfo splash = new ActivityInfo();
        splash.name = SplashActivity.class.getName();
        splash.packageName = app.getPackageName();
        shadowOf(app.getPackageManager()).addOrUpdateActivity(splash);
        // The sensor is added before the service is built at the end of setUp, and sensorTotal
        // later sends its events to the listeners of this same SensorManager.
        stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(stepCounter);
        Position profile = new Position();
        profile.tileY = 170;
        profile.longitude = 70;
        profile.accuracy = 1000;
        profile.active = true;
        DataManager.getInstance(app).saveProfile(profile);
        // Records each STEP_CURRENT extra in arrival order; the first test compares the whole
        // list.
        app.registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                if (intent.hasExtra("STEP_CURRENT")) {
                    broadcastSteps.add(intent.getLongExtra("STEP_CURRENT", -1));
                }
            }
        }, new IntentFilter("ACTION_NEW_STEP_DETECT"), Context.RECEIVER_NOT_EXPORTED);
        service = Robolectric.buildService(TodayStepService.class).create().get();
    }

    /**
     * Values are running totals, not per-event increments. Idling the main looper lets anything
     * queued on it run before the caller asserts.
     */
    private void sensorTotal(float total) {
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(stepCounter).setValues(new float[]{total}).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** today's row in TodayStepData, or null */
    private DailyRecord todayRow() {
        // The DAO is closed in finally, also when the query throws; null means no row exists under
        // today's key.
        AlarmDao dao = new AlarmDao(app);
        try {
            return dao.getStepRecordByToday(DateKeyHelper.formatToday());
        } finally {
            dao.close();
        }
    }

    private List<Notification> goalNotifications() {
        List<Notification> goal = new ArrayList<>();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // Filtering by channel keeps the ongoing notification 1000 out of the count, which is
            // why the count can be 0 while that notification exists.
            if ("primary_notification_channel".equals(n.getChannelId())) {
                goal.add(n);
            }
        }
        return goal;
    }

    private String notifiedSteps() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification ongoing = shadowOf(manager).getNotification(1000);
        FrameLayout parent = new FrameLayout(app);
        // The notification's RemoteViews are inflated into a throwaway FrameLayout so the mTvSteps
        // text can be read as it would be shown.
        return ((TextView) ongoing.contentView.apply(app, parent).findViewById(R.id.mTvSteps)).getText().toString();
    }

    @Test
    public void sensorTotalsRaiseTodayAndSendTheGoalNotificationOnce() {
        sensorTotal(8000);
        sensorTotal(8120);
        // 8000 is the zero point, so 8120 gives 8120 − 8000 = 120 steps.
        assertEquals(120L, todayRow().step);
        assertEquals("120", notifiedSteps());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, goalNotifications().size());

        sensorTotal(9500);
        // Counted from the same zero point: 9500 − 8000 = 1500.
        assertEquals(1500L, todayRow().step);
        assertEquals("1500", notifiedSteps());
        // the first start begins the day (0), the first reading is today's zero point
        assertEquals(List.of(0L, 0L, 120L, 1500L), broadcastSteps);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        sensorTotal(9600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        List<Notification> goal = goalNotifications();
        // Only after the reading of 9600 and ten more seconds does exactly one goal notification
        // exist.
        assertEquals(1, goal.size());
        // Its content intent's first saved intent opens SplashActivity with today's date key under
        // extra_message_step_goal.
        Intent opened = shadowOf(goal.get(0).contentIntent).getSavedIntents()[0];
        assertEquals(new ComponentName(app, SplashActivity.class), opened.getComponent());
        assertEquals(DateKeyHelper.formatToday(), opened.getStringExtra("extra_message_step_goal"));
    }

    @Test
    public void resetClearsToday() {
        sensorTotal(3000);
        sensorTotal(3400);
        assertEquals(400L, todayRow().step);
        app.sendBroadcast(new Intent("ACTION_RESET_STEP").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // The reset broadcast, limited to this package, deletes today's row and makes the service
        // broadcast 0.
        assertNull(todayRow());
        assertEquals(0L, (long) broadcastSteps.get(broadcastSteps.size() - 1));
        sensorTotal(3500);
        sensorTotal(3530);
        // 3530 − 3500 = 30 shows that the first reading after the reset becomes the new zero
        // point. Counting from 3000 or 3400 would give 530 or 130.
        assertEquals(30L, todayRow().step);
    }
}
