/*
 * Seeds step records in this month and last month, hosts MonthReportFragment in ReportHostActivity
 * and checks the calendar rings and the month totals it shows. The per-day shares are read by
 * drawing the month view onto a Canvas subclass that only records arcs, so no pixels are compared.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import db.StepRecords;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.month.MonthActivity;

@RunWith(RobolectricTestRunner.class)
public class MonthReportFragmentTest {

    /** Shares (percent of the goal) the month view draws, in grid order. */
    public static List<Integer> drawnShares(View monthView) {
        List<Integer> shares = new ArrayList<>();
        // Only arcs starting at -90 degrees, the top of the circle, are counted. Each sweep is
        // turned into percent at 3.6 degrees per point, so 180 degrees gives 50 and 360 gives 100;
        // all other drawing is ignored.
        monthView.draw(new Canvas(Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
                if (startAngle == -90f) {
                    shares.add(Math.round(sweepAngle / 3.6f));
                }
            }
        });
        return shares;
    }

    /** Three days of this month other than today (today is drawn as selected, without its ring). */
    static int[] daysThisMonth() {
        // Takes the first three day numbers from 1, skipping today's: on the 2nd that gives 1, 3
        // and 4, so the days always exist in any month.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int[] days = new int[3];
        for (int d = 1, i = 0; i < 3; d++) {
            if (d != today) {
                days[i++] = d;
            }
        }
        return days;
    }

    /** 5,000 / 3,333 / 12,000 steps this month (goal 10,000), 7,000 on the 10th of last month. */
    public static void insertRecords(Context context) {
        StepRecords.saveProfile(context);
        int[] days = daysThisMonth();
        StepRecords.insert(context, StepRecords.dayOfMonth(0, days[0]), 5000);
        StepRecords.insert(context, StepRecords.dayOfMonth(0, days[1]), 3333);
        StepRecords.insert(context, StepRecords.dayOfMonth(0, days[2]), 12000);
        StepRecords.insert(context, StepRecords.dayOfMonth(-1, 10), 7000);
    }

    @Test
    public void calendarMarksEachDaysGoalShareAndShowsTheMonthTotals() {
        insertRecords(RuntimeEnvironment.getApplication());
        ReportHostActivity host = Robolectric.buildActivity(ReportHostActivity.class).setup().get();
        MonthReportFragment fragment = host.fragment;
        // The totals fill in after the fragment's load, so the test waits until the step total has
        // any text before reading the views.
        StepRecords.await(() -> fragment.totalStepView.getText().length() > 0);

        // 3,333 of 10,000 is truncated to 33; 12,000 is capped at 100. Last month's day is not here.
        assertEquals(List.of(50, 33, 100), drawnShares(fragment.calendarView.getChildAt(0)));
        // 20,333 steps; 70 kg * 0.708 * 68 cm / 100000 per step; 68 cm per step; 100 steps a minute.
        assertEquals("20333", fragment.totalStepView.getText().toString());
        // 20,333 steps at 0.0337008 kcal each make 685.24, shown as 685.2; at 68 cm each they make
        // 13.826 km, shown as 13.83; at 100 a minute they make 203 minutes, shown as 3h 23m with a
        // trailing space.
        assertEquals("685.2", fragment.kcalView.getText().toString());
        assertEquals("13.83", fragment.kmView.getText().toString());
        assertEquals("3h 23m ", fragment.durationView.getText().toString());

        // The header leads (no interstitial is loaded) to the month screen.
        host.findViewById(R.id.mViewMonth).performClick();
        assertEquals(MonthActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
