/*
 * Stores the goal chosen in StepGoalDialog in the profile's accuracy field and shows it in
 * textFourth truncated toward zero. For example, 7500.9 displays as 7500 while the full double is
 * kept.
 */
package app.ui.listeners2;

import app.binding.DashboardBinding;
import app.dialog.StepGoalDialog;

import stepcounter.pedometer.stepstracker.calorieburner.ui.personal.PersonalActivity;

public final class WeightChangeListener implements StepGoalDialog.StepGoalListener {
    public final PersonalActivity activity;

    public WeightChangeListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public final void onGoalSelected(double d) {
        PersonalActivity personalActivity = this.activity;
        personalActivity.profile.accuracy = d;
        ((DashboardBinding)personalActivity.binding).textFourth.setText(String.valueOf((int)d));
    }
}
