// Stand-in for the Adjust SDK ad-revenue record.
package com.adjust.sdk;

/**
 * Stores an ad-revenue source, amount and currency.
 */
public class AdjustAdRevenue {
    final String source;
    double revenue;
    String currency;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
