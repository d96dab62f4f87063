/*
 * Unit wheel listener for StepLengthDialog. Each item change writes the chosen unit into
 * profile.active and redraws the dialog through refresh.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

public final class UnitWheelListener implements WheelScrollListener {
    public final StepLengthDialog dialog;

    public UnitWheelListener(StepLengthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onScrollStart() {
    }

    @Override
    public final void onScrolling(WheelView view, int offset) {
    }

    @Override
    public final void onScrollEnd() {
    }

    @Override
    public final void onItemChanged(WheelView view, int position) {
        StepLengthDialog dialog = this.dialog;
        // Position 0 is cm, so active is true only there. refresh then swaps the visible wheels
        // and reseeds them from the profile.
        dialog.profile.active = position == 0;
        dialog.refresh();
    }
}
