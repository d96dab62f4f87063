/*
 * Listener for the decimal wheel next to kgPicker in WeightTargetDialog. Each change joins
 * kgPicker's current item with the chosen decimal item as "whole.decimal" text. The parsed value
 * goes to settings.latitude and the kgToLbs conversion of the same text to settings.longitude.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

public final class ImperialPartListener implements WheelScrollListener {
    public final WeightTargetDialog dialog;

    public ImperialPartListener(WeightTargetDialog dialog) {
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
        // With whole item 70 and decimal item 5 the text is "70.5", which parses to 70.5.
        String format = String.format("%s.%s"
                , String.valueOf(dialog.kgItems.get(dialog.kgPicker.getCurrentPosition()))
                , String.valueOf(dialog.decimalItems.get(i))
        );
        dialog.settings.latitude = Double.parseDouble(format);
        dialog.settings.longitude = WeightTargetDialog.kgToLbs(dialog, format);
        double possible = dialog.settings.latitude;
    }
}
