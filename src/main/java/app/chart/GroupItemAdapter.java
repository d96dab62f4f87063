/*
 * Fixes GroupAdapter's type parameter to ScatterDataSet and adds no members.
 */
package app.chart;

import app.chart.dataset.ScatterDataSet;

public final class GroupItemAdapter extends GroupAdapter<ScatterDataSet> {

}
