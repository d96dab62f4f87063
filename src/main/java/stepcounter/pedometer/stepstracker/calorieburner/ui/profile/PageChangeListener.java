package stepcounter.pedometer.stepstracker.calorieburner.ui.profile;

import androidx.viewpager2.widget.ViewPager2;

/**
 * All three overrides have empty bodies, so registering this listener changes nothing.
 */
public final class PageChangeListener extends ViewPager2.g {
	@Override
	public final void a(int i) {
	}

	@Override
	public final void b(int i, float f, int i2) {
	}

	@Override
	public final void c(int page) {
	}
}
