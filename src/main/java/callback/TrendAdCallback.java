/*
 * Opens the chart screen once the interstitial closes, after marking the ad as shown on the
 * WeekActivity it holds.
 */
package callback;

import android.content.Intent;

import app.ads2.AdManager;
import stepcounter.pedometer.stepstracker.calorieburner.ui.chart.ChartActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.week.WeekActivity;

/**
 * After the interstitial of WeekActivity's trend menu (or a row tap), opens the 7-day chart. The
 * ad counts as shown, so going back does not offer another one.
 */
public final class TrendAdCallback implements AdManager.AdClosedCallback {
    public final WeekActivity activity;

    public TrendAdCallback(WeekActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Set before the chart starts, so the flag is already in place when WeekActivity returns
        // to the front.
        activity.adShown = true;
        activity.startActivity(new Intent(activity, ChartActivity.class));
    }
}
