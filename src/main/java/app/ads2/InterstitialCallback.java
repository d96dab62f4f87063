/*
 * Reacts to the interstitial's full-screen events for its AdManager: it tells the closed listener
 * when the ad ends, records the dismissal time and requests the next ad.
 */
package app.ads2;

import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final AdManager manager;

    public InterstitialCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager instance = AdManager.instance;
        AdManager.AdClosedCallback callback = manager.closedListener;
        if (callback != null) {
            callback.onAdClosed();
        }
        // isShowIntervalElapsed reads this stamp; loadAd then requests only if neither load flag
        // is set.
        manager.lastShownTime = SystemClock.elapsedRealtime();
        manager.loadAd();
    }

    /**
     * A failed show still releases the caller, but it leaves lastShownTime unchanged and requests
     * no new ad.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager instance = AdManager.instance;
        AdManager.AdClosedCallback listener = manager.closedListener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdManager instance = AdManager.instance;
        // Dropping the reference makes isShowIntervalElapsed false until a new ad is loaded.
        manager.interstitialAd = null;
    }
}
