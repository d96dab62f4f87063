/*
 * Listener for the whole-number wheel over lbsItems in WeightTargetDialog. Each change joins the
 * chosen item with the item under lbsDecimalPicker as "whole.decimal" text. The parsed value is
 * stored in settings.longitude and its lbsToKg conversion in settings.latitude.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

public final class ImperialPrimaryListener implements WheelScrollListener {
    public final WeightTargetDialog dialog;

    public ImperialPrimaryListener(WeightTargetDialog dialog) {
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
        // Position i indexes lbsItems directly, so item 150 with decimal item 3 gives "150.3".
        String format2 = String.format("%s.%s"
                , String.valueOf(dialog.lbsItems.get(i))
                , String.valueOf(dialog.decimalItems.get(dialog.lbsDecimalPicker.getCurrentPosition()))
        );
        dialog.settings.longitude = Double.parseDouble(format2);
        dialog.settings.latitude = WeightTargetDialog.lbsToKg(dialog, format2);
        double possible = dialog.settings.longitude;
    }
}
