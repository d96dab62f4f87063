/*
 * Listener for the whole-number wheel over kgItems in WeightTargetDialog. Each change joins the
 * chosen item with the item under kgDecimalPicker as "whole.decimal" text. The parsed value is
 * stored in settings.latitude and its kgToLbs conversion in settings.longitude.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

public final class ImperialWholeListener implements WheelScrollListener {
    public final WeightTargetDialog dialog;

    public ImperialWholeListener(WeightTargetDialog dialog) {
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
        // Position i indexes kgItems directly, so item 70 with decimal item 5 gives "70.5".
        String format = String.format("%s.%s"
                , String.valueOf(dialog.kgItems.get(i))
                , String.valueOf(dialog.decimalItems.get(dialog.kgDecimalPicker.getCurrentPosition()))
        );
        dialog.settings.latitude = Double.parseDouble(format);
        dialog.settings.longitude = WeightTargetDialog.kgToLbs(dialog, format);
        double possible = dialog.settings.latitude;

    }
}
