/*
 * Loads a month in two phases run by AchievementPresenter. doInBackground reads the database off
 * the main thread into days; run then copies days into the activity and draws them on the main
 * thread. days is the only state passed from one phase to the other, so run must follow
 * doInBackground.
 */
package month;

import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import alarm.model.Segment;
import calendar.CalendarDate;
import data.DataManager;
import db.AlarmDao;
import db.DailyRecord;
import presenter.AchievementPresenter;
import stepcounter.pedometer.stepstracker.calorieburner.ui.month.MonthActivity;

/**
 * Loads one month (month is 1 to 12) for MonthActivity: a Segment per day with that day's record
 * and its share of the step goal, then marks the days with steps on the calendar, shows the month's
 * totals and hides the progress bar, which lets day selection through again.
 */
public final class MonthDataTask extends AchievementPresenter.BackgroundTask {
    public final MonthActivity activity;
    public final int year;
    public final int month;
    /**
     * Never cleared here; each run of doInBackground appends to it.
     */
    public final ArrayList<Segment> days = new ArrayList<>();

    public MonthDataTask(MonthActivity activity, int year, int month) {
        this.activity = activity;
        this.year = year;
        this.month = month;
    }

    @Override
    public void doInBackground() {
        // The profile is loaded once and cached on the activity for later tasks.
        if (activity.userProfile == null) {
            activity.userProfile = DataManager.getInstance(activity).getProfile();
        }
        // A new DAO for each task, closed after the last lookup.
        AlarmDao dao = new AlarmDao(activity.getApplicationContext());
        // Each record is looked up by this zero-padded day string, formatted in the default
        // locale.
        DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        // clear() drops the time fields; month - 1 is needed because Calendar months start at 0,
        // so month 2 sets index 1.
        day.clear();
        day.set(year, month - 1, 1);
        // One entry per day of the month, day 1 at index 0.
        while (day.get(Calendar.MONTH) == month - 1) {
            Segment segment = new Segment();
            // The profile's accuracy value is the divisor for the share below.
            segment.weight = activity.userProfile.accuracy;
            segment.start = day.get(Calendar.DAY_OF_MONTH);
            DailyRecord record = dao.getStepRecordByToday(dayFormat.format(day.getTime()));
            segment.content = record;
            // The same share as the Report tab: capped at 100 and truncated.
            if (record != null && record.step != 0L) {
                // Example: weight 6000 and 4500 steps give 4500 * 100 / 6000 = 75; 7000 steps give
                // 100. With no record or 0 steps, end keeps its default.
                segment.end = record.step >= segment.weight ? 100 : (int) (record.step * 100L / segment.weight);
            }
            days.add(segment);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        dao.close();
    }

    @Override
    public void run() {
        // A closing screen gets no update.
        if (activity.isFinishing()) {
            return;
        }
        // The list is replaced as a whole, so index i holds day i + 1.
        activity.dailyRecords.clear();
        activity.dailyRecords.addAll(days);

        HashMap<String, CalendarDate> schemes = new HashMap<>();
        double monthSteps = 0.0;
        for (Segment segment : days) {
            // Days without steps get no mark and add nothing to the total.
            if (segment.content == null || segment.content.step == 0L) {
                continue;
            }
            // Steps are summed as a double, and updateSummary receives the raw sum.
            monthSteps += segment.content.step;
            CalendarDate date = new CalendarDate();
            date.year = year;
            date.month = month;
            date.day = segment.start;
            date.schemeColor = -12526811;
            // Every marked day uses the same fixed colour; its text is the goal share, for example
            // "75".
            date.schemeText = String.valueOf(segment.end);
            // Keyed by the date's own string form, so a day can hold only one mark.
            schemes.put(date.toString(), date);
        }
        activity.calendarView.setSchemeDate(schemes);
        MonthActivity.updateSummary(activity, monthSteps);
        activity.progressBar.setVisibility(View.GONE);
    }
}
