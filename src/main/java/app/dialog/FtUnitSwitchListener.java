/*
 * Unit wheel listener for WeightTargetDialog. Selecting position 0 sets profile.active to true and
 * any other position sets it to false, then the dialog redraws through refresh. Only onItemChanged
 * acts.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

public final class FtUnitSwitchListener implements WheelScrollListener {
    public final WeightTargetDialog dialog;

    public FtUnitSwitchListener(WeightTargetDialog dialog) {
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
        dialog.profile.active = (i == 0);
        dialog.refresh();
    }
}
