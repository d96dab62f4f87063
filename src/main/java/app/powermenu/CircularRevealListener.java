package app.powermenu;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

// One-shot OnLayoutChangeListener: on the first layout pass it removes itself and plays
// a 900ms circular-reveal animation centered on the view.
public final class CircularRevealListener implements View.OnLayoutChangeListener {

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first stops later layout passes from restarting the reveal, so it plays
        // once.
        view.removeOnLayoutChangeListener(this);
        int centerX = view.getWidth() / 2;
        int centerY = view.getHeight() / 2;
        float startRadius = 0;
        // The circle grows from 0 to the longer side. For example, a 300x200 view ends at a radius
        // of 300px.
        float endRadius = Math.max(view.getWidth(), view.getHeight());
        android.animation.Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
        animator.setDuration(900L);
        animator.start();
    }
}
