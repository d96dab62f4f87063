/*
 * Native ad callbacks for the intro screen. A request changes nothing on screen, and a load hides
 * the placeholder views.
 */
package intro;

import android.view.View;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.intro.IntroActivity;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

public final class IntroAdListener implements NativeAdsMod.AdsListener
{
	/**
	 * The screen whose views are looked up when the ad loads.
	 */
	public final IntroActivity activity;

	public IntroAdListener(IntroActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * A request changes nothing; the shimmer stays until the load.
	 */
	@Override
	public final void onAdRequested() {}

	/**
	 * Once the ad has loaded, hide the shimmer placeholder and the ad label.
	 */
	@Override
	public final void onAdLoaded()
	{
		IntroActivity activity = this.activity;
		// The layout may lack either view, so each lookup is checked for null.
		View view = activity.findViewById(R.id.mShimmerFrameLayout);
		if (view != null)
		{
			view.setVisibility(View.GONE);
		}

		view = activity.findViewById(R.id.mTvAd);
		if (view != null)
		{
			view.setVisibility(View.GONE);
		}
	}
}
