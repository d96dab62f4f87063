/*
 * Checks the total-days badge screen against the twelve-day fixture. After the progress bar hides,
 * it compares every day badge's enabled flag, the remaining-days text and the two drawables.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.day;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import achievement.AchievementFixture;
import alarm.model.Ticket;
import app.binding.DetailLevelBinding;
import stepcounter.pedometer.stepstracker.calorieburner.R;

@RunWith(RobolectricTestRunner.class)
public class TotalDayDetailActivityTest {
    @Test
    public void showsDayBadgesReachedAndTheNextOne() {
        AchievementFixture.saveTwelveDays(RuntimeEnvironment.getApplication());
        TotalDayDetailActivity activity = Robolectric.buildActivity(TotalDayDetailActivity.class).setup().get();
        DetailLevelBinding binding = (DetailLevelBinding) activity.binding;
        AchievementFixture.await(() -> binding.progressBar.getVisibility() == View.GONE);

        for (Ticket ticket : activity.dayRecords) {
            // Each ticket's timestamp is compared with the 12 saved days: values up to and
            // including 12 must be enabled, and higher ones disabled.
            assertEquals(ticket.timestamp <= 12, ticket.enabled);
        }
        // The next badge named is 15 days, and 15 − 12 gives the 3 days left.
        assertEquals("3 days left to win 15 DAYS", binding.leftText.getText().toString());
        assertEquals(R.drawable.ic_total_day_7, shadowOf(binding.levelImage.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.bg_total_day_active, shadowOf(binding.backgroundImage.getDrawable()).getCreatedFromResId());
    }
}
