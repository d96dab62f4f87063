/*
 * Listener on the picker whose items are decimalItems. On item change it joins the whole-part
 * wheel's current item and the chosen decimal item into a string, parses that into
 * measure.longitude, and stores kgToLbs of the same string in measure.altitude.
 * WholePartWheelListener does the mirror update, so either wheel leaves both fields in step.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

import alarm.model.Position;

public final class FractionPartWheelListener implements WheelScrollListener {
    public final WeightPickerDialog presenter;

    public FractionPartWheelListener(WeightPickerDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onScrolling(WheelView view, int position) {
    }

    @Override
    public void onScrollEnd() {
    }

    @Override
    public void onItemChanged(WheelView view, int index) {
        // Joined as text so the decimal item becomes the digits after the point: kg item 70 and
        // decimal item 5 give "70.5", parsed to 70.5.
        String weight = String.format("%s.%s", String.valueOf(this.presenter.kgItems.get(this.presenter.kgPicker.getCurrentPosition())), String.valueOf(this.presenter.decimalItems.get(index)));
        double parsedWeight = Double.parseDouble(weight);
        Position measurement = presenter.measure;
        measurement.longitude = parsedWeight;
        measurement.altitude = WeightPickerDialog.kgToLbs(presenter, weight);
        double selectedWeightInKg = measurement.longitude;
    }
}
