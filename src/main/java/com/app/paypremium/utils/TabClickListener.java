/*
 * On click, picks a plan id from type and stores it in the tab view, then refreshes the tab
 * selection.
 */
package com.app.paypremium.utils;

import android.view.View;

/** CustomItemTabPayment's tabs: 0 selects the weekly plan, any other value the yearly plan. */
public final class TabClickListener implements View.OnClickListener {
    public final CustomItemTabPayment tab;
    public final int type;

    public TabClickListener(CustomItemTabPayment tab, int type) {
        this.tab = tab;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Worked example: type 0 gives subscription_weekly, while type 1, 2 or -1 all give
        // subscription_yearly.
        tab.setTypePaymentSelected(type == 0 ? "subscription_weekly" : "subscription_yearly");
        tab.updateTabSelection();
    }
}
