/*
 * Runs a sequence of spotlight targets on one overlay inside a container. currentIndex stays -1
 * until start adds the overlay and shows the first target. Each trigger then moves one target on,
 * and after the last target trigger calls execute. execute fades the overlay to transparent over
 * the set duration and removes it from the container when the fade ends. isShowing checks whether
 * the overlay has a parent, which keeps start from adding it twice and execute from fading an
 * overlay already removed.
 */
package app.spotlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.ViewGroup;

/**
 * The coach-mark controller: start() puts the overlay on the window and shows the first target;
 * trigger() moves to the next target and execute() fades the overlay out and removes it.
 */
public final class AlarmHelper {
    public final SpotlightOverlay overlay;
    public final SpotlightTarget[] targets;
    public final long duration;
    public final TimeInterpolator interpolator;
    public final ViewGroup container;
    /**
     * Index of the target on screen, -1 before start. It is never reset, so a second start does
     * not return to the first target.
     */
    public int currentIndex = -1;

    public AlarmHelper(SpotlightOverlay overlay, SpotlightTarget[] targets, long duration,
            TimeInterpolator interpolator, ViewGroup container) {
        this.overlay = overlay;
        this.targets = targets;
        this.duration = duration;
        this.interpolator = interpolator;
        this.container = container;
    }

    public boolean isShowing() {
        // True from the addView in start until the removeView at the end of the fade.
        return overlay.getParent() != null;
    }

    public void start() {
        if (!isShowing()) {
            container.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // With no targets, the overlay is still added but never gets a hole.
        if (currentIndex < 0 && targets.length > 0) {
            currentIndex = 0;
            overlay.showTarget(targets[0]);
        }
    }

    /** Next target, or the end when the last one is showing. */
    public void trigger() {
        // With three targets, indices 0, 1 and 2 are shown in turn, and a trigger at index 2 ends
        // the coach mark.
        if (currentIndex + 1 < targets.length) {
            currentIndex++;
            overlay.showTarget(targets[currentIndex]);
        } else {
            execute();
        }
    }

    /** Ends the coach mark. */
    public void execute() {
        if (!isShowing()) {
            return;
        }
        // Removal waits for the animation's end, so the overlay stays in the container while it
        // fades.
        overlay.animate().alpha(0f).setDuration(duration).setInterpolator(interpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        container.removeView(overlay);
                    }
                }).start();
    }

    /**
     * Collects the settings for an AlarmHelper. The fade defaults to one second.
     */
    public static final class SpotlightBuilder {
        public final Activity activity;
        public SpotlightTarget[] targets;
        public long duration = 1000L;
        public int color;
        public TimeInterpolator interpolator;

        public SpotlightBuilder(Activity activity) {
            this.activity = activity;
        }
    }
}
