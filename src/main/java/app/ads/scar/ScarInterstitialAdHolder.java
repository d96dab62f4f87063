/*
 * Passes interstitial ad events from the Mobile Ads SDK to a ScarInterstitialAdHandler through the
 * one listener instance created with the holder. Every event is forwarded to the handler, and a
 * successful load also notifies the AdLoadCallback most recently given to setCallback. A loader
 * must set that callback before it starts loading for the notification to reach it.
 */
package app.ads.scar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import scarapi.AdLoadCallback;

public final class ScarInterstitialAdHolder {
    public final ScarInterstitialAdHandler handler;
    public final ScarInterstitialAdListener listener = new ScarInterstitialAdListener();
    /**
     * Stays null until setCallback runs; a load that completes while it is null reaches only the
     * handler.
     */
    public AdLoadCallback callback = null;

    final class ScarInterstitialAdListener extends AdListener {
        ScarInterstitialAdListener() {
        }

        @Override // com.google.android.gms.ads.AdListener
        public final void onAdClicked() {
            ScarInterstitialAdHolder.this.handler.onAdClicked();
        }

        @Override // com.google.android.gms.ads.AdListener
        public final void onAdClosed() {
            ScarInterstitialAdHolder.this.handler.onAdClosed();
        }

        @Override // com.google.android.gms.ads.AdListener
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            ScarInterstitialAdHolder.this.handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }

        @Override // com.google.android.gms.ads.AdListener
        public final void onAdLoaded() {
            ScarInterstitialAdHolder scarInterstitialAdHolder = ScarInterstitialAdHolder.this;
            scarInterstitialAdHolder.handler.onAdLoaded();
            // The callback is read when the event arrives, so a later setCallback replaces the
            // earlier one even for a load already under way.
            AdLoadCallback adLoadCallback = scarInterstitialAdHolder.callback;
            if (adLoadCallback != null) {
                adLoadCallback.onAdLoaded();
            }
        }

        @Override // com.google.android.gms.ads.AdListener
        public final void onAdOpened() {
            ScarInterstitialAdHolder.this.handler.onAdOpened();
        }
    }

    public ScarInterstitialAdHolder(ScarInterstitialAdHandler scarInterstitialAdHandler) {
        this.handler = scarInterstitialAdHandler;
    }

    public final ScarInterstitialAdListener getListener() {
        return this.listener;
    }

    public final void setCallback(AdLoadCallback adLoadCallback) {
        this.callback = adLoadCallback;
    }
}
