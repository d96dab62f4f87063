/*
 * Wheel listener that ties measure.active to the selected index: index 0 sets it true and any
 * other index sets it false, then refreshUnitViews redraws. YesClickListener and NoClickListener
 * set the same flag, so whichever fires last wins.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

public final class ToggleGenderListener implements WheelScrollListener {
    public final WeightPickerDialog presenter;

    public ToggleGenderListener(WeightPickerDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onScrolling(WheelView view, int position) {
    }

    @Override
    public void onScrollEnd() {
    }

    @Override
    public void onItemChanged(WheelView view, int index) {
        presenter.measure.active = index == 0;
        presenter.refreshUnitViews();
    }
}
