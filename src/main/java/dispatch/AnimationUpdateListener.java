/*
 * Sets a text view's text on every frame of a ValueAnimator, whatever kind and owner were given.
 */
package dispatch;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Writes a counting animation's current value into a text view; `kind` tells the screens apart
 * (2: MonthActivity's total steps) and `owner` is that screen. The animator must run over ints.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final TextView textView;
    public final int kind;
    public final Object owner;

    public AnimationUpdateListener(TextView textView, int kind, Object owner) {
        this.textView = textView;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // getAnimatedValue returns a boxed value; String.valueOf prints it as it is, so a float
        // animator would show decimals.
        textView.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
