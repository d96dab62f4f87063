/*
 * Helpers for report-screen tests: they build yyyy-MM-dd keys, write step rows and a profile into
 * the app's storage, and wait for asynchronous loading to finish. Keys come from
 * Calendar.getInstance, so they follow whatever default zone Noon has set.
 */
package db;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import alarm.model.Position;
import data.DataManager;

/** Step rows and a profile for the report screens' tests, written through the app's own DAO. */
public final class StepRecords {
    private StepRecords() {
    }

    /** yyyy-MM-dd of the given calendar. */
    public static String key(Calendar day) {
        // Locale.US keeps the digits Western whatever the default locale is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /** yyyy-MM-dd of today plus offset days. */
    public static String daysFromToday(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return key(day);
    }

    /** yyyy-MM-dd of day dayOfMonth in the month monthOffset months from this one. */
    public static String dayOfMonth(int monthOffset, int dayOfMonth) {
        Calendar day = Calendar.getInstance();
        // Starting from day 1 keeps the month addition from clamping; because Calendar is lenient
        // by default, a dayOfMonth past the month's end rolls into the next month, e.g. 31 in
        // April gives 1 May.
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.MONTH, monthOffset);
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return key(day);
    }

    public static void insert(Context context, String dayKey, long steps) {
        ContentValues values = new ContentValues();
        values.put("today", dayKey);
        // The date column always gets the insert time; only the today key carries the day.
        values.put("date", System.currentTimeMillis());
        values.put("step", steps);
        AlarmDao dao = new AlarmDao(context);
        dao.getWritableDatabase().insert("TodayStepData", null, values);
        // Each insert opens and closes its own DAO.
        dao.close();
    }

    /** Height 170 cm, 70 kg, goal 10,000 steps. */
    public static void saveProfile(Context context) {
        Position profile = new Position();
        profile.tileY = 170;
        profile.longitude = 70;
        profile.accuracy = 10000;
        profile.active = true;
        DataManager.getInstance(context).saveProfile(profile);
    }

    /** Lets the presenter's worker thread and the main looper run until done holds (or 5 s pass). */
    public static void await(BooleanSupplier done) {
        // 250 rounds of 20 ms make the 5 s limit; the condition is checked before each sleep, so
        // one that already holds returns at once without idling.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last check after the loop fails with timed out instead of letting the caller assert on
        // half-loaded state.
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
