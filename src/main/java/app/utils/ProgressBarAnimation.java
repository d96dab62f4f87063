/*
 * An Animation that moves a ProgressBar from 0 toward a target value. On each frame
 * applyTransformation interpolates linearly and sets the result, truncated to an int, as the
 * progress.
 */
package app.utils;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public final class ProgressBarAnimation extends Animation {
    public final ProgressBar progressBar;
    public final float startProgress;
    public final float endProgress;

    public ProgressBarAnimation(ProgressBar progressBar, float endProgress) {
        this.progressBar = progressBar;
        this.startProgress = 0;
        this.endProgress = endProgress;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        // Linear interpolation from startProgress: with endProgress 80 and interpolatedTime 0.5,
        // the bar is set to 40.
        float newProgress = (endProgress - startProgress) * interpolatedTime + startProgress;
        progressBar.setProgress((int) newProgress);
    }


}
