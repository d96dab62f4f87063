/*
 * Handles the whole-number wheel. When it settles, the chosen lbsItems entry is joined with the
 * decimalItems entry at lbsDecimalPicker's current position, then parsed and written to the host's
 * measure as altitude, with the convertLbsToKg result as longitude.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

public final class PriceWheelListener implements WheelScrollListener {
    public final WeightPickerDialog host;


    public PriceWheelListener(WeightPickerDialog host) {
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

        // This callback carries only the whole-number index, so the decimal part comes from the
        // other wheel; for example, 160 with the decimal wheel on 2 gives "160.2".
        String weightValue = String.format("%s.%s",
                String.valueOf(host.lbsItems.get(index)),
                String.valueOf(host.decimalItems.get(host.lbsDecimalPicker.getCurrentPosition())));

        double weightParsed = Double.parseDouble(weightValue);
        host.measure.altitude = weightParsed;
        host.measure.longitude = WeightPickerDialog.convertLbsToKg(host, weightValue);

        double debugWeight = host.measure.altitude;
    }
}
