package stepcounter.pedometer.stepstracker.calorieburner.ui.month;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.report.MonthReportFragmentTest;
import bindings.ActivityMonthBinding;
import db.StepRecords;

@RunWith(RobolectricTestRunner.class)
public class MonthActivityTest {

    private static void settle(MonthActivity activity) {
        StepRecords.await(() -> activity.progressBar.getVisibility() == View.GONE);
        // The total step counter animates for 1.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void showsTheMonthTotalsOfTheReportTabAndMovesBetweenMonths() {
        MonthReportFragmentTest.insertRecords(RuntimeEnvironment.getApplication());
        MonthActivity activity = Robolectric.buildActivity(MonthActivity.class).setup().get();
        ActivityMonthBinding binding = (ActivityMonthBinding) activity.binding;
        settle(activity);

        // The same numbers as the Report tab.
        assertEquals("20333", binding.tvTotalStep.getText().toString());
        assertEquals("685.2", binding.tvKcal.getText().toString());
        assertEquals("13.83", binding.tvKm.getText().toString());
        assertEquals("3h 23m ", binding.tvDuration.getText().toString());
        assertEquals(List.of(50, 33, 100), MonthReportFragmentTest.drawnShares(activity.calendarView.getChildAt(0)));

        // Last month: only the 10th, 7,000 steps.
        String thisMonth = binding.tvMonth.getText().toString();
        binding.imgPre.performClick();
        settle(activity);
        assertEquals("7000", binding.tvTotalStep.getText().toString());
        assertEquals("1h 10m ", binding.tvDuration.getText().toString());
        assertEquals(List.of(70), MonthReportFragmentTest.drawnShares(activity.calendarView.getChildAt(0)));

        // A month without records shows zeros.
        binding.imgPre.performClick();
        settle(activity);
        assertEquals("0", binding.tvTotalStep.getText().toString());
        assertEquals("0.0", binding.tvKcal.getText().toString());
        assertEquals("0.00", binding.tvKm.getText().toString());
        assertEquals("0h 0m ", binding.tvDuration.getText().toString());

        binding.imgNext.performClick();
        settle(activity);
        binding.imgNext.performClick();
        settle(activity);
        assertEquals("20333", binding.tvTotalStep.getText().toString());
        assertEquals(thisMonth, binding.tvMonth.getText().toString());
    }
}
