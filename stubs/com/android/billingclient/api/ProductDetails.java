// Stand-in for Google Play Billing: a product's details; the stand-in store has no prices, so each is 0.
package com.android.billingclient.api;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> offers;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        // Each subscription gets exactly one offer here; the real details list the offers Play
        // returns.
        this.offers = BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails("offer:" + productId))
                : null;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /** Null for in-app products, as in the real class. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases = new PricingPhases();

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list = Collections.singletonList(new PricingPhase());

        public List<PricingPhase> getPricingPhaseList() {
            return list;
        }
    }

    public static final class PricingPhase {
        /**
         * The real phase returns the price and currency Play sets for the user's store.
         */
        public long getPriceAmountMicros() {
            return 0L;
        }

        public String getPriceCurrencyCode() {
            return "USD";
        }

        public String getFormattedPrice() {
            return NumberFormat.getCurrencyInstance(Locale.US).format(0);
        }
    }
}
