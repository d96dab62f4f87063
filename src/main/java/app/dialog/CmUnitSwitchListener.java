/*
 * Unit wheel listener for HeightPickerDialog. When the selected unit item changes, it sets the
 * shared setting's active flag to true for position 0 and false for any other position. It then
 * has the dialog rebuild its wheels through updateWheels, and the scroll callbacks do nothing.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

public final class CmUnitSwitchListener implements WheelScrollListener {
    public final HeightPickerDialog dialog;

    public CmUnitSwitchListener(HeightPickerDialog dialog) {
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
        dialog.setting.active = (i == 0);
        dialog.updateWheels();

    }
}
