/*
 * Height step of the profile flow. It stores and saves the chosen profile, then opens a
 * non-cancelable weight picker whose BmiUpdateCallback finishes the flow.
 */
package app.home;

import android.app.Activity;

import app.dialog.HeightPickerDialog;
import app.dialog.WeightPickerDialog;

import alarm.model.Position;

public final class ProfileDialogCallback implements HeightPickerDialog.HeightResultListener {
    public final HomeFragment fragment;

    public ProfileDialogCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHeightChanged(Position position) {
        this.fragment.profile = position;
        HomeFragment.saveProfile(this.fragment);
        final WeightPickerDialog dialog = new WeightPickerDialog(
                this.fragment.listener, this.fragment.profile, new BmiUpdateCallback(this.fragment));
        Activity activity = this.fragment.listener;
        // The picker is shown only while the activity exists and is not finishing; any exception
        // from show is caught and ignored.
        if (activity != null && !activity.isFinishing()) {
            try {
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e2) {
                e2.getMessage();
            }
        }
    }
}
