/*
 * Draws a RoundedBarChart of seven daily values on a fixed 0–10000 axis and captures the top of
 * every rounded rectangle it draws, then checks that there is one bar per entry and that bar
 * heights scale with value.
 */
package stepcounter.pedometer.stepstracker.calorieburner.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoundedBarChartTest {

    @Test
    public void drawsOneBarPerEntryWithHeightFromItsValue() {
        RoundedBarChart chart = new RoundedBarChart(RuntimeEnvironment.getApplication());
        // Seven days with a window of five bars, as ChartActivity sets it up.
        float[] steps = {1000, 4000, 2000, 8000, 0, 3000, 6000};
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < steps.length; i++) {
            entries.add(new BarEntry(i, steps[i]));
        }
        // A zero minimum makes bar height proportional to value, which the 2:1 check below relies
        // on.
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setAxisMaximum(10000f);
        chart.setData(new BarData(new BarDataSet(entries, "")));
        // The window shows five bars, yet the assertion below still expects seven drawRoundRect
        // calls.
        chart.setVisibleXRangeMaximum(5f);
        chart.setVisibleXRangeMinimum(5f);
        chart.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 500, 400);

        List<float[]> bars = new ArrayList<>();
        // Only drawRoundRect is overridden, and it never calls super, so the bars are recorded by
        // their top edge and not painted.
        chart.draw(new Canvas(Bitmap.createBitmap(500, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, Paint paint) {
                bars.add(new float[]{top});
            }
        });

        assertEquals(steps.length, bars.size());
        // Taller values give taller bars: 8000 is twice the height of 4000.
        float base = bars.get(4)[0];
        float h4000 = base - bars.get(1)[0];
        float h8000 = base - bars.get(3)[0];
        assertTrue(h4000 > 0);
        // The expected height doubles from 4000 to 8000, within a two-pixel tolerance.
        assertEquals(2 * h4000, h8000, 2f);
    }
}
