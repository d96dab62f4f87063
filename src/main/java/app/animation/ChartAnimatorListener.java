/*
 * Keeps the given object in a final field typed as ValueAnimator.AnimatorUpdateListener, ready to
 * hand to an animator.
 */
package app.animation;

import android.animation.ValueAnimator;

import com.github.mikephil.charting.charts.Chart$a;

public final class ChartAnimatorListener {
    public final ValueAnimator.AnimatorUpdateListener listener;

    public ChartAnimatorListener(Chart$a chart) {
        listener = chart;
    }
}
