package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

/**
 * Centimetre wheel of HeightPickerDialog. It stores the cm value in setting.tileY and the same
 * height as "feet.inches" in setting.latitude.
 */
public final class MetricWholeListener implements WheelScrollListener {
    public final HeightPickerDialog dialog;

    public MetricWholeListener(HeightPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollStart() {

    }

    @Override
    public void onScrolling(WheelView wheelView, int i) {

    }

    @Override
    public void onScrollEnd() {

    }

    @Override
    public void onItemChanged(WheelView wheelView, int i) {
        // 170 cm is 66.9 in, which is 5 ft 7 in, kept as 5.7.
        double update = HeightConversion.cmToFeetInches((Integer) dialog.centimeterValues.get(i));
        // Entries of centimeterValues must be Integer, or this cast and the one above throw.
        dialog.setting.tileY = (Integer) dialog.centimeterValues.get(i);
        dialog.setting.latitude = update;

    }
}
