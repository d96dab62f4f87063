/*
 * Loads every daily step record plus today's record, then shows progress toward the next step
 * milestone on a DailyStepDetailActivity. doInBackground reads the database into the records field
 * and writes today's step value to activity.timeMillis. run then copies the records into
 * activity.entries, enables each milestone in activity.stepRecords that lies below the best daily
 * step count, and refreshes the list adapter. It then fills the level text, progress bar and level
 * images through the activity's DetailLevelBinding. run reads the records that doInBackground
 * filled, and activity.stepRecords must hold at least one milestone, or selectIndex is -1 and the
 * get calls throw.
 */
package app.achievement;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import db.AlarmDao;
import db.DailyRecord;
import db.DateKeyHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import alarm.model.Entry;

import presenter.AchievementPresenter;

import app.binding.DetailLevelBinding;
import app.utils.ProgressBarAnimation;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.daily.DailyStepDetailActivity;

public final class AchievementLoadTask extends AchievementPresenter.BackgroundTask {

    public final DailyStepDetailActivity activity;
    /**
     * Filled by doInBackground and handed to the activity in run.
     */
    public final ArrayList<DailyRecord> records = new ArrayList<>();

    public AchievementLoadTask(@NonNull DailyStepDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doInBackground() {
        Context context = activity.getApplicationContext();
        AlarmDao dao = new AlarmDao(context);

        records.addAll(dao.getAllStepRecords());

        int level = DailyStepDetailActivity.DEFAULT_VALUE;
        // Today's row is looked up by the formatted date key. When there is no row,
        // activity.timeMillis keeps its earlier value.
        DailyRecord record = dao.getStepRecordByToday(DateKeyHelper.formatToday());

        if (record != null) {
            activity.timeMillis = record.step;
        }

        if (records.isEmpty()) {
            return;
        }

        for (DailyRecord rd : records) {
            long millis = rd.step;
        }
    }

    @Override
    public void run() {
        // All view updates are skipped once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }

        activity.entries.clear();
        activity.entries.addAll(records);

        ArrayList<Long>stepMillis = new ArrayList<>();
        for (DailyRecord record : activity.entries) {
            stepMillis.add(record.step);
        }

        // maxMillis is the highest step value of any stored day, or 0 with no records. With 0, a
        // first milestone with a non-negative threshold is selected at once and no entry is
        // enabled.
        long maxMillis = 0;
        if (stepMillis.size() > 0) {
            maxMillis = Collections.max(stepMillis);
        }

        ArrayList<Entry> entries = activity.stepRecords;
        // Example: thresholds 1000, 5000 and 10000 with a best day of 6000 enable the first two
        // and select index 2. With a best day of 12000 no threshold reaches it, allReached stays
        // true, and index 2 is kept as the last entry.
        int selectIndex = entries.size() - 1;
        boolean allReached = true;
        // selectIndex is the first entry whose timestamp reaches the maximum. Entries before it
        // are enabled. If none reaches it, every entry is enabled and selectIndex is the last entry.
        for (Entry item : entries) {
            if (item.timestamp >= maxMillis) {
                selectIndex = entries.indexOf(item);
                allReached = false;
                break;
            }

            item.enabled = true;
        }

        // Redraws the milestone list so rows pick up the enabled flags just set. This is skipped
        // while no adapter is attached.
        if (((DetailLevelBinding) activity.binding).recyclerView.getAdapter() != null) {
            ((DetailLevelBinding) activity.binding).recyclerView.getAdapter().notifyDataSetChanged();
        }

        // update level data
        DecimalFormat formatter = new DecimalFormat("###,###,##0");

        // When there are no steps today, or today is already at or past the target, the bar is
        // reset to 0 and the text shows the target threshold itself, unformatted. Otherwise the
        // text shows the remaining steps with thousands grouping.
        if (activity.timeMillis == 0 || entries.get(selectIndex).timestamp <= activity.timeMillis) {
            ((DetailLevelBinding) activity.binding).levelProgressBar.setProgress(0);
            ((DetailLevelBinding) activity.binding).leftText.setText(
                    String.format(
                            Locale.getDefault(),
                            "%s %s %s",
                            entries.get(selectIndex).timestamp,
                            activity.getString(R.string.string_achievement_daily_step_win),
                            entries.get(selectIndex).tag.toUpperCase(Locale.ROOT)
                    )
            );
        } else {
            ((DetailLevelBinding) activity.binding).leftText.setText(
                    String.format(
                            Locale.getDefault(),
                            "%s %s %s",
                            formatter.format(entries.get(selectIndex).timestamp - activity.timeMillis),
                            activity.getString(R.string.string_achievement_daily_step_win),
                            entries.get(selectIndex).tag.toUpperCase(Locale.ROOT)
                    )
            );

            ((DetailLevelBinding) activity.binding).levelProgressBar.setProgress((int) (activity.timeMillis * 100 / entries.get(selectIndex).timestamp));
            // Example: a target of 10000 and 3000 steps today give 7000 remaining, shown as 7,000,
            // and a bar value of 3000 * 100 / 10000 = 30. The bar is set to 30 first, and the same
            // value is passed to the 800 ms animation.
            Animation animation = new ProgressBarAnimation(
                    ((DetailLevelBinding) activity.binding).levelProgressBar,
                    (int) (activity.timeMillis  * 100 / entries.get(selectIndex).timestamp)
            );
            animation.setDuration(800);
            ((DetailLevelBinding) activity.binding).levelProgressBar.startAnimation(animation);
        }

        // The images come from the entry just before the target, which is the last level reached.
        // Index 0 uses the first entry with the normal background. When every level is reached,
        // the last entry is used with the active background.
        if (allReached) {
            ((DetailLevelBinding) activity.binding).levelImage.setImageResource(entries.get(selectIndex).count);
            ((DetailLevelBinding) activity.binding).backgroundImage.setImageResource(R.drawable.bg_daily_step_active);
        } else if (selectIndex > 0) {
            ((DetailLevelBinding) activity.binding).levelImage.setImageResource(entries.get(selectIndex - 1).count);
            ((DetailLevelBinding) activity.binding).backgroundImage.setImageResource(entries.get(selectIndex - 1).enabled ? R.drawable.bg_daily_step_active : R.drawable.bg_daily_step_normal);
        } else {
            ((DetailLevelBinding) activity.binding).levelImage.setImageResource(entries.get(0).count);
            ((DetailLevelBinding) activity.binding).backgroundImage.setImageResource(R.drawable.bg_daily_step_normal);
        }
        ((DetailLevelBinding) activity.binding).progressBar.setVisibility(View.GONE);
    }
}
