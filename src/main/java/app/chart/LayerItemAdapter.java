/*
 * Turns a draw request into an item by taking the RadarDataSet at dataSetIndex and then its entry
 * at position.
 */
package app.chart;

import app.chart.dataset.RadarDataSet;

import draw.DrawRequest;

public final class LayerItemAdapter extends LayerAdapter<RadarDataSet> {

    @Override
    public final LayerItem createItem(DrawRequest req) {
        RadarDataSet dataSet = getDataSet(req.dataSetIndex);
        // The int cast drops the fraction, so a position of 2.9 selects entry 2.
        return dataSet.getEntryForIndex((int) req.position);
    }
}
