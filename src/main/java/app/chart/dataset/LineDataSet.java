/*
 * Declares line width and circle settings for line data sets of LineEntry.
 */
package app.chart.dataset;

import chart.LineEntry;

/**
 * Line Data Set
 */
public interface LineDataSet extends IndexedDataSet<LineEntry> {


    float getLineWidth();

    boolean isDrawCircles();

    float getCircleRadius();
}
