/*
 * Handles two billing callbacks for PaymentActivity. A product-details response is handed to the
 * UI thread in a q0_2 task carrying the list and the activity. processPurchases acts only on a
 * successful billing result: it parses each purchase's original JSON to collect its product ids.
 * Any purchase that includes the weekly subscription is consumed asynchronously through the
 * activity's billingClient, using ConsumeParams built from its token, and the outcome of that call
 * is ignored.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import androidx.fragment.app.q0_2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.app.paypremium.ui.PaymentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseUpdateListener implements ProductDetailsResponseListener {
    public final PaymentActivity activity;

    public PurchaseUpdateListener(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult purchaseResult,
                                          List<ProductDetails> purchaseHistory) {
        int i = PaymentActivity.DEFAULT_FLAG;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(purchaseResult, "billingResult");
        // The list is not null-checked, so a null list throws a NullPointerException here, before
        // anything is posted.
        purchaseHistory.size();
        // runOnUiThread runs the task immediately when already on the UI thread, and otherwise
        // posts it there.
        activity.runOnUiThread(new q0_2(7, purchaseHistory, activity));
    }

    public final void processPurchases(BillingResult billingResult, List list) throws JSONException {
        PaymentActivity paymentActivity = this.activity;
        Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "purchases");
        // Any code other than 0 (BillingResponseCode.OK) drops the whole batch without consuming
        // anything.
        int i = billingResult.getResponseCode();
        if (i != 0) {
            return;
        }
        String.valueOf(list.size());
        if (list.size() > 0) {
            int flag = PaymentActivity.DEFAULT_FLAG;
            // Results and tokens passed to this listener are discarded, so a failed consume is
            // neither retried nor reported.
            ConsumeResponseListener logger = (result, token) -> { };

            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                purchase.getClass();
                ArrayList arrayList = new ArrayList();
                // Malformed JSON throws JSONException out of the method, which stops work on the
                // purchases that follow.
                JSONObject jSONObject = new JSONObject(purchase.getOriginalJson());
                // The productIds array takes precedence, and productId is read only when that key
                // is absent; JSON with both keys yields just the array entries. If productIds is
                // present but not an array, optJSONArray returns null and the list stays empty.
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
                // Only purchases listing the weekly subscription are consumed; monthly and yearly
                // purchases are left as they are.
                boolean contains = arrayList.indexOf("subscription_weekly") >= 0;
                if (contains) {
                    // Prefers the token key and falls back to purchaseToken when token is absent.
                    String optString = jSONObject.optString("token",
                            jSONObject.optString("purchaseToken"));
                    if (optString == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(optString).build();
                    BillingClient billingClient = paymentActivity.billingClient;
                    // A missing client throws inside the loop, so later purchases in the list are
                    // not consumed.
                    if (billingClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    billingClient.consumeAsync(consumeParams, logger);
                }
            }
        }
    }
}
