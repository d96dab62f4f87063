/*
 * Extends DrawableDataSet over LayerItem with fill, highlight, circle and dash styling shared by
 * bar, line and scatter style sets; highlight text goes through a HighlightFormatter.
 */
package app.chart.dataset;

import android.graphics.DashPathEffect;

import app.chart.LayerItem;
import formatter.HighlightFormatter;

public interface BarLineScatterDataSet extends DrawableDataSet<LayerItem> {

    int getFillColor();

    int getFillAlpha();

    boolean isVerticalHighlight();

    int getCircleColor();

    boolean isDrawFilled();

    DashPathEffect getDashPathEffect();

    float getLineWidthValue();

    float getHighlightLineWidth();

    float getHighlightLineLength();

    boolean isDrawHighlight();

    int getCircleHoleColor();

    HighlightFormatter getHighlightDataFormatter();
}
