/*
 * Declares the shape and shape size used to draw each scatter point.
 */
package app.chart.dataset;

import app.chart.LayerItem;
import renderer.ScatterShape;

/**
 * Scatter Line Data Set
 */
public interface ScatterDataSet extends LineDataSetBase<LayerItem> {
    float getScatterShapeSize();

    ScatterShape getScatterShape();
}
