/*
 * Reacts to the native ad in StepGoalDialog. Once an ad loads, it hides the shimmer placeholder
 * and the ad label; an ad request changes nothing.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

public final class StepGoalAdListener implements NativeAdsMod.AdsListener {
    public final StepGoalDialog dialog;

    public StepGoalAdListener(StepGoalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAdLoaded() {
        StepGoalDialog dialog = this.dialog;
        // Views are looked up through the dialog on each call, and a view that is not found is
        // skipped, so layouts without the shimmer or the label still work.
        View shimmer = (ShimmerFrameLayout) dialog.findViewById(R.id.mShimmerFrameLayout);
        if (shimmer != null) {
            String tag = dialog.TAG;
            shimmer.setVisibility(View.GONE);
        }

        View adLabel = (AppCompatTextView) dialog.findViewById(R.id.mTvAd);
        if (adLabel != null) {
            String tag = dialog.TAG;
            adLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAdRequested() {
    }
}
