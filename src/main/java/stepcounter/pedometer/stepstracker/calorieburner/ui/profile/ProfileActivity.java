/*
 * Hosts a horizontal ViewPager2 of profile pages and keeps one Position that the
 * ReviewItemListener callbacks update. createBinding checks the done text, pager and toolbar.
 * setupViews takes the toolbar and pager from the binding, and setupListeners then titles the
 * toolbar and hides its up button. setupData starts a presenter, fills profile with fixed defaults
 * and attaches a ProfileStatePagerAdapter. onItemAdded and onItemRemoved copy fields into profile
 * from the Position they receive.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.profile;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import ui.setup.ProfileStatePagerAdapter;
import app.base.BaseActivity;
import events.ReviewItemListener;
import com.applovin.impl.mediation.debugger.ui.a.ClickDispatcher;
import app.binding.PagerBinding;
import app.binding.ToolbarBinding;
import alarm.model.Position;
import presenter.AchievementPresenter;
import app.utils.AppHelper;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.dialog.DialogProcess;

public class ProfileActivity extends BaseActivity implements ReviewItemListener {
	public static final int DEFAULT_MODE = 0;
	public ProfileStatePagerAdapter pagerAdapter = null;
	public Position profile;
	public DialogProcess progressDialog4;
	public AchievementPresenter presenter;
	public Toolbar toolbar;
	public ViewPager2 viewPager;

	@Override
	public final ViewBinding createBinding() {
		View view = getLayoutInflater().inflate(R.layout.activity_profile, null, false);
		// id holds the last looked-up view so a missing one can be reported by name
		int id = R.id.mTvDone;
		AppCompatTextView doneView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvDone);
		if (doneView != null) {
			id = R.id.mViewPager;
			ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.mViewPager);
			if (pager != null) {
				id = R.id.mViewToolbar;
				View toolbarView = ViewBindings.findChildViewById(view, R.id.mViewToolbar);
				if (toolbarView != null) {
					ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
					return new PagerBinding((ConstraintLayout) view, doneView, pager, toolbarBinding);
				}
			}
		}
		// Reached when any of the three lookups fails; id names the view that was missing.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void setupListeners() {
		AppHelper.styleWhiteToolbar(this.toolbar, this);
		this.toolbar.setTitle(getString(R.string.string_profile_my));
		// Up and home are hidden only when an action bar exists; this relies on toolbar having
		// been assigned in setupViews.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			getSupportActionBar().setDisplayShowHomeEnabled(false);
		}
	}

	@Override
	public final void setupViews() {
		ViewBinding current = this.binding;
		this.toolbar = ((PagerBinding) current).toolbarBinding.toolbarCopy;
		this.viewPager = ((PagerBinding) current).pager;
	}

	@Override
	public final void setupData() {
		this.presenter = new AchievementPresenter(this);
		this.presenter.start();
		this.progressDialog4 = new DialogProcess(this);
		// profile always starts from these fixed defaults, and the ReviewItemListener callbacks
		// overwrite them field by field.
		this.profile = new Position();
		this.profile.zoom = 0;
		this.profile.tileX = 25;
		this.profile.tileY = 170;
		this.profile.latitude = 5.7d;
		this.profile.longitude = 70.0d;
		this.profile.altitude = 154.4d;
		this.profile.accuracy = 10000.0d;
		this.profile.active = true;
		// The adapter is tied to this activity's fragment manager and lifecycle; orientation 0 is
		// ViewPager2.ORIENTATION_HORIZONTAL, and item 0 opens the first page.
		this.pagerAdapter = new ProfileStatePagerAdapter(getSupportFragmentManager(), getLifecycle());
		this.viewPager.setOrientation(0);
		this.viewPager.setAdapter(this.pagerAdapter);
		this.viewPager.setCurrentItem(0);
	}

	@Override
	public final void onPermissionsGranted(int requestCode) {
	}

	@Override
	public final void loadData() {
		ViewPager2 viewPager2 = this.viewPager;
		// The registered callback has empty bodies, so page changes trigger nothing here.
		PageChangeListener pageChangeListener = new PageChangeListener();
		viewPager2.registerOnPageChangeCallback(pageChangeListener);
		((PagerBinding) this.binding).titleView.setOnClickListener(new ClickDispatcher(this, 24));
	}

	@Override
	public final void onItemAdded(Position position) {
		// A null position is ignored; otherwise only tileX, zoom and accuracy are copied, and
		// onItemRemoved copies the other five fields, so together the two callbacks cover every
		// field set in setupData.
		if (position != null) {
			this.profile.tileX = position.tileX;
			this.profile.zoom = position.zoom;
			this.profile.accuracy = position.accuracy;
		}
	}

	@Override
	public final void onDestroy() {
		// Stops the presenter through its flag and dismisses the dialog only while it is showing,
		// both before super.onDestroy().
		if (this.presenter != null) {
			this.presenter.active = false;
		}
		if (this.progressDialog4 != null && this.progressDialog4.isShowing()) {
			this.progressDialog4.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public final void onItemRemoved(Position profile) {
		// Null is ignored; longitude, altitude, tileY, latitude and active are copied, leaving the
		// fields handled by onItemAdded untouched.
		if (profile != null) {
			this.profile.longitude = profile.longitude;
			this.profile.altitude = profile.altitude;
			this.profile.tileY = profile.tileY;
			this.profile.latitude = profile.latitude;
			this.profile.active = profile.active;
		}
	}

}
