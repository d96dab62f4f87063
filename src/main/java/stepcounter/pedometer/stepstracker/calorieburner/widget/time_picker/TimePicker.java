/*
 * Fills ModalDialog's body with a TimeWheelLayout, and on OK passes the wheel's selected TimeValue
 * to the listener as hour, minute and second. Callers set listener and can configure the wheel
 * through getWheelLayout before showing the dialog.
 */
package stepcounter.pedometer.stepstracker.calorieburner.widget.time_picker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

import app.time.TimeValue;

/**
 * The time wheel dialog: hour, minute and AM/PM wheels; OK reports the picked 24-hour time to
 * listener.
 */
public class TimePicker extends ModalDialog {
    /**
     * Assigned by createBodyView during the superclass constructor. It has no initializer, so
     * nothing overwrites that assignment afterwards.
     */
    public TimeWheelLayout wheelLayout;
    public OnTimePickedListener listener;

    public TimePicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView(Activity activity) {
        wheelLayout = new TimeWheelLayout(activity);
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        // Without a listener, OK only closes the dialog, and the wheel is not read.
        if (listener != null) {
            TimeValue value = wheelLayout.getSelectedValue();
            listener.onTimePicked(value.hour, value.minute, value.second);
        }
    }

    public TimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public interface OnTimePickedListener {
        void onTimePicked(int hour, int minute, int second);
    }
}
