/*
 * Handles the end of an app open ad shown by AppOpenManagerUtil. Whether the ad is dismissed or
 * fails to show, it clears the loader's held ad and showing flag, closes the welcome-back dialog
 * the manager opened before the ad, and starts loading the next ad when consent allows. Only
 * dismissal stores the show time in AdManager, which the manager's interval check in canShowAds
 * reads.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ad;

import android.app.Activity;
import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads2.AdManager;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final AppOpenManagerUtil.AppOpenAdLoader loader;
    public final AppOpenManagerUtil.AdShowCallback callback;
    public final Activity activity;
    private final AppOpenManagerUtil util;

    public AppOpenFullScreenCallback(Activity activity, AppOpenManagerUtil.AppOpenAdLoader loader,
                                     AppOpenManagerUtil.AdShowCallback callback, AppOpenManagerUtil util) {
        this.loader = loader;
        this.callback = callback;
        this.activity = activity;
        this.util = util;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Nulling the ad makes isAdAvailable false so loadAd below is not skipped. Clearing
        // isShowing lets onActivityStarted track activities again.
        loader.appOpenAd = null;
        loader.isShowing = false;
        Activity current = util.currentActivity;

        // Any exception from dismissing the dialog is swallowed so the reload below still runs.
        try {
            if (util.welcomeBackDialog != null && util.welcomeBackDialog.isShowing()) {
                util.welcomeBackDialog.dismiss();
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // Save last time of show
        AdManager.getInstance().lastShownTime = SystemClock.elapsedRealtime();

        // The reload uses the activity the ad was shown from, not util.currentActivity.
        if (util.consentManager.consentInformation.canRequestAds()) {
            loader.loadAd(activity);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Same cleanup as dismissal, but no show time is stored, so a failed show does not start
        // the waiting interval.
        loader.appOpenAd = null;
        loader.isShowing = false;
        adError.getMessage();
        Activity current = util.currentActivity;

        try {
            if (util.welcomeBackDialog != null && util.welcomeBackDialog.isShowing()) {
                util.welcomeBackDialog.dismiss();
            }
        } catch (Exception e) {
            e.getMessage();
        }
        if (util.consentManager.consentInformation.canRequestAds()) {
            loader.loadAd(activity);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        String logTag = loader.tag;
    }
}
