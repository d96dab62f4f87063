/*
 * Reacts to native ad events for ChartActivity. Once an ad has loaded, it hides the shimmer
 * loading placeholder and the text placeholder, looking each one up by id on the activity.
 */
package app.chart.handlers;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.chart.ChartActivity;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

public final class ChartAdsListener implements NativeAdsMod.AdsListener {
    public final ChartActivity activity;

    public ChartAdsListener(ChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdRequested() {

    }

    @Override
    public void onAdLoaded() {
        ChartActivity activity = this.activity;
        ShimmerFrameLayout shimmerFrameLayout = activity.findViewById(R.id.mShimmerFrameLayout);
        // findViewById returns null when the layout lacks that view, so each placeholder is hidden
        // only if present.
        if (shimmerFrameLayout != null) {
            int mode = ChartActivity.DEFAULT_MODE;
            String str = activity.tag;

            shimmerFrameLayout.setVisibility(View.GONE);
        }

        AppCompatTextView tvAdPlaceholder = activity.findViewById(R.id.mTvAd);
        if (tvAdPlaceholder != null) {
            int mode = ChartActivity.DEFAULT_MODE;
            String tag = activity.tag;

            tvAdPlaceholder.setVisibility(View.GONE);
        }
    }
}
