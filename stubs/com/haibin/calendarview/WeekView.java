// Stand-in for haibin CalendarView's WeekView (com.haibin:calendarview is not served): draws one
// row of seven days through the subclass hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import calendar.CalendarDate;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) {
            return;
        }
        // No calendar padding is taken off the width or added to x here, unlike CalendarView.
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        for (int i = 0; i < mItems.size() && i < 7; i++) {
            CalendarDate calendar = mItems.get(i);
            int x = i * mItemWidth;
            boolean isSelected = calendar.equals(mSelectedCalendar);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                if (!isSelected || onDrawSelected(canvas, calendar, x, true)) {
                    // A zero scheme colour is used as is here; CalendarView falls back to the
                    // theme's scheme colour.
                    mSchemePaint.setColor(calendar.schemeColor);
                    onDrawScheme(canvas, calendar, x);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    protected abstract boolean onDrawSelected(Canvas canvas, CalendarDate calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, CalendarDate calendar, int x);

    protected abstract void onDrawText(Canvas canvas, CalendarDate calendar, int x, boolean hasScheme, boolean isSelected);
}
