/*
 * Keeps the step counter's persisted state in one private SharedPreferences file: an offset, the
 * current count, the day that count belongs to, and two boolean flags. Each setter uses apply,
 * which updates the in-memory values at once and writes to disk in the background, so a getter
 * called afterwards in the same process already sees the new value. Getters fall back to defaults
 * for keys never written: 0 for the count and offset, false for shutdown.
 */
package db;

import android.content.Context;

public final class StepPrefs {
    private static final String PREF_NAME = "today_step_share_prefs";
    private static final String KEY_CLEAN_STEP = "clean_step";
    private static final String KEY_CURR_STEP = "curr_step";
    private static final String KEY_STEP_TODAY = "step_today";
    private static final String KEY_SHUTDOWN = "shutdown";
    private static final String KEY_STEP_OFFSET = "step_offset";

    public static void setCleanStep(Context context, boolean value) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_CLEAN_STEP, value)
                .apply();
    }

    public static void setShutdown(Context context, boolean value) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_SHUTDOWN, value)
                .apply();
    }

    /**
     * The current count is kept as a float, while the offset is a long.
     */
    public static float getCurrStep(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getFloat(KEY_CURR_STEP, 0f);
    }

    /**
     * Writes the same step_today key that getStepToday reads, so these two form one pair despite
     * their different names.
     */
    public static void setLastDate(Context context, String value) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_STEP_TODAY, value)
                .apply();
    }

    public static void setCurrStep(Context context, float value) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putFloat(KEY_CURR_STEP, value)
                .apply();
    }

    /**
     * Returns true when nothing has been stored, so the first reading ever becomes today's zero.
     */
    public static boolean getCleanStep(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_CLEAN_STEP, true);
    }

    public static boolean getShutdown(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_SHUTDOWN, false);
    }

    /**
     * The yyyy-MM-dd day the stored count belongs to; "" when none.
     */
    public static String getStepToday(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(KEY_STEP_TODAY, "");
    }

    /**
     * The step counter sensor's total at today's zero point.
     */
    public static long getStepOffset(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getLong(KEY_STEP_OFFSET, 0L);
    }

    public static void setStepOffset(Context context, long value) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putLong(KEY_STEP_OFFSET, value)
                .apply();
    }
}
