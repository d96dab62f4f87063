/*
 * Handles plan-selection clicks on the payment screen. Code 0 picks the weekly plan and 1 the
 * yearly plan; each stores the product id on the activity and refreshes the selection display. Any
 * other code opens a privacy page in an external viewer.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.paypremium.ui.PaymentActivity;

public final class ProductClickListener implements View.OnClickListener {
    /**
     * Besides choosing a plan, this value routes any code other than 0 or 1 to the privacy link.
     */
    public final int plan;
    public final PaymentActivity activity;

    public ProductClickListener(PaymentActivity paymentActivity, int i) {
        this.plan = i;
        this.activity = paymentActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.plan;
        PaymentActivity paymentActivity = this.activity;

        switch (i) {

            case 0: {
                int flag = PaymentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                // The purchase click later passes selectedPlan to PurchaseFlowListener, so this
                // string becomes the product id that flow uses.
                paymentActivity.selectedPlan = "subscription_weekly";
                paymentActivity.updatePlanSelection();
                return;
            }

            case 1: {
                int flag = PaymentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                paymentActivity.selectedPlan = "subscription_yearly";
                paymentActivity.updatePlanSelection();
                return;
            }

            default: {
                int flag = PaymentActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                // If no app handles the view intent, the exception is swallowed and the click has
                // no effect.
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
