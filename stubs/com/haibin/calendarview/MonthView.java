// Stand-in for haibin CalendarView's MonthView (com.haibin:calendarview is not served): draws a
// month grid of days through the subclass hooks and reports a tapped day to its CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import calendar.CalendarDate;

public abstract class MonthView extends BaseView {

    protected int mLineCount;
    CalendarView mCalendarView;

    public MonthView(Context context) {
        super(context);
    }

    /** Lays out the days of year/month in weeks starting on Sunday, with the adjacent months' days filling the first and last week. */
    final void setup(int year, int month, CalendarDate today, CalendarDate selected) {
        mItems.clear();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        int offset = cal.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // Only the rows the month needs are laid out. A 31-day month starting on Saturday (offset
        // 6) gives (6 + 31 + 6) / 7 = 6, and one of 28 days starting on Sunday gives 4. The
        // library's default mode always shows six rows.
        mLineCount = (offset + days + 6) / 7;
        cal.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        for (int i = 0; i < mLineCount * 7; i++) {
            CalendarDate date = new CalendarDate();
            date.year = cal.get(java.util.Calendar.YEAR);
            date.month = cal.get(java.util.Calendar.MONTH) + 1;
            date.day = cal.get(java.util.Calendar.DAY_OF_MONTH);
            date.isCurrentMonth = date.year == year && date.month == month;
            date.isCurrentDay = date.equals(today);
            mItems.add(date);
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mSelectedCalendar = selected;
        requestLayout();
        invalidate();
    }

    /** Copies the scheme of each day found in the map (keyed by yyyyMMdd) onto the grid's days. */
    final void applySchemes(java.util.Map<String, CalendarDate> schemes) {
        for (CalendarDate date : mItems) {
            CalendarDate scheme = schemes == null ? null : schemes.get(date.toString());
            date.schemeText = scheme == null ? null : scheme.schemeText;
            date.schemeColor = scheme == null ? 0 : scheme.schemeColor;
            date.schemes = scheme == null ? null : scheme.schemes;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mLineCount * mItemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineCount == 0) {
            return;
        }
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        int d = 0;
        for (int i = 0; i < mLineCount; i++) {
            for (int j = 0; j < 7; j++) {
                CalendarDate calendar = mItems.get(d++);
                int x = j * mItemWidth;
                int y = i * mItemHeight;
                boolean isSelected = calendar.equals(mSelectedCalendar);
                boolean hasScheme = calendar.hasScheme();
                if (hasScheme) {
                    // A selection drawn first may ask for the scheme to be drawn over it.
                    boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true);
                    if (drawScheme) {
                        // A scheme color of 0 draws the scheme transparent here, while the library
                        // falls back to its scheme theme color.
                        mSchemePaint.setColor(calendar.schemeColor);
                        onDrawScheme(canvas, calendar, x, y);
                    }
                } else if (isSelected) {
                    onDrawSelected(canvas, calendar, x, y, false);
                }
                onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            if (index >= 0 && index < mItems.size() && mCalendarView != null) {
                mCalendarView.onDayClick(mItems.get(index));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Draws the selected day's background; true also draws its scheme over it. */
    protected abstract boolean onDrawSelected(Canvas canvas, CalendarDate calendar, int x, int y, boolean hasScheme);

    /** Draws the scheme of a day that has one. */
    protected abstract void onDrawScheme(Canvas canvas, CalendarDate calendar, int x, int y);

    /** Draws the day number. */
    protected abstract void onDrawText(Canvas canvas, CalendarDate calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
