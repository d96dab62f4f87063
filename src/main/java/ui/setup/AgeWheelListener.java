package ui.setup;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import c6.OnWheelChangedListener;

/**
 * Only d() changes state; a(), b() and c() leave the fragment unchanged.
 */
public final class AgeWheelListener implements OnWheelChangedListener {
    public final GenderFragment owner;

    public AgeWheelListener(GenderFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(WheelView wheelView, int adapterIndex) {
        String unused = owner.tag;
    }

    @Override
    public final void c() {
        String unused = owner.tag;
    }

    @Override
    public final void d(WheelView wheelView, int adapterIndex) {
        GenderFragment f = owner;
        // adapterIndex indexes ages, so index 0 is age 16; the pick is copied to tileX and then
        // reported.
        f.selectedAge = (Integer) f.ages.get(adapterIndex);
        f.userInfo.tileX = f.selectedAge;
        if (f.listener3 != null) {
            f.listener3.onItemAdded(f.userInfo);
        }
    }
}
