/*
 * Wheel listener for StepGoalDialog. Each item change copies the value at the new position from
 * stepItems into selectedSteps. The scroll callbacks only read the dialog's TAG.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import wheel.WheelScrollListener;

/**
 * Keeps StepGoalDialog.selectedSteps in step with the wheel. Only onItemChanged has an effect.
 */
public final class StepGoalWheelListener implements WheelScrollListener {
    public final StepGoalDialog dialog;

    public StepGoalWheelListener(StepGoalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onScrollStart() {
    }

    @Override
    public final void onScrolling(WheelView view, int offset) {
        String tag = this.dialog.TAG;
    }

    @Override
    public final void onScrollEnd() {
        String tag = this.dialog.TAG;
    }

    @Override
    public final void onItemChanged(WheelView view, int position) {
        StepGoalDialog dialog = this.dialog;
        String tag = dialog.TAG;
        // The position maps straight into stepItems: position 0 gives 500, and position 11 gives
        // 6000.
        dialog.selectedSteps = (Integer) dialog.stepItems.get(position);
    }
}
