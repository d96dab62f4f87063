/*
 * Loads all stored step records and uses their count to show progress toward the next level on
 * TotalDayDetailActivity. doInBackground reads the records from AlarmDao into this task's own
 * list. run then copies that list into the activity's entries, marks each level record whose
 * threshold has been reached as enabled, and updates the level image, background, remaining-count
 * text and an animated progress bar. run needs doInBackground to have finished first, because it
 * reads the list that doInBackground filled.
 */
package app.achievement.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import app.binding.DetailLevelBinding;
import app.utils.ProgressBarAnimation;

import presenter.AchievementPresenter;

import db.AlarmDao;

import java.util.ArrayList;
import java.util.Locale;

import alarm.model.Ticket;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.day.TotalDayDetailActivity;

public final class AchievementUpdateTask extends AchievementPresenter.BackgroundTask
{
    public final TotalDayDetailActivity activity;
    /**
     * Filled only by doInBackground; run copies it into the activity's list instead of handing
     * this list over.
     */
    public final ArrayList achievements;

    public AchievementUpdateTask(TotalDayDetailActivity activity) {
        super();
        this.activity = activity;
        achievements = new ArrayList();
    }

    @Override
    public void doInBackground() {
        Context context = activity.getApplicationContext();
        AlarmDao entryDao = new AlarmDao(context);
        achievements.addAll(entryDao.getAllStepRecords());
    }

    @Override
    public void run() {
        // If the activity is finishing, nothing is updated, and the loading spinner is left alone
        // as well.
        if (!activity.isFinishing()) {
            ArrayList entries = activity.entries;
            entries.clear();
            entries.addAll (achievements);
            int level = 0;
            // With zero or one record, the first level is shown as not yet reached: progress is 0
            // and the text shows the first level's full threshold.
            if (entries.isEmpty() || entries.size() == 1) {
                ((DetailLevelBinding) activity.binding).levelImage.setImageResource(activity.dayRecords.get(0).count);
                ((DetailLevelBinding) activity.binding).backgroundImage.setImageResource(R.drawable.bg_total_day_normal);
                ((DetailLevelBinding) activity.binding).levelProgressBar.setProgress(0);
                ((DetailLevelBinding) activity.binding).leftText.setText(String.format(Locale.getDefault(), "%s %s %s %s", activity.dayRecords.get(0).timestamp, activity.getString(R.string.string_achievement_total_day_left), activity.getString(R.string.string_achievement_total_day_win), activity.dayRecords.get(0).tag.toUpperCase(Locale.ROOT)));
            } else {
                // mark reached levels; stop at the first level not reached yet
                level = activity.dayRecords.size();
                // Level records are walked in list order, so the thresholds are expected to rise.
                // Example with thresholds 3, 7, 14 and 5 records: 3 is not above 5, so that level
                // is enabled; 7 is above 5, so level becomes 1 and the loop stops.
                for (Ticket ticket : activity.dayRecords) {
                    // If no record's timestamp exceeds the count, the loop ends without a break
                    // and level stays past the last index.
                    if (ticket.timestamp > entries.size()) {
                        // indexOf returns the first equal element, which is this ticket as long as
                        // the list holds no equal duplicate earlier.
                        level = activity.dayRecords.indexOf(ticket);
                        break;
                    }
                    ticket.enabled = true;
                }
                // refresh the level list
                if (activity.recyclerView.getAdapter () != null) {
                    // Every row is rebound, because the loop above may have changed the enabled
                    // flag on several level records.
                    activity.recyclerView.getAdapter().notifyDataSetChanged();
                }
                // Shows the last level that was reached. In the example, level 1 shows record 0,
                // whose background is active because the loop enabled it. Level 0 means not even
                // the first threshold was met, so the first, still locked, record is shown.
                if (level > 0) {
                    ((DetailLevelBinding) activity.binding).levelImage.setImageResource(activity.dayRecords.get(level - 1).count);
                    ((DetailLevelBinding) activity.binding).backgroundImage.setImageResource(activity.dayRecords.get(level - 1).enabled ? R.drawable.bg_total_day_active : R.drawable.bg_total_day_normal);
                } else {
                    ((DetailLevelBinding) activity.binding).levelImage.setImageResource(activity.dayRecords.get(level).count);
                    ((DetailLevelBinding) activity.binding).backgroundImage.setImageResource(activity.dayRecords.get(level).enabled ? R.drawable.bg_total_day_active : R.drawable.bg_total_day_normal);
                }
                // Clamped so that when every threshold was passed and level equals the list size,
                // the last level is used. In the example the target is 1, the text shows max(0, 7
                // - 5) = 2 left, and the bar animates to min(100, 500 / 7) = 71.
                int target = Math.min(level, activity.dayRecords.size() - 1);
                String s1 = String.format(Locale.getDefault(), "%s %s %s %s", Math.max(0, activity.dayRecords.get(target).timestamp - entries.size()), activity.getString(R.string.string_achievement_total_day_left), activity.getString(R.string.string_achievement_total_day_win), activity.dayRecords.get(target).tag.toUpperCase(Locale.ROOT));
                ((DetailLevelBinding) activity.binding).leftText.setText(s1);
                // Set the Animation
                Animation someAnimation = new ProgressBarAnimation(((DetailLevelBinding)  activity.binding).levelProgressBar, (int) Math.min(100, 100 * entries.size() / activity.dayRecords.get(target).timestamp));
                // The bar animates to its new value over 800 ms.
                someAnimation.setDuration(800);
                ((DetailLevelBinding)  activity.binding).levelProgressBar.startAnimation(someAnimation);
            }
            ((DetailLevelBinding) activity.binding).progressBar.setVisibility(View.GONE);
        }
    }

}
