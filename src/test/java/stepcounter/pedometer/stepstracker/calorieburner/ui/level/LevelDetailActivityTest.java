/*
 * Checks the level screen in two cases. With the twelve-day fixture, it must show the level the
 * total steps reach and the steps left to the next one. With a single very large day, it must show
 * the last level as reached.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.level;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import achievement.AchievementFixture;
import alarm.model.Notice;
import stepcounter.pedometer.stepstracker.calorieburner.R;

@RunWith(RobolectricTestRunner.class)
public class LevelDetailActivityTest {
    @Test
    public void showsTheLevelTheStepsGive() {
        AchievementFixture.saveTwelveDays(RuntimeEnvironment.getApplication());
        LevelDetailActivity activity = Robolectric.buildActivity(LevelDetailActivity.class).setup().get();
        AchievementFixture.await(() -> activity.binding.progressBar.getVisibility() == View.GONE);

        // startTime holds the total steps the screen loaded, which must equal the fixture's
        // TOTAL_STEPS.
        assertEquals(AchievementFixture.TOTAL_STEPS, activity.startTime);
        for (Object level : activity.levels) {
            Notice notice = (Notice) level;
            // A level counts as read when its timestamp is at or below the total; notice.text
            // labels a failure.
            assertEquals(notice.text, notice.timestamp <= AchievementFixture.TOTAL_STEPS, notice.read);
        }
        // 125,000 steps give level 4; level 5 comes at 170,000.
        assertEquals(R.drawable.ic_level_4, shadowOf(activity.binding.levelImage.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.bg_level_4, shadowOf(activity.binding.backgroundImage.getDrawable()).getCreatedFromResId());
        // 170,000 − 125,000 leaves the 45,000 shown.
        assertEquals("45,000 steps left to L5", activity.binding.leftText.getText().toString());
    }

    @Test
    public void stepsPastTheLastLevelShowItReached() {
        AchievementFixture.saveProfile(RuntimeEnvironment.getApplication());
        // The profile is saved first, then one record for today with 2,000,000 steps, beyond the
        // last level.
        AchievementFixture.insert(new db.AlarmDao(RuntimeEnvironment.getApplication()), db.DateKeyHelper.formatToday(),
                System.currentTimeMillis(), 2000000L);
        LevelDetailActivity activity = Robolectric.buildActivity(LevelDetailActivity.class).setup().get();
        AchievementFixture.await(() -> activity.binding.progressBar.getVisibility() == View.GONE);

        assertEquals(R.drawable.ic_level_18, shadowOf(activity.binding.levelImage.getDrawable()).getCreatedFromResId());
        // Past the final level, the image stays at level 18 and the remainder shows 0 rather than
        // a negative number.
        assertEquals("0 steps left to L18", activity.binding.leftText.getText().toString());
    }
}
