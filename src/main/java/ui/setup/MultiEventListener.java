/*
 * One listener class serving several screens, with each instance bound to an owner object and a
 * sort value. The owner is stored as Object, and each callback casts it to the type it expects.
 * onResult expects ReminderFragment or WidgetListActivity, onGoalSelected GenderFragment, and
 * onAdClosed SettingTrackerWaterActivity or WidgetAddSuccessfully. onTimePicked expects
 * DrinkingReminderDialog and onComplete SplashActivity. Pairing an owner with the wrong callback
 * or sort ends in a ClassCastException.
 */
package ui.setup;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads2.AdManager;

import app.base.ActivityResultHelper;
import app.base.BaseActivity;

import app.dialog.StepGoalDialog;

import app.reminder.ReminderFragment;
import app.ui.listeners.DrinkingReminderDialog;

import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.water.setting.SettingTrackerWaterActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.widget.WidgetAddSuccessfully;
import stepcounter.pedometer.stepstracker.calorieburner.ui.widget.WidgetListActivity;
import stepcounter.pedometer.stepstracker.calorieburner.widget.time_picker.TimePicker;

public final class MultiEventListener
        implements StepGoalDialog.StepGoalListener,
        ActivityResultHelper.ResultCallback,
        OnCompleteListener,
        AdManager.AdClosedCallback,
        TimePicker.OnTimePickedListener {
    public final Object owner;

    /**
     * Selects the branch in onResult and onAdClosed; the other callbacks ignore it.
     */
    public final int sort;

    public MultiEventListener(Object owner, int sort) {
        this.sort = sort;
        this.owner = owner;
    }

    @Override
    public final void onResult(Object output) {
        switch (sort) {
            case 1:
                ReminderFragment reminderFragment = (ReminderFragment) owner;
                ActivityResult res1 = (ActivityResult) output;
                // -1 is Activity.RESULT_OK, so the reminder list reloads only after a successful
                // return; a cancelled result leaves the list as it was.
                if (res1.getResultCode() == -1) {
                    reminderFragment.loadReminders();
                }
                break;
            default:
                WidgetListActivity listActivity = (WidgetListActivity) owner;
                ActivityResult res = (ActivityResult) output;
                // Finishes the widget list only on RESULT_OK; any other result code keeps it open.
                if (res.getResultCode() == -1) {
                    listActivity.finish();
                }
                break;
        }
    }

    @Override
    public final void onGoalSelected(double val) {
        GenderFragment genderFragment = (GenderFragment) owner;
        // The goal is stored in accuracy as a double but shown truncated to an int, so 10000.0
        // displays as "10000" and 7500.9 as "7500".
        genderFragment.userInfo.accuracy = val;
        genderFragment.binding.mTvStepGoalValue.setText(String.valueOf((int) val));
        if (genderFragment.listener3 != null) {
            genderFragment.listener3.onItemAdded(genderFragment.userInfo);
        }
    }

    @Override
    public final void onAdClosed() {
        // sort 4 expects a SettingTrackerWaterActivity; any other sort expects a
        // WidgetAddSuccessfully screen.
        switch (sort) {
            case 4:
                SettingTrackerWaterActivity waterActivity = (SettingTrackerWaterActivity) owner;
                waterActivity.setResult(Activity.RESULT_OK);
                waterActivity.finish();
                break;
            default:
                WidgetAddSuccessfully clickListener =
                        (WidgetAddSuccessfully) owner;
                clickListener.setResult(Activity.RESULT_OK, clickListener.getIntent());
                clickListener.finish();
                break;
        }
    }

    /**
     * Only hour and minute are forwarded; the second argument is dropped.
     */
    @Override
    public final void onTimePicked(int hour, int minute, int second) {
        // sort 3: the time wheel of DrinkingReminderDialog reports the start or end time.
        ((DrinkingReminderDialog) owner).onTimePicked(hour, minute);
    }

    @Override
    public final void onComplete(Task task) {
        SplashActivity activity = (SplashActivity) owner;
        // Activation runs only after a successful fetch; the reads below run whether or not the
        // fetch succeeded.
        if (task.isSuccessful()) {
            activity.remoteConfig.activate();
        }

        FirebaseRemoteConfig.getInstance().getLong("show_ads_banner");
        FirebaseRemoteConfig.getInstance().getLong("distance_time_show_same_ads");
        FirebaseRemoteConfig.getInstance().getLong("time_dialog_ad");
        FirebaseRemoteConfig.getInstance().getLong("splash_and_off");
        BaseActivity.getEventPreValue();
        FirebaseRemoteConfig.getInstance().getLong("current_version");
        BaseActivity.getNativeLanguageSize();
        FirebaseRemoteConfig.getInstance().getLong("native_profile_size");
        FirebaseRemoteConfig.getInstance().getLong("distance_time_show_other_ads");
    }
}
