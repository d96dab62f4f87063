/*
 * Loads step data in two phases. doInBackground builds one ParcelableStats per date from
 * getLastSevenDays into results, reading step counts through AlarmDao and deriving calories and
 * distance from the profile held in activity.stepGoal. run then copies the days with nonzero steps
 * into activity.records and refreshes the summary and chart. run relies on doInBackground having
 * filled results first.
 */
package app.chart.handlers;

import android.content.Context;

import data.DataManager;

import db.AlarmDao;
import db.DailyRecord;
import db.DateKeyHelper;

import java.util.ArrayList;
import java.util.Iterator;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.chart.ChartActivity;

import alarm.model.ParcelableStats;
import alarm.model.Position;

import presenter.AchievementPresenter;

public final class ChartDataLoader extends AchievementPresenter.BackgroundTask {
    public final ChartActivity activity;
    /**
     * Filled by doInBackground and read by run, one entry per date in the order getLastSevenDays
     * returns them.
     */
    public final ArrayList results = new ArrayList();

    public ChartDataLoader(ChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doInBackground() {
        ChartActivity activity = this.activity;

        Context context = activity.getApplicationContext();
        AlarmDao alarmDao = new AlarmDao(context);
        ArrayList<String> dates = (ArrayList<String>) (ArrayList) activity.getLastSevenDays();

        for (String date : dates) {
            ParcelableStats stats = new ParcelableStats();
            stats.name = date;

            if (date.equals(DateKeyHelper.formatToday())) {
                stats.label = activity.getString(R.string.string_home_today);
            } else {
                stats.label = ChartActivity.formatDateLabel(date);
            }

            DailyRecord dailyRecord = alarmDao.getStepRecordByToday(date);

            // Dates with no stored record get no steps, calories or distance set here.
            if (dailyRecord != null) {
                stats.steps = dailyRecord.step;

                // The profile is loaded once and cached on the activity, where later days and the
                // chart runnables reuse it.
                if (activity.stepGoal == null) {
                    Position position = DataManager.getInstance(activity).getProfile();
                    activity.stepGoal = position;
                }

                // Example: tileY 170 gives a stride of 68, and longitude 70 gives 70 * 0.708 * 68
                // / 100000 ≈ 0.0337 per step. So 10000 steps yield about 337 calories and a
                // distance of 68 / 100000 * 10000 = 6.8.
                float stride = (float) (activity.stepGoal.tileY * 0.4);
                stats.calories = (float) activity.stepGoal.longitude * 0.708 * stride
                        / 100000.0
                        * dailyRecord.step;

                if (activity.stepGoal == null) {
                    Position goalPosition = DataManager.getInstance(activity).getProfile();
                    activity.stepGoal = goalPosition;
                }

                stats.distance = ((float) ((float) (activity.stepGoal.tileY * 0.4) / 100000.0) + 0.0F) * dailyRecord.step;
            }

            results.add(stats);
        }
    }

    @Override
    public void run() {
        ChartActivity activity = this.activity;
        if (!activity.isFinishing()) {
            ArrayList results = this.results;

            // An empty results list leaves records and the chart as they were.
            if (!results.isEmpty()) {
                ArrayList records = activity.records;
                records.clear();

                Iterator iterator = results.iterator();

                while (iterator.hasNext()) {
                    ParcelableStats stats = (ParcelableStats) iterator.next();

                    // Zero-step days are left out, so they get no bar.
                    if (stats.steps != 0.0) {
                        records.add(stats);
                    }
                }

                ChartActivity.updateSummary(activity, records, 0);
                ChartActivity.populateChart(activity);
            }
        }
    }
}
