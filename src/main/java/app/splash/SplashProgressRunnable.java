/*
 * Counts the splash progress up to 85, then decides on the UI thread whether to show an ad before
 * leaving the splash. Each step sleeps 42 ms and posts the activity's progressRunnable so the bar
 * can refresh. Because the loop blocks, run must not execute on the UI thread.
 */
package app.splash;

import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;

import app.ads2.AdManager;

public final class SplashProgressRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashProgressRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Advances the splash progress up to 85, then shows the ad or moves on
        while (activity.progress < 85) {
            activity.progress++;
            activity.progress = activity.progress;
            try {
                Thread.sleep(42L);
            } catch (InterruptedException e) {
                // An interrupt only shortens the current pause, and the loop keeps counting.
                e.getMessage();
            }
            activity.handler.post(activity.progressRunnable);
        }
        if (activity.progress == 85) {
            // Drops still-queued updates so none run after the bar is hidden.
            activity.handler.removeCallbacks(activity.progressRunnable);
            activity.progress = 0;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.progressBar.setVisibility(View.GONE);
                    // An ad appears only if its interval has elapsed, the activity is alive and in
                    // the foreground, and splash_and_off is 1. Proceeding then waits for the ad to
                    // close.
                    if (AdManager.getInstance().isShowIntervalElapsed() && !activity.isFinishing() && SplashActivity.isAppInForeground(activity, activity)) {
                        if (FirebaseRemoteConfig.getInstance().getLong("splash_and_off") == 1) {
                            activity.showAd(new AdManager.AdClosedCallback() {
                                @Override
                                public void onAdClosed() {
                                    SplashActivity.proceed(activity);
                                }
                            });
                            return;
                        }
                    }
                    String unused = activity.tag;
                    // In the background the splash finishes instead of opening the next screen.
                    if (SplashActivity.isAppInForeground(activity, activity)) {
                        SplashActivity.proceed(activity);
                    } else if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
            });
        }
    }
}
