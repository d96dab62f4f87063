/*
 * Answers a product details query by launching the purchase flow for the product id given at
 * construction. Nothing happens unless the query succeeded. It then searches the returned products
 * for that id, builds flow parameters from the product and its first offer token, and calls the
 * activity's billing client once. Products with other ids are ignored, and if none matches nothing
 * happens.
 */
package app.payment;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.BillingResult;
import com.app.paypremium.ui.PaymentActivity;

import java.util.Collections;
import java.util.List;

/**
 * The purchase button's product query answer (the app part of app.purchase.TaskDispatcher's
 * onProductDetailsResponse): starts the purchase flow for the chosen plan with its first
 * subscription offer. The outcome arrives at PaymentActivity.onPurchasesUpdated.
 */
public final class PurchaseFlowListener implements ProductDetailsResponseListener {
    /**
     * Id of the plan the user picked. Only a product with exactly this id is bought.
     */
    public final String productId;
    public final PaymentActivity activity;

    public PurchaseFlowListener(String productId, PaymentActivity paymentActivity) {
        this.productId = productId;
        this.activity = paymentActivity;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // 0 is the billing library's OK code. Any other code ends the answer without launching
        // anything.
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        for (ProductDetails product : productDetailsList) {
            if (!productId.equals(product.getProductId())) {
                continue;
            }
            List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
            // Only the first subscription offer is used.
            String offerToken = offers != null && !offers.isEmpty() ? offers.get(0).getOfferToken() : null;
            BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product);
            // A product with no subscription offers is built without an offer token.
            if (offerToken != null) {
                builder.setOfferToken(offerToken);
            }
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(builder.build()))
                    .build();
            // The flow is shown over the PaymentActivity passed in.
            activity.billingClient.launchBillingFlow(activity, flowParams);
            // Returning here means a duplicate id later in the list never starts a second flow.
            return;
        }
    }
}
