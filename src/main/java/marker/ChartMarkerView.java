/*
 * Chart marker whose text and colour come from a shared label list, indexed by the tapped entry's
 * x value. refreshContent updates the text view first, then lets MarkerView measure and place it.
 */
package marker;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

import alarm.model.Credential;
import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * Bubble over a tapped bar: the day's value text and date, taken from labels at the bar's x
 * position (the charts add one label per entry, in entry order). Blue when the goal was reached.
 */
public class ChartMarkerView extends MarkerView {

    private final List<Credential> labels;
    private final TextView textView;

    public ChartMarkerView(Context context, List<Credential> labels) {
        super(context, R.layout.uilibs_chart_marker);
        this.labels = labels;
        this.textView = findViewById(R.id.mTvMarker);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x is cut to an int index; for example, x 3.0 reads label 3.
        int index = (int) e.getX();
        // An x out of range leaves the text and colour from the previous tap.
        if (index >= 0 && index < labels.size()) {
            Credential label = labels.get(index);
            // With no day, only the value is shown; otherwise the value and the day go on two
            // lines.
            textView.setText(label.day == null ? label.value : label.value + "\n" + label.day);
            textView.setBackgroundColor(label.goalReached ? Color.parseColor("#0091fa") : Color.DKGRAY);
        }
        // Called for every index, so the marker is still laid out even when the label was skipped.
        super.refreshContent(e, highlight);
    }
}
