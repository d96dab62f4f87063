/*
 * Draws a month grid where each day with a scheme shows a ring split into a completed arc and a
 * remaining arc, with the completed share read from the day's scheme text as a percentage.
 * onPreviewHook sizes the ring radius from the cell size. The scheme and selection draw methods
 * read that radius and centre their shapes on the cell, so it must be set before they draw. Day
 * numbers pick a paint by selection, today, scheme and month.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.MonthView;

import calendar.CalendarDate;

public class ProgressMonthView extends MonthView {
    /**
     * Both paints are 2.2 dp strokes rounded to whole pixels; for example, density 3 gives
     * (int)(6.6 + 0.5) = 7 px.
     */
    public final Paint trackPaint = new Paint();
    public final Paint progressPaint = new Paint();
    public int radius;

    public ProgressMonthView(Context context) {
        super(context);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth((int) (2.2f * context.getResources().getDisplayMetrics().density + 0.5f));
        trackPaint.setColor(0xBBF54A00);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth((int) (2.2f * context.getResources().getDisplayMetrics().density + 0.5f));
        progressPaint.setColor(0x90CFCFCF);
    }

    @Override
    public final void onPreviewHook() {
        // Integer division runs before the multiply: cells of 110 by 90 px give 90 / 11 = 8, then
        // 8 * 4 = 32 px, so the ring spans about 73% of the shorter side.
        radius = Math.min(mItemWidth, mItemHeight) / 11 * 4;
    }

    @Override
    public final void onDrawScheme(Canvas canvas, CalendarDate calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // Percentage mapped to a sweep angle in degrees
        int progress = (int) (Integer.parseInt(calendar.schemeText) * 3.6);

        // schemeText must hold a whole number or parseInt throws; a value of 50 gives a 180 degree
        // sweep. The arc starts at -90, the top of the circle, and trackPaint draws the completed
        // part clockwise.
        canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius),
                -90, progress, false, trackPaint);

        // The second arc starts where the first ends and covers the rest of the circle in
        // progressPaint; for 50 it runs from 90 degrees for another 180.
        canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius),
                progress - 90, 360 - progress, false, progressPaint);
    }

    @Override
    public final boolean onDrawSelected(Canvas canvas, CalendarDate calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // The selection circle uses the same centre and radius as the progress ring, so the two
        // line up.
        canvas.drawCircle(cx, cy, radius, mSelectedPaint);
        return false;
    }

    @Override
    public final void onDrawText(Canvas canvas, CalendarDate calendar, int x, int y,
                     boolean hasScheme, boolean isSelected) {
        // The baseline is offset by the cell's top y so the number lands in its own row of the
        // grid.
        float baseline = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        // Selection overrides everything else. Otherwise today beats days of other months, and the
        // scheme branches differ only in the paint of this month's days.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.day), cx, baseline, mSelectTextPaint);
        } else {
            if (hasScheme) {

                canvas.drawText(String.valueOf(calendar.day), cx, baseline, calendar.isCurrentDay ? mCurDayTextPaint : (calendar.isCurrentMonth ? mSchemeTextPaint : mOtherMonthTextPaint));

            } else {
                canvas.drawText(String.valueOf(calendar.day), cx, baseline, calendar.isCurrentDay ? mCurDayTextPaint : (calendar.isCurrentMonth ? mCurMonthTextPaint : mOtherMonthTextPaint));

            }
        }
    }
}
