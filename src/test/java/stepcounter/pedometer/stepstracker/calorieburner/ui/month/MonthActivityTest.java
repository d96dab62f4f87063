/*
 * Checks the month screen against the records MonthReportFragmentTest inserts. The first test
 * compares this month's totals with the Report tab. It then steps back to a month with one record
 * and to one with none, and forward twice to this month again. The second test adds a record on
 * last month's final day and taps that day's cell, which switches the totals to that day. settle
 * follows every load or month change so that texts are read at their final values.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.month;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import app.report.MonthReportFragmentTest;
import bindings.ActivityMonthBinding;
import db.StepRecords;

@RunWith(RobolectricTestRunner.class)
public class MonthActivityTest {

    private static void settle(MonthActivity activity) {
        // Waits for loading to end. The two-second idle that follows outlasts the animation, so
        // tvTotalStep holds its end value rather than a count on the way.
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
        // An empty month still formats every field: kcal with one decimal, km with two, and
        // duration as hours and minutes with a trailing space.
        assertEquals("0", binding.tvTotalStep.getText().toString());
        assertEquals("0.0", binding.tvKcal.getText().toString());
        assertEquals("0.00", binding.tvKm.getText().toString());
        assertEquals("0h 0m ", binding.tvDuration.getText().toString());

        binding.imgNext.performClick();
        settle(activity);
        binding.imgNext.performClick();
        settle(activity);
        assertEquals("20333", binding.tvTotalStep.getText().toString());
        // The title saved before the first step back must match again after two steps back and two
        // forward.
        assertEquals(thisMonth, binding.tvMonth.getText().toString());
    }

    @Test
    public void tappingTheLastDayOfAMonthShowsItsSteps() {
        MonthReportFragmentTest.insertRecords(RuntimeEnvironment.getApplication());
        // 7,000 steps on the 10th of last month and on its last day (Nov 30 in December).
        Calendar last = Calendar.getInstance();
        last.set(Calendar.DAY_OF_MONTH, 1);
        // Day 1 minus one day rolls the calendar to the last day of the previous month, whatever
        // its length.
        last.add(Calendar.DAY_OF_MONTH, -1);
        StepRecords.insert(RuntimeEnvironment.getApplication(), StepRecords.key(last), 7000);
        MonthActivity activity = Robolectric.buildActivity(MonthActivity.class).setup().get();
        ActivityMonthBinding binding = (ActivityMonthBinding) activity.binding;
        binding.imgPre.performClick();
        settle(activity);
        // 7,000 on the 10th plus 7,000 on the last day make 14000.
        assertEquals("14000", binding.tvTotalStep.getText().toString());

        // The last day sits in the drawn grid's bottom row, in its weekday's column.
        View month = activity.calendarView.getChildAt(0);
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        // Sunday is column 0, and the 0.5 aims at the middle of the column. For example, a
        // Thursday (DAY_OF_WEEK 5) gives (5 − 1 + 0.5) × width / 7, which is 4.5 sevenths across.
        float x = (last.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 0.5f) * month.getWidth() / 7;
        long now = SystemClock.uptimeMillis();
        // One pixel above the bottom edge stays inside the bottom row.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, month.getHeight() - 1, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, month.getHeight() - 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the tap, the total shows only that day's 7,000 steps, not the month's 14,000.
        assertEquals("7000", binding.tvTotalStep.getText().toString());
    }
}
