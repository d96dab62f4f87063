/*
 * Runnable that starts a rewarded-ad load when run and, only from onAdLoaded, hands the config's
 * placement id and the loader to the owning adapter's b.put, so the adapter sees the loader only
 * after a successful load.
 */
package app.adloading;

import o7.AdConfig;
import o7.AdLoadCallback;

import x7.ScarRewardedLoader;

public final class LoadRewardedAdTask implements Runnable {
    public final ScarRewardedLoader loader;
    public final AdConfig adConfig;
    public final ScarAdapter cache;

    public LoadRewardedAdTask(ScarAdapter cache, ScarRewardedLoader loader, AdConfig adConfig) {
        this.cache = cache;
        this.loader = loader;
        this.adConfig = adConfig;
    }

    @Override
    public void run() {
        AdLoadCallback adLoadCallback = new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
                LoadRewardedAdTask.this.cache.b.put(LoadRewardedAdTask.this.adConfig.placementId, LoadRewardedAdTask.this.loader);
            }
        };
        loader.loadAd(adLoadCallback);
    }
}
