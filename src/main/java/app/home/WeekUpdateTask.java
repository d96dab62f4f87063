/*
 * Fills the home screen's weekly step rings and one randomly chosen achievement card.
 * doInBackground looks up steps for each of the last seven days into weekRecords and appends every
 * stored daily record to achievements. run reads both lists, so doInBackground has to run first.
 * run copies the week into stepRecords, labels each day and sets its ring against
 * profile.accuracy. It then shows progress toward the next step level, best-day reward, distance
 * badge or day-count ticket, and posts a DelayedAction 200 ms later.
 */
package app.home;

import android.view.View;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import alarm.DelayedAction;
import alarm.model.Badge;
import alarm.model.Entry;
import alarm.model.Notice;
import alarm.model.ParcelableStats;
import alarm.model.Ticket;
import app.binding.ReminderLayoutBinding;
import app.utils.AppHelper;
import app.utils.ProgressBarAnimation;
import presenter.AchievementPresenter;
import data.DataManager;
import db.DailyRecord;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class WeekUpdateTask extends AchievementPresenter.BackgroundTask {
    public final HomeFragment fragment;
    /**
     * Seven ParcelableStats, oldest first; entry i drives the label, ring and star at index i of
     * the fragment's day view lists.
     */
    public final ArrayList weekRecords = new ArrayList<>();
    /**
     * The caller's own list, not a copy: doInBackground appends to it, so anything already in it
     * is counted by run as well.
     */
    public final List achievements;

    public WeekUpdateTask(HomeFragment fragment, ArrayList<DailyRecord> achievements) {
        this.fragment = fragment;
        this.achievements = achievements;
    }

    @Override
    public final void doInBackground() {
        HomeFragment fr = this.fragment;
        // The same yyyy-MM-dd pattern run parses back; it and Calendar use the default time zone,
        // so keys follow the device's local date.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        ArrayList weekDays = new ArrayList();

        // Dates of the last seven days, oldest first
        for (int i = -6; i <= 0; i++) {
            // A fresh Calendar each pass starts from now; i = -6 goes back six days and i = 0
            // keeps today, so today is the last of seven keys, and add rolls over month and year
            // ends.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, i);
            weekDays.add(dateFormat.format(calendar.getTime()));
        }

        for (int i = 0; i < weekDays.size(); i++) {
            ParcelableStats stat = new ParcelableStats();
            stat.name = (String) weekDays.get(i);
            // A day with no record keeps steps as constructed but is still added, so the week
            // always has seven entries.
            DailyRecord record = fr.database.getStepRecordByToday(stat.name);
            if (record != null) {
                stat.steps = record.step;
            }
            weekRecords.add(stat);
        }
        ArrayList fromDb = fr.database.getAllStepRecords();
        achievements.addAll(fromDb);
    }

    @Override
    public final void run() {
        // Branches that skip their search leave targetIndex at 0, so their zero-total cases fall
        // back to the first model.
        int targetIndex = 0;
        HomeFragment fr = this.fragment;

        // The week rings need a live activity, a bound view and at least one day; the achievement
        // section below checks only the first two.
        if (!fr.activity.isFinishing() && !weekRecords.isEmpty() && fr.binding != null) {
            // profile.accuracy is read as the daily goal below, so a missing profile is fetched
            // first.
            if (fr.profile == null) {
                fr.profile = DataManager.getInstance(fr.activity).getProfile();
            }
            // Clearing first makes a repeat run replace the week rather than append a second one.
            fr.stepRecords.clear();
            fr.stepRecords.addAll(this.weekRecords);

            // Day labels and goal progress for each day of the week
            for (int i = 0; i < fr.stepRecords.size(); i++) {
                // dayGoalLayouts, dayProgressBars and dayStarViews are indexed by i, so each must
                // hold at least as many views as stepRecords.
                ParcelableStats stat = (ParcelableStats) fr.stepRecords.get(i);
                // EEE gives the short weekday name in the default locale; the input pattern must
                // match what doInBackground wrote.
                DateFormat outputDateTextFormat = new SimpleDateFormat("EEE");
                DateFormat inputDataFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date dtNgay = inputDataFormat.parse(stat.name);
                    String strNgay = outputDateTextFormat.format(Long.valueOf(dtNgay.getTime()));
                    ((TextView) fr.dayGoalLayouts.get(i)).setText(strNgay);
                    TextView dayLabel = (TextView) fr.dayGoalLayouts.get(i);
                    Activity activity = fr.activity;
                    // Only the last entry, today, gets the active colour.
                    dayLabel.setTextColor(ContextCompat.getColor(activity, i == fr.stepRecords.size() - 1 ? R.color.color_bottom_category_active : R.color.color_bottom_category));
                } catch (ParseException e) {
                    // On a parse failure the label keeps its old text, but the ring below is still
                    // updated.
                    e.printStackTrace();
                }
                double dLink = fr.profile.accuracy;
                double daySteps = stat.steps;
                // With zero steps or a zero goal nothing is set, so the ring and star keep what
                // they showed before.
                if (daySteps != 0.0d && dLink != 0.0d) {
                    // E.g. goal 10000 with 2500 steps gives 2500*100/10000 = 25 and a hidden star;
                    // 12000 steps give 100 and the star.
                    if (daySteps >= dLink) {
                        ((CircularProgressBar) fr.dayProgressBars.get(i)).setProgress(100.0f);
                        ((AppCompatImageView) fr.dayStarViews.get(i)).setVisibility(View.VISIBLE);
                    } else {
                        ((CircularProgressBar) fr.dayProgressBars.get(i)).setProgress((float) ((daySteps * 100.0d) / dLink));
                        ((AppCompatImageView) fr.dayStarViews.get(i)).setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        if (!fr.activity.isFinishing() && fr.binding != null) {
            // unusedList now holds every daily record; each branch below sums, maximises or counts
            // it.
            fr.unusedList.clear();
            fr.unusedList.addAll(this.achievements);

            // Show one randomly chosen achievement type
            String[] arr = fr.activity.getResources().getStringArray(R.array.achievement_types);
            // indexOf returns the first match, so a repeated string maps to its earliest index;
            // any index above 2 falls to the day-count branch.
            List list = Arrays.asList(arr);
            String randomElement = arr[new Random().nextInt(arr.length)];
            int index = list.indexOf(randomElement);

            if (index == 0) { // Step levels
                ((ReminderLayoutBinding) fr.binding).textFive.setText(fr.getString(R.string.string_achievement_daily_step_left));
                ((ReminderLayoutBinding) fr.binding).imageOne.setImageResource(R.drawable.bg_level_1);
                ((ReminderLayoutBinding) fr.binding).imageTwo.setImageResource(R.drawable.ic_level_1);
                ((ReminderLayoutBinding) fr.binding).textSeven.setText(String.format(Locale.getDefault(), "%s %s", fr.getString(R.string.string_achievement_level), "L1"));
                // Levels are scanned in list order; the first whose timestamp exceeds the step
                // total is the target, and each level before it is marked read.
                ArrayList models = AppHelper.getLevelList();
                long stepsSum = 0;
                Iterator itStep = fr.unusedList.iterator();
                while (itStep.hasNext()) {
                    DailyRecord entry = (DailyRecord) itStep.next();
                    stepsSum += entry.step;
                }
                // With no steps the search is skipped and the first level is shown at zero
                // progress.
                if (stepsSum != 0) {
                    Iterator itLevel = models.iterator();
                    // With every level passed, the target stays the last one.
                    targetIndex = models.size() - 1;
                    while (true) {
                        if (itLevel.hasNext()) {
                            Notice level = (Notice) itLevel.next();
                            if (stepsSum < level.timestamp) {
                                targetIndex = models.indexOf(level);
                                break;
                            }
                            level.read = true;
                        } else {
                            break;
                        }
                    }
                    // E.g. levels 5000, 10000, 20000 and a total of 12000 mark two read, target
                    // index 2, progress 12000*100/20000 = 60, with 8,000 left.
                    ProgressBarAnimation anim = new ProgressBarAnimation(((ReminderLayoutBinding) fr.binding).progressTwo, (int) ((stepsSum * 100) / ((Notice) models.get(targetIndex)).timestamp));
                    anim.setDuration(800);
                    ((ReminderLayoutBinding) fr.binding).progressTwo.startAnimation(anim);
                    // Groups thousands with the default locale's separator; the trailing 0 makes
                    // zero print as 0.
                    NumberFormat formatter = new DecimalFormat("###,###,##0");
                    // Math.max shows 0 left instead of a negative count once the last level is
                    // passed.
                    Notice target = (Notice) models.get(targetIndex);
                    ((ReminderLayoutBinding) fr.binding).imageTwo.setImageResource(target.priority);
                    ((ReminderLayoutBinding) fr.binding).imageOne.setImageResource(target.category);
                    ((ReminderLayoutBinding) fr.binding).textSix.setText(String.format(Locale.getDefault(), "%s", formatter.format(Math.max(0, ((Notice) models.get(targetIndex)).timestamp - stepsSum))));
                    ((ReminderLayoutBinding) fr.binding).textSeven.setText(String.format(Locale.getDefault(), "%s %s", fr.getString(R.string.string_achievement_level), target.text));
                } else {
                    // Here the first level's timestamp goes through %s, without the digit grouping
                    // used above.
                    Notice target = (Notice) models.get(0);
                    ((ReminderLayoutBinding) fr.binding).progressTwo.setProgress(0);
                    ((ReminderLayoutBinding) fr.binding).textSix.setText(String.format(Locale.getDefault(), "%s", (Object) target.timestamp));
                    ((ReminderLayoutBinding) fr.binding).textSeven.setText(String.format(Locale.getDefault(), "%s %s", fr.getString(R.string.string_achievement_level), target.text));
                    ((ReminderLayoutBinding) fr.binding).imageTwo.setImageResource(target.priority);
                    ((ReminderLayoutBinding) fr.binding).imageOne.setImageResource(target.category);
                }
                ((ReminderLayoutBinding) fr.binding).relayoutOne.setOnClickListener(new AchievementClickListener(fr, 7));
            } else if (index == 1) { // Best daily step count
                ((ReminderLayoutBinding) fr.binding).textFive.setText(fr.getString(R.string.string_achievement_daily_step_left));
                ((ReminderLayoutBinding) fr.binding).imageOne.setImageResource(R.drawable.bg_daily_step_active);
                ((ReminderLayoutBinding) fr.binding).imageTwo.setImageResource(R.drawable.ic_daily_step_3);
                ((ReminderLayoutBinding) fr.binding).textSeven.setText(fr.getString(R.string.string_achievement_daily_step_level_1));
                // Daily rewards are matched against the single best day, not a total.
                ArrayList models2 = AppHelper.getDailyStepAchievements(fr.activity);
                ArrayList steps = new ArrayList();
                Iterator itStep2 = fr.unusedList.iterator();
                while (itStep2.hasNext()) {
                    DailyRecord dailyRecord = (DailyRecord) itStep2.next();
                    steps.add(Long.valueOf(dailyRecord.step));
                }
                // An empty list yields 0 instead of calling Collections.max, which throws
                // NoSuchElementException on an empty collection.
                long maxSteps = steps.size() > 0 ? ((Long) Collections.max(steps)).longValue() : 0L;
                Iterator itActivity = models2.iterator();
                targetIndex = models2.size() - 1;
                while (true) {
                    if (itActivity.hasNext()) {
                        Entry actReward = (Entry) itActivity.next();
                        // Uses >=, so a reward equal to the best day is the target; e.g. rewards
                        // 3000, 5000, 10000 and a best of 5000 enable only the first and target
                        // index 1.
                        if (actReward.timestamp >= maxSteps) {
                            targetIndex = models2.indexOf(actReward);
                            break;
                        }
                        actReward.enabled = true;
                    } else {
                        break;
                    }
                }
                // Progress toward the chosen reward uses today's count, not the best day.
                long todaySteps = fr.steps;
                NumberFormat nf = new DecimalFormat("###,###,##0");
                // If today is 0 or already at the target, the full target shows and progressTwo is
                // left as is; otherwise target 5000 with 2000 today shows 3,000 and 40.
                if (todaySteps == 0 || ((Entry) models2.get(targetIndex)).timestamp <= todaySteps) {
                    ((ReminderLayoutBinding) fr.binding).textSix.setText(String.format(Locale.getDefault(), "%s", nf.format(((Entry) models2.get(targetIndex)).timestamp)));
                } else {
                    ((ReminderLayoutBinding) fr.binding).textSix.setText(String.format(Locale.getDefault(), "%s", nf.format(((Entry) models2.get(targetIndex)).timestamp - todaySteps)));
                    ((ReminderLayoutBinding) fr.binding).progressTwo.setProgress((int) ((todaySteps * 100) / ((Entry) models2.get(targetIndex)).timestamp));
                }
                ((ReminderLayoutBinding) fr.binding).imageOne.setImageResource(R.drawable.bg_daily_step_active);
                ((ReminderLayoutBinding) fr.binding).imageTwo.setImageResource(((Entry) models2.get(targetIndex)).count);
                ((ReminderLayoutBinding) fr.binding).textSeven.setText(((Entry) models2.get(targetIndex)).tag);
                ((ReminderLayoutBinding) fr.binding).relayoutOne.setOnClickListener(new DailyStepClickListener(fr, 7));
            } else if (index == 2) { // Total distance left
                ((ReminderLayoutBinding) fr.binding).textFive.setText(fr.getString(R.string.string_achievement_total_distance_left));
                ((ReminderLayoutBinding) fr.binding).imageOne.setImageResource(R.drawable.bg_total_distance_active);
                ((ReminderLayoutBinding) fr.binding).imageTwo.setImageResource(R.drawable.ic_total_distance_5);
                ((ReminderLayoutBinding) fr.binding).textSeven.setText(fr.getString(R.string.string_achievement_total_distance_level_1));
                ArrayList models3 = AppHelper.getTotalDistanceAchievements(fr.activity);
                long stepsSum = 0;
                Iterator itStep3 = fr.unusedList.iterator();
                while (itStep3.hasNext()) {
                    DailyRecord entry = (DailyRecord) itStep3.next();
                    stepsSum += entry.step;
                }
                float strideLengthFactor = 0.0f;
                // The profile is fetched only when there are steps; with none the factor stays 0,
                // so distance is 0.
                if (stepsSum != 0) {
                    if (fr.profile == null) {
                        fr.profile = DataManager.getInstance(fr.activity).getProfile();
                    }
                    // Kilometres per step
                    strideLengthFactor = (float) ((float) (fr.profile.tileY * 0.4d) / 100_000.0d);
                }
                // E.g. tileY 170 gives 170*0.4/100000 = 0.00068 km per step, so 10000 steps make
                // 6.8 km.
                float distanceKm = stepsSum * strideLengthFactor;

                // Zero distance shows the first badge's level at zero progress, and targetIndex
                // stays 0 for the image and label.
                if (distanceKm != 0.0f) {
                    Iterator itDist = models3.iterator();
                    targetIndex = models3.size() - 1;
                    while (true) {
                        if (itDist.hasNext()) {
                            Badge badge = (Badge) itDist.next();
                            // The first badge whose level is at least the distance is the target,
                            // earlier ones are marked visible; badges 5, 10, 50 with 6.8 km target
                            // index 1.
                            if (!(badge.level < distanceKm)) {
                                targetIndex = models3.indexOf(badge);
                                break;
                            }
                            badge.visible = true;
                        } else {
                            break;
                        }
                    }
                    // Math.max keeps the remainder at 0 once every badge is passed; in the example
                    // above 10 - 6.8 leaves 3.20 Km.
                    float kmLeft = Math.max(0f, ((Badge) models3.get(targetIndex)).level - distanceKm);
                    // %.2f uses the locale's decimal mark; replacing commas forces a dot, so 3,20
                    // becomes 3.20.
                    String km = String.format(Locale.getDefault(), "%.2f Km", kmLeft).replace(",", ".");
                    ((ReminderLayoutBinding) fr.binding).textSix.setText(km);
                    ((ReminderLayoutBinding) fr.binding).progressTwo.setProgress((int) ((distanceKm * 100) / ((Badge) models3.get(targetIndex)).level));
                } else {
                    ((ReminderLayoutBinding) fr.binding).progressTwo.setProgress(0);
                    ((ReminderLayoutBinding) fr.binding).textSix.setText(String.format(Locale.getDefault(), "%s Km", (Object) ((Badge) models3.get(0)).level));
                }
                ((ReminderLayoutBinding) fr.binding).imageTwo.setImageResource(((Badge) models3.get(targetIndex)).color);
                ((ReminderLayoutBinding) fr.binding).imageOne.setImageResource(R.drawable.bg_total_distance_active);
                ((ReminderLayoutBinding) fr.binding).textSeven.setText(((Badge) models3.get(targetIndex)).label);
                ((ReminderLayoutBinding) fr.binding).relayoutOne.setOnClickListener(new AchievementClickListener(fr, 6));
            } else { // Total days left
                ArrayList models4 = AppHelper.getTotalDayAchievements(fr.activity);
                ((ReminderLayoutBinding) fr.binding).textFive.setText(fr.getString(R.string.string_achievement_total_day_left));
                ((ReminderLayoutBinding) fr.binding).imageOne.setImageResource(R.drawable.bg_total_day_active);
                ((ReminderLayoutBinding) fr.binding).imageTwo.setImageResource(R.drawable.ic_total_day_3);
                ((ReminderLayoutBinding) fr.binding).textSeven.setText(((Ticket) models4.get(0)).tag);
                // With zero or one record the first ticket shows at zero progress and targetIndex
                // stays 0.
                if (fr.unusedList.isEmpty() || fr.unusedList.size() == 1) {
                    ((ReminderLayoutBinding) fr.binding).progressTwo.setProgress(0);
                    ((ReminderLayoutBinding) fr.binding).textSix.setText(String.format(Locale.getDefault(), "%s", (Object) ((Ticket) models4.get(0)).timestamp));
                } else {
                    Iterator itDay = models4.iterator();
                    targetIndex = models4.size() - 1;
                    while (true) {
                        if (itDay.hasNext()) {
                            Ticket tk = (Ticket) itDay.next();
                            // Strictly greater, so a ticket equal to the record count is reached;
                            // tickets 3, 7, 30 with 5 records target 7, progress 5*100/7 = 71, 2
                            // left.
                            if (tk.timestamp > fr.unusedList.size()) {
                                targetIndex = models4.indexOf(tk);
                                break;
                            }
                            tk.enabled = true;
                        } else {
                            break;
                        }
                    }
                    ((ReminderLayoutBinding) fr.binding).progressTwo.setProgress((int) ((fr.unusedList.size() * 100) / ((Ticket) models4.get(targetIndex)).timestamp));
                    ((ReminderLayoutBinding) fr.binding).textSix.setText(String.format(Locale.getDefault(), "%s", (Object) Long.valueOf(Math.max(0, ((Ticket) models4.get(targetIndex)).timestamp - fr.unusedList.size()))));
                }
                ((ReminderLayoutBinding) fr.binding).imageOne.setImageResource(R.drawable.bg_total_day_active);
                ((ReminderLayoutBinding) fr.binding).imageTwo.setImageResource(((Ticket) models4.get(targetIndex)).count);
                ((ReminderLayoutBinding) fr.binding).textSeven.setText(((Ticket) models4.get(targetIndex)).tag);
                ((ReminderLayoutBinding) fr.binding).relayoutOne.setOnClickListener(new AchievementClickListener(fr, 8));
            }

            // new Handler() binds to the calling thread's Looper, so run must be called on a
            // thread that has one.
            new Handler().postDelayed(new DelayedAction(this, 2), 200L);
        }
    }
}
