/*
 * Ad listener for AgeDialog. A request start does nothing. When the native ad has loaded, it hides
 * the dialog's shimmer placeholder and the mTvAd label. Each view is looked up in the dialog and
 * skipped if absent, so a layout lacking either view causes no error.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

public final class AgeDialogAdCallback implements NativeAdsMod.AdsListener {
    public final AgeDialog dialog;

    public AgeDialogAdCallback(AgeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdRequested() {
    }

    @Override
    public void onAdLoaded() {
        ShimmerFrameLayout mShimmerFrameLayout = dialog.findViewById(R.id.mShimmerFrameLayout);
        if (mShimmerFrameLayout != null) {
            String tag = dialog.tag;
            mShimmerFrameLayout.setVisibility(View.GONE);
        }

        AppCompatTextView mTvAd = dialog.findViewById(R.id.mTvAd);
        if (mTvAd != null) {
            String tag = dialog.tag;
            mTvAd.setVisibility(View.GONE);
        }
    }
}
