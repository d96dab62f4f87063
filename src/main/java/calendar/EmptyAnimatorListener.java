/*
 * Animator listener whose end callback only defers to AnimatorListenerAdapter, so an animation's
 * end triggers nothing.
 */
package calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EmptyAnimatorListener extends AnimatorListenerAdapter
{
    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
