/*
 * Bridges the height picker to StepLengthCallback. The whole picked Position replaces
 * activity.settings, then its stepLength goes through the same save-and-broadcast path as a length
 * typed by hand.
 */
package steplength;

import alarm.model.Position;

import app.dialog.HeightPickerDialog;

import stepcounter.pedometer.stepstracker.calorieburner.ui.length.StepLengthActivity;

/**
 * Takes the height picked on the step length screen: the screen keeps the new profile, and it is
 * saved, shown and sent to the step service at once, as a hand-set length is.
 */
public final class LengthConfirmListener implements HeightPickerDialog.HeightResultListener {
    public final StepLengthActivity activity;

    public LengthConfirmListener(StepLengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHeightChanged(Position position) {
        // This must come before the callback, which writes stepLength into activity.settings and
        // saves that object. The order makes the newly picked profile the one that gets saved.
        activity.settings = position;
        new StepLengthCallback(activity).onStepLengthSelected(position.stepLength);
    }
}
