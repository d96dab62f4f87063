/*
 * Updates the week list after a reset. doInBackground is empty, and run only changes the in-memory
 * row, the adapter and the summary.
 */
package steps;

import alarm.model.ParcelableStats;
import presenter.AchievementPresenter;
import stepcounter.pedometer.stepstracker.calorieburner.ui.week.WeekActivity;

/**
 * Runs after WeekActivity broadcast ACTION_RESET_STEP for today's row at position: the step
 * service deletes today's rows and starts again from 0, so the row shows 0 steps and the total and
 * average are recomputed.
 */
public final class ResetStepCallback extends AchievementPresenter.BackgroundTask {
    public final WeekActivity activity;
    public final int position;

    public ResetStepCallback(WeekActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void doInBackground() {
        // The database work is the step service's (it owns today's rows).
    }

    @Override
    public void run() {
        // The guard covers a closing screen and a position that no longer fits dataList, so get()
        // below cannot throw. For example, position 7 is rejected once the list has only 7 rows.
        if (activity.isFinishing() || position < 0 || position >= activity.dataList.size()) {
            return;
        }
        ParcelableStats row = activity.dataList.get(position);
        // The shared row object is changed in place, so dataList itself holds the 0 that
        // updateSummary then totals.
        row.steps = 0;
        // Only this row rebinds, not the whole list.
        activity.adapter.notifyItemChanged(position);
        WeekActivity.updateSummary(activity, activity.dataList);
    }
}
