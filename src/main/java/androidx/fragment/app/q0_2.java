/*
 * Fills the payment screen's plan rows with prices once subscription details arrive: b holds the
 * list of ProductDetails and c the PaymentActivity, and each product id picks the weekly, monthly
 * or yearly row it updates.
 */
package androidx.fragment.app;

import com.android.billingclient.api.ProductDetails;
import com.app.paypremium.ui.PaymentActivity;
import com.app.paypremium.utils.CustomItemPaymentLayout;

import java.util.List;

/**
 * Runnable with two captured values; `a` picks the action. 7 (and any other kind): shows the
 * prices of the queried subscriptions on the payment screen's plan rows.
 */
public final class q0_2 implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;

    public q0_2(int type, Object first, Object second) {
        this.a = type;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 7:
            default:
                List productDetailsList = (List) this.b;
                PaymentActivity activity = (PaymentActivity) this.c;
                // Nothing is drawn on a closing screen.
                if (activity.isFinishing()) {
                    return;
                }
                // Products are matched by id only; an id other than the three known ones is
                // skipped, and a repeated id overwrites the earlier price on the same row.
                for (Object item : productDetailsList) {
                    ProductDetails product = (ProductDetails) item;
                    CustomItemPaymentLayout plan;
                    if ("subscription_weekly".equals(product.getProductId())) {
                        plan = activity.binding.weekPlan;
                    } else if ("subscription_monthly".equals(product.getProductId())) {
                        plan = activity.binding.monthPlan;
                    } else if ("subscription_yearly".equals(product.getProductId())) {
                        plan = activity.binding.yearPlan;
                    } else {
                        continue;
                    }
                    // The first pricing phase of the first offer is the price shown.
                    List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
                    // A product with no subscription offers, such as a one-time item, leaves its
                    // row's price unchanged.
                    if (offers == null || offers.isEmpty()) {
                        continue;
                    }
                    List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
                    // An empty phase list likewise leaves the row as it was, so the row keeps
                    // whatever price it showed before.
                    if (!phases.isEmpty()) {
                        plan.setPrice(phases.get(0).getFormattedPrice());
                    }
                }
                return;
        }
    }
}
