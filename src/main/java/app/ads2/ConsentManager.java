/*
 * Wraps the UMP ConsentInformation obtained for the given context and keeps that context;
 * ConsentCallback is an empty marker type that the dismissal listener casts to a concrete adapter.
 */
package app.ads2;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {
    public static ConsentManager instance;

    public final ConsentInformation consentInformation;
    public final Context context;

    public ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
        this.context = context;
    }

    public interface ConsentCallback {
    }
}
