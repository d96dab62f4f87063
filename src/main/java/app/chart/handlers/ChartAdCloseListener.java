/*
 * Runs when an interstitial ad closes: it marks on the activity that the interstitial was shown,
 * then opens AchievementActivity.
 */
package app.chart.handlers;

import android.content.Intent;

import app.ads2.AdManager;

import stepcounter.pedometer.stepstracker.calorieburner.achievement.AchievementActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.chart.ChartActivity;

public final class ChartAdCloseListener implements AdManager.AdClosedCallback {
    public final ChartActivity activity;

    public ChartAdCloseListener(ChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        ChartActivity activity = this.activity;
        // Set before startActivity, so the flag is already true when the next screen is launched.
        activity.interstitialShown = true;
        Intent intent = new Intent(activity, AchievementActivity.class);
        activity.startActivity(intent);
    }
}
