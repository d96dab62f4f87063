/*
 * Creates one AdRequestFactory from the key and shares it between the AdRequestClient stored in a
 * and each loader built here. Each load method wraps a new loader in its load task and hands it to
 * ThreadExecutor. The task then registers the loader with this adapter once it loads.
 */
package ads.scar;

import android.content.Context;

import adloader.ScarInterstitialAdLoader;
import adloader.ScarRewardedAdLoader;

import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import adclient.AdRequestClient;
import app.ads.AdRequestFactory;
import threading.ThreadExecutor;
import adconfig.AdRequestConfig;
import admodel.AdConfig;

/**
 * Builds interstitial and rewarded ad loaders and starts loading them through {@link ThreadExecutor}.
 */
public final class ScarAdapter extends h_2 {

    public final AdRequestFactory adapter;

    public ScarAdapter(c_2<i_2> launchScar, String key) {
        super(launchScar);
        // Built once per adapter; both load methods pass this same factory to their loaders.
        adapter = new AdRequestFactory(new AdRequestConfig(key));
        a = new AdRequestClient(adapter);
    }

    @Override public final void a(Context context, AdConfig adConfig, ScarInterstitialAdHandler handler) {
        // d and the caller's handler are passed straight into the loader.
        ScarInterstitialAdLoader loader = new ScarInterstitialAdLoader(context, adapter, adConfig, d, handler);
        ThreadExecutor.execute(new InterstitialLoadTask(this, loader, adConfig));
    }

    @Override public final void b(Context context, AdConfig adConfig, ScarRewardedAdHandler handler) {
        ScarRewardedAdLoader loader = new ScarRewardedAdLoader(context, adapter, adConfig, d, handler);
        ThreadExecutor.execute(new RewardedLoadTask(this, loader, adConfig));
    }
}
