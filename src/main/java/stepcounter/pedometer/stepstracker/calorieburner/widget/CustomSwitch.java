/*
 * Custom-drawn toggle view. checked is its only state: performClick flips it and tells the
 * listener, and onDraw paints track and thumb inside the padded content area from that state.
 * onMeasure asks for 44 by 24 dp unless the parent's spec decides otherwise. The colors are fixed
 * constants, and no XML attributes are read.
 */
package stepcounter.pedometer.stepstracker.calorieburner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap toggles it and notifies the
 * listener; setChecked from code changes the state without notifying.
 */
public class CustomSwitch extends View {
    private static final int COLOR_ON = Color.parseColor("#2F80ED");
    private static final int COLOR_OFF = Color.parseColor("#C4C4C4");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private CheckedChangeListener listener;

    public CustomSwitch(Context context) {
        this(context, null);
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable makes View route taps to performClick. Focusable lets keyboard and
        // accessibility users reach the switch.
        setClickable(true);
        setFocusable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // The view redraws only on a real change, so setting the same value twice does no work.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The state flips before the listener runs, so onCheckedChanged receives the new value.
        // For example, a tap on an unchecked switch reports true.
        setChecked(!checked);
        if (listener != null) {
            listener.onCheckedChanged(checked);
        }
        // super.performClick fires any OnClickListener, plays the click sound and sends the
        // accessibility event, and its result is returned.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the default under UNSPECIFIED, and under AT_MOST when it fits, and
        // takes the given size under EXACTLY. For example, at density 2 the default is 88 by 48
        // px.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the content height, so the track ends are semicircles and the thumb is centered
        // within the track's height.
        float radius = height / 2f;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        // The thumb is inset by a tenth of the height. For example, at a height of 48 px the
        // radius is 24 and the thumb radius 19.2, which leaves a 4.8 px ring of track color.
        float inset = height / 10f;
        // The thumb center sits one radius in from the right end when checked and from the left
        // end otherwise, so the thumb rests inside the rounded end.
        float cx = checked ? track.right - radius : track.left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, track.centerY(), radius - inset, paint);
    }

    public interface CheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }
}
