/*
 * Copies each TimePicker change into the activity's hour and minute fields, so those fields always
 * hold the most recent pick.
 */
package alarm;

import android.widget.TimePicker;

import stepcounter.pedometer.stepstracker.calorieburner.alarm.AlarmCreateActivity;

public final class TimeChangedListener implements TimePicker.OnTimeChangedListener {

    public final AlarmCreateActivity activity;

    public TimeChangedListener(AlarmCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeChanged(final TimePicker timePicker, final int h, final int m) {
        activity.hour = h;
        activity.minute = m;
    }

}
