/*
 * Runnable that starts an interstitial load when run and, only from onAdLoaded, passes the
 * config's placement id and the loader to the owning adapter's b.put; nothing else in the adapter
 * changes, so the adapter sees the loader only after a successful load.
 */
package app.adloading;

import o7.AdConfig;
import o7.AdLoadCallback;

import x7.ScarInterstitialLoader;

public final class LoadInterstitialAdTask implements Runnable {
    public final ScarInterstitialLoader loader;
    public final AdConfig adConfig;
    public final ScarAdapter cache;

    public LoadInterstitialAdTask(ScarAdapter cache, ScarInterstitialLoader loader, AdConfig adConfig) {
        this.cache = cache;
        this.loader = loader;
        this.adConfig = adConfig;
    }

    @Override
    public void run() {
        AdLoadCallback adLoadCallback = new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
                LoadInterstitialAdTask.this.cache.b.put(LoadInterstitialAdTask.this.adConfig.placementId, LoadInterstitialAdTask.this.loader);
            }
        };
        // The callback is an inner class holding this task, so the task and its loader stay
        // reachable until the callback is released.
        loader.loadAd(adLoadCallback);
    }
}
