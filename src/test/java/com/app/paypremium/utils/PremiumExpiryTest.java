package com.app.paypremium.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdPolicy;

/** The premium check: premium (no ads) only while the stored expiry lies in the future. */
@RunWith(RobolectricTestRunner.class)
public class PremiumExpiryTest {
    @Test
    public void onlyAFutureExpiryCountsAsPremium() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferencesImpl prefs = new AppPreferencesImpl(app);
        // Nothing bought: not premium.
        assertTrue(AdPolicy.canShowAds(app));

        prefs.setPurchaseTime(System.currentTimeMillis() + 7 * 86_400_000L);
        assertFalse(AdPolicy.canShowAds(app));

        prefs.setPurchaseTime(System.currentTimeMillis() - 60_000L);
        assertTrue(AdPolicy.canShowAds(app));
    }
}
