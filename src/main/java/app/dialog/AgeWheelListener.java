package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import c6.WheelScrollListener;

public final class AgeWheelListener implements WheelScrollListener {
    public final AgeDialog dialog;

    public AgeWheelListener(AgeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollStarted() {
    }

    @Override
    public void onScrolling(WheelView view, int position) {
        String tag = dialog.tag;
    }

    @Override
    public void onScrollFinished() {
        String tag = dialog.tag;
    }

    @Override
    public void onItemSelected(WheelView view, int index) {
        String tag = dialog.tag;
        // index is a position in ages, which starts at 16. For example, index 0 is 16 and index 9
        // is 25.
        dialog.selectedAge = dialog.ages.get(index);
    }
}
