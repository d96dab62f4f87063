/*
 * Vertical axis whose range is padded by a percentage of the data span. It also measures how wide
 * its labels need to be. computeAxis first widens a zero span, then adds 10 percent of the span
 * below and above unless an end was fixed by setAxisMinimum or setAxisMaximum.
 * calculateRequiredWidth sizes the axis from the longest formatted label. maxWidth is infinite, so
 * the width is never capped.
 */
package app.chart.components;

import android.graphics.Paint;
import android.util.DisplayMetrics;

import chartutils.ChartUtils;

public final class YAxis extends AxisBase {

    /**
     * maximum width the axis can take, default infinity (no limit)
     */
    public final float maxWidth;
    public final float spacePercentTop;
    public final float spacePercentBottom;
    public final AxisDependency relatedAxis;
    public final boolean drawTopYLabel;
    public final boolean drawBottomYLabel;
    public final int dependencyLevel;

    public YAxis(AxisDependency relatedAxis) {
        super();
        drawTopYLabel = true;
        drawBottomYLabel = true;
        spacePercentTop = 10f;
        spacePercentBottom = 10f;
        this.relatedAxis = relatedAxis;
        dependencyLevel = 1;
        yOffset = 0f;
        maxWidth = Float.POSITIVE_INFINITY;
    }

    @Override
    public final void computeAxis(float dataMin, float dataMax) {
        float min = dataMin;
        float max = dataMax;

        // The zero span is widened before the padding, so data 5 to 5 becomes 4 to 6 with a span
        // of 2 and gets 0.2 of padding on each side.
        if (Math.abs(max - min) == 0f) {
            max += 1f;
            min -= 1f;
        }
        float range = Math.abs(max - min);

        if (customMinEnabled) {
            min = axisMinimum;
        } else {
            // Example: data 0 to 100 with 10 percent padding gives a minimum of -10 and a maximum
            // of 110, for a range of 120. A fixed end skips its own padding.
            min -= range / 100f * spacePercentBottom;
        }

        axisMinimum = min;

        if (customMaxEnabled) {
            max = axisMaximum;
        } else {
            max += range / 100f * spacePercentTop;
        }
        axisMaximum = max;
        axisRange = Math.abs(min - max);
    }

    // width needed for the longest label, limited by maxWidth (in dp) when that is finite and positive
    public final float calculateRequiredWidth(Paint paint) {
        paint.setTextSize(textSize);
        String label = getLongestLabel();
        DisplayMetrics metrics = ChartUtils.metrics;
        // The text width is cut down to a whole number of pixels, and an xOffset is added on each
        // side.
        float labelWidth = (int) paint.measureText(label);
        float width = xOffset * 2.0f + labelWidth;
        float limit = maxWidth;
        if (limit > 0.0f && limit != Float.POSITIVE_INFINITY) {
            limit = ChartUtils.dpToPx(limit);
        }
        return Math.max(0.0f, Math.min(width, !(limit > 0.0) ? width : limit));
    }

    public final boolean needsOffset() {
        // dependencyLevel is always 1 here, so the result depends only on enabled and drawLabels.
        return enabled && drawLabels && dependencyLevel == 1;
    }

    public enum AxisDependency {
        LEFT,
        RIGHT
    }
}
