/*
 * Exercises Main's tabs after a seeded second launch from AppStartTest.secondLaunch. It taps views
 * through Touch.tap and checks texts, visibility, dialogs and the activities each tap starts. find
 * and text look only inside the current fragment's view, so every lookup follows the selected tab.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dialog.StepGoalDialog;
import app.home.HomeFragment;
import db.DateKeyHelper;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.Touch;
import stepcounter.pedometer.stepstracker.calorieburner.ui.chart.ChartActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.month.MonthActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;

/** The tabs as a user meets them on a second launch, by touches on the screen. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTouchTest {
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS);
    }

    private void launch(Intent splash) throws Exception {
        main = AppStartTest.secondLaunch(app, splash);
        // Two seconds of looper time let delayed startup work run before any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The battery-saver request the start makes.
        shadowOf(main).getNextStartedActivity();
    }

    private View find(int id) {
        // requireView throws if the current fragment has no view yet.
        return main.getCurrentFragment().requireView().findViewById(id);
    }

    private String text(int id) {
        // Trimmed, so padding spaces around a label do not affect the comparisons.
        return ((TextView) find(id)).getText().toString().trim();
    }

    private void tapOpens(int id, Class<?> screen) {
        Touch.tap(main, find(id));
        // Takes the oldest queued start, so any start left unconsumed earlier would be read
        // instead of the one this tap causes.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeShowsANewDayAndItsCardsOpenByTouch() throws Exception {
        launch(new Intent(app, SplashActivity.class));
        // A fresh day with no steps shows zero in each format: "0", "0.0", "0.00" and "0h 0m".
        assertEquals("0", text(R.id.mTvTotalStep));
        assertEquals("0.0", text(R.id.mTvKcal));
        assertEquals("0.00", text(R.id.mTvKm));
        assertEquals("0h 0m", text(R.id.mTvDuration));
        for (int word : new int[]{R.id.mTvGoalStep, R.id.tv_label_water, R.id.mTvBMIUnlock, R.id.mTvGoalWeight}) {
            assertTrue(find(word).isShown());
            assertFalse(text(word).isEmpty());
        }
        // No day of the week has steps yet, so no star shows.
        for (int star : new int[]{R.id.mImgStarDay1, R.id.mImgStarDay4, R.id.mImgStarDay7}) {
            // INVISIBLE rather than GONE, so the stars still take up their space.
            assertEquals(View.INVISIBLE, find(star).getVisibility());
        }

        tapOpens(R.id.mViewShoe, ChartActivity.class);
        tapOpens(R.id.mViewKal, ChartActivity.class);
        // The goal card opens a dialog rather than an activity; it is dismissed before the menu
        // tap.
        Touch.tap(main, find(R.id.mViewStepGoal));
        assertTrue(ShadowDialog.getLatestDialog() instanceof StepGoalDialog);
        ShadowDialog.getLatestDialog().dismiss();
        Touch.tap(main, find(R.id.mImgMenu));
        assertTrue(((HomeFragment) main.getCurrentFragment()).powerMenu.isShowing());
    }

    @Test
    public void reportHeaderOpensTheMonthAndRemindersSayWhenThereAreNone() throws Exception {
        launch(new Intent(app, SplashActivity.class));
        Touch.tap(main, main.findViewById(R.id.mTvTabReport));
        // The report header reads the month string, and both the header and More open
        // MonthActivity.
        assertEquals(app.getString(R.string.string_report_month), text(R.id.mTvThisMonth));
        tapOpens(R.id.mViewMonth, MonthActivity.class);
        tapOpens(R.id.mTvMore, MonthActivity.class);

        Touch.tap(main, main.findViewById(R.id.mTvTabHistory));
        // With nothing seeded, the History tab shows its empty-state view.
        assertTrue(find(R.id.mViewNoData).isShown());
    }

    @Test
    public void theGoalNotificationLeadsToACongratulationThatShows() throws Exception {
        // The intent the goal notification opens (TodayStepServiceTest follows the service to it).
        launch(new Intent(app, SplashActivity.class).putExtra("extra_message_step_goal", DateKeyHelper.formatToday()));
        LottieAnimationView congratulation = (LottieAnimationView) find(R.id.mViewLottieAnimationCongratulation);
        // Polls up to 50 times, 50 ms apart, for the composition, idling the looper each time so a
        // finished load can be delivered.
        for (int i = 0; i < 50 && congratulation.getComposition() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(congratulation.isShown());
        assertNotNull(congratulation.getComposition());
        // A nonzero size shows the animation was laid out, not only made visible.
        assertTrue(congratulation.getWidth() > 0 && congratulation.getHeight() > 0);
    }
}
