/*
 * Reacts to NativeAdsMod's load callback by removing the host dialog's loading views. It keeps
 * only a reference to the host and looks the views up when the callback fires, not when it is
 * constructed.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

/**
 * Hides the host WeightPickerDialog's shimmer placeholder and its ad label. onAdRequested does
 * nothing.
 */
public final class NativeAdPlaceholderListener implements NativeAdsMod.AdsListener {
    public final WeightPickerDialog host;


    public NativeAdPlaceholderListener(WeightPickerDialog host) {
        this.host = host;
    }

    @Override
    public void onAdRequested() {

    }

    @Override
    public void onAdLoaded() {
        WeightPickerDialog host = this.host;

        // findViewById returns null when the view isn't in the dialog's content, so each view is
        // checked before it is hidden; GONE also frees the space the view took in the layout.
        View adPlaceholder = (ShimmerFrameLayout) host.findViewById(R.id.mShimmerFrameLayout);
        if (adPlaceholder != null) {
            String tag = host.TAG;
            adPlaceholder.setVisibility(View.GONE);
        }

        // The label is handled on its own, so a missing shimmer view doesn't stop the label from
        // being hidden.
        View adTextLabel = (AppCompatTextView) host.findViewById(R.id.mTvAd);
        if (adTextLabel != null) {
            String tag = host.TAG;
            adTextLabel.setVisibility(View.GONE);
        }
    }
}
