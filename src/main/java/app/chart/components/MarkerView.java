/*
 * Chart marker view that inflates view_marker into itself and draws itself onto a chart canvas at
 * a given point. refreshContent measures and lays out the view again at its unconstrained size
 * after content changes. drawMarkerAt then shifts the user offset so the marker stays inside the
 * chart and draws it translated to that point. The chart is held through a WeakReference, so
 * getChartView can return null, and clamping to the right and bottom edges is then skipped.
 */
package app.chart.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;

import app.chart.LayerItem;

import chartutils.OffsetPoint;

import highlight.DrawRequest;

import java.lang.ref.WeakReference;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public class MarkerView extends RelativeLayout implements Marker
{
    public WeakReference<Chart> chartView;
    public OffsetPoint offset = new OffsetPoint();
    /**
     * Rewritten on every drawMarkerAt call with the offset after it has been clamped to the chart
     * bounds.
     */
    public final OffsetPoint drawOffset = new OffsetPoint();

    public MarkerView(Context context) {
        super(context);
        setupLayoutResource(R.layout.view_marker);
    }

    private void setupLayoutResource(int layoutResource) {

        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the params, measure and layout below apply to the marker itself.
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);

        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED lets the marker take its natural content size, because it is drawn directly
        // onto a canvas and is not placed in a parent layout.
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    @Override
    public void refreshContent(LayerItem e, DrawRequest highlight) {
        // Measured and laid out again so that any content bound before this call changes the size
        // used by drawMarkerAt.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public final void drawMarkerAt(Canvas canvas, float x, float y) {

        // take offsets into consideration
        OffsetPoint offset = getOffset();
        drawOffset.x = offset.x;
        drawOffset.y = offset.y;

        Chart chart = getChartView();

        float width = getWidth();
        float height = getHeight();

        // Modify drawOffset to keep Marker in bounds
        if (x + drawOffset.x < 0) {
            // Example: with x = 10 and offset.x = -30 the marker would start at -20, so the offset
            // becomes -10 and it is drawn at 0. Example for the right edge: chart width 300, x =
            // 280, width 50 gives an offset of -30, so it is drawn at 250.
            drawOffset.x = -x;
        } else if (chart != null && x + width + drawOffset.x > chart.getWidth()) {
            drawOffset.x = chart.getWidth() - x - width;
        }

        if (y + drawOffset.y < 0) {
            drawOffset.y = -y;
        } else if (chart != null && y + height + drawOffset.y > chart.getHeight()) {
            drawOffset.y = chart.getHeight() - y - height;
        }

        // Saving and restoring the canvas keeps the translate from affecting anything drawn later
        // on the same canvas.
        int saveId = canvas.save();
        // translate to the correct position and draw
        canvas.translate(x + drawOffset.x, y + drawOffset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    /**
     * Returns the optional chart the marker is associated with.
     */
    public Chart getChartView() {

        return chartView == null ? null : chartView.get();
    }

    public void setChartView(Chart chart) {
        chartView = new WeakReference<>(chart);
    }

    public OffsetPoint getOffset() {
        return offset;
    }

    public void setOffset(OffsetPoint offset) {
        this.offset = offset;

        // A null offset is replaced by a new OffsetPoint, so drawMarkerAt does not read fields of
        // null after this setter.
        if(this.offset == null) {
            this.offset = new OffsetPoint();
        }
    }
}
