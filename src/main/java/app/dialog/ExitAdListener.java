/*
 * Native-ad callback that reacts only to a finished load, and ignores requests. It finds the
 * shimmer placeholder and the ad label in the owning dialog and hides them, leaving the loaded ad
 * visible.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

/**
 * Ad callback for HeightPickerDialog's native ad slot. Once an ad has loaded, it hides the
 * placeholders.
 */
public final class ExitAdListener implements NativeAdsMod.AdsListener {
    public final HeightPickerDialog dialog;

    public ExitAdListener(HeightPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdRequested() {

    }

    @Override
    public void onAdLoaded() {
        // The lookups search the whole dialog, including views inflated into its ad container.
        // Either view can be absent and come back null, hence the checks.
        ShimmerFrameLayout shimmerFrameLayout = dialog.findViewById(R.id.mShimmerFrameLayout);
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.setVisibility(View.GONE);
        }
        AppCompatTextView adTextView = dialog.findViewById(R.id.mTvAd);
        if (adTextView != null) {
            adTextView.setVisibility(View.GONE);
        }
    }
}
