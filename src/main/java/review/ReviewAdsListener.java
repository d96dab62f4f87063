/*
 * Receives native-ad lifecycle callbacks for the ReviewActivity it holds. It changes that
 * activity's views only in response to the loaded event.
 */
package review;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.review.ReviewActivity;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

/**
 * Ad callbacks for ReviewActivity. Only onAdLoaded does anything: it removes the placeholders.
 */
public final class ReviewAdsListener implements NativeAdsMod.AdsListener {
    public final ReviewActivity activity;

    public ReviewAdsListener(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdRequested() {
    }

    @Override
    public final void onAdLoaded() {
        ReviewActivity activity = this.activity;
        // View changes are skipped once the activity is finishing, since the load callback can
        // arrive after the screen is being closed.
        if (!activity.isFinishing()) {
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout)activity.findViewById(R.id.mShimmerFrameLayout);
            // Each view is looked up and hidden on its own, so a layout lacking one of them still
            // hides the other, because findViewById returns null for an absent ID.
            if (shimmer != null) {
                shimmer.setVisibility(View.GONE);
            }

            AppCompatTextView textAd = (AppCompatTextView)activity.findViewById(R.id.mTvAd);
            if (textAd != null) {
                textAd.setVisibility(View.GONE);
            }
        }

    }
}
