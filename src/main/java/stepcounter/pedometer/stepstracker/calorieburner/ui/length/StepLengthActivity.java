/*
 * Shows the height and step length from the stored profile and lets the user switch between an
 * automatic step length and one set by hand. createBinding inflates the layout and checks each
 * required child before building a SwitchRowBinding. setupData loads the Position profile from
 * DataManager or builds a default one, and loadData wires the rows and the switch. Each toggle
 * writes stepLength into the same settings object, saves the whole profile and redraws through
 * showLengths, which formats via formatLength. Back and the toolbar home item share one path that
 * may show an interstitial first.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.length;

import androidx.viewbinding.ViewBindings;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.s0_2;

import app.ads2.AdManager;
import app.base.BaseActivity;
import app.binding.SwitchRowBinding;
import app.binding.ToolbarBinding;
import app.utils.AppHelper;

import alarm.model.Position;

import data.DataManager;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.widget.CustomSwitch;

public class StepLengthActivity extends BaseActivity {

	public static final int initialCode = 0;
	public Toolbar toolbar;
	public Position settings;

	@Override
	public final androidx.viewbinding.ViewBinding createBinding() {
		View view = getLayoutInflater().inflate(R.layout.activity_step_length, null, false);
		// Id of the view currently looked up, reported if it is missing
		int id = R.id.mSwitchCompatAuto;
		// The lookups run in a fixed order, so the message names the first missing view. For
		// example, if the height text is present but mTvIntelligent is not, the error reports
		// mTvIntelligent.
		CustomSwitch toggleSwitch = (CustomSwitch) ViewBindings.findChildViewById(view, R.id.mSwitchCompatAuto);
		if (toggleSwitch != null) {
			id = R.id.mTvHeight;
			// The three text views only need to exist; none of them is kept in the binding.
			if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvHeight) != null) {
				id = R.id.mTvIntelligent;
				if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvIntelligent) != null) {
					id = R.id.mTvStepLength;
					if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvStepLength) != null) {
						id = R.id.mViewHeight;
						RelativeLayout heightLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewHeight);
						if (heightLayout != null) {
							id = R.id.mViewStepLength;
							RelativeLayout stepLengthLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewStepLength);
							if (stepLengthLayout != null) {
								id = R.id.mViewToolbar;
								View toolbarView = ViewBindings.findChildViewById(view, R.id.mViewToolbar);
								if (toolbarView != null) {
									Toolbar viewToolbar = (Toolbar) toolbarView;
									// The same Toolbar fills both constructor arguments, so
									// toolbarCopy, which setupViews reads, is this toolbar.
									ToolbarBinding toolbarBinding = new ToolbarBinding(viewToolbar, viewToolbar);
									return new SwitchRowBinding((ConstraintLayout) view, toggleSwitch, heightLayout,
											stepLengthLayout, toolbarBinding);
								}
							}
						}
					}
				}
			}
		}
		// This is reached only when a lookup returned null; getResourceName turns the tracked id
		// into its full resource name for the message.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onPermissionsGranted(int requestCode) {

	}

	@Override
	public final void loadData() {
		((SwitchRowBinding) binding).rightLayout.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.i_2(this, 21));
		((SwitchRowBinding) binding).leftLayout.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 23));
		((SwitchRowBinding) binding).toggleSwitch.setOnCheckedChangeListener(isChecked -> { ((SwitchRowBinding) binding).leftLayout.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
			// Automatic drops the hand-set length; by hand starts from the automatic one.
			settings.stepLength = isChecked ? 0 : settings.getStepLength();
			DataManager.getInstance(this).saveProfile(settings);
			showLengths();
		});
	}

	@Override
	public final void setupViews() {
		toolbar = ((SwitchRowBinding) binding).toolbarBinding.toolbarCopy;
	}

	@Override
	public final void setupListeners() {
		AppHelper.styleWhiteToolbar(toolbar, this);
		toolbar.setTitle("Step length");
	}

	@Override
	public final void setupData() {

		// With no stored profile, a default is built with active true, so height prints as "170
		// cm". In the feet-and-inches mode, its latitude of 5.7 would print as "5 ft 7 in".
		settings = DataManager.getInstance(this).getProfile();
		if (settings == null) {
            settings = new Position();
            settings.zoom = 0;
            settings.tileX = 25;
            settings.tileY = 170;
            settings.latitude = 5.7;
            settings.longitude = 70.0;
            settings.altitude = 154.4;
            settings.accuracy = 10000.0;
            settings.active = true;
		}
		// The switch is on while no length was set by hand.
		((SwitchRowBinding) binding).toggleSwitch.setChecked(settings.stepLength <= 0);
		((SwitchRowBinding) binding).leftLayout.setVisibility(settings.stepLength <= 0 ? View.VISIBLE : View.INVISIBLE);
		showLengths();
	}

	/**
	 * Shows the height and the step length in use, in cm or in ft and in as the profile's unit says.
	 */
	public final void showLengths() {
		TextView heightView = findViewById(R.id.mTvHeightValue);
		TextView lengthView = findViewById(R.id.mTvStepLengthValue);
		// Metric prints tileY. Otherwise the text of latitude is split at the dot into feet and
		// inches digits, so 5.7 gives "5 ft 7 in" and 5.11 gives "5 ft 11 in".
		heightView.setText(settings.active ? String.format(Locale.getDefault(), "%d cm", settings.tileY)
				: String.format(Locale.getDefault(), "%s ft %s in", String.valueOf(settings.latitude).split("\\.")[0], String.valueOf(settings.latitude).split("\\.")[1]));
		lengthView.setText(StepLengthActivity.formatLength(settings.getStepLength(), settings.active));
	}

	/**
	 * A step length as shown: "68 cm" in metric, else whole feet and inches ("2 ft 3 in" for 68 cm).
	 */
	public static String formatLength(double cm, boolean metric) {
		if (metric) {
			return String.format(Locale.getDefault(), "%d cm", Math.round(cm));
		}
		// Whole inches are rounded before splitting into feet. For example, 170 cm is 66.93
		// inches, which rounds to 67 and prints as "5 ft 7 in".
		long inches = Math.round(cm / 2.54);
		return String.format(Locale.getDefault(), "%d ft %d in", inches / 12, inches % 12);
	}

	@Override
	public final void onBackPressed() {
		// An interstitial is shown only when the pre-event value is 1 and AdManager's show
		// interval has elapsed; otherwise default back handling runs.
		if (getEventPreValue() == 1 && AdManager.getInstance().isShowIntervalElapsed()) {
			showInterstitialAd(new s0_2(this, 28));
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		// The home arrow routes through onBackPressed, so it follows the same ad rule. True is
		// returned for every item.
		if (id == android.R.id.home) {
			onBackPressed();
		}

		return true;
	}

}
