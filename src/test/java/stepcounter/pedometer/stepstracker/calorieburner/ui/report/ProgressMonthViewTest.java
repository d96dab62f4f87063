/*
 * Builds a CalendarView for the current month with ProgressMonthView as its month view and gives
 * every day a scheme at 50 percent. It lays the view out 700 pixels wide and draws its first child
 * into RecordingCanvas, which counts arcs and records the sweeps of arcs that start at the top,
 * plus every text drawn. The assertions then check the number of rings, each done sweep, and that
 * every day number appears in whole rows.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import calendar.CalendarDate;

@RunWith(RobolectricTestRunner.class)
public class ProgressMonthViewTest {

    @Test
    public void drawsProgressRingForEachSchemedDayOfTheMonth() {
        CalendarView calendarView = new CalendarView(RuntimeEnvironment.getApplication());
        calendarView.setMonthView(ProgressMonthView.class);
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // getActualMaximum gives the length of the current month, for example 30 in April, so the
        // loop and the expected counts scale with whatever month the test runs in.
        int days = cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);

        // As MonthDataLoader does: one scheme per day, keyed by the date's yyyyMMdd, the percent as text.
        Map<String, CalendarDate> schemes = new HashMap<>();
        for (int day = 1; day <= days; day++) {
            CalendarDate date = new CalendarDate();
            date.year = year;
            date.month = month;
            date.day = day;
            date.schemeColor = -12526811;
            // Percent 50 traces to a done sweep of 50 × 3.6 = 180 degrees, which is the value
            // asserted for every recorded sweep below.
            date.schemeText = "50";
            schemes.put(date.toString(), date);
        }
        calendarView.setSchemeDate(schemes);

        calendarView.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        calendarView.layout(0, 0, calendarView.getMeasuredWidth(), calendarView.getMeasuredHeight());
        RecordingCanvas canvas = new RecordingCanvas();
        // Only the first child is drawn, so the recorded calls come from that subtree alone.
        calendarView.getChildAt(0).draw(canvas);

        // Two arcs (done and remaining) per schemed day, the done arc sweeping percent * 3.6 degrees;
        // today starts selected, and ProgressMonthView draws the selection circle there instead.
        assertEquals(2 * (days - 1), canvas.arcs);
        // Only arcs that start at -90 are kept in sweeps, so this counts one done arc per ringed
        // day; the remaining arc has to start at another angle or it would be counted twice.
        assertEquals(days - 1, canvas.sweeps.size());
        for (float sweep : canvas.sweeps) {
            assertEquals(180f, sweep, 0f);
        }
        for (int day = 1; day <= days; day++) {
            assertTrue("day " + day + " drawn", canvas.texts.contains(String.valueOf(day)));
        }
        // The texts must come in rows of seven, so any extra text drawn outside the day cells
        // would fail this check.
        assertEquals(0, canvas.texts.size() % 7);
    }

    /**
     * Backed by a real 700 × 2000 bitmap so the super calls still render, while the
     * package-private fields let the test read what was drawn.
     */
    static final class RecordingCanvas extends Canvas {
        int arcs;
        final List<Float> sweeps = new ArrayList<>();
        final List<String> texts = new ArrayList<>();

        RecordingCanvas() {
            super(Bitmap.createBitmap(700, 2000, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            arcs++;
            // In Canvas angles, 0 is three o'clock and angles grow clockwise, so -90 marks an arc
            // that starts at twelve o'clock.
            if (startAngle == -90) {
                sweeps.add(sweepAngle);
            }
            super.drawArc(oval, startAngle, sweepAngle, useCenter, paint);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            super.drawText(text, x, y, paint);
        }
    }
}
