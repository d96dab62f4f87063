/*
 * Extends the charting library's BarChart with a corner radius fixed at 6 dp. The overridden
 * drawBar paints each bar as a rounded rectangle clipped to the bar's bounds.
 */
package stepcounter.pedometer.stepstracker.calorieburner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Bar chart whose bars have rounded tops.
 */
public class RoundedBarChart extends BarChart {

    private final float radius;

    public RoundedBarChart(Context context) {
        this(context, null);
    }

    public RoundedBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp converted to pixels, for example 12 px at density 2. The one-argument constructor
        // arrives here with null attrs.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void drawBar(Canvas canvas, RectF bar, Paint paint) {
        // The rounded rect reaches below the bottom by one radius, so only the top corners show
        // rounded once the chart clips it.
        float r = Math.min(radius, bar.width() / 2f);
        canvas.save();
        // The clip is the bar itself, which cuts off the part drawn below bar.bottom. save and
        // restore keep that clip from reaching later bars.
        canvas.clipRect(bar);
        canvas.drawRoundRect(bar.left, bar.top, bar.right, bar.bottom + r, r, r, paint);
        canvas.restore();
    }
}
