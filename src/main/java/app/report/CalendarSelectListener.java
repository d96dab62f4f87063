package app.report;

import com.haibin.calendarview.CalendarView;

import calendar.CalendarDate;

/**
 * a() only reads values. Every b() call opens the month screen through OpenMonthAfterAd, whatever
 * date is passed.
 */
public final class CalendarSelectListener implements CalendarView.e_2 {
    public final MonthReportFragment fragment;

    public CalendarSelectListener(MonthReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        int index = MonthReportFragment.DEFAULT_INDEX;
        String tag = fragment.TAG;
    }

    @Override
    public void b(CalendarDate calendarDate) {
        int index = MonthReportFragment.DEFAULT_INDEX;

        MonthReportFragment fragment = this.fragment;
        fragment.sendEvent(new OpenMonthAfterAd(fragment));
    }


}
