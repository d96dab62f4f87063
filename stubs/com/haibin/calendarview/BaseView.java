// Stand-in for haibin CalendarView's BaseView (com.haibin:calendarview is not served): the paints,
// cell sizes and day list that the month and week views draw with.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import calendar.CalendarDate;

public abstract class BaseView extends View {

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemePaint = new Paint();

    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;

    protected List<CalendarDate> mItems = new ArrayList<>();
    protected CalendarDate mSelectedCalendar;

    public BaseView(Context context) {
        super(context);
        // Colors and sizes are fixed here, while the library takes them from the CalendarView's
        // XML attributes. Setting those attributes changes nothing in this stub.
        float density = context.getResources().getDisplayMetrics().density;
        initTextPaint(mCurMonthTextPaint, 0xFF111111, density);
        initTextPaint(mOtherMonthTextPaint, 0xFFE1E1E1, density);
        initTextPaint(mSchemeTextPaint, 0xFF111111, density);
        initTextPaint(mSelectTextPaint, Color.WHITE, density);
        initTextPaint(mCurDayTextPaint, Color.RED, density);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x50CFCFCF);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mItemHeight = (int) (56 * density);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    private static void initTextPaint(Paint paint, int color, float density) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(14 * density);
    }

    /** Called before the cells are drawn, once the cell size is known. */
    protected void onPreviewHook() {
    }
}
