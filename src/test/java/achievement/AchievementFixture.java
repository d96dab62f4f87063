/*
 * Shared setup for the achievement tests. saveProfile stores a fixed profile, saveTwelveDays
 * writes one TodayStepData row per day going back from today through AlarmDao, and await pumps the
 * Robolectric main looper until a condition holds or time runs out.
 */
package achievement;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import alarm.model.Position;
import app.utils.DistanceCalculator;
import data.DataManager;
import db.AlarmDao;
import db.DateKeyHelper;

/**
 * Step records for the achievement tests: 12 days (today included) of 125,000 steps in all, which
 * for a height of 170 cm (stride 68 cm) is 85 km. Today has 10,000 steps and the best day 15,000.
 */
public final class AchievementFixture {
    public static final long TOTAL_STEPS = 125000L;
    public static final long TODAY_STEPS = 10000L;

    private AchievementFixture() {
    }

    public static Position saveProfile(Context context) {
        Position profile = new Position();
        profile.tileY = 170;
        profile.longitude = 70;
        profile.accuracy = 10000;
        profile.active = true;
        DataManager.getInstance(context).saveProfile(profile);
        return profile;
    }

    /** Inserts the 12 day rows through AlarmDao, returns the distance in km the app gives them. */
    public static float saveTwelveDays(Context context) {
        Position profile = saveProfile(context);
        AlarmDao dao = new AlarmDao(context);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // One day in milliseconds, 86,400,000, used to step back one day per row.
        long day = 24L * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        for (int i = 0; i < 12; i++) {
            // Day 0 (today) has 10,000 steps, day 5 has the 15,000 best, and the other ten days
            // have 10,000 each. That gives 10,000 + 15,000 + 10 × 10,000 = 125,000, which is
            // TOTAL_STEPS.
            long steps = i == 0 ? TODAY_STEPS : i == 5 ? 15000L : 10000L;
            // Today's key comes from DateKeyHelper. Older keys format now minus i days as
            // yyyy-MM-dd.
            String key = i == 0 ? DateKeyHelper.formatToday() : format.format(new Date(now - i * day));
            insert(dao, key, now - i * day, steps);
        }
        // The per-step distance is multiplied by TOTAL_STEPS. With a 68 cm stride, that is 0.00068
        // km × 125,000 = 85 km.
        return new DistanceCalculator(profile).distance * TOTAL_STEPS;
    }

    public static void insert(AlarmDao dao, String today, long date, long steps) {
        ContentValues values = new ContentValues();
        values.put("today", today);
        values.put("date", date);
        values.put("step", steps);
        // Writes straight to the table, setting only these three columns.
        dao.getWritableDatabase().insert("TodayStepData", null, values);
    }

    /** Lets the presenter's worker finish and runs what it posts to the main thread. */
    public static void await(BooleanSupplier done) {
        // At most 300 rounds of 10 ms each, about 3 seconds, before giving up.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Idling runs the messages the worker has posted to the main looper so far, which lets
            // done turn true.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A final check after the loop, so a condition met during the last round still passes.
        if (!done.getAsBoolean()) {
            throw new AssertionError("background task did not finish");
        }
    }
}
