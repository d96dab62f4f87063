package app.purchase;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import app.ads2.AdManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.app.paypremium.ui.PaymentActivity;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import stepcounter.pedometer.stepstracker.calorieburner.ui.intro.IntroActivity;

/**
 * Shared callback holder: {@code kind} selects the behaviour, {@code target} and
 * {@code argument} are the captured values.
 */
public final class TaskDispatcher implements ProductDetailsResponseListener, AdManager.AdClosedCallback {
    /**
     * The callbacks ignore kind and depend only on the runtime types of target and argument.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * target and argument must match the types the chosen callback casts them to. A mismatch is
     * not caught here and only shows up as a ClassCastException when that callback fires.
     */
    public TaskDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Starts a purchase for the product whose id equals target, using the PaymentActivity held in
     * argument. Nothing happens unless the result code is 0 and the list contains that id. The
     * loop does not stop at the first match, so every entry with the same id starts its own
     * launch.
     */
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult,
            List productDetailsList) {
        String productId = (String) this.target;
        PaymentActivity activity = (PaymentActivity) this.argument;
        int flag = PaymentActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(productId, "$productId");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // The returned text is discarded. Its only effect is a NullPointerException when the list
        // is null, before the result code is checked.
        productDetailsList.toString();
        if (billingResult.getResponseCode() == 0) {
            Iterator iterator = productDetailsList.iterator();
            while (iterator.hasNext()) {
                ProductDetails product = (ProductDetails) iterator.next();
                if (Intrinsics.areEqual(product.getProductId(), productId)) {
                    BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    // Whatever token this takes from a one-time offer is replaced by the
                    // setOfferToken call below, so the token actually used always comes from the
                    // subscription-offer step.
                    builder.setProductDetails(product);
                    List offers = product.getSubscriptionOfferDetails();
                    ProductDetails.SubscriptionOfferDetails offer;
                    String offerToken;
                    // Only the first subscription offer is used. A non-null but empty offer list
                    // throws IndexOutOfBoundsException from get(0).
                    if (offers != null && (offer = (ProductDetails.SubscriptionOfferDetails) offers.get(0)) != null) {
                        offerToken = offer.getOfferToken();
                    } else {
                        offerToken = null;
                    }
                    // String.valueOf turns a null token into the text "null". setOfferToken
                    // therefore rejects only a real empty token, and a product with no
                    // subscription offers continues with "null" as its offerToken.
                    String offerTokenText = String.valueOf(offerToken);
                    builder.setOfferToken(offerTokenText);
                    // The list holds exactly one entry, so the checks of the flow builder pass
                    // for any product.
                    List paramsList = Collections.singletonList(builder.build());
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(paramsList)
                            .build();
                    BillingClient client = activity.billingClient;
                    // billingClient must be set before product details arrive; otherwise the
                    // launch fails here.
                    if (client == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    BillingResult result = client.launchBillingFlow(activity, flowParams);
                    Intrinsics.checkNotNullExpressionValue(result, "launchBillingFlow(...)");
                }
            }
        }
    }

    /**
     * The intent in argument is started first and then IntroActivity finishes, so it is not left
     * on the back stack behind the next screen.
     */
    @Override
    public final void onAdClosed() {
        IntroActivity introActivity = (IntroActivity) this.target;
        Intent intent = (Intent) this.argument;
        int value = IntroActivity.DEFAULT_VALUE;
        introActivity.startActivity(intent);
        introActivity.finish();
    }
}
