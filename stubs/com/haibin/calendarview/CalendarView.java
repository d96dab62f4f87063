// Stand-in for haibin CalendarView (com.haibin:calendarview is not served): shows one month grid
// (the month view class comes from the layout's app:month_view attribute or setMonthView), moves
// between months and reports day taps and month changes to its listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

import calendar.CalendarDate;

public class CalendarView extends FrameLayout {

    private final CalendarDate mCurrentDay = new CalendarDate();
    private int mYear;
    private int mMonth;
    private CalendarDate mSelectedCalendar;
    private Map<String, CalendarDate> mSchemeDatesMap;
    private MonthView mMonthView;
    private OnCalendarSelectListener mCalendarSelectListener;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurrentDay.year = now.get(java.util.Calendar.YEAR);
        mCurrentDay.month = now.get(java.util.Calendar.MONTH) + 1;
        mCurrentDay.day = now.get(java.util.Calendar.DAY_OF_MONTH);
        mCurrentDay.isCurrentDay = true;
        mCurrentDay.isCurrentMonth = true;
        mYear = mCurrentDay.year;
        mMonth = mCurrentDay.month;
        mSelectedCalendar = mCurrentDay;
        Class<?> monthViewClass = DefaultMonthView.class;
        int attr = context.getResources().getIdentifier("month_view", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
            String name = array.getString(0);
            array.recycle();
            if (name != null && !name.isEmpty()) {
                try {
                    monthViewClass = Class.forName(name);
                } catch (ClassNotFoundException e) {
                    throw new IllegalArgumentException("month_view class not found: " + name, e);
                }
            }
        }
        setMonthView(monthViewClass);
    }

    /** Uses cls (a MonthView subclass with a (Context) constructor) to draw the month. */
    public void setMonthView(Class<?> cls) {
        MonthView view;
        try {
            view = (MonthView) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create month view " + cls, e);
        }
        if (mMonthView != null) {
            removeView(mMonthView);
        }
        mMonthView = view;
        view.mCalendarView = this;
        // Only the month grid is added, with no week-day header bar, which the library shows above
        // the month.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showMonth();
    }

    private void showMonth() {
        mMonthView.setup(mYear, mMonth, mCurrentDay, mSelectedCalendar);
        mMonthView.applySchemes(mSchemeDatesMap);
    }

    /** Today's year. */
    public int getCurYear() {
        return mCurrentDay.year;
    }

    /** Today's month, 1 to 12. */
    public int getCurMonth() {
        return mCurrentDay.month;
    }

    /** Marks the days whose yyyyMMdd key is in the map with that entry's scheme. */
    public void setSchemeDate(Map<String, CalendarDate> mSchemeDates) {
        this.mSchemeDatesMap = mSchemeDates;
        mMonthView.applySchemes(mSchemeDates);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    /**
     * smoothScroll is ignored and the month changes with no animation, unlike the library, which
     * can animate the page.
     */
    public void scrollToNext(boolean smoothScroll) {
        scrollToNext();
    }

    public void scrollToPre(boolean smoothScroll) {
        scrollToPre();
    }

    /**
     * Months move without bound here, where the library stops at its configured year range.
     */
    private void moveMonth(int delta) {
        int index = mYear * 12 + (mMonth - 1) + delta;
        mYear = index / 12;
        mMonth = index % 12 + 1;
        showMonth();
        // Only the month listener hears of a scroll. In its default select mode the library also
        // reports a selection with isClick false when a new month comes in.
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mYear, mMonth);
        }
    }

    void onDayClick(CalendarDate calendar) {
        if (!calendar.isValid()) {
            if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        mSelectedCalendar = calendar;
        if (calendar.year != mYear || calendar.month != mMonth) {
            // A day of the previous or next month opens that month.
            moveMonth((calendar.year * 12 + calendar.month) - (mYear * 12 + mMonth));
        } else {
            mMonthView.mSelectedCalendar = calendar;
            mMonthView.invalidate();
        }
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(calendar, true);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.mMonthChangeListener = listener;
    }

    public interface OnCalendarSelectListener {
        /** A day outside the supported range was tapped. */
        void onCalendarOutOfRange(CalendarDate calendar);

        void onCalendarSelect(CalendarDate calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
