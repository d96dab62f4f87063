/*
 * Starts one interstitial load when run, giving the loader a callback. Only onAdLoaded puts the
 * loader itself into adapter.b under request.key, and nothing else in this task writes adapter.b.
 */
package ads;

import app.ads.scar.ScarInterstitialLoader;
import scarcommon.AdConfig;
import scarcommon.AdLoadCallback;

public final class AdLoadTask implements Runnable {

    public final ScarAdapter adapter;
    public final AdConfig request;
    public final ScarInterstitialLoader loader;


    public AdLoadTask(ScarAdapter adapter, ScarInterstitialLoader loader, AdConfig request) {
        this.adapter = adapter;
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void run() {
        AdLoadCallback callback = new AdLoadCallback() {
            @Override
            public final void onAdLoaded() {
                adapter.b.put(request.key, loader);
            }
        };
        loader.loadAd(callback);
    }
}
