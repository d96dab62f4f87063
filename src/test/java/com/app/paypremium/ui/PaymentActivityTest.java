/*
 * Drives PaymentActivity under Robolectric to check the plan list, the default yearly selection,
 * and what tapping subscribe stores with and without a purchase set through
 * BillingClient.setTestPurchase. Each test opens the screen through openScreen, which builds the
 * activity and drains the main looper so billing callbacks have arrived before any assertion. The
 * purchase is static state on BillingClient, so clearTestPurchase resets it after every test;
 * without that, the yearly purchase would also be seen by whichever test runs next.
 */
package com.app.paypremium.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.app.paypremium.utils.AppPreferencesImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdPolicy;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    /**
     * Milliseconds in one day, 24 × 60 × 60 × 1000; the yearly check multiplies it by 365.
     */
    private static final long DAY_MS = 86_400_000L;

    @After
    public void clearTestPurchase() {
        BillingClient.setTestPurchase(null);
    }

    private static PaymentActivity openScreen() {
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        // The stand-in answers the connection and the product query on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads the expiry through the app's preferences by asking for the long.class value; the
     * yearly test expects a non-null result once a purchase has gone through.
     */
    private static Long storedExpiry(PaymentActivity activity) {
        return (Long) new AppPreferencesImpl(activity).getValueOrNull(long.class);
    }

    @Test
    public void screenListsTheThreePlansWithYearlyChosen() {
        PaymentActivity activity = openScreen();

        assertEquals("Weekly plan", activity.binding.weekPlan.binding.tvTitleSubscription.getText().toString());
        assertEquals("Monthly plan", activity.binding.monthPlan.binding.tvTitleSubscription.getText().toString());
        assertEquals("Yearly plan", activity.binding.yearPlan.binding.tvTitleSubscription.getText().toString());
        // Prices come from the billing stand-in's product query.
        assertEquals("$0.00", activity.binding.weekPlan.binding.tvPriceSubscription.getText().toString());
        assertEquals("$0.00", activity.binding.monthPlan.binding.tvPriceSubscription.getText().toString());
        assertEquals("$0.00", activity.binding.yearPlan.binding.tvPriceSubscription.getText().toString());

        // Yearly is selected when the screen opens; tapping weekly moves both selectedPlan and the
        // row highlight and clears the yearly highlight, so only one row is selected at a time.
        assertTrue(activity.binding.yearPlan.binding.rlPlan.isSelected());
        assertFalse(activity.binding.weekPlan.binding.rlPlan.isSelected());
        activity.binding.weekPlan.performClick();
        assertEquals("subscription_weekly", activity.selectedPlan);
        assertTrue(activity.binding.weekPlan.binding.rlPlan.isSelected());
        assertFalse(activity.binding.yearPlan.binding.rlPlan.isSelected());
    }

    @Test
    public void buyingWithoutAPurchaseEndsUnpaidAndUnlocksNothing() {
        PaymentActivity activity = openScreen();

        activity.binding.subscribeView.performClick();
        // Idling again lets the purchase flow started by the click finish before the preferences
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        // With no purchase set, no TIME_BILLING_PURCHASED key is written and ads stay allowed.
        assertFalse(new AppPreferencesImpl(activity).getPrefs().contains("TIME_BILLING_PURCHASED"));
        assertTrue(AdPolicy.canShowAds(activity));
    }

    @Test
    public void aTestYearlyPurchaseStoresAnExpiryOneYearAhead() throws Exception {
        BillingClient.setTestPurchase(new Purchase("{\"productId\":\"subscription_yearly\","
                + "\"purchaseToken\":\"token-1\",\"purchaseState\":0,\"acknowledged\":false}", ""));
        PaymentActivity activity = openScreen();

        // The click is bracketed by two clock reads to allow for the time the purchase takes: a
        // click starting at t and ending at t' must store an expiry between t + 31,536,000,000 and
        // t' + 31,536,000,000.
        long before = System.currentTimeMillis();
        activity.binding.subscribeView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        long after = System.currentTimeMillis();

        Long expiry = storedExpiry(activity);
        assertNotNull(expiry);
        assertTrue(expiry >= before + 365 * DAY_MS && expiry <= after + 365 * DAY_MS);
        // With the expiry stored, AdPolicy.canShowAds reports false.
        assertFalse(AdPolicy.canShowAds(activity));
    }
}
