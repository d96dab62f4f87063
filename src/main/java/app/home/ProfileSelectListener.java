/*
 * Replaces the fragment's profile with the Position picked in WeightPickerDialog and hands it to
 * DataManager. It then broadcasts it within the app, redraws the distance text from the current
 * step count and opens WeightTargetDialog for the new profile.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;

import alarm.model.Position;
import app.dialog.WeightPickerDialog;
import app.dialog.WeightTargetDialog;
import app.binding.ReminderLayoutBinding;
import data.DataManager;

public final class ProfileSelectListener implements WeightPickerDialog.WeightSelectionListener {
    public final HomeFragment fragment;

    public ProfileSelectListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMeasureSelected(Position newPosition) {
        HomeFragment fr = this.fragment;

        fr.profile = newPosition;
        DataManager.getInstance(fr.activity).saveProfile(fr.profile);

        Intent intent = new Intent();
        intent.setPackage(fr.activity.getPackageName());
        intent.setAction("ACTION_CHANGE_PROFILE");
        intent.putExtra("PROFILE", fr.profile);
        fr.activity.sendBroadcast(intent);

        ((ReminderLayoutBinding) fr.binding).textThree.setText(fr.formatDistance(fr.steps));

        // The follow-up dialog gets the new profile and a DialogCloseListener for the same
        // fragment.
        Dialog dialog = new WeightTargetDialog(fr.listener, fr.profile, new DialogCloseListener(fr));

        // Nothing is shown over a missing or finishing activity, and setCancelable(false) stops
        // back presses or outside taps from dismissing it.
        if (fr.activity != null && !fr.activity.isFinishing()) {
            try {
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }
}
