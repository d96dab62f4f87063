// Stand-in for gzuliyujiang WheelView (com.github.gzuliyujiang:WheelView, not served): a vertical
// wheel that holds a data list, draws the items around the current one, scrolls on drag/fling,
// snaps to an item and reports to its wheel.WheelScrollListener. Only the members the app calls.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

import wheel.WheelScrollListener;

public class WheelView extends View {
    private static final int DEFAULT_VISIBLE_ITEM_COUNT = 5;
    private static final int FRAME_MS = 16;

    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final int itemHeight;
    private final int selectedTextColor = Color.BLACK;
    private final int otherTextColor = Color.GRAY;

    private WheelScrollListener listener;
    private VelocityTracker velocityTracker;
    private int currentPosition;
    /** Scroll distance in pixels; item i is centred when scrollOffset == i * itemHeight. */
    private int scrollOffset;
    private float lastTouchY;
    private float downTouchY;
    private boolean dragging;
    private boolean scrolling;
    private int lastReportedPosition = -1;
    private int visibleItemCount = DEFAULT_VISIBLE_ITEM_COUNT;

    private final Runnable scrollFrame = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                setScrollOffset(scroller.getCurrY());
                if (!scroller.isFinished()) {
                    postDelayed(this, FRAME_MS);
                    return;
                }
            }
            onScrollerStopped();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = Math.max(1, Math.round(textSize * 2.2f));
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /** Replaces the items and selects defaultPosition (clamped into the list). */
    public void setData(List<?> items, int defaultPosition) {
        stopScrolling();
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        selectPosition(defaultPosition);
        requestLayout();
    }

    /** Selects the item equal to value, if the list holds it. */
    public void setDefaultValue(Object value) {
        int index = data.indexOf(value);
        if (index >= 0) {
            stopScrolling();
            selectPosition(index);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** How many rows the wheel is tall (at least 1). */
    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    /** The selected item, or null while the wheel is empty. */
    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(currentPosition);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setOnWheelChangedListener(WheelScrollListener listener) {
        this.listener = listener;
    }

    private void selectPosition(int position) {
        currentPosition = clampPosition(position);
        scrollOffset = currentPosition * itemHeight;
        invalidate();
    }

    private int clampPosition(int position) {
        if (data.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    private int maxOffset() {
        return Math.max(0, data.size() - 1) * itemHeight;
    }

    private void setScrollOffset(int offset) {
        scrollOffset = Math.max(0, Math.min(offset, maxOffset()));
        int centred = clampPosition(Math.round(scrollOffset / (float) itemHeight));
        if (centred != lastReportedPosition) {
            lastReportedPosition = centred;
            if (listener != null) {
                listener.onScrolling(this, centred);
            }
        }
        invalidate();
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            lastReportedPosition = currentPosition;
            if (listener != null) {
                listener.onScrollStart();
            }
        }
    }

    private void stopScrolling() {
        removeCallbacks(scrollFrame);
        scroller.forceFinished(true);
        scrolling = false;
    }

    /** A fling or drag has run out: snap to the nearest item, or report the rest position. */
    private void onScrollerStopped() {
        int target = clampPosition(Math.round(scrollOffset / (float) itemHeight));
        int targetOffset = target * itemHeight;
        if (scrollOffset != targetOffset) {
            scroller.startScroll(0, scrollOffset, 0, targetOffset - scrollOffset, 150);
            postDelayed(scrollFrame, FRAME_MS);
            return;
        }
        currentPosition = target;
        scrolling = false;
        invalidate();
        if (listener != null) {
            listener.onScrollEnd();
            listener.onItemChanged(this, currentPosition);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(scrollFrame);
                scroller.forceFinished(true);
                downTouchY = lastTouchY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downTouchY) > touchSlop) {
                    dragging = true;
                    lastTouchY = y;
                    startScrolling();
                }
                if (dragging) {
                    // Moving the finger up brings later items to the centre.
                    setScrollOffset(scrollOffset + Math.round(lastTouchY - y));
                    lastTouchY = y;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean wasDragging = dragging;
                dragging = false;
                int velocity = 0;
                if (wasDragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    velocity = Math.round(velocityTracker.getYVelocity());
                }
                velocityTracker.recycle();
                velocityTracker = null;
                if (!wasDragging) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        // A tap above or below the centre moves one item that way.
                        float centreY = getHeight() / 2f;
                        int step = Math.round((event.getY() - centreY) / itemHeight);
                        if (step != 0 && getHeight() > 0) {
                            startScrolling();
                            int target = clampPosition(currentPosition + step) * itemHeight;
                            scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 200);
                            postDelayed(scrollFrame, FRAME_MS);
                        }
                    }
                    return true;
                }
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, maxOffset());
                    postDelayed(scrollFrame, FRAME_MS);
                } else {
                    onScrollerStopped();
                }
                return true;
            }
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScrolling();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        }
        int desiredWidth = Math.round(widest) + getPaddingLeft() + getPaddingRight() + itemHeight;
        int desiredHeight = itemHeight * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float centreX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centreY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        int centred = Math.round(scrollOffset / (float) itemHeight);
        int half = visibleItemCount / 2 + 1;
        for (int i = centred - half; i <= centred + half; i++) {
            if (i < 0 || i >= data.size()) {
                continue;
            }
            float y = centreY + (i * itemHeight - scrollOffset);
            float distance = Math.abs(y - centreY) / itemHeight;
            paint.setColor(i == centred ? selectedTextColor : otherTextColor);
            paint.setAlpha(Math.max(40, 255 - Math.round(distance * 70)));
            // Items are drawn with String.valueOf here; the real wheel first uses an item's
            // TextProvider text or a set formatter.
            canvas.drawText(String.valueOf(data.get(i)), centreX, y + baselineShift, paint);
        }
        paint.setAlpha(255);
    }
}
