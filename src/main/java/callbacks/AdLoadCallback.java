/*
 * Hides the placeholder views of WidgetAddSuccessfully's native ad once the ads module reports the
 * ad has loaded. onAdRequested does nothing, and all work happens in onAdLoaded.
 */
package callbacks;

import android.view.View;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.widget.WidgetAddSuccessfully;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

/**
 * The native ad of the widget-added screen: once it has loaded, the shimmer placeholder and the ad
 * label go.
 */
public final class AdLoadCallback implements NativeAdsMod.AdsListener {
    /**
     * The screen whose views are hidden. Its content view must already be set, or both lookups
     * return null and nothing changes.
     */
    public final WidgetAddSuccessfully activity;

    public AdLoadCallback(WidgetAddSuccessfully activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdRequested() {
    }

    @Override
    public final void onAdLoaded() {
        // Each view is looked up when the load is reported and skipped when absent, so a layout
        // without the shimmer or the label does not throw.
        View view = activity.findViewById(R.id.mShimmerFrameLayout);
        if (view != null) {
            // GONE rather than INVISIBLE, so the hidden views also give up their layout space to
            // the ad.
            view.setVisibility(View.GONE);
        }
        view = activity.findViewById(R.id.mTvAd);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
