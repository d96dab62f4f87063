/*
 * Loads step history and renders four achievement tracks: level by total steps, daily target by
 * best single day, distance by estimated kilometres, and day count by number of recorded days.
 * doInBackground reads the database and writes totals into fields of the activity. run then reads
 * those fields and this.records to set milestone flags, texts and progress bars through the
 * activity's binding. run depends on doInBackground having run first; otherwise records is empty
 * and items is cleared to nothing. Each milestone list is scanned in order, so the lists must be
 * ascending and non-empty.
 */
package achievement;

import android.view.View;
import android.content.Context;
import android.view.animation.Animation;

import app.binding.AchievementActivityBinding;
import app.utils.ProgressBarAnimation;
import presenter.AchievementPresenter;
import data.DataManager;
import db.AlarmDao;
import db.DailyRecord;
import db.DateKeyHelper;
import alarm.model.Badge;
import alarm.model.Entry;
import alarm.model.Notice;
import alarm.model.Ticket;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.achievement.AchievementActivity;

public final class AchievementRefreshTask extends AchievementPresenter.BackgroundTask {
    public final AchievementActivity activity;
    /**
     * DailyRecord objects from getAllStepRecords, filled by doInBackground and copied into the
     * activity's items by run.
     */
    public final ArrayList records;

    public AchievementRefreshTask(AchievementActivity achievementActivity) {
        super();
        this.records = new ArrayList();
        this.activity = achievementActivity;
    }

    /**
     * Fills savedSteps with today's count, records with every stored day, elapsedTime with the sum
     * of all days and levelProgress with the derived distance; it touches only data, never views.
     */
    @Override // presenter.AchievementPresenter.BackgroundTask
    public final void doInBackground() {
        AchievementActivity achievementActivity = this.activity;
        Context applicationContext = achievementActivity.getApplicationContext();
        AlarmDao alarmDao = new AlarmDao(applicationContext);
        int i = AchievementActivity.DEFAULT_ID;
        // With no row for today, savedSteps is left as it was.
        DailyRecord stepRecordByToday = alarmDao.getStepRecordByToday(DateKeyHelper.formatToday());
        if (stepRecordByToday != null) {
            achievementActivity.savedSteps = stepRecordByToday.step;
        }
        ArrayList records = this.records;
        records.addAll(alarmDao.getAllStepRecords());
        if (!records.isEmpty()) {
            Iterator it = records.iterator();
            while (it.hasNext()) {
                // elapsedTime is not reset here, so the sum is added to whatever value it already
                // holds.
                achievementActivity.elapsedTime += ((DailyRecord) it.next()).step;
            }
        }
        // Distance is derived only from a non-zero step total, and the profile is loaded once and
        // then cached in stats.
        if (achievementActivity.elapsedTime != 0) {
            if (achievementActivity.stats == null) {
                achievementActivity.stats = DataManager.getInstance(achievementActivity).getProfile();
            }
            // Example: height (tileY) 70 and 10,000 total steps give 70 × 0.4 / 100000 × 10000 = 2.8.
            // This value is compared against badge levels and shown with "Km".
            achievementActivity.levelProgress = ((float) (((float) (achievementActivity.stats.tileY * 0.4d)) / 100000.0d) + 0.0f) * achievementActivity.elapsedTime;
        }
    }

    /**
     * Updates the screen from the values doInBackground produced. It returns at once if the
     * activity is finishing, so no view of a closing screen is touched.
     */
    @Override // presenter.AchievementPresenter.BackgroundTask
    public final void run() {
        int levelIndex;
        int dailyIndex;
        int distanceIndex;
        int dayIndex;
        AchievementActivity achievementActivity = this.activity;
        if (achievementActivity.isFinishing()) {
            return;
        }
        ArrayList items = achievementActivity.items;
        // Clearing before addAll makes a repeated run replace items rather than append to it.
        items.clear();
        items.addAll(this.records);
        if (achievementActivity.elapsedTime != 0) {
            ArrayList levels = achievementActivity.levels;
            // Mark reached milestones; stop at the first one not yet reached
            Iterator it = levels.iterator();
            // Assumes levels ascend by timestamp. If every milestone is reached, levelIndex is the
            // last one.
            while (true) {
                if (!it.hasNext()) {
                    levelIndex = levels.size() - 1;
                    break;
                }
                Notice notice = (Notice) it.next();
                if (achievementActivity.elapsedTime < notice.timestamp) {
                    levelIndex = levels.indexOf(notice);
                    break;
                }
                notice.read = true;
            }
            NumberFormat decimalFormat = new DecimalFormat("###,###,##0");
            ((AchievementActivityBinding) achievementActivity.binding).levelLeftText.setText(String.format(Locale.getDefault(), "%s %s %s", decimalFormat.format(Math.max(0, ((Notice) levels.get(levelIndex)).timestamp - achievementActivity.elapsedTime)), achievementActivity.getString(R.string.string_achievement_level_left), ((Notice) levels.get(levelIndex)).text));
            // Percent toward the chosen level; in the example, 7,500 × 100 / 10,000 = 75. When
            // every level is passed the value is 100 or more.
            ProgressBarAnimation progressBarAnimation = new ProgressBarAnimation(((AchievementActivityBinding) achievementActivity.binding).levelProgressBar, (int) ((achievementActivity.elapsedTime * 100) / ((Notice) levels.get(levelIndex)).timestamp));
            // The bar animates to its value over 800 ms instead of jumping there.
            progressBarAnimation.setDuration(800L);
            ((AchievementActivityBinding) achievementActivity.binding).levelProgressBar.startAnimation(progressBarAnimation);
            // Icons change only past the first level; with levelIndex 0 the layout's existing
            // images stay.
            if (levelIndex > 0) {
                // Shows the last level reached. That is the one before levelIndex, or levelIndex
                // itself when the total already meets it, which happens only when every level is
                // passed.
                Notice previousNotice = (Notice) levels.get(achievementActivity.elapsedTime < ((Notice) levels.get(levelIndex)).timestamp ? levelIndex - 1 : levelIndex);
                ((AchievementActivityBinding) achievementActivity.binding).levelBgImage.setImageResource(previousNotice.category);
                ((AchievementActivityBinding) achievementActivity.binding).levelIconImage.setImageResource(previousNotice.priority);
            }
        } else {
            ((AchievementActivityBinding) achievementActivity.binding).levelProgressBar.setProgress(0);
            // With no steps at all, the bar is zeroed and the text shows the first level's full
            // step count; levels.get(0) needs at least one level.
            ArrayList levels = achievementActivity.levels;
            ((AchievementActivityBinding) achievementActivity.binding).levelLeftText.setText(String.format(Locale.getDefault(), "%s %s %s", Long.valueOf(((Notice) levels.get(0)).timestamp), achievementActivity.getString(R.string.string_achievement_level_left), ((Notice) levels.get(0)).text));
        }
        ArrayList stepCounts = new ArrayList();
        Iterator recordIterator = items.iterator();
        while (recordIterator.hasNext()) {
            stepCounts.add(Long.valueOf(((DailyRecord) recordIterator.next()).step));
        }
        // Best single day, used to pick the daily milestone; 0 when there are no records.
        long maxSteps = stepCounts.size() > 0 ? ((Long) Collections.max(stepCounts)).longValue() : 0L;
        ArrayList dailyItems = achievementActivity.dailyItems;
        Iterator dailyIterator = dailyItems.iterator();
        // Entries below the best day are enabled. dailyIndex is the first entry at or above it, or
        // the last entry if all are below.
        while (true) {
            if (!dailyIterator.hasNext()) {
                dailyIndex = dailyItems.size() - 1;
                break;
            }
            Entry entry = (Entry) dailyIterator.next();
            if (entry.timestamp >= maxSteps) {
                dailyIndex = dailyItems.indexOf(entry);
                break;
            }
            entry.enabled = true;
        }
        // Rebinding rows makes the new enabled flags visible; without an adapter the flags are
        // kept only in the list.
        if (((AchievementActivityBinding) achievementActivity.binding).dailyRecycler.getAdapter() != null) {
            ((AchievementActivityBinding) achievementActivity.binding).dailyRecycler.getAdapter().notifyDataSetChanged();
        }
        NumberFormat dailyFormat = new DecimalFormat("###,###,##0");
        // The daily target is picked by the best day, but progress is measured by today's steps.
        // Example: a target of 10,000 with 4,000 today shows 6,000 and a 40% bar. With no steps
        // today, or today at or past the target, the bar is 0 and the full target is shown.
        if (achievementActivity.savedSteps != 0 && ((Entry) dailyItems.get(dailyIndex)).timestamp > achievementActivity.savedSteps) {
            ((AchievementActivityBinding) achievementActivity.binding).dailyStepText.setText(String.format(Locale.getDefault(), "%s", dailyFormat.format(((Entry) dailyItems.get(dailyIndex)).timestamp - achievementActivity.savedSteps)));
            ((AchievementActivityBinding) achievementActivity.binding).dailyProgressBar.setProgress((int) ((achievementActivity.savedSteps * 100) / ((Entry) dailyItems.get(dailyIndex)).timestamp));
        } else {
            ((AchievementActivityBinding) achievementActivity.binding).dailyProgressBar.setProgress(0);
            ((AchievementActivityBinding) achievementActivity.binding).dailyStepText.setText(String.format(Locale.getDefault(), "%s", dailyFormat.format(((Entry) dailyItems.get(dailyIndex)).timestamp)));
        }
        // A zero distance goes to the else branch, which shows the first badge's full kilometre
        // value.
        if (achievementActivity.levelProgress != 0.0f) {
            ArrayList totalDayItems = achievementActivity.totalDayItems;
            Iterator distanceIterator = totalDayItems.iterator();
            while (true) {
                if (!distanceIterator.hasNext()) {
                    distanceIndex = totalDayItems.size() - 1;
                    break;
                }
                Badge badge = (Badge) distanceIterator.next();
                // A badge counts as reached only when strictly below the distance. distanceIndex
                // is the first badge at or above it, or the last badge if none.
                if (badge.level < achievementActivity.levelProgress) {
                    badge.visible = true;
                } else {
                    distanceIndex = totalDayItems.indexOf(badge);
                    break;
                }
            }
            if (((AchievementActivityBinding) achievementActivity.binding).totalDistanceRecycler.getAdapter() != null) {
                ((AchievementActivityBinding) achievementActivity.binding).totalDistanceRecycler.getAdapter().notifyDataSetChanged();
            }
            // %.2f can print a decimal comma in some locales, and the replace turns it into a
            // period. Example: badges at 5 and 10 with 2.8 km travelled pick index 0, show 2.20 Km
            // and set the bar to 2.8 × 100 / 5 = 56.
            String distanceText = String.format(Locale.getDefault(), "%.2f Km", Float.valueOf(Math.max(0f, ((Badge) totalDayItems.get(distanceIndex)).level - achievementActivity.levelProgress))).replace(",", ".");
            ((AchievementActivityBinding) achievementActivity.binding).totalDistanceText.setText(distanceText);
            ((AchievementActivityBinding) achievementActivity.binding).totalDistanceProgressBar.setProgress((int) ((achievementActivity.levelProgress * 100.0f) / ((Badge) totalDayItems.get(distanceIndex)).level));
        } else {
            ((AchievementActivityBinding) achievementActivity.binding).totalDistanceProgressBar.setProgress(0);
            // Badge level is printed as a whole number here, so this text needs no comma
            // replacement.
            ArrayList totalDayItems = achievementActivity.totalDayItems;
            ((AchievementActivityBinding) achievementActivity.binding).totalDistanceText.setText(String.format(Locale.getDefault(), "%s Km", Integer.valueOf(((Badge) totalDayItems.get(0)).level)));
        }
        // The day track needs at least two recorded days; with zero or one it shows the first
        // ticket's full count and an empty bar.
        if (!items.isEmpty() && items.size() != 1) {
            ArrayList distanceItems = achievementActivity.distanceItems;
            Iterator dayIterator = distanceItems.iterator();
            while (true) {
                if (!dayIterator.hasNext()) {
                    dayIndex = distanceItems.size() - 1;
                    break;
                }
                Ticket ticket = (Ticket) dayIterator.next();
                // Tickets up to the day count are enabled. dayIndex is the first ticket above the
                // count, or the last ticket.
                if (ticket.timestamp > items.size()) {
                    dayIndex = distanceItems.indexOf(ticket);
                    break;
                }
                ticket.enabled = true;
            }
            // For the lines below, an example: 12 recorded days with tickets at 7, 14 and 30
            // enable the first ticket, pick 14, set the bar to 12 × 100 / 14 = 85 by integer
            // division, and show 2.
            if (((AchievementActivityBinding) achievementActivity.binding).totalDayRecycler.getAdapter() != null) {
                ((AchievementActivityBinding) achievementActivity.binding).totalDayRecycler.getAdapter().notifyDataSetChanged();
            }
            ((AchievementActivityBinding) achievementActivity.binding).totalDayProgressBar.setProgress((int) ((items.size() * 100) / ((Ticket) distanceItems.get(dayIndex)).timestamp));
            ((AchievementActivityBinding) achievementActivity.binding).totalDayText.setText(String.format(Locale.getDefault(), "%s", Long.valueOf(Math.max(0, ((Ticket) distanceItems.get(dayIndex)).timestamp - items.size()))));
        } else {
            ((AchievementActivityBinding) achievementActivity.binding).totalDayProgressBar.setProgress(0);
            ArrayList distanceItems = achievementActivity.distanceItems;
            ((AchievementActivityBinding) achievementActivity.binding).totalDayText.setText(String.format(Locale.getDefault(), "%s", Long.valueOf(((Ticket) distanceItems.get(0)).timestamp)));
        }
        ((AchievementActivityBinding) achievementActivity.binding).emptyView.setVisibility(View.GONE);
    }
}
