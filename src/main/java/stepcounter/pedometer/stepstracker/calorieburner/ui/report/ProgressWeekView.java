/*
 * Draws a single week row with the same progress rings as the month grid: each day with a scheme
 * gets a ring whose completed share comes from its scheme text as a percentage. onPreviewHook sets
 * the ring radius from the cell size before the draw methods use it to place rings and selection
 * circles. The row is one cell tall, so vertical positions come straight from the item height and
 * text baseline with no row offset.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.WeekView;

import calendar.CalendarDate;

public class ProgressWeekView extends WeekView {
    public final Paint trackPaint = new Paint();
    public final Paint progressPaint = new Paint();
    public int radius;

    public ProgressWeekView(Context context) {
        super(context);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2.2 dp rounded to the nearest whole pixel, so density 2 gives (int)(4.4 +
        // 0.5) = 4 px; the progress paint below uses the same width.
        trackPaint.setStrokeWidth((int) (2.2f * context.getResources().getDisplayMetrics().density + 0.5f));
        trackPaint.setColor(0xBBF54A00);

        // Progress paint setup
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth((int) (2.2f * context.getResources().getDisplayMetrics().density + 0.5f));
        progressPaint.setColor(0x90CFCFCF);
    }

    @Override
    public final void onPreviewHook() {
        // The sizing matches the month view: a 44 px shorter side gives 44 / 11 * 4 = 16 px.
        radius = Math.min(mItemWidth, mItemHeight) / 11 * 4;
    }

    @Override
    public final void onDrawScheme(Canvas canvas, CalendarDate calendar, int x) {

        int cx = x + mItemWidth / 2;
        // There is no y offset because the week row is a single cell tall, so the centre sits at
        // half the item height.
        int cy = mItemHeight / 2;

        // Percentage mapped to a sweep angle in degrees
        int progress = (int) (Integer.parseInt(calendar.schemeText) * 3.6);

        // A scheme text of 25 becomes a 90 degree completed arc drawn from the top; text that is
        // not a whole number makes parseInt throw.
        canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius),
                -90, progress, false, trackPaint);

        // The remainder arc starts at progress - 90 and sweeps 360 - progress, so the two arcs
        // together close the full circle.
        canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius),
                progress - 90, 360 - progress, false, progressPaint);
    }

    @Override
    public final boolean onDrawSelected(Canvas canvas, CalendarDate calendar, int x, boolean hasScheme) {
        // The selection circle shares the ring's centre and radius, so it lines up with the
        // progress ring.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, radius, mSelectedPaint);
        return false;
    }

    @Override
    public final void onDrawText(Canvas canvas, CalendarDate calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;

        // Selection wins over scheme, holiday and weekend. Today wins over days of other months.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.day), cx, baselineY, mSelectTextPaint);
        } else {
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.day), cx, baselineY, calendar.isCurrentDay ? mCurDayTextPaint : (calendar.isCurrentMonth ? mSchemeTextPaint : mOtherMonthTextPaint));
            } else {
                canvas.drawText(String.valueOf(calendar.day), cx, baselineY, calendar.isCurrentDay ? mCurDayTextPaint : (calendar.isCurrentMonth ? mCurMonthTextPaint : mOtherMonthTextPaint));
            }
        }
    }
}
