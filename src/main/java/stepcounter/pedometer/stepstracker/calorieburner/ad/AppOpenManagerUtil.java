/*
 * Shows an app open ad when the whole app returns to the foreground. It listens to activity
 * callbacks to remember the last started activity, and to the process lifecycle, whose onStart
 * runs canShowAds: no premium, enough time since the last show, and a BaseActivity that is not the
 * splash. With a fresh loaded ad it shows a welcome-back dialog, waits 500 ms, then shows the ad
 * with an AppOpenFullScreenCallback that cleans up and reloads. Without one it only starts a load.
 * State shared with that callback lives in public fields here and in the inner loader.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads2.AdManager;
import app.ads2.ConsentManager;
import app.base.BaseActivity;
import app.time.TimeUtil;

import com.app.paypremium.utils.AppPreferencesImpl;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Calendar;
import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.base.BaseApplication;
import stepcounter.pedometer.stepstracker.calorieburner.dialog.DialogWelcomeBack;
import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;

public class AppOpenManagerUtil implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public final Application application;
    public final AppOpenAdLoader adLoader;
    /**
     * Set by onActivityStarted only while no ad is showing, and used both as the dialog's context
     * and the ad's host.
     */
    public Activity currentActivity;
    /**
     * Shared with AppOpenFullScreenCallback, which dismisses it once the ad ends.
     */
    public DialogWelcomeBack welcomeBackDialog;
    public final ConsentManager consentManager;

    /**
     * Each instance registers itself with both lifecycles, so a second instance would run the
     * whole show logic again on every foreground.
     */
    public AppOpenManagerUtil(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adLoader = new AppOpenAdLoader();
        Context applicationContext = application.getApplicationContext();
        // Reuses the shared ConsentManager, creating it from the application context on first use.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(applicationContext);
        }
        consentManager = ConsentManager.instance;
    }

    /**
     * Holds at most one loaded ad plus its flags. They are written by the load callback here and
     * by AppOpenFullScreenCallback.
     */
    public final class AppOpenAdLoader {
        public final String tag = AppOpenAdLoader.class.getSimpleName();

        public AppOpenAd appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowing = false;
        public long loadTime = 0;

        /**
         * A held ad counts only within 4 hours of loading, so an ad never shown goes stale and is
         * replaced by the next load.
         */
        public final boolean isAdAvailable() {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        /**
         * Returns at once while a request is in flight or a fresh ad is held, so repeated triggers
         * never send parallel requests.
         */
        public final void loadAd(Context context) {
            if (isLoading || isAdAvailable()) return;

            isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    application.getString(R.string.g_app_open),
                    request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoading = false;
                            loadTime = TimeUtil.now();
                            // Each loaded ad gets its own revenue listener, so paid events from it
                            // reach Adjust.
                            appOpenAd.setOnPaidEventListener(new AdRevenueListener(context));
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // No retry is scheduled here. The next foreground or ad dismissal
                            // calls loadAd again.
                            isLoading = false;
                            String logTag = tag;
                            loadAdError.getMessage();
                        }
                    });
        }

        /**
         * 60 * 60 * 1000 turns 4 hours into 14,400,000, so loadTime and TimeUtil.now are compared
         * as milliseconds.
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            return TimeUtil.now() - loadTime < (numHours * 60 * 60 * 1000);
        }
    }

    /**
     * With no usable ad it only starts a load, consent permitting, and returns, so that foreground
     * shows no ad.
     */
    private void showAdIfAvailable() {
        if (!adLoader.isAdAvailable()) {
            if (consentManager.consentInformation.canRequestAds()) {
                adLoader.loadAd(currentActivity);
            }
            return;
        }

        // Returns while a dialog is already up, so a second dialog and a second delayed show are
        // not stacked.
        if (welcomeBackDialog != null && welcomeBackDialog.isShowing()) return;

        // The dialog is shown only into a live activity. If the activity is null or finishing, the
        // delayed show below is still posted.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            try {
                if (welcomeBackDialog != null && welcomeBackDialog.isShowing()) {
                    welcomeBackDialog.dismiss();
                }
            } catch (Exception e) {
                e.getMessage();
            }

            try {
                // Not cancelable, so Back cannot close it before the ad. It is closed by the ad
                // callback or by the branch below when no ad is available.
                welcomeBackDialog = new DialogWelcomeBack(currentActivity);
                welcomeBackDialog.setCancelable(false);
                welcomeBackDialog.show();
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // Let the welcome back dialog show briefly before the ad
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // currentActivity is read again after the delay, so the ad shows on whichever
                // activity is current by then.
                Activity activity = currentActivity;
                // Empty implementation of the marker interface, stored by
                // AppOpenFullScreenCallback and never called in this code.
                AdShowCallback callback = new AdShowCallback() {
                };
                if (adLoader.isShowing) return;
                // The ad may have gone stale in the 500 ms. Then the dialog is closed and a reload
                // is tried instead of a show.
                if (!adLoader.isAdAvailable()) {
                    Activity current = currentActivity;
                    try {
                        if (welcomeBackDialog != null && welcomeBackDialog.isShowing()) {
                            welcomeBackDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    if (consentManager.consentInformation.canRequestAds()) {
                        adLoader.loadAd(activity);
                    }
                } else {
                    // The callback is set before show so cleanup runs on dismissal or failure.
                    // isShowing is set first so onActivityStarted keeps the host activity while
                    // the ad is on screen.
                    adLoader.appOpenAd.setFullScreenContentCallback(
                            new AppOpenFullScreenCallback(activity, adLoader, callback, AppOpenManagerUtil.this));
                    adLoader.isShowing = true;
                    adLoader.appOpenAd.show(activity);
                }
            }
        }, 500);

    }

    /**
     * Returns false for a premium user, for a call within the interval since the last dismissed
     * ad, or when the current activity is not a non-splash BaseActivity.
     */
    private boolean canShowAds() {
        Activity currentActivity = this.currentActivity;

        // No ads while the stored premium time lies in the future
        boolean isPremium;
        try {
            // A missing expiry becomes 0, a time in the past, so it counts as not premium. Any
            // exception also counts as not premium.
            AppPreferencesImpl preferences = new AppPreferencesImpl(currentActivity);
            Calendar now = Calendar.getInstance(Locale.getDefault());
            Calendar expiry = Calendar.getInstance();
            Long expiryTime = (Long) preferences.getValueOrNull(long.class);
            expiry.setTimeInMillis(expiryTime != null ? expiryTime.longValue() : 0L);
            isPremium = now.before(expiry);
        } catch (Exception e) {
            e.printStackTrace();
            isPremium = false;
        }
        if (isPremium) return false;

        // Do not show ads again before the interval from Firebase config (60 seconds by default) has passed
        AdManager adManager = AdManager.getInstance();
        // Example: an ad dismissed 45,000 ms ago with the 60,000 ms default gives elapsed 45,000,
        // so the next line blocks the show.
        long elapsed = SystemClock.elapsedRealtime() - adManager.lastShownTime;
        if (adManager.context == null) {
            // Gives AdManager the application context when it has none.
            adManager.context = BaseApplication.instance.getApplicationContext();
        }
        // The remote value is in seconds: 30 gives 30,000 ms; a value of 0 or an empty
        // FirebaseApp.getApps gives 60,000 ms.
        long interval = !FirebaseApp.getApps(application).isEmpty()
                && FirebaseRemoteConfig.getInstance().getLong("distance_time_show_other_ads") != 0L
                ? FirebaseRemoteConfig.getInstance().getLong("distance_time_show_other_ads") * 1000L : 60000L;
        // An equal value still blocks: elapsed 60,000 against interval 60,000 returns false.
        if (elapsed <= interval) return false;

        Activity activity = this.currentActivity;
        return activity instanceof BaseActivity && !(activity instanceof SplashActivity);
    }

    /**
     * Marker interface with no methods. It is only carried into AppOpenFullScreenCallback.
     */
    public interface AdShowCallback {
    }

    /* ActivityLifecycleCallbacks */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an ad is showing, newly started activities are ignored, so currentActivity stays
        // the screen the ad was shown over.
        if (adLoader.isShowing) return;
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    /**
     * ProcessLifecycleOwner sends onStart when the app as a whole comes to the foreground, not for
     * each activity. The null check covers a start before any activity has been recorded.
     */
    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        if (currentActivity != null && canShowAds()) {
            showAdIfAvailable();
        }
    }
}
