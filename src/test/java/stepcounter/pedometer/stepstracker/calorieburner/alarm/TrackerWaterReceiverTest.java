/*
 * Checks when the drink reminder receiver posts a notification. Each test stores a Water setting
 * as JSON under WATER_DATA and shifts the default time zone so the real current instant reads as a
 * chosen local time. It then calls onReceive directly and counts what the shadow
 * NotificationManager holds. The zone saved when the class loads is restored after every test.
 */
package stepcounter.pedometer.stepstracker.calorieburner.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import data.DataManager;
import stepcounter.pedometer.stepstracker.calorieburner.model.Water;

/** The drink reminder posts only strictly between the start and end time of WATER_DATA. */
@RunWith(RobolectricTestRunner.class)
public class TrackerWaterReceiverTest {
    private static final TimeZone ORIGINAL = TimeZone.getDefault();
    private Application app;

    @After
    public void restoreZone() {
        TimeZone.setDefault(ORIGINAL);
    }

    @Before
    public void saveReminder() {
        app = RuntimeEnvironment.getApplication();
        Water water = new Water(2000, "ml", 250, "ml", true, "08:00 AM", "08:00 PM", 60);
        // commit writes before it returns, so the receiver called later reads this setting, whose
        // window runs from "08:00 AM" to "08:00 PM".
        DataManager.getInstance(app).preferences.edit().putString("WATER_DATA", new Gson().toJson(water)).commit();
    }

    private int postedAt(int hour, int minute) {
        // The receiver reads the real clock (System.currentTimeMillis, not Robolectric's), so pick
        // the default time zone in which the present instant is hour:minute local time.
        long day = 86_400_000L;
        // Adding a day before the last modulo keeps the result between 0 and one day, since Java's
        // % keeps the sign of the dividend. Example: at 01:00 UTC with a target of 10:30,
        // (37,800,000 − 3,600,000 + 86,400,000) % 86,400,000 = 34,200,000, an offset of +9.5 h.
        long offset = ((hour * 60L + minute) * 60_000L - System.currentTimeMillis() % day + day) % day;
        // An offset above half a day is moved to the negative side, which gives the same clock
        // time. A target of 20:30 at 01:00 UTC gives 70,200,000, which is stored as −16,200,000
        // (−4.5 h).
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "At"));
        new TrackerWaterReceiver().onReceive(app, new Intent(app, TrackerWaterReceiver.class));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().size();
    }

    @Test
    public void postsInsideTheWindow() {
        assertEquals(1, postedAt(10, 30));
    }

    @Test
    public void silentBeforeStart() {
        assertEquals(0, postedAt(7, 30));
    }

    @Test
    public void silentAfterEnd() {
        assertEquals(0, postedAt(20, 30));
    }

    @Test
    public void noonCountsAsMidday() {
        // "12:00 PM" must be noon, not the next midnight: a 12:00 PM end closes the window at noon.
        Water water = new Water(2000, "ml", 250, "ml", true, "08:00 AM", "12:00 PM", 60);
        DataManager.getInstance(app).preferences.edit().putString("WATER_DATA", new Gson().toJson(water)).commit();
        // 15:00 falls inside the setUp window but after this noon end.
        assertEquals(0, postedAt(15, 0));
    }
}
