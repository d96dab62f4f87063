/*
 * Declares pie slice geometry, meaning spacing, selection shift and radius, plus how and where
 * value lines and value text are drawn.
 */
package app.chart.dataset;

import app.chart.PrimaryScaleItem;

public interface PieDataSet extends DataSet<PrimaryScaleItem> {

    float getSliceSpace();

    float getSelectionShift();

    float getValueLinePart1Length();

    int getValueLineColor();

    float getValueLineWidth();

    boolean isUsingSliceColorAsValueLineColor();

    int getXValuePosition();

    float getValueTextOffset();

    float getSliceRadius();

    int getValuePosition();

    boolean isUsingSliceColorAsValueColor();

    boolean isDrawSliceText();
}
