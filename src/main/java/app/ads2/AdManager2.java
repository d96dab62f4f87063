/*
 * Loads one rewarded ad and shows it unless a stored time is still in the future. loadAd uses the
 * same one-request guard as the interstitial manager, and its load callback keeps the ad and
 * attaches RewardedFullScreenCallback and RewardedPaidListener. showAd stores the caller's
 * listener. The listener is then called at once when no ad is shown, or later by the full-screen
 * callback after a shown ad ends.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.annotation.NonNull;

import app.base.BaseActivity;

import com.app.paypremium.utils.AppPreferencesImpl;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Calendar;
import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.base.BaseApplication;

public final class AdManager2 {
    public static AdManager2 instance;

    public RewardedAd rewardedAd;
    /**
     * Set by each showAd call and read by RewardedFullScreenCallback.
     */
    public RewardedAdClosedListener closedListener;
    public Context context;

    // The load state that loadAd and the load callbacks share.
    public final AdCallbackHolder data = new AdCallbackHolder();

    public static AdManager2 getInstance2() {
        if (instance == null) {
            instance = new AdManager2();
        }
        return instance;
    }

    public final void loadAd() {
        AdCallbackHolder state = (AdCallbackHolder) data;
        if (state.loading || state.loaded) {
            return;
        }
        if (context == null) {
            context = BaseApplication.instance.getApplicationContext();
        }
        String adUnitId = context.getString(R.string.g_rewarded);
        AdRequest adRequest = new AdRequest.Builder().build();


        RewardedAd.load(context,
                adUnitId,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd interstitialAd) {
                        AdManager2 instance = AdManager2.instance;
                        AdManager2 manager = AdManager2.this;
                        AdCallbackHolder managerState = (AdCallbackHolder) manager.data;
                        managerState.loaded = true;
                        managerState.loading = false;
                        manager.rewardedAd = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(new RewardedFullScreenCallback(manager));
                        manager.rewardedAd.setOnPaidEventListener(new RewardedPaidListener(manager));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        AdManager2 instance = AdManager2.instance;
                        AdManager2 manager = AdManager2.this;
                        AdCallbackHolder managerState = (AdCallbackHolder) manager.data;
                        managerState.loaded = false;
                        managerState.loading = false;
                        manager.rewardedAd = null;
                    }
                }
        );

        state.loading = true;
        state.loaded = false;
    }

    /**
     * Picks one path. With a future stored time the listener is called at once. With a held ad and
     * a non-null activity the ad is shown. With no ad the listener is called and loadAd runs. With
     * an ad but a null activity neither happens.
     */
    public final void showAd(BaseActivity activity, RewardedAdClosedListener closedListener) {
        Context ct = stepcounter.pedometer.stepstracker.calorieburner.base.BaseApplication.instance.getApplicationContext();
        // Fails fast if the application context is null.
        Intrinsics.checkNotNullParameter(ct, "context");

        boolean isLimited;

        try {
            AppPreferencesImpl appPreferences = new AppPreferencesImpl(ct);
            Calendar        calendar        = Calendar.getInstance(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
            Calendar expiredDate = Calendar.getInstance();
            // The stored value is read as epoch millis; a missing value becomes 0, which lies in
            // the past, so isLimited ends false.
            Long l = (Long)appPreferences.getValueOrNull(long.class);
            expiredDate.setTimeInMillis(l != null ? l : 0L);

            // True while now is earlier than the stored time; for example, a stored time one hour
            // ahead means no ad is shown and the listener fires at once.
            isLimited = calendar.before(expiredDate);
        } catch (Exception e) {
            e.printStackTrace();
            isLimited = false;
        }

        this.closedListener = closedListener;
        if (isLimited) {
            closedListener.onAdClosed();
        } else if (rewardedAd != null) {
            if (rewardedAd != null && activity != null) {
                rewardedAd.show(activity, new RewardEarnedListener());

                // The flags are cleared right after show so a later loadAd call passes the guard;
                // showed records that a rewarded ad was displayed.
                AdCallbackHolder state = (AdCallbackHolder) data;
                state.loaded = false;
                state.loading = false;
                state.showed = true;
            }
        } else {
            // With no ad ready, the caller goes on as if the ad had closed, and a load is
            // requested for next time.
            closedListener.onAdClosed();

            loadAd();
        }
    }

    /**
     * Called directly from showAd, or by RewardedFullScreenCallback on dismissal or on a failed
     * show.
     */
    public interface RewardedAdClosedListener {
        void onAdClosed();
    }
}
