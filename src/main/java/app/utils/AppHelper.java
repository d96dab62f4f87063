package app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Locale;

import alarm.model.Badge;
import alarm.model.Entry;
import alarm.model.Notice;
import alarm.model.Ticket;
import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class AppHelper {
    /**
     * The first argument equals the list position (0 to 11), and the second rises strictly (5 to
     * 6400). Keep both in step when inserting a level.
     */
    public static ArrayList<Badge> getTotalDistanceAchievements(Context context) {
        ArrayList<Badge> badges = new ArrayList<>();
        badges.add(new Badge(0, 5, context.getString(R.string.string_achievement_total_distance_level_1), R.drawable.ic_total_distance_5));
        badges.add(new Badge(1, 15, context.getString(R.string.string_achievement_total_distance_level_2), R.drawable.ic_total_distance_15));
        badges.add(new Badge(2, 30, context.getString(R.string.string_achievement_total_distance_level_3), R.drawable.ic_total_distance_30));
        badges.add(new Badge(3, 40, context.getString(R.string.string_achievement_total_distance_level_4), R.drawable.ic_total_distance_40));
        badges.add(new Badge(4, 60, context.getString(R.string.string_achievement_total_distance_level_5), R.drawable.ic_total_distance_60));
        badges.add(new Badge(5, 90, context.getString(R.string.string_achievement_total_distance_level_6), R.drawable.ic_total_distance_90));
        badges.add(new Badge(6, 100, context.getString(R.string.string_achievement_total_distance_level_7), R.drawable.ic_total_distance_100));
        badges.add(new Badge(7, 220, context.getString(R.string.string_achievement_total_distance_level_8), R.drawable.ic_total_distance_220));
        badges.add(new Badge(8, 440, context.getString(R.string.string_achievement_total_distance_level_9), R.drawable.ic_total_distance_440));
        badges.add(new Badge(9, 880, context.getString(R.string.string_achievement_total_distance_level_10), R.drawable.ic_total_distance_880));
        badges.add(new Badge(10, 2000, context.getString(R.string.string_achievement_total_distance_level_11), R.drawable.ic_total_distance_2000));
        badges.add(new Badge(11, 6400, context.getString(R.string.string_achievement_total_distance_level_12), R.drawable.ic_total_distance_6400));
        return badges;
    }

    /**
     * Each label repeats its number as a separate string literal next to the long value. Change
     * both together, for example 3L and "3".
     */
    public static ArrayList<Ticket> getTotalDayAchievements(Context context) {
        ArrayList<Ticket> tickets = new ArrayList<>();
        // The label is the number and the localized days string joined by one space. With a days
        // string of "days", this gives "3 days".
        tickets.add(new Ticket(0, 3L, R.drawable.ic_total_day_3, String.format(Locale.getDefault(),
                "%s %s", "3", context.getString(R.string.strings_alarm_days))));
        tickets.add(new Ticket(1, 7L, R.drawable.ic_total_day_7, String.format(Locale.getDefault(),
                "%s %s", "7", context.getString(R.string.strings_alarm_days))));
        tickets.add(new Ticket(2, 15L, R.drawable.ic_total_day_15, String.format(Locale.getDefault(),
                "%s %s", "15", context.getString(R.string.strings_alarm_days))));
        tickets.add(new Ticket(3, 30L, R.drawable.ic_total_day_30, String.format(Locale.getDefault(),
                "%s %s", "30", context.getString(R.string.strings_alarm_days))));
        tickets.add(new Ticket(4, 60L, R.drawable.ic_total_day_60, String.format(Locale.getDefault(),
                "%s %s", "60", context.getString(R.string.strings_alarm_days))));
        tickets.add(new Ticket(5, 90L, R.drawable.ic_total_day_90, String.format(Locale.getDefault(),
                "%s %s", "90", context.getString(R.string.strings_alarm_days))));
        tickets.add(new Ticket(6, 100L, R.drawable.ic_total_day_100, String.format(Locale.getDefault(),
                "%s %s", "100", context.getString(R.string.strings_alarm_days))));
        tickets.add(new Ticket(7, 180L, R.drawable.ic_total_day_180, String.format(Locale.getDefault(),
                "%s %s", "180", context.getString(R.string.strings_alarm_days))));
        tickets.add(new Ticket(8, 365L, R.drawable.ic_total_day_365, String.format(Locale.getDefault(),
                "%s %s", "365", context.getString(R.string.strings_alarm_days))));
        tickets.add(new Ticket(9, 450L, R.drawable.ic_total_day_450, String.format(Locale.getDefault(),
                "%s %s", "450", context.getString(R.string.strings_alarm_days))));
        tickets.add(new Ticket(10, 540L, R.drawable.ic_total_day_540, String.format(Locale.getDefault(),
                "%s %s", "540", context.getString(R.string.strings_alarm_days))));
        tickets.add(new Ticket(11, 720L, R.drawable.ic_total_day_720, String.format(Locale.getDefault(),
                "%s %s", "720", context.getString(R.string.strings_alarm_days))));
        return tickets;
    }

    /**
     * This list has 11 entries (positions 0 to 10), with values rising from 3000 to 90000.
     */
    public static ArrayList<Entry> getDailyStepAchievements(Context context) {
        ArrayList<Entry> entries = new ArrayList<>();
        entries.add(new Entry(0, 3000L, R.drawable.ic_daily_step_3, context.getString(R.string.string_achievement_daily_step_level_1)));
        entries.add(new Entry(1, 5000L, R.drawable.ic_daily_step_5, context.getString(R.string.string_achievement_daily_step_level_2)));
        entries.add(new Entry(2, 7000L, R.drawable.ic_daily_step_7, context.getString(R.string.string_achievement_daily_step_level_3)));
        entries.add(new Entry(3, 10000L, R.drawable.ic_daily_step_10, context.getString(R.string.string_achievement_daily_step_level_4)));
        entries.add(new Entry(4, 14000L, R.drawable.ic_daily_step_14, context.getString(R.string.string_achievement_daily_step_level_5)));
        entries.add(new Entry(5, 20000L, R.drawable.ic_daily_step_20, context.getString(R.string.string_achievement_daily_step_level_6)));
        entries.add(new Entry(6, 30000L, R.drawable.ic_daily_step_30, context.getString(R.string.string_achievement_daily_step_level_7)));
        entries.add(new Entry(7, 40000L, R.drawable.ic_daily_step_40, context.getString(R.string.string_achievement_daily_step_level_8)));
        entries.add(new Entry(8, 60000L, R.drawable.ic_daily_step_60, context.getString(R.string.string_achievement_daily_step_level_9)));
        entries.add(new Entry(9, 80000L, R.drawable.ic_daily_step_80, context.getString(R.string.string_achievement_daily_step_level_10)));
        entries.add(new Entry(10, 90000L, R.drawable.ic_daily_step_90, context.getString(R.string.string_achievement_daily_step_level_11)));
        return entries;
    }

    /**
     * Unlike the achievement lists, numbering starts at 1, and each label is "L" followed by that
     * number. Backgrounds reuse the five bg_level drawables.
     */
    public static ArrayList<Notice> getLevelList() {
        ArrayList<Notice> notices = new ArrayList<>();
        // The first level's threshold is 1, not 0.
        notices.add(new Notice(1, 1L, "L1", R.drawable.ic_level_1, R.drawable.bg_level_1));
        notices.add(new Notice(2, 10000L, "L2", R.drawable.ic_level_2, R.drawable.bg_level_2));
        notices.add(new Notice(3, 50000L, "L3", R.drawable.ic_level_3, R.drawable.bg_level_3));
        notices.add(new Notice(4, 100000L, "L4", R.drawable.ic_level_4, R.drawable.bg_level_4));
        notices.add(new Notice(5, 170000L, "L5", R.drawable.ic_level_5, R.drawable.bg_level_5));
        notices.add(new Notice(6, 220000L, "L6", R.drawable.ic_level_6, R.drawable.bg_level_1));
        notices.add(new Notice(7, 330000L, "L7", R.drawable.ic_level_7, R.drawable.bg_level_2));
        notices.add(new Notice(8, 440000L, "L8", R.drawable.ic_level_8, R.drawable.bg_level_3));
        notices.add(new Notice(9, 550000L, "L9", R.drawable.ic_level_9, R.drawable.bg_level_5));
        notices.add(new Notice(10, 660000L, "L10", R.drawable.ic_level_10, R.drawable.bg_level_5));
        notices.add(new Notice(11, 770000L, "L11", R.drawable.ic_level_11, R.drawable.bg_level_1));
        notices.add(new Notice(12, 880000L, "L12", R.drawable.ic_level_12, R.drawable.bg_level_2));
        notices.add(new Notice(13, 990000L, "L13", R.drawable.ic_level_13, R.drawable.bg_level_3));
        notices.add(new Notice(14, 1100000L, "L14", R.drawable.ic_level_14, R.drawable.bg_level_4));
        notices.add(new Notice(15, 1200000L, "L15", R.drawable.ic_level_15, R.drawable.bg_level_5));
        notices.add(new Notice(16, 1300000L, "L16", R.drawable.ic_level_16, R.drawable.bg_level_1));
        notices.add(new Notice(17, 1400000L, "L17", R.drawable.ic_level_17, R.drawable.bg_level_2));
        notices.add(new Notice(18, 1500000L, "L18", R.drawable.ic_level_18, R.drawable.bg_level_3));
        return notices;
    }

    /**
     * Does nothing if either argument is null. The toolbar gets a white background with color_text
     * for the title and the first back-arrow icon.
     */
    public static void styleWhiteToolbar(Toolbar toolbar, androidx.appcompat.app.AppCompatActivity activity) {
        if (toolbar != null && activity != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));
            toolbar.setTitle(com.ironsource.sdk.mediation.R.string.app_name);
            toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.color_text));
            // Any expanded action view is collapsed before the toolbar is handed to the activity.
            toolbar.collapseActionView();
            activity.getDelegate().setSupportActionBar(toolbar);
            // The back icon and the flag are applied only when getSupportActionBar() returns non-null.
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_toolbar_back);
            }
        }
    }

    /**
     * This mirrors styleWhiteToolbar but uses a blue background, a white title and the second
     * back-arrow icon.
     */
    public static void styleBlueToolbar(Toolbar toolbar, androidx.appcompat.app.AppCompatActivity activity) {
        if (toolbar != null && activity != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_blue));
            toolbar.setTitle(com.ironsource.sdk.mediation.R.string.app_name);
            toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.color_white));
            toolbar.collapseActionView();
            activity.getDelegate().setSupportActionBar(toolbar);
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_toolbar_back_2);
            }
        }
    }






    public static long cachedValue;


    // Check if an specific permission is already granted
    public static boolean hasPermission(@NonNull Context context,
                                        @NonNull String permission) {

        // Returns true only for PERMISSION_GRANTED; any other result counts as not granted.
        return ((ContextCompat.checkSelfPermission(context,permission)
                == PackageManager.PERMISSION_GRANTED));
    }
}
