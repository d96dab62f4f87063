// Stand-in for MPAndroidChart's BarChart (MPAndroidChart is not served): draws one bar per entry of
// its BarData, scaled between the left axis' minimum and maximum, with the value above each bar,
// optional grid lines and labels for the left axis, and a marker over a tapped bar. When there are
// more entries than the visible x range the bars scroll sideways by dragging.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

public class BarChart extends View {

    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final XAxis mXAxis = new XAxis();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBarRect = new RectF();
    private BarData mData;
    private IMarker mMarker;
    private boolean mScaleEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mPinchZoomEnabled = false;
    private boolean mDrawMarkers = true;
    private boolean mHighlightPerTapEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mDrawValueAboveBar = true;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mVisibleXRangeMinimum = 0f;
    private float mScrollX = 0f;
    private float mLastTouchX;
    private float mDownX;
    private int mHighlightedIndex = -1;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAxisPaint.setTextSize(Utils.convertDpToPixel(10f));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /**
     * The right axis, the x-axis, the description and the legend can be configured, but onDraw
     * here draws none of them, whereas MPAndroidChart draws each one that is enabled.
     */
    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /**
     * The scale, double-tap zoom and pinch-zoom flags are only stored and nothing here reads them,
     * so this chart never zooms, unlike MPAndroidChart, where these flags turn zoom gestures on or
     * off.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
    }

    public void setData(BarData data) {
        mData = data;
        mHighlightedIndex = -1;
        notifyDataSetChanged();
    }

    public BarData getData() {
        return mData;
    }

    /** Scrolls back to the first bars. */
    public void fitScreen() {
        mScrollX = 0f;
        invalidate();
    }

    /** Re-reads the data after it changed. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    private int visibleBarCount() {
        int count = mData.getEntryCount();
        float visible = Math.max(mVisibleXRangeMinimum, Math.min(mVisibleXRangeMaximum, count));
        return Math.max(1, (int) visible);
    }

    private float slotWidth() {
        return (getWidth() - leftOffset()) / (float) visibleBarCount();
    }

    private float leftOffset() {
        if (!mAxisLeft.isEnabled() || !mAxisLeft.isDrawLabelsEnabled() || mData == null) {
            return 0f;
        }
        return mAxisPaint.measureText(mAxisLeft.getValueFormatter().getAxisLabel(yMax(), mAxisLeft)) + Utils.convertDpToPixel(6f);
    }

    private float yMin() {
        return mAxisLeft.isAxisMinCustom() ? mAxisLeft.mAxisMinimum : 0f;
    }

    private float yMax() {
        if (mAxisLeft.isAxisMaxCustom()) {
            return mAxisLeft.mAxisMaximum;
        }
        float max = mData.getYMax();
        return max <= 0f ? 1f : max * 1.1f;
    }

    /** Draws one bar; RoundedBarChart-style subclasses change its shape. */
    protected void drawBar(Canvas canvas, RectF bar, Paint paint) {
        canvas.drawRect(bar, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            mAxisPaint.setColor(Color.rgb(247, 189, 51));
            mAxisPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mAxisPaint);
            return;
        }
        BarDataSet set = mData.getDataSet();
        float valueSpace = set.getValueTextSize() * 1.5f;
        float top = valueSpace;
        float bottom = getHeight() - Utils.convertDpToPixel(4f);
        float left = leftOffset();
        float min = yMin();
        float max = yMax();
        float range = max - min <= 0f ? 1f : max - min;

        if (mAxisLeft.isEnabled()) {
            mAxisPaint.setTextAlign(Paint.Align.LEFT);
            int labels = mAxisLeft.getLabelCount();
            for (int i = 0; i < labels; i++) {
                float value = min + range * i / (labels - 1);
                float y = bottom - (bottom - top) * i / (labels - 1);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mAxisPaint.setColor(mAxisLeft.getGridColor());
                    canvas.drawLine(left, y, getWidth(), y, mAxisPaint);
                }
                if (mAxisLeft.isDrawLabelsEnabled()) {
                    mAxisPaint.setColor(mAxisLeft.getTextColor());
                    canvas.drawText(mAxisLeft.getValueFormatter().getAxisLabel(value, mAxisLeft), 0, y, mAxisPaint);
                }
            }
        }

        float slot = slotWidth();
        float firstX = set.getEntryCount() == 0 ? 0f : set.getEntryForIndex(0).getX();
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(set.getValueTextSize());
        mValuePaint.setTypeface(set.getValueTypeface());
        int save = canvas.save();
        canvas.clipRect(left, 0, getWidth(), getHeight());
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float cx = left + (entry.getX() - firstX + 0.5f) * slot - mScrollX;
            float half = slot * mData.getBarWidth() / 2f;
            float barTop = bottom - (bottom - top) * (Math.max(entry.getY(), min) - min) / range;
            mBarRect.set(cx - half, barTop, cx + half, bottom);
            mBarPaint.setColor(set.getColor(i));
            drawBar(canvas, mBarRect, mBarPaint);
            String label = mData.getValueFormatter().getBarLabel(entry);
            float labelY = mDrawValueAboveBar ? barTop - set.getValueTextSize() / 3f : barTop + set.getValueTextSize();
            canvas.drawText(label, cx, labelY, mValuePaint);
        }
        canvas.restoreToCount(save);

        if (mDrawMarkers && mMarker != null && mHighlightedIndex >= 0 && mHighlightedIndex < set.getEntryCount()) {
            BarEntry entry = set.getEntryForIndex(mHighlightedIndex);
            float cx = left + (entry.getX() - firstX + 0.5f) * slot - mScrollX;
            float barTop = bottom - (bottom - top) * (Math.max(entry.getY(), min) - min) / range;
            mMarker.refreshContent(entry, new Highlight(entry.getX(), entry.getY()));
            mMarker.draw(canvas, cx, barTop);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                mDownX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float maxScroll = Math.max(0f, (mData.getEntryCount() - visibleBarCount()) * slotWidth());
                mScrollX = Math.max(0f, Math.min(maxScroll, mScrollX + mLastTouchX - event.getX()));
                mLastTouchX = event.getX();
                if (mHighlightPerDragEnabled) {
                    highlightAt(event.getX());
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (mHighlightPerTapEnabled && Math.abs(event.getX() - mDownX) < Utils.convertDpToPixel(8f)) {
                    highlightAt(event.getX());
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void highlightAt(float touchX) {
        int index = (int) ((touchX - leftOffset() + mScrollX) / slotWidth());
        mHighlightedIndex = index >= 0 && index < mData.getEntryCount() ? index : -1;
    }
}
