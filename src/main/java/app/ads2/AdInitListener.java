/*
 * Handler for the Mobile Ads SDK's initialization-complete event; its body only reads the
 * AdManager singleton field and starts no ad load.
 */
package app.ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        AdManager instance = AdManager.instance;
    }
}
