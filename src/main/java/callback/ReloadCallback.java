/*
 * Builds WeekActivity's list of recent days in the background, then installs it. doInBackground
 * opens its own dao, walks the activity's last seven day keys from the end, keeps the days that
 * have a record and closes the dao. run then replaces the activity's list, refreshes the adapter
 * and summary, and shows the empty state when no day had a record.
 */
package callback;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import alarm.model.ParcelableStats;
import app.binding.RecyclerListBinding;
import db.AlarmDao;
import db.DailyRecord;
import presenter.AchievementPresenter;
import stepcounter.pedometer.stepstracker.calorieburner.ui.week.WeekActivity;

/**
 * Loads WeekActivity's rows: one per day of the last seven that has a step record, today first.
 * name is the yyyy-MM-dd key and calories carries the day's steps (WeekAdapter reads them there).
 */
public final class ReloadCallback extends AchievementPresenter.BackgroundTask {
    public final WeekActivity activity;
    /**
     * Filled only by doInBackground and read only by run.
     */
    public final ArrayList<ParcelableStats> rows = new ArrayList<>();

    public ReloadCallback(WeekActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doInBackground() {
        // A fresh dao on the application context, closed after the loop.
        AlarmDao dao = new AlarmDao(activity.getApplicationContext());
        List<String> days = activity.getLastSevenDays();
        // Walking from the last index reverses the order getLastSevenDays returns.
        for (int i = days.size() - 1; i >= 0; i--) {
            DailyRecord record = dao.getStepRecordByToday(days.get(i));
            // Days with no record get no row, so the list can have fewer than seven entries.
            if (record == null) {
                continue;
            }
            ParcelableStats row = new ParcelableStats();
            row.name = days.get(i);
            row.steps = record.step;
            rows.add(row);
        }
        dao.close();
    }

    @Override
    public void run() {
        // A finishing activity gets no update.
        if (activity.isFinishing()) {
            return;
        }
        // Clearing first makes a reload replace the rows instead of appending to them.
        activity.dataList.clear();
        activity.dataList.addAll(rows);
        activity.adapter.notifyDataSetChanged();
        WeekActivity.updateSummary(activity, activity.dataList);
        ((RecyclerListBinding) activity.binding).emptyStateBinding.getRoot()
                .setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
