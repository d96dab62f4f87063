// Stand-in for the Google Mobile Ads SDK (AdMob) app-open ad: loads at once, "shows" and is dismissed at once.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;

public class AppOpenAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener onPaidEventListener;

    /** Reports the loaded ad on the main thread after this call returns, as the SDK does. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback loadCallback) {
        // Every load succeeds whatever the ad unit id, unlike the SDK, which can report
        // onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new AppOpenAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        // Nothing is drawn and the activity is ignored. Showed and dismissed come on back-to-back
        // main-loop turns, while the SDK waits for the user to close the ad.
        handler.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
        handler.post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
