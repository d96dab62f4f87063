/*
 * Routes clicks on the personal profile screen, by type, to editors for profile fields. 0 opens an
 * age dialog, 1 stores 1 in the profile's zoom field and refreshes the gender views, 2 opens a
 * step goal dialog, and any other value opens a height picker. Each dialog receives the activity's
 * current profile and a listener from this package that writes the chosen value back into the
 * activity.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;

import app.dialog.AgeDialog;
import app.dialog.HeightPickerDialog;
import app.dialog.StepGoalDialog;

import stepcounter.pedometer.stepstracker.calorieburner.ui.personal.PersonalActivity;

public final class PersonalDialogClickListener implements View.OnClickListener {
    public final int type;
    public final PersonalActivity activity;

    public PersonalDialogClickListener(PersonalActivity personalActivity, int i) {
        this.type = i;
        this.activity = personalActivity;
    }

    @Override
    public final void onClick(View view) {
        PersonalActivity personalActivity;
        personalActivity = this.activity;
        switch (this.type) {
            case 0: {
                int n = PersonalActivity.DEFAULT_MODE;
                personalActivity.getClass();
                // WeightValueListener stores the chosen age in profile.tileX and shows it in
                // textFirst.
                Dialog dialog = new AgeDialog(personalActivity, personalActivity.profile, new WeightValueListener(personalActivity));
                // No dialog is shown on a finishing activity. An exception from show is caught so
                // the click cannot crash the screen.
                if (personalActivity.isFinishing()) break;
                try {
                    dialog.show();
                }
                catch (Exception e) {
                    e.getMessage();
                }
                break;
            }
            case 1: {
                // Counterpart of case 0 in PersonalActionClickListener, which stores 0 in the same
                // field before running the same refresh.
                personalActivity.profile.zoom = 1;
                personalActivity.updateGenderViews();
                break;
            }
            case 2: {
                int n = PersonalActivity.DEFAULT_MODE;
                personalActivity.getClass();
                // WeightChangeListener stores the chosen goal in profile.accuracy and displays it
                // truncated to an int.
                Dialog dialog = new StepGoalDialog(personalActivity, personalActivity.profile, new WeightChangeListener(personalActivity));
                if (personalActivity.isFinishing()) break;
                try {
                    dialog.show();
                }
                catch (Exception e) {
                    e.getMessage();
                }
                break;
            }
            default: {
                int n = PersonalActivity.DEFAULT_MODE;
                personalActivity.getClass();
                // ProfileSelectCallback replaces the whole profile with the Position that the
                // height picker returns.
                Dialog dialog = new HeightPickerDialog(personalActivity, personalActivity.profile, new ProfileSelectCallback(personalActivity));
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
