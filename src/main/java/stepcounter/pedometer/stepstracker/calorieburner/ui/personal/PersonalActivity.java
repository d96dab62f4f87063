/*
 * Shows the stored profile values on a personal settings screen and wires each row to a listener.
 * createBinding inflates the layout and checks every required view. setupViews takes the toolbar
 * from that binding, and setupListeners styles and titles it, so setupViews must run first.
 * setupData starts an AchievementPresenter, loads the profile from DataManager or builds fixed
 * defaults, then fills the texts and icons. loadData attaches numbered dialog and action listeners
 * to the rows. The profile, presenter and progress dialog are fields shared across these hooks and
 * released in onDestroy.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.personal;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Locale;

import app.ads2.AdManager;
import app.base.BaseActivity;
import com.google.firebase.components.CallbackDispatcher;
import data.DataManager;
import app.binding.DashboardBinding;
import app.binding.ToolbarBinding;
import app.ui.listeners2.PersonalActionClickListener;
import app.ui.listeners2.PersonalDialogClickListener;
import alarm.model.Position;
import presenter.AchievementPresenter;
import stepcounter.pedometer.stepstracker.calorieburner.ui.length.StepLengthActivity;
import app.utils.AppHelper;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.dialog.DialogProcess;

public class PersonalActivity extends BaseActivity {
	public static final int DEFAULT_MODE = 0;
	public Toolbar toolbar;
	/**
	 * Set in setupData, either loaded or defaulted, before updateGenderViews and updateValueTexts
	 * read it.
	 */
	public Position profile;
	public DialogProcess progressDialog3;
	public AchievementPresenter presenter;

	@Override
	public final ViewBinding createBinding() {
		View view = getLayoutInflater().inflate(R.layout.activity_personal, null, false);
		// id holds the last looked-up view so a missing one can be reported by name
		int id = R.id.mImMale;
		// Each lookup nests inside the previous success, so the first missing view stops the chain
		// and its ID is the one reported below.
		if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImMale) != null) {
			id = R.id.mImgAge;
			if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgAge) != null) {
				id = R.id.mImgFemale;
				if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgFemale) != null) {
					id = R.id.mImgHeight;
					if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgHeight) != null) {
						id = R.id.mImgStepGoal;
						if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgStepGoal) != null) {
							id = R.id.mImgTickFemale;
							AppCompatImageView tickFemale = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgTickFemale);
							if (tickFemale != null) {
								id = R.id.mImgTickMale;
								AppCompatImageView tickMale = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgTickMale);
								if (tickMale != null) {
									id = R.id.mImgWeight;
									if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgWeight) != null) {
										id = R.id.mTvAgeValue;
										AppCompatTextView ageValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvAgeValue);
										if (ageValue != null) {
											id = R.id.mTvDone;
											AppCompatTextView done = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvDone);
											if (done != null) {
												id = R.id.mTvHeight;
												AppCompatTextView height = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvHeight);
												if (height != null) {
													id = R.id.mTvStepGoalValue;
													AppCompatTextView stepGoalValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvStepGoalValue);
													if (stepGoalValue != null) {
														id = R.id.mTvStepLength;
														if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvStepLength) != null) {
															id = R.id.mTvWeight;
															AppCompatTextView weight = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvWeight);
															if (weight != null) {
																id = R.id.mViewAge;
																RelativeLayout ageRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewAge);
																if (ageRow != null) {
																	id = R.id.mViewFemale;
																	RelativeLayout femaleRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewFemale);
																	if (femaleRow != null) {
																		id = R.id.mViewHeight;
																		RelativeLayout heightRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewHeight);
																		if (heightRow != null) {
																			id = R.id.mViewMale;
																			RelativeLayout maleRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewMale);
																			if (maleRow != null) {
																				id = R.id.mViewStepGoal;
																				RelativeLayout stepGoalRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewStepGoal);
																				if (stepGoalRow != null) {
																					id = R.id.mViewToolbar;
																					View toolbarView = ViewBindings.findChildViewById(view, R.id.mViewToolbar);
																					if (toolbarView != null) {
																						Toolbar toolbarWidget = (Toolbar) toolbarView;
																						ToolbarBinding toolbarBinding = new ToolbarBinding(toolbarWidget, toolbarWidget);
																						RelativeLayout weightRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewWeight);
																						if (weightRow != null) {
																							return new DashboardBinding((ConstraintLayout) view, tickFemale,
																									tickMale, ageValue, done, height, stepGoalValue,
																									weight, ageRow, femaleRow, heightRow,
																									maleRow, stepGoalRow, toolbarBinding, weightRow);
																						}
																						// mViewWeight is looked up before id is set, so id
																						// is updated here only on the failing path, which
																						// keeps the error message accurate.
																						id = R.id.mViewWeight;
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; getResourceName turns the stored ID into its
		// resource name for the exception text.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void setupListeners() {
		AppHelper.styleWhiteToolbar(toolbar, this);
		toolbar.setTitle(getString(R.string.strings_setting_personal_information));
	}

	@Override
	public final void setupViews() {
		// Assigned here because setupListeners dereferences toolbar; the binding must already
		// exist from createBinding.
		toolbar = ((DashboardBinding) binding).toolbarBinding.toolbarCopy;
	}

	@Override
	public final void setupData() {
		// The presenter is started before any view is filled, and onDestroy switches it off
		// through its active flag.
		this.presenter = new AchievementPresenter(this);
		this.presenter.start();
		this.profile = DataManager.getInstance(this).getProfile();
		this.progressDialog3 = new DialogProcess(this);
		// Without a stored profile, fixed starting values are used; with them the screen shows
		// "25" in textFirst, "170 cm" and "70.0 kg" because active is true, and "10000" in
		// textFourth.
		if (this.profile == null) {
			this.profile = new Position();
			this.profile.zoom = 0;
			this.profile.tileX = 25;
			this.profile.tileY = 170;
			this.profile.latitude = 5.7d;
			this.profile.longitude = 70.0d;
			this.profile.altitude = 154.4d;
			this.profile.accuracy = 10000.0d;
			this.profile.active = true;
		}
		// Both helpers read profile, so they must follow its assignment above.
		updateGenderViews();
		updateValueTexts();
		((DashboardBinding) this.binding).textFirst.setText(String.valueOf(this.profile.tileX));
		((DashboardBinding) this.binding).textFourth.setText(String.valueOf((int) this.profile.accuracy));
	}

	/**
	 * The rows share two listener classes and are told apart only by the index passed with this
	 * activity: dialog listeners get 0 to 3 and action listeners get 0 to 2.
	 */
	@Override
	public final void loadData() {
		((DashboardBinding) this.binding).rowFirst.setOnClickListener(new PersonalDialogClickListener(this, 0));
		((DashboardBinding) this.binding).rowFourth.setOnClickListener(new PersonalActionClickListener(this, 0));
		((DashboardBinding) this.binding).rowSecond.setOnClickListener(new PersonalDialogClickListener(this, 1));
		((DashboardBinding) this.binding).textSecond.setOnClickListener(new PersonalActionClickListener(this, 1));
		((DashboardBinding) this.binding).rowFifth.setOnClickListener(new PersonalDialogClickListener(this, 2));
		((DashboardBinding) this.binding).footerLayout.setOnClickListener(new PersonalActionClickListener(this, 2));
		((DashboardBinding) this.binding).rowThird.setOnClickListener(new PersonalDialogClickListener(this, 3));
		// The step length line opens the step length screen.
		findViewById(R.id.mTvStepLength).setOnClickListener(v -> startActivity(new android.content.Intent(this, StepLengthActivity.class)));
	}

	/**
	 * Shows one of two icons according to profile.zoom: 0 shows iconSecond and hides iconFirst,
	 * and any other value does the reverse, so exactly one is visible. Visibility 4 is INVISIBLE,
	 * which keeps the hidden icon's space.
	 */
	public final void updateGenderViews() {
		int i = 4;
		((DashboardBinding) this.binding).iconSecond.setVisibility(this.profile.zoom == 0 ? 0 : 4);
		AppCompatImageView appCompatImageView = ((DashboardBinding) this.binding).iconFirst;
		if (this.profile.zoom != 0) {
			i = 0;
		}
		appCompatImageView.setVisibility(i);
	}

	public final void updateValueTexts() {
		// When active is true, tileY is shown with "cm" and longitude with "kg"; otherwise
		// latitude is shown as ft and in, and altitude with "lbs".
		if (this.profile.active) {
			((DashboardBinding) this.binding).textThird.setText(String.format(Locale.getDefault(), "%s %s", new Object[]{Integer.valueOf(this.profile.tileY), "cm"}));
			((DashboardBinding) this.binding).textFifth.setText(String.format(Locale.getDefault(), "%s %s", new Object[]{Double.valueOf(this.profile.longitude), "kg"}));
			return;
		}
		// latitude is split at its decimal point into two whole numbers; 5.7 gives "5" and "7",
		// shown as "5 ft 7 in".
		String valueOf = String.valueOf(this.profile.latitude);
		int parseInt = Integer.parseInt(valueOf.split("\\.")[0]);
		int parseInt2 = Integer.parseInt(valueOf.split("\\.")[1]);
		((DashboardBinding) this.binding).textThird.setText(String.format(Locale.getDefault(), "%s ft %s in", new Object[]{Integer.valueOf(parseInt), Integer.valueOf(parseInt2)}));
		((DashboardBinding) this.binding).textFifth.setText(String.format(Locale.getDefault(), "%s %s", new Object[]{Double.valueOf(this.profile.altitude), "lbs"}));
	}

	@Override
	public final void onDestroy() {
		// Setting active to false is the only shutdown sent to the presenter; the dialog is
		// dismissed only while showing, and both happen before super.onDestroy().
		if (this.presenter != null) {
			this.presenter.active = false;
		}
		if (this.progressDialog3 != null && this.progressDialog3.isShowing()) {
			this.progressDialog3.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * No permission result is handled on this screen.
	 */
	@Override
	public final void onPermissionsGranted(int requestCode) {
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Only the home button acts; every path returns true, so no menu item falls through to
		// base handling.
		if (item.getItemId() == android.R.id.home) {
			// When getEventPreValue() is 1 and AdManager reports its show interval elapsed, an
			// interstitial is shown with a CallbackDispatcher and the method returns without
			// calling finish here; in all other cases the screen finishes at once.
			if (getEventPreValue() == 1L) {
				if (AdManager.getInstance().isShowIntervalElapsed()) {
					showInterstitialAd(new CallbackDispatcher(this, 29));
					return true;
				}
			}
			finish();
		}
		return true;
	}
}
