package app.payment;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import androidx.fragment.app.q0_2;

import com.android.billingclient.api.Purchase;
import com.app.paypremium.ui.PaymentActivity;

import app.billing.BillingEvent;
import app.billing.BillingLogger;
import app.billing.PurchaseHistoryTask;
import app.billing.PurchaseTokenConsumeTask;
import app.billing.PurchasesListener;
import app.billing.QueryPurchasesListener;
import app.purchase.PurchaseTokenHolder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

import r3.b_2;

/**
 * Receives billing callbacks for PaymentActivity. Only purchases that include the weekly plan are
 * consumed; all other products are left as they are.
 */
public final class PurchaseUpdateListener implements PurchasesListener, QueryPurchasesListener {
    public final PaymentActivity activity;

    public PurchaseUpdateListener(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void onPurchasesResponse(com.android.billingclient.api.a_2 purchaseResult,
                                          ArrayList purchaseHistory) {
        int i = PaymentActivity.DEFAULT_FLAG;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(purchaseResult, "billingResult");
        purchaseHistory.size();
        // runOnUiThread makes the list handling run on the UI thread, whichever thread delivered
        // the response.
        activity.runOnUiThread(new q0_2(7, purchaseHistory, activity));
    }

    public final void processPurchases(com.android.billingclient.api.a_2 billingResult, List list) {
        PaymentActivity paymentActivity = this.activity;
        Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "purchases");
        int i = billingResult.a;
        // Any non-zero response code ends processing, and the purchase list is ignored.
        if (i != 0) {
            return;
        }
        String.valueOf(list.size());
        if (list.size() > 0) {
            int flag = PaymentActivity.DEFAULT_FLAG;
            // One logger is shared by every consume started in this batch.
            BillingLogger logger = new BillingLogger(1);

            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                purchase.getClass();
                ArrayList arrayList = new ArrayList();
                JSONObject jSONObject = purchase.c;
                // The productIds array wins when present. The single productId field is read only
                // when that key is absent.
                boolean has = jSONObject.has("productIds");
                if (has) {
                    JSONArray optJSONArray = jSONObject.optJSONArray("productIds");
                    if (optJSONArray != null) {
                        for (int index = 0; index < optJSONArray.length(); index++) {
                            arrayList.add(optJSONArray.optString(index));
                        }
                    }
                } else if (jSONObject.has("productId")) {
                    arrayList.add(jSONObject.optString("productId"));
                }
                // Only purchases that contain the weekly id are consumed; monthly and yearly
                // purchases stay unconsumed.
                boolean contains = arrayList.indexOf("subscription_weekly") >= 0;
                if (contains) {
                    // The token field is preferred, with purchaseToken used as the fallback.
                    String optString = jSONObject.optString("token",
                            jSONObject.optString("purchaseToken"));
                    if (optString == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    PurchaseTokenHolder consumeParams = new PurchaseTokenHolder();
                    consumeParams.token = optString;
                    b_2 billingClient = paymentActivity.billingClient;
                    if (billingClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    boolean isReady = billingClient.P();
                    // When the client is not ready the consume is not retried. A failure event is
                    // recorded and reported instead.
                    if (!isReady) {
                        com.android.billingclient.api.a_2 betterResult =
                                com.android.billingclient.api.b_2.j;
                        billingClient.W(BillingEvent.of(2, 4, betterResult));
                        BillingLogger.report(betterResult);
                    } else {
                        // The same logger and consume params are passed to both tasks.
                        Future task = billingClient.V(new PurchaseTokenConsumeTask(
                                        billingClient, consumeParams, logger, 0), 30000L,
                                new PurchaseHistoryTask(billingClient, logger, consumeParams),
                                billingClient.R());
                        // A null future is treated as failure, and the result of T() is recorded
                        // and reported.
                        if (task == null) {
                            com.android.billingclient.api.a_2 errorResult =
                                    billingClient.T();
                            billingClient.W(BillingEvent.of(25, 4, errorResult));
                            BillingLogger.report(errorResult);
                        }
                    }
                }
            }
        }
    }
}
