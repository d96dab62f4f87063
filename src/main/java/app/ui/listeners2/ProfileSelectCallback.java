/*
 * Receives the Position chosen in HeightPickerDialog, installs it as the activity's entire profile
 * object and refreshes the displayed values from it.
 */
package app.ui.listeners2;

import app.dialog.HeightPickerDialog;

import alarm.model.Position;

import stepcounter.pedometer.stepstracker.calorieburner.ui.personal.PersonalActivity;

public final class ProfileSelectCallback implements HeightPickerDialog.HeightResultListener {
    public final PersonalActivity activity;

    public ProfileSelectCallback(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public final void onHeightChanged(Position position) {
        PersonalActivity personalActivity = this.activity;
        personalActivity.profile = position;
        personalActivity.updateValueTexts();
    }
}
