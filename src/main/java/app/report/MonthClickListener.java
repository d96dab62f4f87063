/*
 * Click handler for the fragment's week text view. Like calendar selection, it sends an
 * OpenMonthAfterAd, so the month screen opens once the ad is closed.
 */
package app.report;

import android.view.View;

public final class MonthClickListener implements View.OnClickListener {
    public final MonthReportFragment fragment;

    public MonthClickListener(MonthReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int index = MonthReportFragment.DEFAULT_INDEX;

        MonthReportFragment fragment = this.fragment;
        fragment.sendEvent(new OpenMonthAfterAd(fragment));
    }
}
