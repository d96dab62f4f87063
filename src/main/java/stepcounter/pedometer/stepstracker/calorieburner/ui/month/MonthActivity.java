/*
 * Shows a month calendar with step count, calories, distance and duration for a selected day.
 * setupData starts an AchievementPresenter, loads the profile, labels the current month, shows the
 * progress bar and queues a MonthDataTask for the current year and month, and each month change
 * queues another. dailyRecords holds Segment entries read by day number, and day taps are ignored
 * while the progress bar is visible; this class only ever makes the bar visible. updateSummary
 * fills the four text views from a step count and the profile's longitude and tileY fields.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.month;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.animation.ValueAnimator;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads2.AdManager;
import app.base.BaseActivity;
import bindings.ActivityMonthBinding;
import app.binding.ToolbarBinding;
import calendar.CalendarDate;
import com.haibin.calendarview.CalendarView;
import data.DataManager;
import db.DailyRecord;
import dispatch.AnimationUpdateListener;
import alarm.model.Position;
import alarm.model.Segment;
import month.MonthDataTask;
import presenter.AchievementPresenter;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import app.utils.AppHelper;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class MonthActivity extends BaseActivity {

    public Toolbar toolbar;
    public CalendarView calendarView;
    public AchievementPresenter loader;
    public Position userProfile;
    /**
     * Segment entries for the shown month, read at index day - 1 in onCalendarSelect.
     */
    public final ArrayList dailyRecords = new ArrayList<>();
    public ProgressBar progressBar;
    public int currentYear;
    public static final int DEFAULT_VALUE = 0;

    // Binds the layout by hand and reports the first required view that is missing.
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activiy_month, null, false);
        // missingId always names the view being looked up; each successful lookup moves it to the
        // next id, so on failure it holds the first missing one, e.g. R.id.mImgNext when the
        // calendar exists but the next arrow does not.
        int missingId = R.id.calendarView;
        CalendarView calendar = (CalendarView) ViewBindings.findChildViewById(view, R.id.calendarView);
        if (calendar != null) {
            missingId = R.id.mImgNext;
            ImageView imgNext = (ImageView) ViewBindings.findChildViewById(view, R.id.mImgNext);
            if (imgNext != null) {
                missingId = R.id.mImgPre;
                ImageView imgPre = (ImageView) ViewBindings.findChildViewById(view, R.id.mImgPre);
                if (imgPre != null) {
                    missingId = R.id.mProgressBar;
                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.mProgressBar);
                    if (progress != null) {
                        missingId = R.id.mTvDuration;
                        AppCompatTextView tvDuration = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvDuration);
                        if (tvDuration != null) {
                            missingId = R.id.mTvKcal;
                            AppCompatTextView tvKcal = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvKcal);
                            if (tvKcal != null) {
                                missingId = R.id.mTvKm;
                                AppCompatTextView tvKm = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvKm);
                                if (tvKm != null) {
                                    missingId = R.id.mTvMonth;
                                    AppCompatTextView tvMonth = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvMonth);
                                    if (tvMonth != null) {
                                        missingId = R.id.mTvTotal;
                                        // This view and mViewMonth must exist, but neither is
                                        // passed into the binding.
                                        if (ViewBindings.findChildViewById(view, R.id.mTvTotal) != null) {
                                            missingId = R.id.mTvTotalStep;
                                            AppCompatTextView tvTotalStep = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvTotalStep);
                                            if (tvTotalStep != null) {
                                                missingId = R.id.mViewMonth;
                                                if (ViewBindings.findChildViewById(view, R.id.mViewMonth) != null) {
                                                    missingId = R.id.mViewToolbar;
                                                    View toolbarRoot = ViewBindings.findChildViewById(view, R.id.mViewToolbar);
                                                    if (toolbarRoot != null) {
                                                        Toolbar toolbarView = (Toolbar) toolbarRoot;
                                                        // The same Toolbar instance is passed for both
                                                        // constructor arguments.
                                                        ToolbarBinding toolbarBinding = new ToolbarBinding(toolbarView, toolbarView);
                                                        return new ActivityMonthBinding((ConstraintLayout) view, calendar, imgNext, imgPre,
                                                                progress, tvDuration, tvKcal, tvKm, tvMonth, tvTotalStep, toolbarBinding);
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
        // getResourceName gives the full resource name of the missing id for the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        AppHelper.styleWhiteToolbar(toolbar, this);
        toolbar.setTitle(getString(R.string.string_report_month));
    }

    @Override
    public final void setupViews() {
        toolbar = ((ActivityMonthBinding) binding).toolbarBinding.toolbarCopy;
        calendarView = ((ActivityMonthBinding) binding).calendarView;
        // All three fields are read later by setupData, loadData and the select listener, so this
        // must run before them.
        progressBar = ((ActivityMonthBinding) binding).progressBar;
    }

    @Override
    public final void setupData() {
        this.loader = new AchievementPresenter(this);
        loader.start();

        userProfile = DataManager.getInstance(this).getProfile();

        // currentYear is captured once here and is not updated by the month change listener.
        currentYear = calendarView.getCurYear();

        int curYear = calendarView.getCurYear();
        int curMonth = calendarView.getCurMonth();

        ((ActivityMonthBinding) binding).tvMonth.setText(formatMonthName(curMonth - 1, Locale.getDefault()));
        // The bar is made visible before the task is queued so day taps are ignored until loading
        // ends.
        progressBar.setVisibility(View.VISIBLE);
        loader.execute(new MonthDataTask(this, curYear, curMonth));
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final void loadData() {
        ((ActivityMonthBinding) binding).imgNext.setOnClickListener(view -> calendarView.scrollToNext());
        ((ActivityMonthBinding) binding).imgPre.setOnClickListener(view -> calendarView.scrollToPre());
        // The arrows above only scroll the calendar; the month change listener registered below
        // does the loading.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public final void onCalendarOutOfRange(CalendarDate calendar) {

            }

            @Override
            public final void onCalendarSelect(CalendarDate calendar, boolean isClick) {
                int day = calendar.day;

                // While a month is loading, dailyRecords may not match the shown month, so
                // selections are dropped.
                if (progressBar.getVisibility() == View.VISIBLE) {
                    return;
                }
                // A day is handled only when the list holds an entry for it, at index day - 1, so
                // day 1 reads index 0.
                if (dailyRecords.size() == 0 || dailyRecords.size() < day) {
                    // For example, a list of 30 entries with day 31 selected returns here and
                    // leaves the summary unchanged.
                    return;
                }

                Segment segment = (Segment) dailyRecords.get(day - 1);

                // A segment without content counts as zero steps and shows just the month name
                // instead of day and month.
                if (segment.content != null) {
                    DailyRecord record = segment.content;
                    updateSummary(MonthActivity.this, record.step);
                    ((ActivityMonthBinding) binding).tvMonth.setText(String.format(Locale.getDefault(), "%s %s", day, formatMonthName(calendar.month - 1, Locale.getDefault())));
                } else {
                    updateSummary(MonthActivity.this, 0);
                    ((ActivityMonthBinding) binding).tvMonth.setText(formatMonthName(calendar.month - 1, Locale.getDefault()));
                }
            }
        });
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public final void onMonthChange(int year, int month) {
                // The shown month's records are loaded as in setupData.
                ((ActivityMonthBinding) binding).tvMonth.setText(formatMonthName(month - 1, Locale.getDefault()));
                // Showing the bar here blocks day selections until the new month's data is in
                // place.
                progressBar.setVisibility(View.VISIBLE);
                loader.execute(new MonthDataTask(MonthActivity.this, year, month));
            }
        });
    }


    @Override
    public final void onDestroy() {
        if (loader != null) {
            // The null check covers a destroy before setupData has created the presenter.
            loader.active = false;
        }
        super.onDestroy();

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The interstitial is shown only when getEventPreValue() is 1 and the AdManager
            // interval has elapsed; otherwise the screen finishes at once.
            if (getEventPreValue() == 1L && AdManager.getInstance().isShowIntervalElapsed()) {
                showInterstitialAd(this::finish);
            } else {
                finish();
            }
        }
        return true;


    }

    public static void updateSummary(MonthActivity activity, double step) {
        // A nonzero count animates tvTotalStep from 0 up to the truncated count over 1500 ms; zero
        // is written directly.
        if (step != 0) {
            final AppCompatTextView callback = ((ActivityMonthBinding) activity.binding).tvTotalStep;
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, (int) step);
            valueAnimator.setDuration(1500);
            valueAnimator.addUpdateListener(new AnimationUpdateListener(callback, 2, activity));
            valueAnimator.start();
        } else {
            ((ActivityMonthBinding) activity.binding).tvTotalStep.setText("0");
        }
        // Steps are truncated to a whole number before every figure below.
        long sense = (long) step;
        TextView textView = ((ActivityMonthBinding) activity.binding).tvKcal;
        // The profile is fetched here when setupData has not set it yet.
        if (activity.userProfile == null) {
            activity.userProfile = DataManager.getInstance(activity).getProfile();
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // Calories are longitude * 0.708 * (tileY * 0.4) / 100000 * steps; longitude 70, tileY 170
        // and 10000 steps give 49.56 * 68 / 100000 * 10000, shown as "337.0".
        double kcal = (float) activity.userProfile.longitude * 0.708 * ((float) (activity.userProfile.tileY * 0.4)) / 100000.0 * sense;
        // Any comma is swapped for a dot, so the decimal separator is a dot even in locales that
        // format with a comma.
        textView.setText(decimalFormat.format(kcal).replace(",", "."));
        TextView textView2 = ((ActivityMonthBinding) activity.binding).tvKm;
        if (activity.userProfile == null) {
            activity.userProfile = DataManager.getInstance(activity).getProfile();
        }
        // This is the per-step factor tileY * 0.4 / 100000; tileY 170 gives 0.00068, so 10000
        // steps print as "6.80".
        float meters = (float) (((float) (activity.userProfile.tileY * 0.4)) / 100000.0);
        textView2.setText(String.format(Locale.getDefault(), "%.2f", new Object[]{Float.valueOf(((float) sense) * (meters + 0.0f))}).replace(",", "."));
        // Duration takes one minute per 100 steps: 10000 steps give 100 minutes, which splits into
        // 1 hour and 40 minutes, shown as "1h 40m".
        int y = (int) (sense / 100);
        int hours = y / 60;
        // With 59 minutes or fewer, hours is 0 and y is already under 60, so skipping the modulo
        // changes nothing.
        if (hours > 0) {
            y %= 60;
        }
        ((ActivityMonthBinding) activity.binding).tvDuration.setText(String.format(Locale.getDefault(), "%sh %sm ", Integer.valueOf(hours), Integer.valueOf(y)));

    }

    public static String formatMonthName(int month, Locale locale) {
        Calendar calendar = Calendar.getInstance(locale);
        calendar.set(Calendar.MONTH, month);
        // Day 1 keeps a current day such as the 31st from pushing a shorter month like February
        // into the next month when the fields are resolved.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // %tb gives the locale's abbreviated month name, e.g. "Jan" for month 0 in English.
        return String.format(locale, "%tb", calendar);
    }

}
