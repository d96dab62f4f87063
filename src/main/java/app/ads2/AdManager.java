/*
 * Loads and tracks one interstitial ad. loadAd requests an ad for the g_full unit id, and its
 * anonymous load callback stores the ad and attaches InterstitialCallback and
 * InterstitialPaidListener; the flags in data allow one request at a time. lastShownTime, written
 * when an ad is dismissed, and the Remote Config interval drive isShowIntervalElapsed, which
 * limits how often an ad may appear.
 */
package app.ads2;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.base.BaseApplication;

public final class AdManager {
    /**
     * Created lazily by getInstance; the full-screen callbacks and RewardedFullScreenCallback
     * reach the shared manager through it.
     */
    public static AdManager instance;

    public InterstitialAd interstitialAd;
    public AdClosedCallback closedListener;
    /**
     * Elapsed-realtime millis of the last dismissal; it stays 0 until then, so the first interval
     * check compares against device uptime.
     */
    public long lastShownTime = 0;
    /**
     * Cached application context, filled from BaseApplication on first use by
     * getShowIntervalMillis or loadAd.
     */
    public Context context;

    // The load state that loadAd and the load callbacks share.
    public final AdCallbackHolder data = new AdCallbackHolder();

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * The Remote Config value distance_time_show_same_ads is in seconds, so 45 gives 45000 ms; a
     * zero value or no Firebase app falls back to 60000 ms.
     */
    public final long getShowIntervalMillis() {
        if (context == null) {
            context = BaseApplication.instance.getApplicationContext();
        }
        // FirebaseRemoteConfig is only queried when FirebaseApp.getApps is non-empty.
        if (!FirebaseApp.getApps(context).isEmpty() && FirebaseRemoteConfig.getInstance().getLong("distance_time_show_same_ads") != 0L) {
            return FirebaseRemoteConfig.getInstance().getLong("distance_time_show_same_ads") * 1000L;
        }
        return 60000L;
    }

    /**
     * True only while an ad is held and more than the interval has passed: with interval 60000,
     * lastShownTime 100000 and now 150000 the gap is 50000, so false.
     */
    public final boolean isShowIntervalElapsed() {
        long now = SystemClock.elapsedRealtime();
        return (interstitialAd != null) &&        (now - lastShownTime) > getShowIntervalMillis();
    }

    public final void loadAd() {
        AdCallbackHolder state = (AdCallbackHolder) data;
        // Keeps at most one request outstanding and skips loading while a loaded ad is still
        // marked.
        if (state.loading || state.loaded) {
            return;
        }
        if (context == null) {
            context = BaseApplication.instance.getApplicationContext();
        }
        String adUnitId = context.getString(R.string.g_full);
        AdRequest adRequest = new AdRequest.Builder().build();


        InterstitialAd.load(context,
                adUnitId,
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        AdManager instance = AdManager.instance;
                        AdManager manager = AdManager.this;
                        AdCallbackHolder managerState = (AdCallbackHolder) manager.data;
                        // Each loaded ad gets its full-screen and paid listeners here, so
                        // dismissal and revenue report back to this manager.
                        managerState.loaded = true;
                        managerState.loading = false;
                        manager.interstitialAd = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(manager));
                        manager.interstitialAd.setOnPaidEventListener(new InterstitialPaidListener(manager));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        AdManager instance = AdManager.instance;
                        AdManager manager = AdManager.this;
                        AdCallbackHolder managerState = (AdCallbackHolder) manager.data;
                        // Clearing both flags lets the next loadAd call retry.
                        managerState.loaded = false;
                        managerState.loading = false;
                        manager.interstitialAd = null;
                    }
                }
        );

        // Marks the request in flight until one of the callbacks above clears loading.
        state.loading = true;
        state.loaded = false;
    }

    /**
     * Implemented by callers; InterstitialCallback invokes it when the ad is dismissed or fails to
     * show.
     */
    public interface AdClosedCallback {
        void onAdClosed();
    }
}
