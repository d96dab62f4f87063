/*
 * Ad-close callback that opens the widget list from the home fragment once the ad is dismissed.
 * DailyStepClickListener passes it for action 5.
 */
package app.home;

import android.content.Intent;

import app.ads2.AdManager;

import stepcounter.pedometer.stepstracker.calorieburner.ui.widget.WidgetListActivity;

public final class WidgetListOpener implements AdManager.AdClosedCallback {
    public final HomeFragment fragment;

    public WidgetListOpener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        int i2 = HomeFragment.DEFAULT_CODE;
        this.fragment.startActivity(new Intent(this.fragment.listener, WidgetListActivity.class));
    }
}
