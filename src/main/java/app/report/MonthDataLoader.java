/*
 * Builds the current month's step report in two phases queued through AchievementPresenter.
 * doInBackground reads one DailyRecord per calendar day into fragment.days, and run turns that
 * list into calendar marks and the total steps, calories, distance and duration texts. The phases
 * share state only through fragment.days and fragment.profile, so run must follow doInBackground.
 * run returns early if the activity is finishing or no days were collected.
 */
package app.report;

import android.content.Context;

import alarm.model.Segment;

import presenter.AchievementPresenter;

import calendar.CalendarDate;

import data.DataManager;

import db.AlarmDao;
import db.DailyRecord;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public final class MonthDataLoader extends AchievementPresenter.BackgroundTask {
    public final MonthReportFragment fragment;

    public MonthDataLoader(MonthReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doInBackground() {
        MonthReportFragment fragment = this.fragment;

        // Clearing first stops a repeated load from appending a second month of entries.
        fragment.days.clear();
        Calendar monthCalendar = Calendar.getInstance();
        int currentYear = fragment.calendarView.getCurYear();
        int currentMonth = fragment.calendarView.getCurMonth();

        Context appContext = fragment.listener.getApplicationContext();
        AlarmDao dbDao = new AlarmDao(appContext);

        DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Iteration starts on day 1 of the month that contains the current system time.
        monthCalendar.set(Calendar.DAY_OF_MONTH, 1);

        int activeMonth = monthCalendar.get(Calendar.MONTH);

        // Adding one day per pass until MONTH changes visits every day of the month exactly once
        // (28 to 31 passes), so list index 0 is the 1st.
        while (activeMonth == monthCalendar.get(Calendar.MONTH)) {
            Segment daySegment = new Segment();
            // weight holds the daily target from profile.accuracy; profile must be non-null here,
            // and initData sets it before queuing this task.
            daySegment.weight = fragment.profile.accuracy;

            DailyRecord record = dbDao.getStepRecordByToday(dayFormat.format(monthCalendar.getTime()));
            daySegment.content = record;

            // end is the percentage of the target reached, capped at 100; with target 6000 and
            // 4500 steps it is 4500*100/6000 = 75. The >= test runs first, so a target of 0 yields
            // 100 instead of dividing by zero. Days with no record or zero steps keep end's
            // default.
            if (record != null && record.step != 0L) {
                daySegment.end = record.step >= daySegment.weight ? 100 : (int) (record.step * 100L / daySegment.weight);
            }

            fragment.days.add(daySegment);
            monthCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public void run() {
        int debugIndex = MonthReportFragment.DEFAULT_INDEX;

        MonthReportFragment fragment = this.fragment;

        // The isFinishing check stops views of a closing activity from being updated.
        if (fragment.listener.isFinishing() || fragment.days.isEmpty()) {
            return;
        }

        HashMap<String, CalendarDate> progressMap = new HashMap<>();

        int activeYear = fragment.calendarView.getCurYear();
        int activeMonth = fragment.calendarView.getCurMonth();


        double totalMonthSteps = 0.0;

        for (int dayIndex = 0; dayIndex < fragment.days.size(); dayIndex++) {
            Segment daySegment = fragment.days.get(dayIndex);
            // start gets the 1-based day number, which matches the order in which doInBackground
            // added the days.
            daySegment.start = dayIndex + 1;

            if (daySegment.content != null) {
                totalMonthSteps += daySegment.content.step;

                // Only days with steps get a calendar mark; zero-step records still pass through
                // the total, adding 0.
                if (daySegment.content.step != 0L) {
                    String debugText = String.valueOf(daySegment.end);

                    // The map key comes from monthDate, and the value is an equal second
                    // CalendarDate; both use calendarView's current year and month, the day
                    // number, a fixed color and the percentage text.
                    CalendarDate monthDate = new CalendarDate();
                    monthDate.year = activeYear;
                    monthDate.month = activeMonth;
                    monthDate.day = dayIndex + 1;
                    monthDate.schemeColor = -12526811;
                    monthDate.schemeText = debugText;

                    CalendarDate schemeDate = new CalendarDate();
                    schemeDate.year = activeYear;
                    schemeDate.month = activeMonth;
                    schemeDate.day = daySegment.start;
                    schemeDate.schemeColor = -12526811;
                    schemeDate.schemeText = String.valueOf(daySegment.end);

                    progressMap.put(monthDate.toString(), schemeDate);
                }
            }
        }

        fragment.calendarView.setSchemeDate(progressMap);

        if (fragment.totalStepView != null) {
            fragment.totalStepView.setText(String.valueOf((int) totalMonthSteps));
        }

        if (fragment.kcalView != null) {
            long stepTotal = (long) totalMonthSteps;
            // profile is reloaded from DataManager if it is null, because the calorie and distance
            // formulas read it.
            if (fragment.profile == null) {
                fragment.profile = DataManager.getInstance(fragment.listener).getProfile();
            }

            DecimalFormat caloriesFormat = new DecimalFormat("0.0");
            // Stride is tileY*0.4, so 170 gives 68. Calories are longitude*0.708*stride/100000 per
            // step, so 70*0.708*68/100000*10000 steps gives about 337.0.
            float metersPerStep = (float) (fragment.profile.tileY * 0.4);
            double calPerKm = (float) fragment.profile.longitude * 0.708;
            calPerKm = calPerKm * metersPerStep;

            double calorieBurn = calPerKm / 100000.0 * stepTotal;
            // replace forces a dot decimal separator when the default locale formats with a comma.
            fragment.kcalView.setText(caloriesFormat.format(calorieBurn).replace(",", "."));
        }

        if (fragment.kmView != null) {
            long stepTotal = (long) totalMonthSteps;
            if (fragment.profile == null) {
                fragment.profile = DataManager.getInstance(fragment.listener).getProfile();
            }

            float metersPerStep = (float) (fragment.profile.tileY * 0.4);
            // Distance is steps*stride/100000, so 10000 steps at stride 68 gives 6.80.
            float kilometersPerStep = 0.0F + stepTotal * (float) (metersPerStep / 100000.0);

            fragment.kmView.setText(String.format(Locale.getDefault(), "%.2f", kilometersPerStep).replace(",", "."));
        }

        if (fragment.durationView != null) {
            long stepTotal = (long) totalMonthSteps;
            // Duration counts 100 steps per minute, so 13050 steps gives 130 minutes, shown as "2h
            // 10m ".
            int totalMinutes = (int) (stepTotal / 100L);
            int totalHours = totalMinutes / 60;
            int remainingMinutes = totalHours > 0 ? totalMinutes % 60 : totalMinutes;

            String durationText = String.format(Locale.getDefault(), "%sh %sm ", totalHours, remainingMinutes);
            fragment.durationView.setText(durationText);
        }
    }
}
