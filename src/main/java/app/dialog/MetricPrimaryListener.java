/*
 * Listener for the feet wheel of HeightPickerDialog. Each change pairs the chosen feet item with
 * the item under inchesPicker and stores the height twice in the shared setting: as whole
 * centimetres in tileY and as "feet.inches" text parsed into latitude. The inches-wheel listener
 * does the same from the other wheel, so both fields stay in step whichever wheel moves.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

public final class MetricPrimaryListener implements WheelScrollListener {
    public final HeightPickerDialog dialog;

    public MetricPrimaryListener(HeightPickerDialog dialog) {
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
        // The inch value becomes the digits after the point: feet 5 with inches 7 give "5.7", read
        // as 5 ft 7 in.
        String s = String.format("%s.%s"
                , String.valueOf(dialog.feetValues.get(i))
                , String.valueOf(dialog.inchValues.get(dialog.inchesPicker.getCurrentPosition()))
        );
        // 5 ft 7 in = 152.4 + 17.78 = 170.18 cm, stored as 170.
        update = HeightConversion.feetInchesToCm((Integer) dialog.feetValues.get(i), (Integer) dialog.inchValues.get(dialog.inchesPicker.getCurrentPosition()));
        // The cast truncates rather than rounds, so 170.9 cm would also be stored as 170.
        dialog.setting.tileY = (int) update;
        dialog.setting.latitude = Double.parseDouble(s);
        double possible = dialog.setting.latitude;

    }
}
