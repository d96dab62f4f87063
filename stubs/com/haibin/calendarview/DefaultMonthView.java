// Stand-in for haibin CalendarView's DefaultMonthView (com.haibin:calendarview is not served): the
// month view used when the layout names none; a circle marks the selected day and a dot a scheme.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import calendar.CalendarDate;

public final class DefaultMonthView extends MonthView {

    public DefaultMonthView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, CalendarDate calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, CalendarDate calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, CalendarDate calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.day), x + mItemWidth / 2f, mTextBaseLine + y,
                isSelected ? mSelectTextPaint : calendar.isCurrentDay ? mCurDayTextPaint
                        : calendar.isCurrentMonth ? (hasScheme ? mSchemeTextPaint : mCurMonthTextPaint) : mOtherMonthTextPaint);
    }
}
