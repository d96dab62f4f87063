package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

/**
 * Feet wheel of HeightPickerDialog. It writes feet to setting.latitude and centimetres to
 * setting.tileY.
 */
public final class MetricPrimaryListener implements WheelScrollListener {
    public final HeightPickerDialog dialog;

    public MetricPrimaryListener(HeightPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollStart() {

    }

    @Override
    public void onItemChanging(WheelView wheelView, int i) {

    }

    @Override
    public void onScrollEnd() {

    }

    @Override
    public void onItemChanged(WheelView wheelView, int i) {
        double update;
        // The inch value becomes the digits after the point: feet 5 with inches 7 give "5.7", read
        // as 5.7 feet.
        String s = String.format("%s.%s"
                , String.valueOf(dialog.feetValues.get(i))
                , String.valueOf(dialog.inchValues.get(dialog.inchesPicker.getCurrentPosition()))
        );
        // 5.7 × 30.48 = 173.736, and the int cast truncates it to 173.
        update = Double.parseDouble(s) * 30.48;
        dialog.setting.tileY = (int) update;
        dialog.setting.latitude = Double.parseDouble(s);
        double possible = dialog.setting.latitude;

    }
}
