/*
 * Common state for a chart axis. It holds the visible minimum and maximum and their range, the
 * label values, the decimal places for labels, the label count and the drawing options for the
 * axis line and grid. computeAxis derives the range from data limits unless setAxisMinimum or
 * setAxisMaximum have fixed one end. Labels are formatted through a FixedDecimalFormatter that is
 * rebuilt whenever decimals changes.
 */
package app.chart.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import chartutils.ChartUtils;

import app.format.FixedDecimalFormatter;
import formatter.LabelFormatter;

import java.util.ArrayList;

public abstract class AxisBase extends ComponentBase {

    /**
     * cached default formatter, recreated whenever the number of decimals changes
     */
    public FixedDecimalFormatter valueFormatter;
    public int labelRotationAngle;
    /**
     * the actual array of entries
     */
    public float[] entries;

    /**
     * Number of decimal places for labels; changing it makes getDefaultFormatter build a new
     * formatter on its next call.
     */
    public int decimals;

    /**
     * the number of label entries the axis should have, max 25, min 2, default 6
     */
    public int labelCount;
    public float axisMaximum;
    /**
     * the total range of values this axis covers
     */
    public float axisRange;
    /**
     * the minimum value for this axis
     */
    public float axisMinimum;
    public boolean drawAxisLine;
    /**
     * the color of the axis-line (the line alongside the axis)
     */
    public int axisLineColor;
    public final float axisLineWidth;
    public final int gridColor;
    public final float gridLineWidth;
    public boolean centerAxisLabels;
    public boolean drawLabels;
    public boolean drawGridLines;
    public DashPathEffect gridDashPathEffect;
    public final float granularity;
    public final boolean gridLinesBehindData;
    public boolean forceLabels;
    public final ArrayList limitLines;
    public float spaceMin;
    public float spaceMax;
    /**
     * Set by setAxisMinimum; it makes computeAxis keep axisMinimum instead of deriving it from the
     * data.
     */
    public boolean customMinEnabled;
    public boolean customMaxEnabled;

    public AxisBase() {
        axisLineColor = Color.GRAY;
        axisLineWidth = 1.0f;
        gridColor = Color.GRAY;
        gridLineWidth = 1.0f;
        decimals = 0;
        entries = new float[]{};
        labelCount = 6;
        granularity = 1.0f;
        centerAxisLabels = false;
        forceLabels = false;
        drawLabels = true;
        drawAxisLine = true;
        drawGridLines = true;
        gridDashPathEffect = null;
        gridLinesBehindData = true;
        spaceMin = 0.f;
        spaceMax = 0.f;
        customMinEnabled = false;
        customMaxEnabled = false;
        axisMaximum = 0f;
        axisMinimum = 0f;
        axisRange = 0f;
        textSize = ChartUtils.dpToPx(10f);
        xOffset = ChartUtils.dpToPx(5f);
        yOffset = ChartUtils.dpToPx(5f);
        limitLines = new ArrayList<>();
    }

    /**
     * A fixed end ignores the data and its spacing. Otherwise spaceMin and spaceMax push the
     * limits outward. Example: data 5 to 5 with no spacing gives a zero range, which is widened to
     * 4 to 6 with range 2, so later division by the range does not hit zero.
     */
    public void computeAxis(float dataMin, float dataMax) {

        if (customMinEnabled) {
            dataMin = axisMinimum;
        } else {
            dataMin -= spaceMin;
        }

        if (customMaxEnabled) {
            dataMax = axisMaximum;
        } else {
            dataMax += spaceMax;
        }

        if (Math.abs(dataMax - dataMin) == 0) {
            dataMax += 1.f;
            dataMin -= 1.f;
        }

        axisMinimum = dataMin;
        axisMaximum = dataMax;
        axisRange = Math.abs(dataMax - dataMin);

    }

    /**
     * Sets the dash path effect of the grid lines.
     *
     */
    public final void setDashedGridLine(float phase) {
        // Dashes and gaps are both 20 px long; phase shifts where the pattern starts.
        gridDashPathEffect = new DashPathEffect(new float[]{20f, 20f}, phase);
    }

    public final String getFormattedLabel(int index) {
        // An index outside the entries array gives an empty string instead of throwing.
        if (index >= 0 && index < entries.length) {
            return getDefaultFormatter().format(entries[index]);
        } else {
            return "";
        }
    }


    public final String getLongestLabel() {

        String longest = "";

        for (int i = 0; i < entries.length; i++) {
            String text = getFormattedLabel(i);

            // Only a strictly longer label replaces the current one, so among labels of equal
            // length the first is kept; with no entries the result is empty.
            if (text != null && longest.length() < text.length())
                longest = text;
        }

        return longest;
    }


    public final LabelFormatter getDefaultFormatter() {

        // Rebuilt when there is no formatter yet, or when its decimal places differ from decimals,
        // so that labels follow the current decimals setting.
        if (valueFormatter == null || (valueFormatter instanceof FixedDecimalFormatter
                && ((FixedDecimalFormatter) valueFormatter).decimalPlaces != decimals)) {
            valueFormatter = new FixedDecimalFormatter(decimals);
        }

        return valueFormatter;
    }

    public final void setAxisMaximum(float max) {
        customMaxEnabled = true;
        axisMaximum = max;
        // The range uses the current minimum, which may be a derived one; a later computeAxis
        // keeps this maximum but recomputes the range.
        axisRange = Math.abs(max - axisMinimum);
    }

    public final void setAxisMinimum(float min) {
        customMinEnabled = true;
        axisMinimum = min;
        axisRange = Math.abs(axisMaximum - min);
    }

    public final void setLabelCount(int count) {

        // Clamped to 2 through 25, so 40 becomes 25 and 0 becomes 2. forceLabels is then always
        // set, even when the count was clamped.
        if (count > 25) {
            count = 25;
        }

        if (count < 2) {
            count = 2;
        }
        labelCount = count;
        forceLabels = true;
    }
}
