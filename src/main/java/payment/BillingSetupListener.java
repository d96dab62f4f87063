/*
 * Listens to the state of PaymentActivity's BillingClient. A successful connection builds one
 * product query for three subscription ids, stores it on the activity and starts an asynchronous
 * details query. The answer to that query goes to a new PurchaseUpdateListener.
 */
package payment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.app.paypremium.ui.PaymentActivity;

import java.util.ArrayList;
import java.util.List;

import app.payment.PurchaseUpdateListener;

/**
 * PaymentActivity's billing connection: once the client is connected, the weekly, monthly and
 * yearly subscriptions are queried (the app part of androidx.activity.e_2 case 12); their details
 * go to PurchaseUpdateListener, which shows the prices. The query is also kept in the activity for
 * the purchase button.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    public final PaymentActivity activity;

    public BillingSetupListener(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any result other than OK leaves the query unset and requests no details.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        // Three subscription products are queried, and all of them have type "subs".
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // Each product is built the same way: id plus type SUBS. An id the store does not know
        // returns no details.
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("subscription_weekly")
                .setProductType(BillingClient.ProductType.SUBS)
                .build());
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("subscription_monthly")
                .setProductType(BillingClient.ProductType.SUBS)
                .build());
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("subscription_yearly")
                .setProductType(BillingClient.ProductType.SUBS)
                .build());
        // One params object carries all three products, so a single call asks for all of them.
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build();
        // Stored before the query starts, so the purchase button can reuse the same params whether
        // or not the answer has come.
        activity.queryProductDetailsParams = params;
        // The answer comes later through the listener; this method returns at once.
        activity.billingClient.queryProductDetailsAsync(params, new PurchaseUpdateListener(activity));
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
