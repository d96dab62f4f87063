/*
 * Reacts to the native ad callbacks on the language picker screen. Nothing happens when an ad is
 * requested. Once one has loaded, the shimmer placeholder and the ad label are hidden. Each view
 * is null-checked, so a layout that lacks either id is simply skipped.
 */
package app.language.listener;

import android.view.View;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.language.LanguageActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.language.LanguagePickerActivity;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

public final class AdLoadListener implements NativeAdsMod.AdsListener
{
	public final LanguagePickerActivity activity;

	public AdLoadListener(LanguagePickerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onAdRequested() {}

	@Override
	public final void onAdLoaded()
	{
		LanguagePickerActivity activity = this.activity;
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
