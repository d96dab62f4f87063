/*
 * Decides whether ads may be shown: an unexpired stored purchase expiry suppresses ads outright,
 * and otherwise the answer comes from the User Messaging Platform consent information.
 */
package ads;

import android.content.Context;

import com.app.paypremium.utils.AppPreferencesImpl;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The one "ads allowed" check: no ads while a bought premium period lasts (TIME_BILLING_PURCHASED
 * holds its expiry in ms), and only with consent to request ads.
 */
public final class AdPolicy {
    private AdPolicy() {
    }

    public static boolean canShowAds(Context context) {
        boolean premium;
        try {
            Long expiry = (Long) new AppPreferencesImpl(context).getValueOrNull(long.class);
            // For example, an expiry 60000 ms after now means premium, so the method returns false
            // without consulting consent; a null or already passed expiry falls through to the
            // consent check.
            premium = expiry != null && System.currentTimeMillis() < expiry;
        } catch (Exception e) {
            // An unreadable expiry counts as no purchase, as at the app's other premium checks.
            premium = false;
        }
        if (premium) {
            return false;
        }
        return UserMessagingPlatform.getConsentInformation(context).canRequestAds();
    }
}
