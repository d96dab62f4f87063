/*
 * Listens to the feet wheel of StepLengthDialog. On each item change it pairs the newly chosen
 * feet with the current value of the inches wheel.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

public final class FeetWheelListener implements WheelScrollListener {
    public final StepLengthDialog dialog;

    public FeetWheelListener(StepLengthDialog dialog) {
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
        // Builds "feet.inches" from list values, not positions: feet 2 with inches 5 gives "2.5",
        // the same dotted layout that refresh splits from profile.latitude.
        String.format("%s.%s", String.valueOf(dialog.feetItems.get(position)), String.valueOf(dialog.inchesItems.get(dialog.inchesPicker.getCurrentPosition())));
    }
}
