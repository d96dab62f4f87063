/*
 * Builds interstitial and rewarded ad loaders for a request and runs their loads through
 * ThreadExecutor. Both entry points look up a QueryInfo in queryCache by request.key and pass the
 * inherited listener d to the loader. They then hand the loader to a load task, which stores it
 * back in this adapter once it has loaded.
 */
package ads;

import android.content.Context;

import androidx.lifecycle.r_2;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import app.ads.scar.RewardedAdLoader;
import app.ads.scar.ScarInterstitialLoader;
import scarcommon.AdConfig;
import app.ads.scar2.ScarSignalGenerator;

import threading.ThreadExecutor;

public final class ScarAdapter extends h_2 {

    /**
     * The same object is given to the ScarSignalGenerator in the constructor, so the generator and
     * both load methods work on one shared instance.
     */
    public final r_2 queryCache;

    public ScarAdapter(c_2<i_2> adsListener) {
        super(adsListener);

        queryCache = new r_2(1);
        a = new ScarSignalGenerator(queryCache);
    }

    @Override
    public final void a(Context context, AdConfig request, ScarInterstitialAdHandler handler) {
        String key = request.key;
        // The cast assumes that whatever is kept under this key is a QueryInfo; the result goes to
        // the loader as it is.
        QueryInfo queryInfo = (QueryInfo) queryCache.a(key);
        c_2<i_2> adsListener = d;
        ScarInterstitialLoader loader = new ScarInterstitialLoader(context,queryInfo,request,adsListener,handler);
        ThreadExecutor.execute(new AdLoadTask(this,loader,request));
    }

    @Override
    public final void b(Context context, AdConfig request, ScarRewardedAdHandler handler) {
        String key = request.key;
        QueryInfo queryInfo = (QueryInfo) queryCache.a(key);
        c_2<i_2> adsListener = d;
        RewardedAdLoader loader = new RewardedAdLoader(context,queryInfo,request,adsListener);
        ThreadExecutor.execute(new RewardedAdLoadTask(this,loader,request));
    }

}
