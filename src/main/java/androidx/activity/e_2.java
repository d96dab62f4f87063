package androidx.activity;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.app.paypremium.ui.PaymentActivity;

import app.payment.PurchaseUpdateListener;

import java.util.Arrays;
import java.util.List;

/**
 * Runs a task chosen by the type code fixed at construction. b must be the type its case casts to,
 * or a ClassCastException follows. Codes without a case take the default branch.
 */
public final class e_2 implements Runnable {

    public final int a;
    public final Object b;

    public e_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 12:
            default:
                PaymentActivity paymentActivity = (PaymentActivity) this.b;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                int paymentMarker = PaymentActivity.DEFAULT_FLAG;
                QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
                // Three subscription products are queried, and all of them have type "subs".
                QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[3];
                QueryProductDetailsParams.Product.Builder builder2 = QueryProductDetailsParams.Product.newBuilder();
                builder2.setProductId("subscription_weekly");
                builder2.setProductType("subs");
                products[0] = builder2.build();
                QueryProductDetailsParams.Product.Builder builder3 = QueryProductDetailsParams.Product.newBuilder();
                builder3.setProductId("subscription_monthly");
                builder3.setProductType("subs");
                products[1] = builder3.build();
                QueryProductDetailsParams.Product.Builder builder4 = QueryProductDetailsParams.Product.newBuilder();
                builder4.setProductId("subscription_yearly");
                builder4.setProductType("subs");
                products[2] = builder4.build();
                List productList = Arrays.asList(products);
                // The builder rejects an empty list and a list that mixes product types.
                builder.setProductList(productList);
                // The built params are also kept in queryProductDetailsParams.
                QueryProductDetailsParams params = paymentActivity.queryProductDetailsParams = builder.build();
                BillingClient billingClient = paymentActivity.billingClient;
                // billingClient must already be initialised. Otherwise an uninitialised-property
                // exception is thrown.
                if (billingClient != null) {
                    billingClient.queryProductDetailsAsync(params, new PurchaseUpdateListener(paymentActivity));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
        }
    }
}
