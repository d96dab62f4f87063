/*
 * Recomputes the host dialog's weight each time the decimal wheel settles on an item. It joins the
 * whole-number wheel's current entry with the chosen decimal entry, then stores the parsed value
 * in measure.altitude and the WeightPickerDialog.convertLbsToKg result in measure.longitude.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

public final class CountWheelListener implements WheelScrollListener {
    public final WeightPickerDialog host;

    public CountWheelListener(WeightPickerDialog host) {
        this.host = host;
    }

    @Override
    public void onScrollStart() {

    }

    @Override
    public void onScrolling(WheelView view, int index) {

    }

    @Override
    public void onScrollEnd() {

    }

    @Override
    public void onItemChanged(WheelView view, int index) {
        WeightPickerDialog host = this.host;

        // Only the decimal index arrives here, so the whole part is read from lbsPicker's current
        // position; for example, 150 and 5 give the text "150.5".
        String weightValue = String.format("%s.%s",
                String.valueOf(host.lbsItems.get(this.host.lbsPicker.getCurrentPosition())),
                String.valueOf(host.decimalItems.get(index)));

        // Double.parseDouble throws NumberFormatException if the joined entries don't form a
        // number.
        double weightParsed = Double.parseDouble(weightValue);
        host.measure.altitude = weightParsed;
        host.measure.longitude = WeightPickerDialog.convertLbsToKg(host, weightValue);

        double debugWeight = host.measure.altitude;
    }
}
