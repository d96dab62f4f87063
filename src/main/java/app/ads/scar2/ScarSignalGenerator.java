/*
 * Generates ad query signals for an ad unit. It asks QueryInfo.generate for an interstitial or
 * rewarded format using a default AdRequest. The asynchronous outcome is routed through a
 * QueryInfoCallback into a SignalSink built from the caller's latch, the stored lifecycle owner
 * and the callback. A request that has no placement is reported as unsupported through the base
 * collector instead.
 */
package app.ads.scar2;

import android.content.Context;

import androidx.lifecycle.r_2;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import signals.SignalSink;
import signals.BaseSignalCollector;

import app.concurrent.CompletionCounter;

import app.callbacks.SignalCallback;

public final class ScarSignalGenerator extends BaseSignalCollector {

    /**
     * Given to each SignalSink this generator creates, so every signal shares the owner supplied
     * at construction.
     */
    public final r_2 lifecycle;

    public ScarSignalGenerator(r_2 owner) {
        this.lifecycle = owner;
    }

    @Override
    public final void generateSignal(Context context, String adUnitId, boolean isInterstitial, CompletionCounter latch, SignalCallback callback) {

        AdRequest request = new AdRequest.Builder().build();

        // Returns at once; the result arrives later on QueryInfoCallback, which records success or
        // stores the error and decrements the latch.
        QueryInfo.generate(
                context,
                isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED,
                request,
                new QueryInfoCallback(adUnitId, new SignalSink<>(latch, lifecycle, callback), 0));
    }

    @Override
    public final void reportMissingPlacement(Context context, boolean isInterstitial, CompletionCounter latch, SignalCallback callback) {

        // No ads SDK call is made; the failure goes straight to the base helper with the caller's
        // latch and callback.
        failUnsupported("GMA v1950 - SCAR signal retrieval required a placementId", latch, callback);
    }
}
