/*
 * Month report screen. createBinding inflates fragment_report and checks that every required child
 * view exists, and initViews copies the bound views into fields. initData starts an
 * AchievementPresenter, loads the profile and queues a MonthDataLoader, which fills days and then
 * writes texts and calendar marks back into those fields. Calendar selection and the week text
 * send an OpenMonthAfterAd. onDestroyView sets the presenter's active flag to false.
 */
package app.report;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import alarm.model.Position;
import alarm.model.Segment;

import app.base.BaseFragment;
import app.binding.CalendarBinding;

import presenter.AchievementPresenter;

import com.haibin.calendarview.CalendarView;

import data.DataManager;

import java.util.ArrayList;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public class MonthReportFragment extends BaseFragment<CalendarBinding> {

    public static final int DEFAULT_INDEX = 0;


    public AppCompatTextView totalStepView;
    public AppCompatTextView kcalView;
    public AppCompatTextView kmView;
    public AppCompatTextView durationView;
    public CalendarView      calendarView;


    /**
     * Read by MonthDataLoader: accuracy is the daily step target, while tileY and longitude feed
     * the distance and calorie formulas; the loader reloads it if it is null.
     */
    public Position profile;


    /**
     * Filled by MonthDataLoader.doInBackground with one Segment per day of the month and read by
     * its run; the field is final, so the fragment and loader always share the same list.
     */
    public final ArrayList<Segment> days = new ArrayList<>();
    public AchievementPresenter presenter;


    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_report, null, false);
        // missingId holds the last ID tried, so the exception after the labelled block can name
        // the view that was not found.
        int missingId;
        // Any break leaves the block and falls through to the throw; a binding is returned only
        // when every lookup succeeds.
        bind:
        {
            missingId = R.id.calendarView;
            CalendarView calendar = (CalendarView) ViewBindings.findChildViewById(root, missingId);
            if (calendar == null) {
                break bind;
            }
            missingId = R.id.mTvDuration;
            AppCompatTextView durationText = (AppCompatTextView) ViewBindings.findChildViewById(root, missingId);
            if (durationText == null) {
                break bind;
            }
            missingId = R.id.mTvKcal;
            AppCompatTextView kcalText = (AppCompatTextView) ViewBindings.findChildViewById(root, missingId);
            if (kcalText == null) {
                break bind;
            }
            missingId = R.id.mTvKm;
            AppCompatTextView kmText = (AppCompatTextView) ViewBindings.findChildViewById(root, missingId);
            if (kmText == null) {
                break bind;
            }
            missingId = R.id.mTvMore;
            AppCompatTextView moreText = (AppCompatTextView) ViewBindings.findChildViewById(root, missingId);
            if (moreText == null) {
                break bind;
            }
            // mTvThisMonth and mTvTotal are only checked for presence and are not passed to the
            // binding.
            missingId = R.id.mTvThisMonth;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.mTvTotal;
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.mTvTotalStep;
            AppCompatTextView totalStepText = (AppCompatTextView) ViewBindings.findChildViewById(root, missingId);
            if (totalStepText == null) {
                break bind;
            }
            missingId = R.id.mViewMonth;
            RelativeLayout monthLayout = (RelativeLayout) ViewBindings.findChildViewById(root, missingId);
            if (monthLayout == null) {
                break bind;
            }
            return new CalendarBinding((ConstraintLayout) root, calendar, durationText, kcalText, kmText, moreText,
                    totalStepText, monthLayout);
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // These assignments decide which bound view shows total steps, duration, calories and
        // distance when MonthDataLoader.run writes its texts.
        this.totalStepView = binding.todayText;
        this.durationView = binding.yearText;
        this.kcalView = binding.monthText;
        this.kmView = binding.dayText;
        this.calendarView = binding.calendarView;
    }

    @Override
    public void initData(Bundle intent) {
        // Order matters: profile is assigned before execute because the loader's doInBackground
        // reads profile.accuracy without a null check.
        this.presenter = new AchievementPresenter(listener);
        this.presenter.start();
        this.profile = DataManager.getInstance(listener).getProfile();
        this.presenter.execute(new MonthDataLoader(this));

        // Listeners are attached after the load is queued; each one holds this fragment.
        this.calendarView.setOnCalendarSelectListener(new CalendarSelectListener(this));
        this.binding.weekText.setOnClickListener(new MonthClickListener(this));
        binding.headerLayout.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 29));
    }

    @Override
    public void onDestroyView() {
        AchievementPresenter presenter = this.presenter;
        // presenter is null if initData never ran, hence the check before clearing its active
        // flag.
        if (presenter != null) {
            presenter.active = false;
        }
        super.onDestroyView();
    }
}
