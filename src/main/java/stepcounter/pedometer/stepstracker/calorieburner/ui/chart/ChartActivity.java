/*
 * Shows the last seven days of step records as a bar chart, with total and average figures and
 * native and interstitial ads around it. setupViews copies views from the binding into fields, and
 * it must run before setupData and setupListeners, which use those fields. setupData reads the
 * step goal, starts the presenter and hands it a ChartDataLoader. populateChart and updateSummary
 * both read the shared records list. populateChart also needs stepGoal to be set, because each
 * bar's colour depends on it. onResume and onDestroy create and release the native ad view.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.chart;

import androidx.viewbinding.ViewBindings;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.s0_2;

import app.ads2.AdManager;
import app.base.BaseActivity;
import app.binding.EmptyStateBinding;
import app.binding.RoundedChartBinding;
import app.binding.ToolbarBinding;
import app.chart.handlers.ChartAdCloseListener;
import app.chart.handlers.ChartAdsListener;
import app.chart.handlers.ChartDataLoader;
import app.chart.handlers.ChartTabClickListener;
import app.utils.AppHelper;

import alarm.model.Credential;
import alarm.model.ParcelableStats;
import alarm.model.Position;

import presenter.AchievementPresenter;

import data.DataManager;

import db.DateKeyHelper;

import marker.ChartMarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.components.AxisBase;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.widget.RoundedBarChart;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

import ads.AdPolicy;

public class ChartActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;
    /**
     * Day of month followed by the short month name, used for both ends of the date range label.
     */
    private static final String DAY_MONTH_FORMAT = "dd MMM";
    /**
     * Day records behind the chart; each record's position in this list becomes its bar's x value
     * in populateChart.
     */
    public final ArrayList<ParcelableStats> records = new ArrayList<>();
    /**
     * Reused by populateChart, which clears it before adding one entry per record.
     */
    public final ArrayList<BarEntry> entries = new ArrayList<>();
    public Toolbar toolbar;
    public AppCompatTextView totalText;
    public AppCompatTextView averageText;
    public AppCompatTextView dateRangeText;
    public RoundedBarChart barChart;
    public ProgressBar progressBar;
    /**
     * Its accuracy field is the step threshold: a bar whose steps reach it is drawn in the goal
     * colour.
     */
    public Position stepGoal;
    /**
     * While true, pressing home finishes at once instead of showing an interstitial first.
     */
    public boolean interstitialShown;
    public FrameLayout nativeAdContainer;
    /**
     * Runs ChartDataLoader; onDestroy clears its active flag.
     */
    public AchievementPresenter nativeAdLoader;
    /**
     * Assigned in onResume whenever native ads are enabled, even if no ad load starts, and
     * destroyed in onDestroy.
     */
    public NativeAdsMod nativeAd;

    /**
     * Fills the total and average texts for one unit: 0 is steps, 1 is calories, 2 is distance.
     * Any other unit leaves both texts unchanged but still updates the empty-state view.
     */
    public static void updateSummary(
            ChartActivity activity,
            ArrayList<ParcelableStats> arrayList,
            int unit
    ) {
        // A null or empty list sets both texts to "0", and the empty-state container below is made
        // visible; any records hide it.
        if ((arrayList != null) && !arrayList.isEmpty()) {
            if (unit == 0) {
                double totalSteps = 0.0;
                for (ParcelableStats item : arrayList) {
                    totalSteps += item.steps;
                }
                // Rounds to whole steps with grouping, e.g. 12345 steps over 7 records gives
                // "12,345" and an average of 1763.57, shown as "1,764".
                NumberFormat numberFormat = new DecimalFormat("###,###,##0");

                activity.totalText.setText(numberFormat.format(totalSteps));
                activity.averageText.setText(numberFormat.format(totalSteps / arrayList.size()));
            } else if (unit == 1) {
                double totalCalories = 0.0;
                for (ParcelableStats item : arrayList) {
                    totalCalories += item.calories;
                }
                // One decimal and no grouping, so the only comma a locale can produce is the
                // decimal separator; the replace turns it into a dot, e.g. 100 calories over 3
                // records gives an average of "33.3".
                NumberFormat numberFormat = new DecimalFormat("0.0");
                String totalText = numberFormat.format(totalCalories);
                String averageText = numberFormat.format(totalCalories / arrayList.size());

                activity.totalText.setText(totalText.replace(",", "."));
                activity.averageText.setText(averageText.replace(",", "."));
            } else if (unit == 2) {
                float totalDistance = 0.0f;
                for (ParcelableStats item : arrayList) {
                    totalDistance += item.distance;
                }
                // Two decimals with no grouping; in a locale with a decimal comma a total of 0.214
                // becomes "0,21", and the replace below turns it into "0.21".
                String format = "%.2f";

                activity.totalText.setText(
                        String.format(Locale.getDefault(), format, totalDistance)
                                .replace(",", "."));
                activity.averageText.setText(
                        String.format(Locale.getDefault(), format, totalDistance / arrayList.size())
                                .replace(",", "."));
            }
        } else {
            activity.totalText.setText("0");
            activity.averageText.setText("0");
        }

        ((RoundedChartBinding) activity.binding).chartPanel.container.setVisibility(
                ((arrayList != null) && !arrayList.isEmpty()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Rebuilds every bar from records: entries, per-bar colours and marker texts are built in one
     * loop, so index i of each list refers to the same record.
     */
    public static void populateChart(ChartActivity activity) {
        activity.entries.clear();
        List<Credential> statsList = new ArrayList<>();
        List<Integer> stepsList = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        for (ParcelableStats stats : activity.records) {
            // indexOf returns the first element equal to stats, so the first record sits at x = 0,
            // and records that compare equal share the first one's index.
            int paddedIndex = activity.records.indexOf(stats);
            activity.entries.add(new BarEntry(paddedIndex, (float) stats.steps));

            Credential current = new Credential();
            NumberFormat numberFormat = new DecimalFormat("###,###,##0");

            // The cast drops any fraction; these ints only feed the axis maximum.
            int value = (int) stats.steps;

            // Example: with a goal of 6000, a day of exactly 6000 steps is blue and marked
            // goalReached; 5999 is grey.
            if (stats.steps >= activity.stepGoal.accuracy) {
                colors.add(Color.parseColor("#0091fa"));
                current.goalReached = true;
            } else {
                colors.add(Color.parseColor("#cfd7e7"));
            }

            stepsList.add(value);
            // Each Credential holds the day label and formatted step text that ChartMarkerView
            // shows for the bar at the same index.
            current.day = stats.label;
            current.value = String.format(Locale.getDefault(),
                    "%s %s",

                    numberFormat.format(stats.steps),
                    activity.getString(R.string.string_report_steps));

            statsList.add(current);
        }

        int maxY = 0;
        // Collections.max and min throw on an empty list, so with no records both bounds stay 0.
        if (stepsList.size() > 0) {
            maxY = Collections.max(stepsList);
        }
        int minY = 0;
        if (stepsList.size() > 0) {
            minY = Collections.min(stepsList);
        }

        // setDrawGridLines is called twice; the later call with true is the setting in effect.
        activity.barChart.getAxisLeft().setDrawGridLines(false);
        activity.barChart.getAxisLeft().setLabelCount(4);

        activity.barChart.getAxisLeft().setDrawLabels(true);
        activity.barChart.getAxisLeft().setDrawGridLines(true);
        activity.barChart.getAxisLeft().setDrawAxisLine(false);
        activity.barChart.getAxisLeft().setTextColor(ContextCompat.getColor(activity, R.color.color_bottom_category));
        activity.barChart.getAxisLeft().resetAxisMinimum();

        minY = minY - 10;
        if (minY < 0) {
            minY = 0;
        }

        // The axis starts at 0 whatever minY holds.
        activity.barChart.getAxisLeft().setAxisMinimum(0f);
        // Adds 10 and rounds to the nearest ten, leaving at least 5 steps of headroom: maxY 8437
        // gives 8447 / 10 = 844.7, rounded to 845, so the top is 8450; maxY 0 gives 10.
        activity.barChart.getAxisLeft().setAxisMaximum((int) (Math.round((maxY + 10) / 10.0) *
                10L));
        activity.barChart.getAxisLeft().setValueFormatter(Utils.getDefaultValueFormatter());
        activity.barChart.getAxisLeft().setGridColor(ContextCompat.getColor(activity,
                R.color.color_gray));

        // The right axis is hidden; the settings after this only matter if it is enabled again.
        activity.barChart.getAxisRight().setEnabled(false);
        activity.barChart.getAxisRight().setDrawGridLines(false);
        activity.barChart.getAxisRight().setLabelCount(6);

        activity.barChart.getAxisRight().setDrawLabels(false);
        activity.barChart.getAxisRight().setDrawAxisLine(false);
        activity.barChart.getAxisRight().setAxisMinimum(20f);
        activity.barChart.getAxisRight().setAxisMaximum(300);

        // Zooming by pinch, double tap or scale gestures is turned off; fitScreen then resets any
        // existing zoom before the new data is drawn.
        activity.barChart.setScaleEnabled(false);
        activity.barChart.setDoubleTapToZoomEnabled(false);
        activity.barChart.setPinchZoom(false);
        activity.barChart.setDrawMarkers(true);
        activity.barChart.getDescription().setEnabled(false);
        activity.barChart.getLegend().setEnabled(false);
        activity.barChart.fitScreen();
        activity.barChart.notifyDataSetChanged();

        activity.barChart.setHighlightPerTapEnabled(true);
        activity.barChart.setHighlightPerDragEnabled(true);

        // Tapping or dragging highlights a bar, and the marker looks up that bar's text in
        // statsList by index.
        ChartMarkerView markerView = new ChartMarkerView(activity, statsList);
        activity.barChart.setMarker(markerView);

        XAxis xAxis = activity.barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        // No x labels are drawn, so days are identified only through the marker.
        xAxis.setDrawLabels(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularityEnabled(false);
        xAxis.setAvoidFirstLastClipping(true);

        Typeface typeface = ResourcesCompat.getFont(activity, R.font.assistant_extra_bold);

        activity.barChart.setDrawValueAboveBar(true);
        BarDataSet dataSet = new BarDataSet(activity.entries, "");
        BarData data = new BarData(dataSet);
        data.notifyDataChanged();

        dataSet.setValueTextColor(ContextCompat.getColor(activity, R.color.color_text));
        dataSet.setValueTypeface(typeface);
        dataSet.setValueTextSize(15.0f);

        // Bars are half the width of the unit spacing between x positions, leaving equal-width
        // gaps.
        data.setBarWidth(0.5f);
        data.setValueFormatter(new StepValueFormatter());
        // One colour per entry, in the same order as entries.
        dataSet.setColors(colors);

        activity.barChart.setData(data);
        // Both limits are 5, so exactly five bars are visible and the rest are reached by
        // scrolling; the limits are set after setData because the chart works out the visible
        // range from its data.
        activity.barChart.setVisibleXRangeMaximum(5.0f);
        activity.barChart.setVisibleXRangeMinimum(5.0f);
        activity.barChart.invalidate();

        // Hides the spinner that setupData showed.
        activity.progressBar.setVisibility(View.GONE);
    }

    /**
     * Turns a yyyy-MM-dd string into day and short month in the default locale; if parsing fails,
     * the stack trace is printed and an empty string is returned.
     */
    public static String formatDateLabel(String date) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat(DAY_MONTH_FORMAT);
        String formattedDate = "";

        try {
            Date day = inputFormat.parse(date);
            formattedDate = outputFormat.format(day.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Inflates the layout without a parent, then checks each required child in turn before
     * building the binding.
     */
    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_chart, null, false);
        // Every required child is looked up in turn; the first missing one is reported by its id.
        int missingId = R.id.mBarChart;
        RoundedBarChart chart = (RoundedBarChart) ViewBindings.findChildViewById(root, R.id.mBarChart);
        if (chart != null) {
            missingId = R.id.mNativeAdContainer;
            FrameLayout chartContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.mNativeAdContainer);
            if (chartContainer != null) {
                missingId = R.id.mProgressBar;
                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, R.id.mProgressBar);
                if (progress != null) {
                    missingId = R.id.mTvAverageStep;
                    AppCompatTextView averageStepText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.mTvAverageStep);
                    if (averageStepText != null) {
                        missingId = R.id.mTvCalories;
                        TextView caloriesText = (TextView) ViewBindings.findChildViewById(root, R.id.mTvCalories);
                        if (caloriesText != null) {
                            missingId = R.id.mTvDistance;
                            TextView distanceText = (TextView) ViewBindings.findChildViewById(root, R.id.mTvDistance);
                            if (distanceText != null) {
                                missingId = R.id.mTvSteps;
                                TextView stepsText = (TextView) ViewBindings.findChildViewById(root, R.id.mTvSteps);
                                if (stepsText != null) {
                                    missingId = R.id.mTvTime;
                                    AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.mTvTime);
                                    if (timeText != null) {
                                        missingId = R.id.mTvTotal;
                                        // mTvTotal, mViewAd and mViewHeader are only checked for
                                        // presence and are not passed to the binding.
                                        if ((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.mTvTotal) != null) {
                                            missingId = R.id.mTvTotalStep;
                                            AppCompatTextView totalStepText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.mTvTotalStep);
                                            if (totalStepText != null) {
                                                missingId = R.id.mViewAd;
                                                if ((CardView) ViewBindings.findChildViewById(root, R.id.mViewAd) != null) {
                                                    missingId = R.id.mViewCalories;
                                                    RelativeLayout caloriesView = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.mViewCalories);
                                                    if (caloriesView != null) {
                                                        missingId = R.id.mViewDistance;
                                                        RelativeLayout distanceView = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.mViewDistance);
                                                        if (distanceView != null) {
                                                            missingId = R.id.mViewHeader;
                                                            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.mViewHeader) != null) {
                                                                missingId = R.id.mViewNoData;
                                                                View noDataView = ViewBindings.findChildViewById(root, R.id.mViewNoData);
                                                                if (noDataView != null) {
                                                                    // The no-data child is wrapped in its own binding
                                                                    // and becomes the empty-state panel that
                                                                    // updateSummary shows or hides.
                                                                    EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(noDataView);
                                                                    missingId = R.id.mViewStep;
                                                                    RelativeLayout stepView = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.mViewStep);
                                                                    if (stepView != null) {
                                                                        missingId = R.id.mViewToolbar;
                                                                        View toolbarView = ViewBindings.findChildViewById(root, R.id.mViewToolbar);
                                                                        if (toolbarView != null) {
                                                                            Toolbar toolbarWidget = (Toolbar) toolbarView;
                                                                            // The same Toolbar is passed as both the root and
                                                                            // the toolbar of its binding.
                                                                            ToolbarBinding toolbarBinding = new ToolbarBinding(toolbarWidget, toolbarWidget);
                                                                            // The layout root must be a ConstraintLayout, or
                                                                            // this cast throws ClassCastException.
                                                                            return new RoundedChartBinding((ConstraintLayout) root,
                                                                                    chart, chartContainer, progress, averageStepText,
                                                                                    caloriesText, distanceText, stepsText, timeText,
                                                                                    totalStepText, caloriesView, distanceView,
                                                                                    emptyStateBinding, stepView, toolbarBinding);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing view into its full resource name for the exception
        // message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The title joins the chart label with the this-week label; the latter is lowercased with
     * Locale.ROOT so that locale-specific casing rules do not change its letters.
     */
    @Override
    public final void setupListeners() {
        AppHelper.styleWhiteToolbar(toolbar, this);
        String titleText = String.format(Locale.getDefault(),
                "%s %s",

                getString(R.string.string_report_chart),
                getString(R.string.string_report_this_week).toLowerCase(Locale.ROOT));
        toolbar.setTitle(titleText);
    }


    /**
     * The field names differ from the binding's: totalText is bottomText, averageText is
     * valueText, dateRangeText is topText, and nativeAdContainer is chartContainer.
     */
    @Override
    public final void setupViews() {
        toolbar = ((RoundedChartBinding) binding).toolbarBinding.toolbarCopy;
        totalText = ((RoundedChartBinding) binding).bottomText;
        averageText = ((RoundedChartBinding) binding).valueText;
        dateRangeText = ((RoundedChartBinding) binding).topText;
        barChart = ((RoundedChartBinding) binding).chart;
        progressBar = ((RoundedChartBinding) binding).progressBar;
        nativeAdContainer = ((RoundedChartBinding) binding).chartContainer;
    }

    /**
     * The presenter is started before execute is called on it, and stepGoal is read before the
     * loader is handed over, since populateChart dereferences it.
     */
    @Override
    public final void setupData() {
        nativeAdLoader = new AchievementPresenter(this);
        nativeAdLoader.start();
        stepGoal = DataManager.getInstance(this).getProfile();

        // Stays visible until populateChart hides it.
        progressBar.setVisibility(View.VISIBLE);
        nativeAdLoader.execute(new ChartDataLoader(this));

        List<String> days = getLastSevenDays();
        String endDate = DateKeyHelper.formatToday();
        // Index 0 of getLastSevenDays is six days ago; the end is today's key, and both go through
        // formatDateLabel, so a string not in yyyy-MM-dd form shows as an empty side of the range.
        String startDate = days.get(0);
        startDate = formatDateLabel(startDate);
        endDate = formatDateLabel(endDate);

        dateRangeText.setText(String.format("%s - %s", startDate, endDate));
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {

    }

    /**
     * bottomLayout and rightLayout get ChartTabClickListener with 0 and 1; leftLayout gets a
     * different listener class, built with 19.
     */
    @Override
    public final void loadData() {
        ((RoundedChartBinding) binding).bottomLayout
                .setOnClickListener(new ChartTabClickListener(this, 0));
        ((RoundedChartBinding) binding).leftLayout
                .setOnClickListener(new com.applovin.impl.a.a.b_2(this, 19));
        ((RoundedChartBinding) binding).rightLayout
                .setOnClickListener(new ChartTabClickListener(this, 1));
    }

    /**
     * Returns seven yyyy-MM-dd strings, oldest first: i runs from -6 to 0, so index 0 is six days
     * back and index 6 is today, in the default time zone.
     */
    public final List<String> getLastSevenDays() {
        String DATE_FORMAT = "yyyy-MM-dd";
        DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        ArrayList<String> dates = new ArrayList<>();
        Calendar calendar = null;
        for (int i = -6; i <= 0; i++) {
            // A fresh Calendar each pass makes every offset relative to now rather than
            // cumulative.
            calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, i);
            dates.add(dateFormat.format(calendar.getTime()));
        }
        return dates;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_achievement, menu);
        // Returning true lets the inflated menu show.
        return true;
    }

    /**
     * The presenter's active flag is cleared and the native ad view is destroyed before
     * super.onDestroy runs.
     */
    @Override
    public final void onDestroy() {
        if (nativeAdLoader != null) {
            nativeAdLoader.active = false;
        }

        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home shows an interstitial only when the event value is 1, the ad interval has passed
        // and none was shown yet; otherwise it finishes straight away.
        if (id == android.R.id.home) {
            if (BaseActivity.getEventPreValue() == 1L
                    && AdManager.getInstance().isShowIntervalElapsed()
                    && !interstitialShown) {
                showInterstitialAd(new s0_2(this, 23));
            } else {
                finish();
            }
        }
        // The achievement item always goes through showInterstitialAd, with ChartAdCloseListener
        // handling the close.
        if (id == R.id.menu_achievement) {
            showInterstitialAd(new ChartAdCloseListener(this));
        }

        // Every item is reported as handled, including ones neither branch matches.
        return true;
    }

    @Override
    public final void onResume() {
        // The container is emptied first so repeated resumes don't stack ad views; the ad loads
        // only when AdPolicy allows it, and super.onResume runs last.
        if (isNativeAdsEnabled()) {
            nativeAdContainer.removeAllViews();
            View view = getLayoutInflater().inflate(
                    R.layout.view_native_small_border_button_above,
                    null
            );
            nativeAdContainer.addView(view);
            nativeAd = nativeAdContainer.findViewById(R.id.mNativeAdsLoading);

            if (AdPolicy.canShowAds(this)) {
                nativeAd.loadAd(getString(R.string.g_native),
                        new ChartAdsListener(this));
            }
        }
        super.onResume();
    }

    /**
     * Formats both bar values and axis labels as grouped whole numbers, e.g. 1234.6 becomes
     * "1,235".
     */
    public static final class StepValueFormatter extends ValueFormatter {

        public final DecimalFormat formatter = new DecimalFormat("###,###,##0");

        @Override
        public final String getFormattedValue(float value) {
            return formatter.format(value);
        }

        @Override
        public final String getAxisLabel(float value, AxisBase axis) {
            return formatter.format(value);
        }
    }
}
