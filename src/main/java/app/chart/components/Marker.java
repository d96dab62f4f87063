/*
 * Contract for a marker that refreshes its content for a layer item and a draw request before it
 * is drawn.
 */
package app.chart.components;

import app.chart.LayerItem;

import highlight.DrawRequest;

public interface Marker {

    void refreshContent(LayerItem layerItem, DrawRequest totalDrawableHandler);
}
