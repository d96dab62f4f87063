/*
 * Builds the calories bar chart from the activity's records list, with one bar per record, colored
 * by whether the day met the step goal, and a parallel list of tooltips for the marker. It clears
 * and refills the activity's shared entries list, configures both Y axes, the X axis and touch
 * behavior, and installs the data. It then hides the progress bar and refreshes the summary in
 * mode 1. It needs activity.stepGoal to be set whenever records has items.
 */
package app.chart.handlers;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import marker.ChartMarkerView;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Utils;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.chart.ChartActivity;

import alarm.model.Credential;
import alarm.model.ParcelableStats;

public final class CaloriesChartRunnable implements Runnable {
    public final ChartActivity activity;

    public CaloriesChartRunnable(ChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ChartActivity activity = this.activity;
        // Skips all chart work once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }

        ArrayList entries = activity.entries;
        // entries belongs to the activity and is shared with DistanceChartRunnable, so clearing it
        // keeps bars from a previous run from piling up.
        entries.clear();

        ArrayList chartLabels = new ArrayList();
        ArrayList values = new ArrayList();
        ArrayList colors = new ArrayList();

        ArrayList records = activity.records;

        Iterator iterator = records.iterator();
        while (iterator.hasNext()) {
            ParcelableStats record = (ParcelableStats) iterator.next();
            // calories holds the value ChartDataLoader computes; x is the record's
            // position in records.
            entries.add(new BarEntry(records.indexOf(record), (float) record.calories));
            Credential tooltip = new Credential();

            // steps holds the day's step count; reaching the goal turns the bar blue and marks
            // the tooltip.
            if (record.steps >= activity.stepGoal.accuracy) {
                colors.add(Color.parseColor("#0091fa"));
                tooltip.goalReached = true;
            } else {
                colors.add(Color.parseColor("#cfd7e7"));
            }

            // Truncated to int only to size the left axis, so 336.9 counts as 336.
            values.add((int) record.calories);

            tooltip.day = record.label;

            // One decimal place, then any comma becomes a dot, so a locale that writes 337,0 still
            // shows 337.0 Kcal.
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            tooltip.value = String.format(Locale.getDefault(), "%s %s",
                    decimalFormat.format(record.calories), "Kcal").replace(",", ".");
            chartLabels.add(tooltip);
        }

        // Empty records give 0, which makes the axis maximum below 10.
        int maxEntry = values.size() > 0 ? (Integer) Collections.max(values) : 0;
        int minEntry = values.size() > 0 ? (Integer) Collections.min(values) : 0;

        activity.barChart.getAxisLeft().setDrawGridLines(false);
        activity.barChart.getAxisLeft().setLabelCount(4);
        activity.barChart.getAxisLeft().setDrawLabels(true);
        activity.barChart.getAxisLeft().setDrawGridLines(true);
        activity.barChart.getAxisLeft().setDrawAxisLine(false);
        activity.barChart.getAxisLeft().setTextColor(ContextCompat.getColor(activity, R.color.color_bottom_category));
        activity.barChart.getAxisLeft().resetAxisMinimum();
        activity.barChart.getAxisLeft().setAxisMinimum(0.0F);
        // Rounds max + 10 to the nearest ten: a max of 123 gives 133 / 10 = 13.3, rounded to 13,
        // so 130, while a max of 126 gives 140.
        activity.barChart.getAxisLeft().setAxisMaximum(
                (int) (Math.round((double) (maxEntry + 10) / 10.0) * 10L));
        activity.barChart.getAxisLeft().setValueFormatter(Utils.getDefaultValueFormatter());
        activity.barChart.getAxisLeft().setGridColor(ContextCompat.getColor(activity, R.color.color_gray));

        // The right axis is disabled, so its label and range settings below do not draw.
        activity.barChart.getAxisRight().setEnabled(false);
        activity.barChart.getAxisRight().setDrawGridLines(false);
        activity.barChart.getAxisRight().setLabelCount(6);
        activity.barChart.getAxisRight().setDrawLabels(false);
        activity.barChart.getAxisRight().setDrawAxisLine(false);
        activity.barChart.getAxisRight().setAxisMinimum(20.0F);
        activity.barChart.getAxisRight().setAxisMaximum(300.0F);
        activity.barChart.setScaleEnabled(false);
        activity.barChart.setDoubleTapToZoomEnabled(false);
        activity.barChart.setPinchZoom(false);
        activity.barChart.setDrawMarkers(true);
        activity.barChart.getDescription().setEnabled(false);
        activity.barChart.getLegend().setEnabled(false);
        // fitScreen resets any zoom or pan left from the previous dataset.
        activity.barChart.fitScreen();
        activity.barChart.notifyDataSetChanged();
        activity.barChart.setHighlightPerTapEnabled(true);
        activity.barChart.setHighlightPerDragEnabled(true);
        // chartLabels follows the same order as entries, one tooltip per bar.
        final ChartMarkerView markerView = new ChartMarkerView(activity, chartLabels);
        activity.barChart.setMarker(markerView);

        XAxis xAxis = activity.barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularityEnabled(false);
        xAxis.setAvoidFirstLastClipping(true);

        Typeface typeface = ResourcesCompat.getFont(activity, R.font.assistant_extra_bold);

        activity.barChart.setDrawValueAboveBar(true);

        BarDataSet dataSet = new BarDataSet(entries, "");

        BarData data = new BarData(dataSet);
        data.notifyDataChanged();
        dataSet.setValueTextColor(ContextCompat.getColor(activity, R.color.color_text));
        dataSet.setValueTypeface(typeface);
        dataSet.setValueTextSize(15.0F);
        data.setBarWidth(0.5F);
        data.setValueFormatter(new ChartActivity.StepValueFormatter());

        // colors runs parallel to entries, giving each bar its goal color.
        dataSet.setColors(colors);
        activity.barChart.setData(data);
        // Fixing the visible x range at 5 shows five bars at once, and any further days lie
        // outside the initial view.
        activity.barChart.setVisibleXRangeMaximum(5.0F);
        activity.barChart.setVisibleXRangeMinimum(5.0F);
        activity.barChart.invalidate();
        // Hides the spinner that ChartTabClickListener shows before it posts a chart runnable.
        activity.progressBar.setVisibility(View.GONE);
        ChartActivity.updateSummary(activity, records, 1);
    }
}
