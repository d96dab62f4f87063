/*
 * Listener on the kgPicker wheel. On item change it joins the chosen whole-kg item with
 * kgDecimalPicker's current decimal item into a string, parses it into measure.longitude, and
 * stores kgToLbs of that string in measure.altitude. FractionPartWheelListener performs the
 * matching update when the decimal wheel moves.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

import alarm.model.Position;

public final class WholePartWheelListener implements WheelScrollListener {
    public final WeightPickerDialog presenter;

    public WholePartWheelListener(WeightPickerDialog presenter) {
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
        // Whole item 82 with decimal item 3 gives "82.3". The decimal wheel's position must be a
        // valid index into decimalItems, or get throws.
        String weight = String.format("%s.%s", String.valueOf(presenter.kgItems.get(index)), String.valueOf(presenter.decimalItems.get(this.presenter.kgDecimalPicker.getCurrentPosition())));
        double parsedWeight = Double.parseDouble(weight);
        Position measurement = presenter.measure;
        measurement.longitude = parsedWeight;
        measurement.altitude = WeightPickerDialog.kgToLbs(presenter, weight);
        double selectedWeightInKg = measurement.longitude;
    }
}
