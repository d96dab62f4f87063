/*
 * Listener for the inches wheel of HeightPickerDialog. Each change pairs the chosen inches item
 * with the item under feetPicker. It then writes whole centimetres to setting.tileY and the
 * "feet.inches" value to setting.latitude, mirroring the feet-wheel listener.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

public final class MetricSecondaryListener implements WheelScrollListener {
    public final HeightPickerDialog dialog;

    public MetricSecondaryListener(HeightPickerDialog dialog) {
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
        double update;
        // Feet 5 with inches 7 give "5.7", which is 5 ft 7 in.
        String s1 = String.format("%s.%s"
                , String.valueOf(dialog.feetValues.get(dialog.feetPicker.getCurrentPosition()))
                , String.valueOf(dialog.inchValues.get(i))
        );
        // 5 ft 7 in = 152.4 + 17.78 = 170.18 cm, stored as 170.
        update = HeightConversion.feetInchesToCm((Integer) dialog.feetValues.get(dialog.feetPicker.getCurrentPosition()), (Integer) dialog.inchValues.get(i));
        // The casts above depend on the feet and inch lists holding boxed Integers. tileY keeps
        // only the integer part of the centimetre result.
        dialog.setting.tileY = (int) update;
        dialog.setting.latitude = Double.parseDouble(s1);
        double possible = dialog.setting.latitude;

    }
}
