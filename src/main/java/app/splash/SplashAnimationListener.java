/*
 * Chains two animations on the splash title: the title is hidden while the observed animation
 * runs, and when it ends the stored animation is started on the title.
 */
package app.splash;

import android.view.View;
import android.view.animation.Animation;

import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;

public final class SplashAnimationListener implements Animation.AnimationListener {
    public final SplashActivity activity;
    public final Animation animation;

    /**
     * The animation argument is the one played afterwards, not the one this listener observes.
     */
    public SplashAnimationListener(SplashActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.binding.titleView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.binding.titleView.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
