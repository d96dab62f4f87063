/*
 * Common base for ad loaders that keeps the context, config, query info and error handler together
 * and turns loadAd into a built AdRequest for the subclass's startLoad. When no QueryInfo was
 * supplied, no request is made; the object a_2.b builds from the config goes to the error handler
 * instead.
 */
package app.ads.scar;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.a_2;
import com.unity3d.scar.adapter.common.c_2;

import scarapi.AdConfig;
import scarapi.AdLoadCallback;
import scarapi.AdLoader;

public abstract class BaseScarLoader implements AdLoader {
    public final AdConfig config;
    public final Context context;
    public final c_2 errorHandler;
    public final QueryInfo queryInfo;

    public BaseScarLoader(Context context, AdConfig adConfig, QueryInfo queryInfo, c_2 errorHandler) {
        this.context = context;
        this.config = adConfig;
        this.queryInfo = queryInfo;
        this.errorHandler = errorHandler;
    }

    public final void loadAd(AdLoadCallback adLoadCallback) {
        AdConfig adConfig = this.config;
        QueryInfo queryInfo = this.queryInfo;
        if (queryInfo != null) {
            // The AdInfo pairs the query info with the config's ad string, so the built request
            // carries both.
            AdInfo adInfo = new AdInfo(queryInfo, adConfig.getAdString());
            startLoad(new AdRequest.Builder().setAdInfo(adInfo).build(), adLoadCallback);
        } else {
            a_2 error = a_2.b(adConfig);
            this.errorHandler.handleError(error);
        }
    }

    public abstract void startLoad(AdRequest adRequest, AdLoadCallback adLoadCallback);
}
