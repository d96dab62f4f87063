/*
 * Declares the shared line-path settings: cubic intensity, cubic and stepped drawing, and a dash
 * effect.
 */
package app.chart.dataset;

import android.graphics.DashPathEffect;

import app.chart.LayerItem;

public interface LineDataSetBase<T extends LayerItem> extends IndexedDataSet<T> {

    float getCubicIntensity();

    boolean isDrawCubic();

    boolean isDrawSteppedLine();

    DashPathEffect getDashedPathEffect();
}
