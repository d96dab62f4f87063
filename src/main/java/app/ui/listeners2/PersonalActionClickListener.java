/*
 * Handles three kinds of click on the personal profile screen, chosen by type. 0 stores 0 in the
 * profile's zoom field and refreshes the gender views. 1 shows a progress dialog and saves the
 * profile in the background through ProfileSaveTask. Any other value opens a weight picker whose
 * selection replaces the activity's profile.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;

import app.dialog.WeightPickerDialog;

import stepcounter.pedometer.stepstracker.calorieburner.ui.personal.PersonalActivity;

public final class PersonalActionClickListener implements View.OnClickListener {
    public final int type;
    public final PersonalActivity activity;

    public PersonalActionClickListener(PersonalActivity personalActivity, int i) {
        this.type = i;
        this.activity = personalActivity;
    }

    @Override
    public final void onClick(View view) {
        PersonalActivity personalActivity;
        personalActivity = this.activity;
        switch (this.type) {
            case 0: {
                personalActivity.profile.zoom = 0;
                personalActivity.updateGenderViews();
                break;
            }
            case 1: {
                Dialog dialog = personalActivity.progressDialog3;
                // The dialog is shown only if it exists, is not already visible and the activity
                // is not finishing. An exception from show is swallowed, so the save still starts.
                if (dialog != null && !dialog.isShowing() && !personalActivity.isFinishing()) {
                    try {
                        personalActivity.progressDialog3.show();
                    }
                    catch (Exception e) {
                        e.getMessage();
                    }
                }
                // The save runs even when the dialog could not be shown, and ProfileSaveTask.run
                // later dismisses the dialog if it is showing.
                personalActivity.presenter.execute(new ProfileSaveTask(personalActivity));
                break;
            }
            default: {
                int n2 = PersonalActivity.DEFAULT_MODE;
                personalActivity.getClass();
                Dialog dialog = new WeightPickerDialog(personalActivity, personalActivity.profile, new ProfileSelectCallbackAlt(personalActivity));
                // A finishing activity gets no picker.
                if (personalActivity.isFinishing()) break;
                try {
                    dialog.show();
                }
                catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }
}
