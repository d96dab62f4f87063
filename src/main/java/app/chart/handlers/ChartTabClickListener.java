/*
 * Handles taps on the report tabs of ChartActivity. Period 0 switches bottomLayout to the on
 * background and posts ChartRefreshRunnable, while any other period switches rightLayout on and
 * posts DistanceChartRunnable. Both paths swap tab backgrounds and text colors through the
 * binding, show the progress bar, hide the chart container and delay the redraw by 400 ms.
 */
package app.chart.handlers;

import androidx.core.content.ContextCompat;
import android.os.Handler;
import android.view.View;

import app.binding.RoundedChartBinding;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.chart.ChartActivity;

public final class ChartTabClickListener implements View.OnClickListener {
    /**
     * 0 selects the refresh path, and every other value, negatives included, takes the distance
     * path.
     */
    public final int period;
    public final ChartActivity activity;

    public ChartTabClickListener(ChartActivity activity, int period) {
        this.period = period;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ChartActivity activity = this.activity;
        switch (period) {
            case 0:
                // A visible progress bar means a redraw is already pending, so taps are ignored
                // until it is hidden again, which keeps posted redraws from stacking.
                if (activity.progressBar.getVisibility() != View.VISIBLE) {
                    ((RoundedChartBinding) activity.binding).leftLayout.setBackgroundResource(R.drawable.bg_report_off);
                    ((RoundedChartBinding) activity.binding).bottomLayout.setBackgroundResource(R.drawable.bg_report_on);
                    ((RoundedChartBinding) activity.binding).rightLayout.setBackgroundResource(R.drawable.bg_report_off);
                    ((RoundedChartBinding) activity.binding).footerText.setTextColor(ContextCompat.getColor(activity, R.color.color_white));
                    ((RoundedChartBinding) activity.binding).labelText.setTextColor(ContextCompat.getColor(activity, R.color.color_text_small));
                    ((RoundedChartBinding) activity.binding).captionText.setTextColor(ContextCompat.getColor(activity, R.color.color_text_small));
                    // Showing the spinner here is what blocks repeat taps through the check above.
                    activity.progressBar.setVisibility(View.VISIBLE);
                    ((RoundedChartBinding) activity.binding).chartPanel.container.setVisibility(View.GONE);
                    // Handler() binds to the calling thread's looper, the main thread for a click,
                    // so the runnable runs there after 400 ms.
                    new Handler().postDelayed(new ChartRefreshRunnable(activity), 400L);
                }
                return;
            default:
                if (activity.progressBar.getVisibility() != View.VISIBLE) {
                    ((RoundedChartBinding) activity.binding).leftLayout.setBackgroundResource(R.drawable.bg_report_off);
                    ((RoundedChartBinding) activity.binding).bottomLayout.setBackgroundResource(R.drawable.bg_report_off);
                    ((RoundedChartBinding) activity.binding).rightLayout.setBackgroundResource(R.drawable.bg_report_on);
                    ((RoundedChartBinding) activity.binding).footerText.setTextColor(ContextCompat.getColor(activity, R.color.color_text_small));
                    ((RoundedChartBinding) activity.binding).labelText.setTextColor(ContextCompat.getColor(activity, R.color.color_text_small));
                    ((RoundedChartBinding) activity.binding).captionText.setTextColor(ContextCompat.getColor(activity, R.color.color_white));
                    activity.progressBar.setVisibility(View.VISIBLE);
                    ((RoundedChartBinding) activity.binding).chartPanel.container.setVisibility(View.GONE);
                    // DistanceChartRunnable hides the progress bar when it finishes, which lets
                    // the tabs respond again.
                    new Handler().postDelayed(new DistanceChartRunnable(activity), 400L);
                }
                return;
        }
    }
}
