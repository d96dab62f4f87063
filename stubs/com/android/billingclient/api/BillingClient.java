// Stand-in for Google Play Billing's client: connects, lists the products asked for, and every purchase flow ends unpaid (USER_CANCELED) unless a test set a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    /** Set only by a test's own call; the stand-in store never sells anything by itself. */
    private static final List<Purchase> testPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private boolean closed;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /** For tests only: the next purchase flow (and purchase queries) answer with this purchase. */
    public static synchronized void setTestPurchase(Purchase purchase) {
        testPurchases.clear();
        if (purchase != null) {
            testPurchases.add(purchase);
        }
    }

    private static synchronized List<Purchase> purchases() {
        return new ArrayList<>(testPurchases);
    }

    /**
     * The context is ignored here; the real builder needs it to bind to the Play service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        if (closed) {
            handler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR,
                    "Client was already closed and can't be reused.")));
            return;
        }
        ready = true;
        handler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
        closed = true;
    }

    /**
     * Every product asked for comes back found, with the type it was given, so an unknown id is
     * never dropped; the real client returns only what Play knows.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            handler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, ""), new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        handler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    /** Without a purchase set by a test, the user "cancels": no payment is ever taken. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen is shown and the activity is ignored; the real client opens Play's
        // purchase UI.
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "");
        }
        List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : purchases()) {
            for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
                if (purchase.getProducts().contains(p.productDetails.getProductId())) {
                    bought.add(purchase);
                }
            }
        }
        BillingResult outcome = bought.isEmpty()
                ? result(BillingResponseCode.USER_CANCELED, "")
                : result(BillingResponseCode.OK, "");
        handler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(outcome, bought.isEmpty() ? null : bought));
        return result(BillingResponseCode.OK, "");
    }

    /**
     * Readiness is not checked here, nor in consumeAsync or queryPurchasesAsync; the real client
     * answers SERVICE_DISCONNECTED when it is not connected.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : purchases()) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                code = BillingResponseCode.OK;
            }
        }
        BillingResult outcome = result(code, "");
        handler.post(() -> listener.onAcknowledgePurchaseResponse(outcome));
    }

    /** Consumes a purchase a test set (it is then no longer owned); any other token is not owned. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            for (Purchase purchase : new ArrayList<>(testPurchases)) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    testPurchases.remove(purchase);
                    code = BillingResponseCode.OK;
                }
            }
        }
        BillingResult outcome = result(code, "");
        handler.post(() -> listener.onConsumeResponse(outcome, params.purchaseToken));
    }

    /**
     * The product type asked for is ignored, so every purchase a test set is listed.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> owned = purchases();
        handler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignored here; the real builder records that pending purchases are allowed.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }
}
