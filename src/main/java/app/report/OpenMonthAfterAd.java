/*
 * Ad-closed callback that the calendar and week-text listeners pass to sendEvent. Once the ad
 * closes, it starts MonthActivity with the fragment's listener as the Intent context.
 */
package app.report;

import android.content.Intent;

import app.ads2.AdManager;

import stepcounter.pedometer.stepstracker.calorieburner.ui.month.MonthActivity;

public final class OpenMonthAfterAd implements AdManager.AdClosedCallback {
    public final MonthReportFragment fragment;

    public OpenMonthAfterAd(MonthReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        int adIndex = MonthReportFragment.DEFAULT_INDEX;

        MonthReportFragment fragment = this.fragment;
        // Fragment.startActivity requires the fragment to still be attached to its host when the
        // ad closes.
        fragment.startActivity(new Intent(fragment.listener, MonthActivity.class));
    }
}
