/*
 * Checks AchievementActivity's four sections, daily step badges, total day badges, total distance
 * badges and levels, against step rows written by AchievementFixture. start builds the activity
 * and waits until emptyView is gone, which is taken as the sign that loading has finished, before
 * any assertion. As the assertions show, distanceItems holds the day badges and totalDayItems the
 * distance badges, and a reached badge is marked by enabled on Entry and Ticket, visible on Badge
 * and read on Notice. The tests cover mid-range data, exact thresholds, totals past every badge,
 * and navigation from each section to its detail screen.
 */
package stepcounter.pedometer.stepstracker.calorieburner.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import achievement.AchievementFixture;
import alarm.model.Badge;
import alarm.model.Entry;
import alarm.model.Notice;
import alarm.model.Ticket;
import db.AlarmDao;
import db.DateKeyHelper;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.daily.DailyStepDetailActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.day.TotalDayDetailActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.distance.TotalDistanceDetailActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.level.LevelDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class AchievementActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private AchievementActivity start() {
        AchievementActivity activity = Robolectric.buildActivity(AchievementActivity.class).setup().get();
        // await keeps the main looper running until the empty view is hidden.
        AchievementFixture.await(() -> activity.binding.emptyView.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void overviewShowsBadgesReachedAndNextForTwelveDaysAnd85Km() {
        // saveTwelveDays returns the total distance in km, checked below to be 85.
        float km = AchievementFixture.saveTwelveDays(context);
        AchievementActivity activity = start();

        // Daily steps: best day 15,000 reaches 3k..14k; next is 20,000, today's 10,000 leave 10,000.
        for (int i = 0; i < activity.dailyItems.size(); i++) {
            Entry entry = activity.dailyItems.get(i);
            // The first five daily badges are reached and the rest are not.
            assertEquals("daily " + entry.timestamp, i < 5, entry.enabled);
        }
        // What is left to the next badge: 20,000 − today's 10,000 = 10,000, and progress is 10,000
        // / 20,000 = 50%.
        assertEquals("10,000", activity.binding.dailyStepText.getText().toString());
        assertEquals(50, activity.binding.dailyProgressBar.getProgress());

        // Total days: 12 days reach 3 and 7; 15 is next, 3 days away.
        for (Ticket ticket : activity.distanceItems) {
            // A day badge is reached when its threshold, held in timestamp, is at most 7.
            assertEquals("days " + ticket.timestamp, ticket.timestamp <= 7, ticket.enabled);
        }
        assertEquals("3", activity.binding.totalDayText.getText().toString());
        // 12 of 15 days is 80%.
        assertEquals(80, activity.binding.totalDayProgressBar.getProgress());

        // Total distance: 85 km reach 5..60 km; 90 km is next.
        assertEquals(85f, km, 0.01f);
        // levelProgress holds the distance total in km, not a level.
        assertEquals(km, activity.levelProgress, 0.001f);
        for (Badge badge : activity.totalDayItems) {
            assertEquals("km " + badge.level, badge.level <= 60, badge.visible);
        }
        // The remaining distance has two decimals in the US locale, 90 − 85 = 5.00 Km; the
        // progress truncates 85 × 100 / 90 = 94.4 to 94.
        assertEquals(String.format(Locale.US, "%.2f Km", 90 - km), activity.binding.totalDistanceText.getText().toString());
        assertEquals((int) (km * 100 / 90), activity.binding.totalDistanceProgressBar.getProgress());

        // Level: 125,000 steps pass L4 (100,000); L5 at 170,000 is next.
        for (Notice notice : activity.levels) {
            // A level is read once its step threshold, held in timestamp, is at most 100,000.
            assertEquals("level " + notice.text, notice.timestamp <= 100000L, notice.read);
        }
        assertEquals("45,000 steps left to L5", activity.binding.levelLeftText.getText().toString());
        // Integer division: 12,500,000 / 170,000 = 73.
        assertEquals(125000 * 100 / 170000, activity.binding.levelProgressBar.getProgress());
        // The icon and background are identified by the resource id they were created from.
        assertEquals(R.drawable.ic_level_4, shadowOf(activity.binding.levelIconImage.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.bg_level_4, shadowOf(activity.binding.levelBgImage.getDrawable()).getCreatedFromResId());

        // The grids show the reached badges with the active background.
        activity.binding.dailyRecycler.measure(0, 0);
        activity.binding.dailyRecycler.layout(0, 0, 1000, 200);
        View first = activity.binding.dailyRecycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(R.drawable.bg_daily_step_active,
                shadowOf(((android.widget.ImageView) first.findViewById(R.id.mImgBg)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachSectionOpensItsDetail() {
        AchievementFixture.saveTwelveDays(context);
        AchievementActivity activity = start();

        // Each click must start exactly one activity; assertOpened consumes it, so the next check
        // sees only the next intent.
        activity.binding.levelView.performClick();
        assertOpened(activity, LevelDetailActivity.class);
        activity.binding.dailyAllText.performClick();
        assertOpened(activity, DailyStepDetailActivity.class);
        activity.binding.totalDayAllText.performClick();
        assertOpened(activity, TotalDayDetailActivity.class);
        activity.binding.totalDistanceAllText.performClick();
        assertOpened(activity, TotalDistanceDetailActivity.class);

        // A badge of a grid opens the same detail as its "view all".
        activity.binding.totalDayRecycler.measure(0, 0);
        activity.binding.totalDayRecycler.layout(0, 0, 1000, 200);
        // Position 1 of the day grid and position 0 of the distance grid show that any badge opens
        // its section's detail.
        activity.binding.totalDayRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertOpened(activity, TotalDayDetailActivity.class);
        activity.binding.totalDistanceRecycler.measure(0, 0);
        activity.binding.totalDistanceRecycler.layout(0, 0, 1000, 200);
        activity.binding.totalDistanceRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertOpened(activity, TotalDistanceDetailActivity.class);
        // redirected is true after these navigations.
        assertTrue(activity.redirected);

        // The toolbar's home item finishes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void badgeThresholdsAreStrictForStepsAndDistanceButInclusiveForDays() {
        // Three days of exactly 3,000 steps, 9,000 in all.
        AchievementFixture.saveProfile(context);
        AlarmDao dao = new AlarmDao(context);
        // Three rows with distinct keys, dated today and one and two days back in the date column.
        long day = 24L * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        AchievementFixture.insert(dao, DateKeyHelper.formatToday(), now, 3000);
        AchievementFixture.insert(dao, "2001-01-01", now - day, 3000);
        AchievementFixture.insert(dao, "2001-01-02", now - 2 * day, 3000);
        AchievementActivity activity = start();

        // A day of exactly 3,000 steps does not yet win the 3,000 badge (it needs more).
        assertFalse(activity.dailyItems.get(0).enabled);
        assertEquals("3,000", activity.binding.dailyStepText.getText().toString());
        // Three days win the 3-day badge.
        assertTrue(activity.distanceItems.get(0).enabled);
        assertFalse(activity.distanceItems.get(1).enabled);
        assertEquals("4", activity.binding.totalDayText.getText().toString());
        // 9,000 steps of 68 cm are 6.12 km: past the 5 km badge.
        assertTrue(activity.totalDayItems.get(0).visible);
        assertFalse(activity.totalDayItems.get(1).visible);
        // L1 needs 1 step and L2 10,000.
        assertTrue(activity.levels.get(0).read);
        assertFalse(activity.levels.get(1).read);
        // 10,000 − 9,000 = 1,000 steps to L2.
        assertEquals("1,000 steps left to L2", activity.binding.levelLeftText.getText().toString());
    }

    @Test
    public void recordsPastEveryLevelShowTheLastOneReached() {
        // Two days of 5,000,000 steps: past L18, the 90,000-step day and, at 68 cm, 6,400 km.
        AchievementFixture.saveProfile(context);
        AlarmDao dao = new AlarmDao(context);
        AchievementFixture.insert(dao, DateKeyHelper.formatToday(), System.currentTimeMillis(), 5000000);
        AchievementFixture.insert(dao, "2001-01-01", System.currentTimeMillis() - 24L * 60 * 60 * 1000, 5000000);
        AchievementActivity activity = start();

        // Past the last level nothing remains, so the text shows 0 steps to L18 along with the L18
        // icon; the daily text shows the top badge's 90,000 and the distance text 0.00 Km.
        assertEquals("0 steps left to L18", activity.binding.levelLeftText.getText().toString());
        assertEquals(R.drawable.ic_level_18, shadowOf(activity.binding.levelIconImage.getDrawable()).getCreatedFromResId());
        assertEquals("90,000", activity.binding.dailyStepText.getText().toString());
        assertEquals("0.00 Km", activity.binding.totalDistanceText.getText().toString());
    }

    private static void assertOpened(AchievementActivity activity, Class<?> screen) {
        // Takes the oldest started intent not yet consumed; if the click started nothing it is
        // null and the test fails with an exception.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
