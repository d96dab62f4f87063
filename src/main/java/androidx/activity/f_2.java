/*
 * A Function0 that runs one of two actions on its target: case 0 reports the activity as fully
 * drawn, and any other number unlocks the water tracker on the home screen and scrolls to it;
 * invoke always returns null.
 */
package androidx.activity;

import android.os.Handler;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.binding.ReminderLayoutBinding;
import data.DataManager;
import kotlin.jvm.functions.Function0;
import app.home.HomeFragment;
import app.home.StepTutorialTask;

public final class f_2 implements Function0 {

    public final int a;
    public final Object b;

    public f_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        int targetTop;
        switch (this.a) {
            case 0:
                ((ComponentActivity) this.b).reportFullyDrawn();
                return null;
            default:
                HomeFragment homeFragment = (HomeFragment) this.b;
                int marker = HomeFragment.DEFAULT_CODE;
                // The unlock flag is persisted before the views change: the unlock header is
                // hidden and the cups are redrawn.
                DataManager.getInstance(homeFragment.requireActivity()).putBoolean("IS_TRACKER_WATER", true);
                ((ReminderLayoutBinding) homeFragment.binding).header.clUnlockTrackerWater.setVisibility(View.GONE);
                homeFragment.renderWaterCups();
                // The target is the anchor's top within its grandparent plus the grandparent's own
                // top, using goalLayout when block one's content is visible (0 is View.VISIBLE)
                // and linearOne otherwise.
                if (((ReminderLayoutBinding) homeFragment.binding).blockOne.contentLayout.getVisibility() == 0) {
                    targetTop = ((View) ((ReminderLayoutBinding) homeFragment.binding).blockOne.goalLayout.getParent().getParent()).getTop() + ((ReminderLayoutBinding) homeFragment.binding).blockOne.goalLayout.getTop();
                } else {
                    targetTop = ((View) ((ReminderLayoutBinding) homeFragment.binding).linearOne.getParent().getParent()).getTop() + ((ReminderLayoutBinding) homeFragment.binding).linearOne.getTop();
                }
                NestedScrollView nestedScrollView = ((ReminderLayoutBinding) homeFragment.binding).scrollContent;
                // smoothScrollBy takes deltas, so subtracting the current scroll lands at x 0 and
                // y targetTop; e.g. scrollY 300 and targetTop 1200 scroll down by 900.
                nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), targetTop - nestedScrollView.getScrollY());
                // The tutorial step runs 130 ms later on the looper of the calling thread, which
                // new Handler() binds to.
                new Handler().postDelayed(new StepTutorialTask(homeFragment, 1), 130);
                return null;
        }
    }
}
