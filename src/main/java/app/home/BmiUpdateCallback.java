/*
 * Receives the weight chosen in the picker, stores it as the fragment's profile and saves it. It
 * then shows the BMI computed from that profile to two decimals, records that BMI has been
 * calculated, and swaps which views of the BMI panel are visible.
 */
package app.home;

import android.view.View;
import java.util.Locale;

import app.binding.ReminderLayoutBinding;
import data.DataManager;
import app.dialog.WeightPickerDialog;
import app.health.BmiUtils;

import alarm.model.Position;

public final class BmiUpdateCallback implements WeightPickerDialog.WeightSelectionListener {
    public final HomeFragment fragment;

    public BmiUpdateCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMeasureSelected(Position position) {
        this.fragment.profile = position;
        HomeFragment.saveProfile(this.fragment);
        ((ReminderLayoutBinding) this.fragment.binding).layoutOne.valueOne.setText(
                String.format(Locale.getDefault(), "%.2f", Float.valueOf(BmiUtils.calculateBmi(this.fragment.profile))));
        DataManager.getInstance(this.fragment.listener)
                .putBoolean("PROFILE_IS_CAL_BMI", true);
        ((ReminderLayoutBinding) this.fragment.binding).layoutOne.valueThree.setVisibility(View.VISIBLE);
        ((ReminderLayoutBinding) this.fragment.binding).layoutOne.containerLayout.setVisibility(View.INVISIBLE);
        // Runs last, so the category is derived from the profile just stored.
        this.fragment.updateBmiCategory();
    }
}
