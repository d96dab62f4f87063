/*
 * Counts the levels reached by the all-time step total for the Settings achievement tile.
 * doInBackground reads every daily record through the fragment's dao, appends them to the given
 * list and sums their steps into totalSteps. run then shows the level count on the tile, so it
 * depends on doInBackground having run first.
 */
package app.home2;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import alarm.model.Notice;
import app.binding.LevelProgressBinding;
import app.utils.AppHelper;
import db.AlarmDao;
import db.DailyRecord;
import presenter.AchievementPresenter;

/**
 * Loads every day's steps and shows, on the achievement tile, how many levels the total has
 * reached (the thresholds of AppHelper.getLevelList()).
 */
public final class StepsAchievementTask extends AchievementPresenter.BackgroundTask {
    public final SettingFragment fragment;
    /**
     * The caller's list. Records are appended, not replaced, so any entries already in it are
     * counted too.
     */
    public final ArrayList records;
    /**
     * Written in the background step and read by run.
     */
    public long totalSteps;

    public StepsAchievementTask(SettingFragment fragment, ArrayList records) {
        this.fragment = fragment;
        this.records = records;
    }

    @Override
    public final void doInBackground() {
        AlarmDao dao = this.fragment.widgetHelper;
        this.records.addAll(dao.getAllStepRecords());
        // A long sum stays correct past the int range over many days of steps.
        long total = 0L;
        Iterator iterator = this.records.iterator();
        while (iterator.hasNext()) {
            total += ((DailyRecord) iterator.next()).step;
        }
        this.totalSteps = total;
    }

    @Override
    public final void run() {
        LevelProgressBinding binding = (LevelProgressBinding) this.fragment.binding;
        // The fragment may have lost its view or left its activity while loading. In that case the
        // result is discarded.
        if (binding == null || !this.fragment.isAdded()) {
            return;
        }
        binding.progressBar.setVisibility(View.GONE);
        binding.textOne.setText(String.valueOf(reachedLevels(this.totalSteps)));
    }

    /**
     * The number of levels whose threshold the total has reached (0 before the first step).
     */
    public static int reachedLevels(long totalSteps) {
        int reached = 0;
        for (Notice level : AppHelper.getLevelList()) {
            // Each level whose threshold is at or below the total counts once. With thresholds
            // 1000, 5000 and 10000, a total of 6000 gives 2, whatever order the list is in.
            if (totalSteps >= level.timestamp) {
                reached++;
            }
        }
        return reached;
    }
}
