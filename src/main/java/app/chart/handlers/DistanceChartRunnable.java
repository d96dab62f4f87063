/*
 * Builds the distance bar chart from the activity's records, with one bar per record at its list
 * position, colored by whether the day met the step goal, and a matching list of tooltips that
 * show the distance in Km. It clears and refills the activity's shared entries list, sets up both
 * Y axes, the X axis, touch and marker behavior, and installs the data. It then hides the progress
 * bar and refreshes the summary in mode 2.
 */
package app.chart.handlers;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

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

public final class DistanceChartRunnable implements Runnable {
    public final ChartActivity activity;

    public DistanceChartRunnable(ChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ChartActivity activity = this.activity;

        // Stops before touching any views once the activity is finishing.
        if (activity.isFinishing()) return;

        ArrayList entries = activity.entries;
        // This is the same list CaloriesChartRunnable fills, so clearing it drops the previous
        // chart's bars.
        entries.clear();

        ArrayList chartLabels = new ArrayList();
        ArrayList barValues = new ArrayList();
        ArrayList colors = new ArrayList();

        ArrayList records = activity.records;

        Iterator iterator = records.iterator();
        while (iterator.hasNext()) {
            ParcelableStats stats = (ParcelableStats) iterator.next();
            Credential tooltip = new Credential();
            // distance holds what ChartDataLoader derives from stride and steps; x is
            // the record's position in records.
            BarEntry chartEntry = new BarEntry(records.indexOf(stats), stats.distance);
            entries.add(chartEntry);

            // steps holds the day's step count; the bar turns blue and the tooltip is marked
            // when it reaches the goal.
            if (stats.steps >= activity.stepGoal.accuracy) {
                colors.add(Color.parseColor("#0091fa"));
                tooltip.goalReached = true;
            } else {
                colors.add(Color.parseColor("#cfd7e7"));
            }

            // Truncation matters here: distances under 1 Km, such as 0.68, count as 0 when sizing
            // the axis.
            barValues.add((int) stats.distance);

            tooltip.day = stats.label;
            // Two decimals and a dot separator, so 6.8 becomes 6.80 Km even in a locale that
            // writes 6,80.
            tooltip.value = String.format(Locale.getDefault(), "%.2f %s", stats.distance, "Km").replace(",", ".");
            chartLabels.add(tooltip);
        }

        // With no records the maximum is 0, which gives an axis top of 10.
        int maxValue = barValues.size() > 0 ? (Integer) Collections.max(barValues) : 0;
        int minValue = barValues.size() > 0 ? (Integer) Collections.min(barValues) : 0;

        activity.barChart.getAxisLeft().setDrawGridLines(false);
        activity.barChart.getAxisLeft().setLabelCount(4);
        activity.barChart.getAxisLeft().setDrawLabels(true);
        activity.barChart.getAxisLeft().setDrawGridLines(true);
        activity.barChart.getAxisLeft().setDrawAxisLine(false);
        activity.barChart.getAxisLeft().setTextColor(ContextCompat.getColor(activity, R.color.color_bottom_category));
        activity.barChart.getAxisLeft().resetAxisMinimum();
        Math.max(minValue - 10, 0);
        activity.barChart.getAxisLeft().setAxisMinimum(0.0F);
        // Rounds max + 10 to the nearest ten: a max of 6 gives 16 / 10 = 1.6, rounded to 2, so the
        // axis tops out at 20.
        activity.barChart.getAxisLeft().setAxisMaximum((int) (Math.round((double) (maxValue + 10) / 10.0) * 10L));
        activity.barChart.getAxisLeft().setValueFormatter(Utils.getDefaultValueFormatter());
        activity.barChart.getAxisLeft().setGridColor(ContextCompat.getColor(activity, R.color.color_gray));

        // The right axis is disabled, so its settings below have no visible effect.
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
        // fitScreen clears any zoom and pan left from the previous chart.
        activity.barChart.fitScreen();
        activity.barChart.notifyDataSetChanged();
        activity.barChart.setHighlightPerTapEnabled(true);
        activity.barChart.setHighlightPerDragEnabled(true);
        // chartLabels follows the order of entries, one tooltip per bar.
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
        // colors runs parallel to entries, one goal color per bar.
        dataSet.setColors(colors);
        activity.barChart.setData(data);
        // Locking the visible x range to 5 shows five bars at a time.
        activity.barChart.setVisibleXRangeMaximum(5.0F);
        activity.barChart.setVisibleXRangeMinimum(5.0F);
        activity.barChart.invalidate();
        // Hiding the progress bar lets the tab buttons in ChartTabClickListener respond again.
        activity.progressBar.setVisibility(View.GONE);
        ChartActivity.updateSummary(activity, records, 2);
    }
}
