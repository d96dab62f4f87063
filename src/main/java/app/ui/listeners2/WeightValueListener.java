/*
 * Stores the age from AgeDialog in the profile's tileX field and shows the same integer in
 * textFirst, with the activity's binding cast to DashboardBinding.
 */
package app.ui.listeners2;

import app.binding.DashboardBinding;
import app.dialog.AgeDialog;

import stepcounter.pedometer.stepstracker.calorieburner.ui.personal.PersonalActivity;

public final class WeightValueListener implements AgeDialog.AgeSelectedListener {
    public final PersonalActivity activity;

    public WeightValueListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public final void onAgeSelected(int i) {
        PersonalActivity personalActivity = this.activity;
        personalActivity.profile.tileX = i;
        ((DashboardBinding) personalActivity.binding).textFirst.setText(String.valueOf(i));
    }
}
