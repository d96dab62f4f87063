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

import q6.i_2;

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
        if (activity.isFinishing()) {
            return;
        }

        ArrayList entries = activity.entries;
        // Shared list is emptied first so a rerun does not stack bars.
        entries.clear();

        ArrayList chartLabels = new ArrayList();
        ArrayList values = new ArrayList();
        ArrayList colors = new ArrayList();

        ArrayList records = activity.records;

        Iterator iterator = records.iterator();
        while (iterator.hasNext()) {
            ParcelableStats record = (ParcelableStats) iterator.next();
            // distance holds the calorie value ChartDataLoader computes; x is the record's
            // position in records.
            entries.add(new i6.c_2(records.indexOf(record), (float) record.distance));
            Credential tooltip = new Credential();

            // calories holds the day's step count; reaching the goal turns the bar blue and marks
            // the tooltip.
            if (record.calories >= activity.stepGoal.accuracy) {
                colors.add(Color.parseColor("#0091fa"));
                tooltip.verified = true;
            } else {
                colors.add(Color.parseColor("#cfd7e7"));
            }

            // Truncated to int only for the axis range; 245.8 counts as 245.
            values.add((int) record.distance);

            tooltip.userId = record.unit;

            // Formats with the default locale, so a comma separator is swapped for a dot below:
            // 123.46 gives "123.5 Kcal".
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            tooltip.token = String.format(Locale.getDefault(), "%s %s",
                    decimalFormat.format(record.distance), "Kcal").replace(",", ".");
            // Tooltips, colors and entries share one order, so the marker finds each day's text by
            // bar index.
            chartLabels.add(tooltip);
        }

        int maxEntry = values.size() > 0 ? (Integer) Collections.max(values) : 0;
        int minEntry = values.size() > 0 ? (Integer) Collections.min(values) : 0;

        activity.barChart.getAxisLeft().r = false;
        activity.barChart.getAxisLeft().i(4);
        activity.barChart.getAxisLeft().t = true;
        activity.barChart.getAxisLeft().r = true;
        activity.barChart.getAxisLeft().s = false;
        activity.barChart.getAxisLeft().e = ContextCompat.getColor(activity, R.color.color_bottom_category);
        activity.barChart.getAxisLeft().a();
        activity.barChart.getAxisLeft().h(0.0F);
        // Axis top is max plus 10, rounded to the nearest ten: max 245 gives 255, then 25.5 rounds
        // to 26, so 260.
        activity.barChart.getAxisLeft().g(
                (int) (Math.round((double) (maxEntry + 10) / 10.0) * 10L));
        activity.barChart.getAxisLeft().c(i_2.d);
        activity.barChart.getAxisLeft().g = ContextCompat.getColor(activity, R.color.color_gray);

        activity.barChart.getAxisRight().a = false;
        activity.barChart.getAxisRight().r = false;
        activity.barChart.getAxisRight().i(6);
        activity.barChart.getAxisRight().t = false;
        activity.barChart.getAxisRight().s = false;
        activity.barChart.getAxisRight().h(20.0F);
        activity.barChart.getAxisRight().g(300.0F);
        activity.barChart.setScaleEnabled(false);
        activity.barChart.setDoubleTapToZoomEnabled(false);
        activity.barChart.setPinchZoom(false);
        activity.barChart.setDrawMarkers(true);
        activity.barChart.getDescription().a = false;
        activity.barChart.getLegend().a = false;
        activity.barChart.e();
        activity.barChart.f();
        activity.barChart.setHighlightPerTapEnabled(true);
        activity.barChart.setHighlightPerDragEnabled(true);
        final ChartMarkerView markerView = new ChartMarkerView(activity, chartLabels);
        activity.barChart.setMarker(markerView);

        h6.i_2 xAxis = activity.barChart.getXAxis();
        xAxis.r = false;
        xAxis.t = false;
        xAxis.s = false;
        xAxis.p = false;
        xAxis.G = true;

        Typeface typeface = ResourcesCompat.getFont(activity, R.font.assistant_extra_bold);

        activity.barChart.setDrawValueAboveBar(true);

        i6.b_2 dataSet = new i6.b_2(entries);

        i6.a_2 data = new i6.a_2(dataSet);
        data.j();
        dataSet.P0(ContextCompat.getColor(activity, R.color.color_text));
        dataSet.g = typeface;
        dataSet.n = i_2.c(15.0F);
        data.j = 0.5F;
        data.k(new ChartActivity.StepValueFormatter());

        dataSet.a = colors;
        activity.barChart.setData(data);
        // Exactly five bars are visible; a week of data scrolls.
        activity.barChart.setVisibleXRangeMaximum(5.0F);
        activity.barChart.setVisibleXRangeMinimum(5.0F);
        activity.barChart.invalidate();
        // Hiding the progress bar lets tab taps through again.
        activity.progressBar.setVisibility(View.GONE);
        // Mode 1 selects the calorie summary; steps use 0 and distance 2.
        ChartActivity.updateSummary(activity, records, 1);
    }
}
