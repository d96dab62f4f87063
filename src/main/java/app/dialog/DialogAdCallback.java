/*
 * Ad listener bound to an ExitDialog. onAdRequested does nothing. On a loaded ad it hides the
 * shimmer placeholder and the mTvAd label found in that dialog, skipping either one if it is not
 * there.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

public final class DialogAdCallback implements NativeAdsMod.AdsListener {
    public final ExitDialog dialog;

    public DialogAdCallback(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdRequested() {
    }

    @Override
    public void onAdLoaded() {
        // Looked up through the dialog at callback time, so the view must be present in its
        // current content for the hide to happen.
        ShimmerFrameLayout mShimmerFrameLayout = dialog.findViewById(R.id.mShimmerFrameLayout);
        if (mShimmerFrameLayout != null) {
            int stable = ExitDialog.DEFAULT_INDEX;
            mShimmerFrameLayout.setVisibility(View.GONE);
        }
        AppCompatTextView mTvAd = dialog.findViewById(R.id.mTvAd);
        if (mTvAd != null) {
            int stable = ExitDialog.DEFAULT_INDEX;
            mTvAd.setVisibility(View.GONE);
        }
    }
}
