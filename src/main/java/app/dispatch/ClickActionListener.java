/*
 * Handles clicks on the end-time control of a water reminder dialog. It swaps the icon on the
 * end-time label, then opens the dialog's time picker in end-time mode, so the label changes
 * before the picker appears. first must be the DrinkingReminderDialog and second its WaterBinding,
 * or the click throws ClassCastException.
 */
package app.dispatch;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding.WaterBinding;
import app.ui.listeners.DrinkingReminderDialog;
import app.ui.listeners.WaterEndTimeMode;

import androidx.core.content.ContextCompat;

import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * Click listener where kind selects the handler and the types of first and second. Every kind runs
 * the water end-time handler.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int kind;


    public final Object first;
    public final Object second;

    public ClickActionListener(int kind, Object first, Object second) {
        this.kind = kind;

        this.first = first;
        this.second = second;
    }


    @Override
    public void onClick(View view) {
        switch (kind) {
            default: {
                DrinkingReminderDialog dialog = (DrinkingReminderDialog) first;
                WaterBinding binding = (WaterBinding) second;
                // Only the right-hand drawable is set; passing null for the other three sides
                // clears any left, top or bottom icon on tvEndTime.
                Drawable drawable = ContextCompat.getDrawable(dialog.requireActivity(), R.drawable.ic_up_unit_water);
                binding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                dialog.showTimePicker(WaterEndTimeMode.END_TIME);
                break;
            }
        }
    }
}
