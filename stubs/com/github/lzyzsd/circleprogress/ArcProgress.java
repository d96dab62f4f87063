// Stand-in for lzyzsd ArcProgress (com.github.lzyzsd:circleprogress is not served): an open arc
// whose finished part grows with progress / max, with the percentage in the middle.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float arcAngle = 360 * 0.8f;
    private int progress = 0;
    private int max = 100;
    private int finishedStrokeColor = Color.WHITE;
    private int unfinishedStrokeColor = Color.rgb(72, 106, 176);

    public ArcProgress(Context context) {
        this(context, null);
    }

    /**
     * Only the view's own attributes reach super; the arc's colours, max, progress and stroke
     * width are not read from the layout, so each instance starts with the fixed defaults above,
     * whereas the lzyzsd ArcProgress reads these from its XML attributes.
     */
    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(4 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
        textPaint.setColor(finishedStrokeColor);
    }

    public int getProgress() {
        return progress;
    }

    /** Sets the progress (wrapping past max as the library does) and redraws. */
    public void setProgress(int progress) {
        this.progress = progress;
        if (this.progress > getMax()) {
            this.progress %= getMax();
        }
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        rect.set(stroke / 2f, stroke / 2f, getWidth() - stroke / 2f, getHeight() - stroke / 2f);
        float startAngle = 270 - arcAngle / 2f;
        float finishedSweepAngle = progress / (float) getMax() * arcAngle;
        arcPaint.setColor(unfinishedStrokeColor);
        canvas.drawArc(rect, startAngle + finishedSweepAngle, arcAngle - finishedSweepAngle, false, arcPaint);
        arcPaint.setColor(finishedStrokeColor);
        canvas.drawArc(rect, startAngle, finishedSweepAngle, false, arcPaint);
        float textY = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(progress + "%", getWidth() / 2f, textY, textPaint);
    }
}
