// Stand-in for MPAndroidChart's BarData (MPAndroidChart is not served): the data set shown by a
// BarChart, the bar width (as a share of one x step) and the value-label formatter.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public class BarData {
    private final BarDataSet mDataSet;
    private float mBarWidth = 0.85f;
    private ValueFormatter mValueFormatter = Utils.getDefaultValueFormatter();
    private float mYMax;

    public BarData(BarDataSet dataSet) {
        this.mDataSet = dataSet;
        notifyDataChanged();
    }

    /** Recomputes the largest value after the entries changed. */
    public void notifyDataChanged() {
        mYMax = mDataSet.getYMax();
    }

    public BarDataSet getDataSet() {
        return mDataSet;
    }

    public int getEntryCount() {
        return mDataSet.getEntryCount();
    }

    public float getYMax() {
        return mYMax;
    }

    public void setBarWidth(float barWidth) {
        this.mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}
