/*
 * On click, stores the monthly plan id in the tab view and then calls updateTabSelection, so the
 * selection is set before the tabs are refreshed.
 */
package com.app.paypremium.utils;

import android.view.View;

/** CustomItemTabPayment's monthly tab: selects the monthly plan. */
public final class MonthlyClickListener implements View.OnClickListener {
    public final CustomItemTabPayment tab;
    public final int type;

    public MonthlyClickListener(CustomItemTabPayment tab, int type) {
        this.tab = tab;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // The id is the fixed string subscription_monthly, whatever type holds.
        tab.setTypePaymentSelected("subscription_monthly");
        tab.updateTabSelection();
    }
}
