/*
 * Listener for the decimal wheel next to lbsPicker in WeightTargetDialog. Each change joins
 * lbsPicker's current item with the chosen decimal item as "whole.decimal" text. The parsed value
 * is stored in settings.longitude and its lbsToKg conversion in settings.latitude.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

public final class ImperialSecondaryListener implements WheelScrollListener {
    public final WeightTargetDialog dialog;

    public ImperialSecondaryListener(WeightTargetDialog dialog) {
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
        // Position i indexes decimalItems, so whole item 150 with decimal item 3 gives "150.3".
        String format1 = String.format("%s.%s"
                , String.valueOf(dialog.lbsItems.get(dialog.lbsPicker.getCurrentPosition()))
                , String.valueOf(dialog.decimalItems.get(i))
        );
        dialog.settings.longitude = Double.parseDouble(format1);
        dialog.settings.latitude = WeightTargetDialog.lbsToKg(dialog, format1);
        double possible = dialog.settings.longitude;
    }
}
