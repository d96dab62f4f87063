/*
 * Declares the radar web alpha and line width and the highlight circle settings on top of a
 * fillable line-style set.
 */
package app.chart.dataset;

import app.chart.SecondaryScaleItem;

public interface RadarDataSet extends DrawableDataSet<SecondaryScaleItem> {

    float getWebAlpha();

    float getWebLineWidth();

    boolean isDrawHighlightCircleEnabled();

    float getHighlightCircleInner();

    int getHighlightCircleFill();

    int getDrawHighlightCircleColor();

    int getDrawHighlightCircleRadius();
}
