/*
 * Wheel listener for AgeDialog whose only effect happens on item change: it maps the new wheel
 * index to an age through the dialog's ages list and stores it in selectedAge, which the OK button
 * later reports.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

public final class AgeWheelListener implements WheelScrollListener {
    public final AgeDialog dialog;

    public AgeWheelListener(AgeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onScrolling(WheelView view, int position) {
        String tag = dialog.tag;
    }

    @Override
    public void onScrollEnd() {
        String tag = dialog.tag;
    }

    @Override
    public void onItemChanged(WheelView view, int index) {
        String tag = dialog.tag;
        // ages holds 16..100 in order, so index 0 gives 16 and index 84 gives 100.
        dialog.selectedAge = dialog.ages.get(index);
    }
}
