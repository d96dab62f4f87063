/*
 * Adapter that turns interstitial and rewarded load requests into loader objects and passes each
 * to ThreadExecutor inside a task. Both paths read a QueryInfo for the config's placement id from
 * queryInfoCache, which the constructor also gives to a ScarSignalProvider, so the provider and
 * the load paths share one cache. Each task calls back into this adapter only after its load
 * succeeds.
 */
package app.adloading;

import android.content.Context;

import androidx.lifecycle.r_2;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import l9.ThreadExecutor;

import o7.AdConfig;

import x7.ScarInterstitialLoader;
import x7.ScarRewardedLoader;

import app.ads.scar3.ScarSignalProvider;

public final class ScarAdapter extends h_2 {
    public final r_2 queryInfoCache = new r_2(1);

    public ScarAdapter(c_2<i_2> configuration) {
        super(configuration);
        // Assigned after super so the signal provider is built on the same queryInfoCache that
        // both load methods read.
        a = new ScarSignalProvider(this.queryInfoCache);
    }

    @Override
    public void a(Context context, AdConfig adConfig, ScarInterstitialAdHandler scarAdHandler) {
        // The loader gets whatever the cache returns for this placement id, cast to QueryInfo.
        QueryInfo queryInfo = (QueryInfo) this.queryInfoCache.a(adConfig.placementId);
        c_2<i_2> callback = this.d;
        ScarInterstitialLoader loader = new ScarInterstitialLoader(context, queryInfo, adConfig, callback, scarAdHandler);
        // The load itself starts in the task's run, so it begins when ThreadExecutor runs the task
        // rather than during this call.
        ThreadExecutor.execute(new LoadInterstitialAdTask(this, loader, adConfig));
    }

    @Override
    public void b(Context context, AdConfig adConfig, ScarRewardedAdHandler scarAdHandler) {
        QueryInfo queryInfo = (QueryInfo) this.queryInfoCache.a(adConfig.placementId);
        c_2<i_2> callback = this.d;
        ScarRewardedLoader scarRewardedAdLoader = new ScarRewardedLoader(context, queryInfo, adConfig, callback, scarAdHandler);
        ThreadExecutor.execute(new LoadRewardedAdTask(this, scarRewardedAdLoader, adConfig));
    }
}
