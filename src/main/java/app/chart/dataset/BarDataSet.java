/*
 * Declares the bar-chart data set contract: border colour, stacking, bar spacing and highlight
 * alpha over ChartEntry items.
 */
package app.chart.dataset;

import app.chart.ChartEntry;

public interface  BarDataSet extends IndexedDataSet<ChartEntry> {

    int getBarBorderColor();

    boolean isStacked();

    String[] getStackLabels();

    int getStackSize();

    void calcMinMax();

    int getBarSpace();

    int getHighlightAlpha();
}
