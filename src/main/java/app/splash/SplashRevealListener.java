/*
 * Makes the splash title visible once the observed animation finishes, reversing the INVISIBLE
 * state that SplashAnimationListener sets. Start and repeat are ignored.
 */
package app.splash;

import android.view.View;
import android.view.animation.Animation;

import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;

public final class SplashRevealListener implements Animation.AnimationListener {
    public final SplashActivity activity;

    public SplashRevealListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.binding.titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
