/*
 * Applies the age wheel's selection to GenderFragment, turning the wheel's adapter index into an
 * age through the fragment's ages list.
 */
package ui.setup;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

/**
 * Only onItemChanged changes state; the other callbacks leave the fragment unchanged.
 */
public final class AgeWheelListener implements WheelScrollListener {
    public final GenderFragment owner;

    public AgeWheelListener(GenderFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onScrollStart() {
    }

    @Override
    public final void onScrolling(WheelView wheelView, int adapterIndex) {
        String unused = owner.tag;
    }

    @Override
    public final void onScrollEnd() {
        String unused = owner.tag;
    }

    @Override
    public final void onItemChanged(WheelView wheelView, int adapterIndex) {
        GenderFragment f = owner;
        // The index maps directly into ages, which starts at 16, so index 9 gives age 25. The cast
        // is needed because ages is a raw list.
        f.selectedAge = (Integer) f.ages.get(adapterIndex);
        f.userInfo.tileX = f.selectedAge;
        if (f.listener3 != null) {
            f.listener3.onItemAdded(f.userInfo);
        }
    }
}
