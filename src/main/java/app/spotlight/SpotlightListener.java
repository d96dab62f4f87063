/*
 * Ties an animator's start to AlarmHelper.start, so the overlay is added and its first target
 * shown the moment that animation begins.
 */
package app.spotlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Starts the coach mark when the overlay's fade-in begins.
 */
public final class SpotlightListener extends AnimatorListenerAdapter {
    public final AlarmHelper spotlight;

    public SpotlightListener(AlarmHelper spotlight) {
        this.spotlight = spotlight;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        spotlight.start();
    }
}
