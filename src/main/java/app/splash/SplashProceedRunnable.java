/*
 * Wraps SplashActivity.proceed in a Runnable so leaving the splash screen can be queued or
 * scheduled like any other task.
 */
package app.splash;

import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;

public final class SplashProceedRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashProceedRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.proceed(activity);
    }
}
