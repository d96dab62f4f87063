/*
 * Handles the rewarded ad's full-screen events for its AdManager2. It calls the closed listener
 * when the ad ends and asks for the next ad after dismissal.
 */
package app.ads2;

import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    public final AdManager2 manager;

    public RewardedFullScreenCallback(AdManager2 manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager2 instance = AdManager2.instance;
        AdManager2.RewardedAdClosedListener listener = manager.closedListener;
        if (listener != null) {
            listener.onAdClosed();
        }
        // Writes the interstitial manager's timestamp, so closing a rewarded ad also restarts the
        // interval that isShowIntervalElapsed checks before the next interstitial.
        AdManager.getInstance().lastShownTime = SystemClock.elapsedRealtime();
        manager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager2 instance = AdManager2.instance;
        AdManager2.RewardedAdClosedListener listener = manager.closedListener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdManager2 instance = AdManager2.instance;
        // Releasing the shown ad sends showAd down its no-ad branch until a new ad loads.
        manager.rewardedAd = null;
    }
}
