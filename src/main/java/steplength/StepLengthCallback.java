/*
 * Applies a step length to the screen's profile and spreads it. The value is set on
 * activity.settings, the whole profile is saved through DataManager, the screen redraws its
 * lengths, and a broadcast scoped to this package carries the profile.
 */
package steplength;

import android.content.Intent;

import app.dialog.StepLengthDialog;

import data.DataManager;

import stepcounter.pedometer.stepstracker.calorieburner.ui.length.StepLengthActivity;

/**
 * Takes the step length set by hand on the step length screen: it is kept in the profile, saved,
 * and sent to the step service so distances use it.
 */
public final class StepLengthCallback implements StepLengthDialog.StepLengthListener {
    public final StepLengthActivity activity;

    public StepLengthCallback(StepLengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStepLengthSelected(double lengthCm) {
        // This changes the shared settings object in place, so showLengths and the broadcast below
        // both see the new value without reloading.
        activity.settings.stepLength = lengthCm;
        DataManager.getInstance(activity).saveProfile(activity.settings);
        activity.showLengths();
        Intent intent = new Intent("ACTION_CHANGE_PROFILE");
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(activity.getPackageName());
        // The whole profile travels as an extra, so Position must be Parcelable or Serializable
        // for putExtra to accept it.
        intent.putExtra("PROFILE", activity.settings);
        activity.sendBroadcast(intent);
    }
}
