/*
 * Seeds twelve days of records through AchievementFixture, starts DailyStepDetailActivity under
 * Robolectric and checks the daily-steps badge screen once loading has ended. It checks the number
 * of loaded entries, which badge records are enabled, the remaining-steps text, and the badge and
 * background drawables.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.daily;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import achievement.AchievementFixture;
import alarm.model.Entry;
import app.binding.DetailLevelBinding;
import stepcounter.pedometer.stepstracker.calorieburner.R;

@RunWith(RobolectricTestRunner.class)
public class DailyStepDetailActivityTest {
    @Test
    public void showsDailyBadgesReachedAndTheNextOne() {
        AchievementFixture.saveTwelveDays(RuntimeEnvironment.getApplication());
        DailyStepDetailActivity activity = Robolectric.buildActivity(DailyStepDetailActivity.class).setup().get();
        DetailLevelBinding binding = (DetailLevelBinding) activity.binding;
        // Loading ends after setup returns, so the test waits for the progress bar to be GONE
        // before reading any list or view.
        AchievementFixture.await(() -> binding.progressBar.getVisibility() == View.GONE);

        assertEquals(12, activity.entries.size());
        for (int i = 0; i < activity.stepRecords.size(); i++) {
            // Exactly the first five records must be enabled, and all later ones disabled.
            assertEquals(i < 5, ((Entry) activity.stepRecords.get(i)).enabled);
        }
        assertEquals("10,000 steps left to win 20,000 STEPS", binding.leftText.getText().toString());
        assertEquals(R.drawable.ic_daily_step_14, shadowOf(binding.levelImage.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.bg_daily_step_active, shadowOf(binding.backgroundImage.getDrawable()).getCreatedFromResId());
    }
}
