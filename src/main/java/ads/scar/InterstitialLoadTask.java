/*
 * Loads one interstitial ad when run: it builds an AdRequest from the loader's config request
 * data, attaches a callback to the load listener and calls loadAd. When the listener reports
 * onAdLoaded, the callback passes the loader to owner.b.put under the placement id.
 */
package ads.scar;

import adloader.ScarInterstitialAdLoader;

import com.google.android.gms.ads.AdRequest;

import admodel.AdConfig;
import admodel.AdLoadCallback;

public final class InterstitialLoadTask implements Runnable {

    public final ScarAdapter owner;
    public final ScarInterstitialAdLoader loader;
    public final AdConfig placement;

    public InterstitialLoadTask(ScarAdapter owner, ScarInterstitialAdLoader loader, AdConfig placement) {
        this.owner = owner;
        this.loader = loader;
        this.placement = placement;
    }

    @Override public final void run() {
        final AdLoadCallback callback = new AdLoadCallback() {
            @Override public final void onAdLoaded() {
                owner.b.put(placement.placementId, loader);
            }
        };

        final ScarInterstitialAdLoader loader = this.loader;
        AdRequest request = loader.requestFactory.createAdRequest(loader.config.requestData);
        // The callback is set before loadAd so it is already attached when loading begins.
        loader.loadListener.setCallback(callback);
        loader.loadAd(request);
    }
}
