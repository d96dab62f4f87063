/*
 * Loads every step record, adds up the steps, turns the total into a distance, and then updates
 * the detail screen's badges, remaining-distance text, level image and progress bar.
 * doInBackground writes its results straight into activity fields (totalTime, profile,
 * totalDistance), and run later reads those fields. run therefore relies on doInBackground having
 * finished first. Steps are added onto activity.totalTime without resetting it, so the count has
 * to start at zero for each load.
 */
package app.achievement2;

import android.content.Context;
import android.view.View;

import app.utils.ProgressBarAnimation;

import alarm.model.Badge;

import presenter.AchievementPresenter;

import data.DataManager;

import db.AlarmDao;
import db.DailyRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.distance.TotalDistanceDetailActivity;

public final class AchievementLoadTask extends AchievementPresenter.BackgroundTask {

    /**
     * Raw list that holds the DailyRecord rows; run copies the same objects into activity.entries.
     */
    public final ArrayList achievements = new ArrayList();
    public final TotalDistanceDetailActivity activity;

    public AchievementLoadTask(TotalDistanceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doInBackground() {
        Context context = activity.getApplicationContext();
        // Each record's step count is added into activity.totalTime.
        achievements.addAll(new AlarmDao(context).getAllStepRecords());
        if (!achievements.isEmpty()) {
            Iterator iterator = achievements.iterator();
            while (iterator.hasNext()) {
                DailyRecord record = (DailyRecord) iterator.next();
                activity.totalTime += record.step;
            }
        }

        // Distance is computed only when there are steps; the profile is fetched only if the
        // activity does not already hold one.
        if (activity.totalTime != 0) {
            if (activity.profile == null) {
                activity.profile = DataManager.getInstance(activity).getProfile();
            }
            // Worked example with tileY 170 and 10,000 steps: 170 × 0.40 = 68, then 68 / 100000 =
            // 0.00068, then × 10000 = 6.8.
            activity.totalDistance = (float) ((float) (activity.profile.tileY * 0.40) / 100000.0) * activity.totalTime;
        }
    }

    @Override
    public final void run() {
        // Nothing on screen is touched once the activity is finishing.
        if (!activity.isFinishing()) {
            activity.entries.clear();
            activity.entries.addAll(achievements);

            if (activity.totalDistance != 0) {
                int index = activity.distanceRecords.size() - 1;
                // index becomes the first badge whose level is not below the distance; if every
                // level is below it, the loop never breaks and index stays at the last badge.
                for (Badge badge : activity.distanceRecords) {
                    // Badges are marked visible in place until the first one not yet passed, so no
                    // badge after it is marked even if its level is lower.
                    if (badge.level < activity.totalDistance) {
                        badge.visible = true;
                    } else {
                        index = activity.distanceRecords.indexOf(badge);
                        break;
                    }
                }

                if (activity.recyclerView.getAdapter() != null) {
                    activity.recyclerView.getAdapter().notifyDataSetChanged();
                }

                // Distance left to badge index, clamped at zero. With 6.8 done and a level of 10
                // the text starts "3.20 Km"; once every level is passed, the clamp gives 0.00.
                final float air2Leaf = Math.max(0f, activity.distanceRecords.get(index).level - activity.totalDistance);
                // In locales that use a decimal comma, the comma is replaced by a point so the
                // number always reads like 3.20.
                final String leaf2Away = String.format(Locale.getDefault(), "%.2f Km", air2Leaf).replace(",", ".");
                activity.binding.leftText.setText(String.format(Locale.getDefault(), "%s %s %s", leaf2Away, activity.getString(R.string.string_achievement_total_distance_win), activity.distanceRecords.get(index).label.toUpperCase(Locale.ROOT)));
                // Past the first badge, the icon and background come from the last badge already
                // reached: index - 1, or index itself once every badge is reached.
                int reached = activity.distanceRecords.get(index).visible ? index : index - 1;
                // Badge 0 has no earlier badge, so it is shown whether or not it is reached;
                // there, reached would be -1 unless badge 0 is visible.
                if (index == 0){
                    activity.binding.levelImage.setImageResource(activity.distanceRecords.get(index).color);
                    activity.binding.backgroundImage.setImageResource(activity.distanceRecords.get(index).visible ? R.drawable.bg_total_distance_active : R.drawable.bg_total_distance_normal);
                }  else {
                    activity.binding.levelImage.setImageResource(activity.distanceRecords.get(reached).color);
                    activity.binding.backgroundImage.setImageResource(activity.distanceRecords.get(reached).visible ? R.drawable.bg_total_distance_active : R.drawable.bg_total_distance_normal);
                }

                // Percent of the way to badge index, capped at 100. For example, 6.8 out of a
                // level of 10 gives 68.
                float primaryRatio = Math.min(100f, activity.totalDistance * 100.0f / activity.distanceRecords.get(index).level);
                final ProgressBarAnimation animation = new ProgressBarAnimation(activity.binding.levelProgressBar, (int) primaryRatio);
                // The bar animates to the new value over 800 ms instead of jumping to it.
                animation.setDuration(800);
                activity.binding.levelProgressBar.startAnimation(animation);
            } else {
                // With no distance, the bar is reset and the text names the first badge's full
                // level as the distance still needed.
                activity.binding.levelProgressBar.setProgress(0);
                activity.binding.leftText.setText(String.format(Locale.getDefault(), "%s Km %s %s", activity.distanceRecords.get(0).level, activity.getString(R.string.string_achievement_total_distance_win), activity.distanceRecords.get(0).label.toUpperCase(Locale.ROOT)));
            }
            // The loading spinner is hidden in both branches.
            activity.binding.progressBar.setVisibility(View.GONE);
        }
    }
}
