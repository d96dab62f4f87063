/*
 * Edits which values the ongoing step notification shows. setupData reads four NOTIFY_* ints into
 * an in-memory Preferences and sets the switches to match. Each switch then writes one field of
 * that Preferences. saveNotifySettings stores the four fields as 1 or 0 and broadcasts them with
 * ACTION_CHANGE_NOTIFY. AdLoader is a thin wrapper over showInterstitialAd.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.notify;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.applovin.impl.a.a.b_2;

import alarm.model.Preferences;
import app.ads2.AdManager;
import app.base.BaseActivity;
import app.utils.AppHelper;
import data.DataManager;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.dialog.DialogProcess;
import stepcounter.pedometer.stepstracker.calorieburner.widget.CustomSwitch;

/**
 * What the ongoing step notification shows: steps and calories (on by default), distance and
 * walking time (off by default). Save (b_2 case 25) shows the progress dialog and goes through an
 * interstitial; when it closes, NotificationListener stores NOTIFY_* and sends them to
 * TodayStepService as ACTION_CHANGE_NOTIFY.
 */
public class NotificationActivity extends BaseActivity {
    public Toolbar toolbar;
    public CustomSwitch stepSwitch;
    public CustomSwitch calorieSwitch;
    public CustomSwitch distanceSwitch;
    public CustomSwitch durationSwitch;
    public View saveButton;
    public DialogProcess dialogProcess;
    public AdLoader adLoader;
    /** The choice on screen; stored only on save. */
    public final Preferences preferences = new Preferences();

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent and wrapped in a bare ViewBinding; setupViews then looks views
        // up by id, which finds them only once this root is the activity's content view.
        final View view = getLayoutInflater().inflate(R.layout.activity_notification, null, false);
        return new ViewBinding() {
            @NonNull
            @Override
            public View getRoot() {
                return view;
            }
        };
    }

    @Override
    public final void setupViews() {
        toolbar = findViewById(R.id.mViewToolbar);
        stepSwitch = findViewById(R.id.mSwitchStep);
        calorieSwitch = findViewById(R.id.mSwitchCalorie);
        distanceSwitch = findViewById(R.id.mSwitchDistance);
        durationSwitch = findViewById(R.id.mSwitchDuration);
        saveButton = findViewById(R.id.mTvSave);
        dialogProcess = new DialogProcess(this);
        adLoader = new AdLoader(this);
    }

    @Override
    public final void setupListeners() {
        AppHelper.styleWhiteToolbar(toolbar, this);
        toolbar.setTitle(R.string.settings_notify_title);
        // Pairing: step → vibrateEnabled, calorie → soundEnabled, distance → notificationsEnabled,
        // duration → snoozeEnabled; setupData and saveNotifySettings use the same pairing, so
        // change all three together.
        stepSwitch.setOnCheckedChangeListener(checked -> preferences.vibrateEnabled = checked);
        calorieSwitch.setOnCheckedChangeListener(checked -> preferences.soundEnabled = checked);
        distanceSwitch.setOnCheckedChangeListener(checked -> preferences.notificationsEnabled = checked);
        durationSwitch.setOnCheckedChangeListener(checked -> preferences.snoozeEnabled = checked);
        saveButton.setOnClickListener(new b_2(this, 25));
    }

    @Override
    public final void setupData() {
        // The same keys and defaults as TodayStepService.
        DataManager dataManager = DataManager.getInstance(this);
        // Only a stored 1 counts as on, so any other value, such as 2, reads as off; missing keys
        // give steps and calories on and distance and duration off.
        preferences.vibrateEnabled = dataManager.getInt("NOTIFY_STEP", 1) == 1;
        preferences.soundEnabled = dataManager.getInt("NOTIFY_CALORIE", 1) == 1;
        preferences.notificationsEnabled = dataManager.getInt("NOTIFY_DISTANCE", 0) == 1;
        preferences.snoozeEnabled = dataManager.getInt("NOTIFY_DURATION", 0) == 1;
        stepSwitch.setChecked(preferences.vibrateEnabled);
        calorieSwitch.setChecked(preferences.soundEnabled);
        distanceSwitch.setChecked(preferences.notificationsEnabled);
        durationSwitch.setChecked(preferences.snoozeEnabled);
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {
    }

    /**
     * Stores the switches and hands them to the running step service, which redraws its
     * notification.
     */
    public final void saveNotifySettings() {
        DataManager dataManager = DataManager.getInstance(this);
        // Written as 1 or 0, which is what setupData reads back.
        dataManager.putInt("NOTIFY_STEP", preferences.vibrateEnabled ? 1 : 0);
        dataManager.putInt("NOTIFY_CALORIE", preferences.soundEnabled ? 1 : 0);
        dataManager.putInt("NOTIFY_DISTANCE", preferences.notificationsEnabled ? 1 : 0);
        dataManager.putInt("NOTIFY_DURATION", preferences.snoozeEnabled ? 1 : 0);
        Intent intent = new Intent("ACTION_CHANGE_NOTIFY");
        // setPackage limits the broadcast to this app's receivers.
        intent.setPackage(getPackageName());
        // The whole Preferences object goes out under the NOTIFY extra, next to the stored ints.
        intent.putExtra("NOTIFY", preferences);
        sendBroadcast(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up button takes the same path as the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the interstitial (or skips it when none is ready or the user is premium) and then
     * calls back.
     */
    public static final class AdLoader {
        /**
         * The activity whose showInterstitialAd is called; it is held for as long as the loader
         * lives.
         */
        public final BaseActivity activity;

        public AdLoader(BaseActivity activity) {
            this.activity = activity;
        }

        /**
         * Passes callback straight to showInterstitialAd; work that must wait for the ad belongs
         * in the callback.
         */
        public final void load(AdManager.AdClosedCallback callback) {
            activity.showInterstitialAd(callback);
        }
    }
}
