/*
 * Forwards any row selection from WeekAdapter to the activity's interstitial ad with a
 * TrendAdCallback, whatever position was tapped.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.week;

import callback.TrendAdCallback;

public final class WeekActivityItemListener implements WeekAdapter.ItemListener {

    public final WeekActivity activity;

    public WeekActivityItemListener(WeekActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position) {
        activity.showInterstitialAd(new TrendAdCallback(activity));
    }
}
