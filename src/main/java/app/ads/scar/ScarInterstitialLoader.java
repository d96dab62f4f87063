/*
 * Interstitial version of BaseScarLoader. The constructor creates an InterstitialAd for the
 * config's ad unit, startLoad attaches the holder's listener and the caller's callback before
 * loading, and show displays the ad only once it reports loaded. Calling show too early displays
 * nothing; the object a_2.a builds from the config goes to the error handler instead.
 */
package app.ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.a_2;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import scarapi.AdConfig;
import scarapi.AdLoadCallback;

public final class ScarInterstitialLoader extends BaseScarLoader {
    public final ScarInterstitialAdHolder adListenerHolder;
    public final InterstitialAd interstitialAd;

    public ScarInterstitialLoader(Context context, QueryInfo queryInfo, AdConfig adConfig, c_2 errorHandler, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        super(context, adConfig, queryInfo, errorHandler);
        InterstitialAd interstitialAd = new InterstitialAd(context);
        this.interstitialAd = interstitialAd;
        interstitialAd.setAdUnitId(adConfig.getAdUnitId());
        // The holder forwards ad events to the given handler, and this same holder is reused for
        // every load of this loader.
        this.adListenerHolder = new ScarInterstitialAdHolder(scarInterstitialAdHandler);
    }

    @Override // scarapi.AdLoader
    public final void show(Activity activity) {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            a_2 error = a_2.a(this.config);
            this.errorHandler.handleError(error);
        }
    }

    @Override // app.ads.scar.BaseScarLoader
    public final void startLoad(AdRequest adRequest, AdLoadCallback adLoadCallback) {
        ScarInterstitialAdHolder scarInterstitialAdHolder = this.adListenerHolder;
        // The listener and callback are attached before loadAd, so no load event can arrive before
        // they are in place.
        this.interstitialAd.setAdListener(scarInterstitialAdHolder.getListener());
        scarInterstitialAdHolder.setCallback(adLoadCallback);
        this.interstitialAd.loadAd(adRequest);
    }
}
