package app.dispatch;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.inmobi.media.c8_2;
import com.inmobi.media.o8_2;
import com.ironsource.v7_2;

import app.binding.WaterBinding;
import app.ui.listeners.DrinkingReminderDialog;
import app.ui.listeners.WaterEndTimeMode;

import androidx.core.content.ContextCompat;

import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * Click listener where kind selects the handler and the types of first and second. Any kind other
 * than 0 or 1 runs the water end-time handler.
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
            case 0:
                o8_2.a((o8_2) first, (c8_2) second, view);
                break;
            case 1: {
                v7_2 owner = (v7_2) first;
                v7_2.b_2 viewName = (v7_2.b_2) second;
                v7_2.a_2 listener = owner.i;
                // The listener is read on each click, so one set after construction is still used.
                // With none set, the click does nothing.
                if (listener != null) {
                    listener.a(viewName);
                }
                break;
            }
            default: {
                DrinkingReminderDialog dialog = (DrinkingReminderDialog) first;
                WaterBinding binding = (WaterBinding) second;
                Drawable drawable = ContextCompat.getDrawable(dialog.requireActivity(), R.drawable.ic_up_unit_water);
                // The icon goes on the right side of the end-time view before the dialog switches
                // to END_TIME mode.
                binding.endTimeView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                dialog.selectTime(WaterEndTimeMode.END_TIME);
                break;
            }
        }
    }
}
