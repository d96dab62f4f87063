/*
 * Registered by ProfileActivity on its pager, this callback gives all three page events empty
 * bodies, so it reacts to none of them.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.profile;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
	@Override
	public final void onPageScrollStateChanged(int i) {
	}

	@Override
	public final void onPageScrolled(int i, float f, int i2) {
	}

	@Override
	public final void onPageSelected(int page) {
	}
}
