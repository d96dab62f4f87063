/*
 * Native ad callbacks for the widget list. A request does nothing, and a load hides the
 * placeholder views.
 */
package listener;

import android.view.View;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.widget.WidgetListActivity;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

/**
 * The widget list's native ad: once it has loaded, the shimmer placeholder and the ad label go.
 */
public final class NativeAdListener implements NativeAdsMod.AdsListener {
    public final WidgetListActivity activity;

    public NativeAdListener(WidgetListActivity activity) {
        this.activity = activity;
    }

    /**
     * A request changes nothing; the shimmer stays until the load.
     */
    @Override
    public final void onAdRequested() {
    }

    @Override
    public final void onAdLoaded() {
        // Each view is looked up when the ad loads and checked for null, since the layout may lack
        // it.
        View view = activity.findViewById(R.id.mShimmerFrameLayout);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        view = activity.findViewById(R.id.mTvAd);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
