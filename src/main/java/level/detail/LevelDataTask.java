/*
 * doInBackground loads the stored step records and adds their steps to the activity's total. run,
 * which relies on those results, then updates the level screen unless the activity is finishing:
 * reached levels, steps left, progress animation, current images and the list.
 */
package level.detail;

import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;

import alarm.model.Notice;

import app.utils.ProgressBarAnimation;

import presenter.AchievementPresenter;

import db.AlarmDao;
import db.DailyRecord;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.level.LevelDetailActivity;

public final class LevelDataTask extends AchievementPresenter.BackgroundTask {
    public final LevelDetailActivity activity;
    public final ArrayList levels = new ArrayList<>();

    public LevelDataTask(LevelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doInBackground() {
        LevelDetailActivity activity = this.activity;
        levels.addAll(new AlarmDao(activity.getApplicationContext()).getAllStepRecords());
        if (!levels.isEmpty()) {
            Iterator iterator = levels.iterator();
            while (iterator.hasNext()) {
                DailyRecord mStepRecord = (DailyRecord) iterator.next();
                long j = activity.startTime;
                // Steps are added onto the existing total rather than replacing it, e.g. 0 plus
                // records of 1200 and 2300 gives 3500.
                activity.startTime = (long) mStepRecord.step + j;
            }
        }
    }

    @Override
    public final void run() {
        LevelDetailActivity activity = this.activity;
        if (!activity.isFinishing()) {
            ArrayList allLevels = activity.allLevels;
            allLevels.clear();
            allLevels.addAll(this.levels);
            // Groups digits, e.g. 12345 becomes "12,345" in an English locale.
            NumberFormat decimalFormat = new DecimalFormat("###,###,##0");
            long startTime = activity.startTime;
            ArrayList levels = activity.levels;
            if (startTime != 0) {
                // Find the first level not yet reached, marking the passed ones on the way
                Iterator iterator = levels.iterator();
                int i = 0;
                // With a total of 3500 and thresholds 1000, 5000 and 10000, the first level is
                // marked read and i stops at 1.
                while (true) {
                    if (!iterator.hasNext()) {
                        // When every level is passed, the last one becomes the target.
                        i = levels.size() - 1;
                        break;
                    }
                    Notice notice = (Notice) iterator.next();
                    // The comparison is strict, so a total equal to a threshold counts as reached.
                    if (activity.startTime < notice.timestamp) {
                        i = levels.indexOf(notice);
                        break;
                    }
                    notice.read = true;
                }
                // Remaining steps are clamped at zero, so past the last level this reads 0; in the
                // example above it reads 1,500.
                activity.binding.leftText.setText(String.format(
                        Locale.getDefault(),
                        "%s %s %s",
                        decimalFormat.format(Math.max(0, ((Notice) levels.get(i)).timestamp - activity.startTime)),
                        activity.getString(R.string.string_achievement_level_left),
                        ((Notice) levels.get(i)).text));
                // Progress is the total as a percentage of the target threshold, capped at 100:
                // 3500 of 5000 gives 70.
                Animation progressBarAnimation = new ProgressBarAnimation(
                        activity.binding.levelProgressBar, (int) ((Math.min(activity.startTime, ((Notice) levels.get(i)).timestamp) * 100) / ((Notice) levels.get(i)).timestamp));
                progressBarAnimation.setDuration(800);
                activity.binding.levelProgressBar.startAnimation(progressBarAnimation);

                AppCompatImageView appCompatImageView = activity.binding.levelImage;
                // The images come from the last level already reached.
                int i2 = activity.startTime < ((Notice) levels.get(i)).timestamp ? i - 1 : i;
                appCompatImageView.setImageResource(((Notice) levels.get(i2)).priority);
                activity.binding.backgroundImage.setImageResource(((Notice) levels.get(i2)).category);
            } else {
                // With no steps recorded, progress is zero and the first threshold is shown as the
                // remainder, without digit grouping.
                activity.binding.levelProgressBar.setProgress(0);
                activity.binding.leftText.setText(String.format(
                        Locale.getDefault(),
                        "%s %s %s",
                        Long.valueOf(((Notice) levels.get(0)).timestamp),
                        activity.getString(R.string.string_achievement_level_left),
                        ((Notice) levels.get(0)).text));
            }
            // No adapter may be set yet; the list is then simply not refreshed.
            if (activity.recyclerView.getAdapter() != null) {
                activity.recyclerView.getAdapter().notifyDataSetChanged();
            }
            activity.binding.progressBar.setVisibility(View.GONE);
        }
    }
}
