/*
 * Listens for the native ad of an activity. When the ad loads, it looks up two placeholder views
 * in that activity and hides each one it finds.
 */
package callbacks;

import android.app.Activity;
import android.view.View;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

/**
 * Native-ad callback of CompleteAddWaterActivity: once the ad loads, the shimmer placeholder and
 * the ad label on the screen are hidden.
 */
public final class NativeAdsCallback implements NativeAdsMod.AdsListener {
    /**
     * The activity searched for the placeholder views. findViewById only finds them after its
     * content view has been set.
     */
    public final Activity activity;

    public NativeAdsCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdRequested() {
    }

    @Override
    public void onAdLoaded() {
        // A missing view is skipped, so the same callback works with a layout that lacks either
        // the shimmer or the ad label.
        View shimmer = activity.findViewById(R.id.mShimmerFrameLayout);
        if (shimmer != null) {
            shimmer.setVisibility(View.GONE);
        }
        View adLabel = activity.findViewById(R.id.mTvAd);
        if (adLabel != null) {
            adLabel.setVisibility(View.GONE);
        }
    }
}
