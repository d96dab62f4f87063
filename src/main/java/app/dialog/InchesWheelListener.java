/*
 * Listens to the inches wheel of StepLengthDialog. On each item change it pairs the newly chosen
 * inches with the current value of the feet wheel.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

public final class InchesWheelListener implements WheelScrollListener {
    public final StepLengthDialog dialog;

    public InchesWheelListener(StepLengthDialog dialog) {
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
        // Builds "feet.inches" from list values, not positions: feet 3 with inches 7 gives "3.7",
        // the same dotted layout that refresh splits from profile.latitude.
        String.format("%s.%s", String.valueOf(dialog.feetItems.get(dialog.feetPicker.getCurrentPosition())), String.valueOf(dialog.inchesItems.get(position)));
    }
}
