/*
 * Checks the app's storage and threading against Robolectric's application context: DataManager's
 * profile persistence, AlarmDao's step and alarm tables, and how AchievementPresenter.execute
 * splits work between threads. The DAO tests write rows with raw inserts into TodayStepData and
 * Alarm and read them back through the DAO's queries, so both sides of the column mapping are
 * exercised. The presenter test polls with idleUntil and waitForToast because its work runs on
 * another thread and only later posts back to the main looper.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import alarm.model.Alarm;
import alarm.model.Position;
import db.AlarmDao;
import db.DailyRecord;
import db.DateKeyHelper;
import presenter.AchievementPresenter;

@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {
    /**
     * Robolectric gives each test a fresh application, so preferences and databases start empty.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void profileSavedIsReadByANewInstance() {
        // Empty storage gives a null profile; the reads through new DataManager instances below
        // show the profile came back from storage, not from the singleton's memory.
        assertNull(DataManager.getInstance(context).getProfile());
        Position profile = new Position();
        profile.tileY = 182;
        profile.longitude = 80.5;
        profile.accuracy = 12000;
        profile.active = true;
        DataManager.getInstance(context).saveProfile(profile);

        Position read = new DataManager(context).getProfile();
        assertEquals(182, read.tileY);
        assertEquals(80.5, read.longitude, 0);
        assertEquals(12000, read.accuracy, 0);
        assertTrue(read.active);
        // No goal point was saved, so the one read back is not visible.
        assertFalse(new DataManager(context).getGoalPoint().visible);
    }

    @Test
    public void todaysStepRecordReadsItsHighestCount() {
        AlarmDao dao = new AlarmDao(context);
        String today = DateKeyHelper.formatToday();
        // Two rows share today's key; both getStepRecordByToday and getStepRecordByDate return the
        // 4200 row rather than the later 1500 one, while getAllStepRecords keeps both rows.
        insertSteps(dao, today, 4200);
        insertSteps(dao, today, 1500);

        assertEquals(4200, dao.getStepRecordByToday(today).step);
        DailyRecord byDate = dao.getStepRecordByDate(System.currentTimeMillis());
        assertEquals(4200, byDate.step);
        assertEquals(2, dao.getAllStepRecords().size());
        // A key with no rows gives null rather than an empty record.
        assertNull(dao.getStepRecordByToday("2000-01-01"));
    }

    @Test
    public void alarmIsSavedReadSwitchedOffAndDeleted() {
        AlarmDao dao = new AlarmDao(context);
        Alarm alarm = new Alarm();
        alarm.title = "Walk";
        alarm.hour = 7;
        alarm.minutes = 30;
        alarm.alarmOn = true;
        alarm.label = "#1#3#5";
        // The row id SQLite returns from insert becomes oldAlarmId, the key used by every later
        // lookup, update and delete.
        alarm.oldAlarmId = dao.getWritableDatabase().insert("Alarm", null, AlarmDao.alarmToValues(alarm));

        Alarm read = dao.getAlarmById(alarm.oldAlarmId);
        assertEquals("Walk", read.title);
        assertEquals(7, read.hour);
        assertEquals("#1#3#5", read.label);
        // Only alarms with alarmOn set are active: one before switching off, none after.
        assertEquals(1, dao.getActiveAlarms().size());

        read.alarmOn = false;
        dao.updateAlarmOn(read);
        assertTrue(dao.getActiveAlarms().isEmpty());

        dao.deleteAlarm(alarm.oldAlarmId);
        assertNull(dao.getAlarmById(alarm.oldAlarmId));
    }

    @Test
    public void presenterRunsBackgroundThenMainThreadOnlyWhileActive() throws Exception {
        final List<String> calls = new ArrayList<>();
        AchievementPresenter presenter = new AchievementPresenter(context);
        presenter.start();
        // doInBackground runs off the main looper and run then runs on it; each records which
        // thread it was on, so the list reads background:false then main:true.
        presenter.execute(new AchievementPresenter.BackgroundTask() {
            @Override
            public void doInBackground() {
                // calls is locked here and in idleUntil, which reads it from the test thread while
                // the worker writes it.
                synchronized (calls) {
                    calls.add("background:" + (Looper.myLooper() == Looper.getMainLooper()));
                }
            }

            @Override
            public void run() {
                calls.add("main:" + (Looper.myLooper() == Looper.getMainLooper()));
            }
        });
        idleUntil(calls, 2);
        assertEquals("[background:false, main:true]", calls.toString());

        // A task whose doInBackground throws shows the exception's message as a toast and never
        // reaches run, so the list stays at two entries.
        presenter.execute(new AchievementPresenter.BackgroundTask() {
            @Override
            public void doInBackground() {
                throw new IllegalStateException("no data");
            }

            @Override
            public void run() {
                calls.add("run after failure");
            }
        });
        waitForToast();
        assertEquals("no data", ShadowToast.getTextOfLatestToast());
        assertEquals(2, calls.size());

        // With active cleared, background work still runs but run is not delivered, so the list
        // grows to three and stays there.
        presenter.active = false;
        presenter.execute(new AchievementPresenter.BackgroundTask() {
            @Override
            public void doInBackground() {
                synchronized (calls) {
                    calls.add("background after destroy");
                }
            }

            @Override
            public void run() {
                calls.add("main after destroy");
            }
        });
        idleUntil(calls, 3);
        // The short sleep and extra idle give a run that was posted anyway the chance to appear
        // before the count is checked.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, calls.size());
    }

    /**
     * Writes one step row straight into TodayStepData, dated with the current time.
     */
    private static void insertSteps(AlarmDao dao, String today, long steps) {
        ContentValues values = new ContentValues();
        values.put("today", today);
        values.put("date", System.currentTimeMillis());
        values.put("step", steps);
        dao.getWritableDatabase().insert("TodayStepData", null, values);
    }

    /**
     * Polls up to 200 times, 10 ms apart (about 2 s), idling the main looper each round; on
     * timeout it returns quietly and leaves the failure to the assertion that follows.
     */
    private static void idleUntil(List<String> calls, int size) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (calls) {
                if (calls.size() >= size) return;
            }
            Thread.sleep(10);
        }
    }

    /**
     * Same polling as idleUntil, stopping as soon as any toast has been shown.
     */
    private static void waitForToast() throws InterruptedException {
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
