/*
 * Links the month calendar widget to MonthReportFragment. The date and isClick parameters are
 * never read, so a tap and a programmatic selection have the same effect.
 */
package app.report;

import com.haibin.calendarview.CalendarView;

import calendar.CalendarDate;

/**
 * onCalendarOutOfRange only reads values. Every onCalendarSelect call opens the month screen through OpenMonthAfterAd, whatever
 * date is passed.
 */
public final class CalendarSelectListener implements CalendarView.OnCalendarSelectListener {
    public final MonthReportFragment fragment;

    public CalendarSelectListener(MonthReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCalendarOutOfRange(CalendarDate calendar) {
        int index = MonthReportFragment.DEFAULT_INDEX;
        String tag = fragment.tag;
    }

    @Override
    public void onCalendarSelect(CalendarDate calendarDate, boolean isClick) {
        int index = MonthReportFragment.DEFAULT_INDEX;

        MonthReportFragment fragment = this.fragment;
        // Each selection creates a new OpenMonthAfterAd that holds the fragment, so the activity
        // launch happens later from the ad-closed callback, not here.
        fragment.sendEvent(new OpenMonthAfterAd(fragment));
    }


}
