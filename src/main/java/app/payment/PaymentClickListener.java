/*
 * Dispatches clicks on the payment screen by action code. Code 0 starts a purchase by querying
 * product details for the currently selected plan, 1 selects the monthly plan and refreshes the
 * selection display, 2 closes the activity, and any other code opens a privacy page in an external
 * viewer. All state lives on PaymentActivity. The purchase path reads selectedPlan at click time
 * and requires billingClient and queryProductDetailsParams to be initialized first.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.paypremium.ui.PaymentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

public final class PaymentClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentActivity activity;

    public PaymentClickListener(PaymentActivity paymentActivity, int i) {
        this.action = i;
        this.activity = paymentActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PaymentActivity paymentActivity = this.activity;

        switch (i) {

            case 0: {
                int flag = PaymentActivity.DEFAULT_FLAG;
                // A null activity fails this Kotlin check before any branch work starts.
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");

                // Captured at click time and handed to PurchaseFlowListener, so the flow uses the
                // plan chosen before this click.
                String productId = paymentActivity.selectedPlan;
                BillingClient billingClient = paymentActivity.billingClient;
                // An uninitialized client raises Kotlin's uninitialized-property exception rather
                // than a NullPointerException.
                if (billingClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }

                // If the client is not ready, the click does nothing: no retry, no message.
                if (billingClient.isReady()) {
                    BillingClient client = paymentActivity.billingClient;
                    if (client == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }

                    QueryProductDetailsParams productParams = paymentActivity.queryProductDetailsParams;
                    if (productParams == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queryProductDetailsParams");
                        throw null;
                    }
                    // The query is asynchronous; PurchaseFlowListener receives the product details
                    // together with the captured plan id.
                    client.queryProductDetailsAsync(productParams,
                            new PurchaseFlowListener(productId, paymentActivity));
                    return;
                }
                return;
            }

            case 1: {
                int flag = PaymentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                // Selecting a plan does not buy it; a later click with action 0 reads this value.
                paymentActivity.selectedPlan = "subscription_monthly";
                paymentActivity.updatePlanSelection();
                return;
            }

            case 2: {
                int flag = PaymentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                paymentActivity.finish();
                return;
            }

            default: {
                int flag = PaymentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                // Catching ActivityNotFoundException keeps the click from crashing when no
                // installed app can handle the view intent.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://vendor.example/privacy"));
                    paymentActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException ignored) {
                    return;
                }
            }
        }
    }
}
