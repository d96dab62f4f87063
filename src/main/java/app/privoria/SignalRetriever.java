/*
 * Collects ad query signals for the base signal collector. generateSignal asks the Mobile Ads SDK
 * for a query string in the interstitial or rewarded format. QueryInfoCallback hands the result to
 * a new SignalSink tied to the shared latch, the lifecycle owner and the callbacks.
 * reportMissingPlacement generates nothing and reports failure through failUnsupported.
 */
package app.privoria;

import android.content.Context;

import androidx.lifecycle.r_2;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import signals.BaseSignalCollector;
import signals.SignalSink;

import sync.CompletionCounter;

import callbacks.SignalCallback;

public final class SignalRetriever extends BaseSignalCollector {
    /**
     * Handed to every SignalSink this retriever builds.
     */
    public final r_2 lifecycleOwner;

    public SignalRetriever(r_2 lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void generateSignal(Context context,
                                     String requestId,
                                     boolean interstitial,
                                     CompletionCounter latch,
                                     SignalCallback callbacks) {
            // An empty default request; requestId travels only in the callback, not in the
            // request.
            AdRequest adRequest = new AdRequest.Builder().build();
        QueryInfo.generate(context,
                            interstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED,
                    adRequest,
                    new QueryInfoCallback(requestId, new SignalSink<>(latch, lifecycleOwner, callbacks)));
    }

    @Override
    public final void reportMissingPlacement(Context context,
                                             boolean interstitial,
                                             CompletionCounter latch,
                                             SignalCallback callbacks) {
        failUnsupported("GMA v1920 - SCAR signal retrieval required a placementId",
                latch,
                callbacks);
    }
}
