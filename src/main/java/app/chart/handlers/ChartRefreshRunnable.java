/*
 * Delayed redraw posted by ChartTabClickListener for period 0: unless the activity is finishing,
 * it repopulates the chart and refreshes the summary in mode 0 from the current records.
 */
package app.chart.handlers;

import stepcounter.pedometer.stepstracker.calorieburner.ui.chart.ChartActivity;

public final class ChartRefreshRunnable implements Runnable {
    public final ChartActivity activity;

    public ChartRefreshRunnable(ChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ChartActivity activity = this.activity;
        if (!activity.isFinishing()) {
            ChartActivity.populateChart(activity);
            ChartActivity.updateSummary(activity, activity.records, 0);
        }
    }
}
