package app.chart.dataset;

import app.chart.LayerItem;

/**
 * A DataSet with an individual index.
 */
public interface IndexedDataSet<T extends LayerItem> extends DataSet<T> {

    /**
     * The set's own index, separate from the indices of its entries.
     */
    int getDataSetIndex();
}
