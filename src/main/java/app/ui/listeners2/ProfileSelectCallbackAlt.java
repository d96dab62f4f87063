/*
 * Receives the Position chosen in WeightPickerDialog, swaps it in as the activity's whole profile,
 * then redraws the value texts so the screen matches the new object.
 */
package app.ui.listeners2;

import app.dialog.WeightPickerDialog;

import alarm.model.Position;

import stepcounter.pedometer.stepstracker.calorieburner.ui.personal.PersonalActivity;

public final class ProfileSelectCallbackAlt implements WeightPickerDialog.WeightSelectionListener {
    public final PersonalActivity activity;

    public ProfileSelectCallbackAlt(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public final void onMeasureSelected(Position position) {
        PersonalActivity personalActivity = this.activity;
        personalActivity.profile = position;
        personalActivity.updateValueTexts();
    }
}
