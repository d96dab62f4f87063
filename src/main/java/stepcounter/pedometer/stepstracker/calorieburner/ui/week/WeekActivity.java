/*
 * Shows step totals for the last seven days. A header gives the date range and the total and
 * average steps, and a RecyclerView lists one row per ParcelableStats entry in dataList.
 * createBinding inflates and checks the layout, and setupViews caches its views. setupData then
 * builds the presenter, profile and adapter before handing the presenter a ReloadCallback. The
 * adapter is built over dataList itself, so the activity and adapter share one list. Back and home
 * navigation return RESULT_OK when resultChanged is set, and the home button or trend menu item
 * can first show an interstitial ad.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.week;

import androidx.viewbinding.ViewBindings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.ads2.AdManager;
import app.base.BaseActivity;
import app.binding.EmptyStateBinding;
import app.binding.RecyclerListBinding;
import app.binding.ToolbarBinding;
import app.utils.AppHelper;

import alarm.model.Position;
import alarm.model.ParcelableStats;

import presenter.AchievementPresenter;
import data.DataManager;
import db.DateKeyHelper;
import callback.ReloadCallback;
import callback.TrendAdCallback;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public class WeekActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Handed to WeekAdapter by reference in setupData, so adding to or clearing this list changes
     * what the adapter shows once the adapter is notified.
     */
    public final ArrayList<ParcelableStats> dataList = new ArrayList<>();
    public AppCompatTextView timeText, averageText, totalText;
    public LinearLayout headerView;
    public WeekAdapter adapter;
    public AchievementPresenter syncManager;
    /**
     * adShown set to true blocks the home-button interstitial; resultChanged makes back and home
     * navigation return RESULT_OK with the launching intent.
     */
    public boolean adShown, resultChanged;
    /**
     * Loaded from DataManager in setupData and passed to the adapter, which reads it when deriving
     * its per-row figures and the star.
     */
    public Position profile;
    public Toolbar toolbar;
    public RecyclerView recyclerView;

    @Override
    public final void loadData() {
        // The cast holds because createBinding either returns a RecyclerListBinding or throws.
        RecyclerListBinding bindingRoot = (RecyclerListBinding) binding;
        bindingRoot.rightLayout.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.i_2(this, 26));
    }

    @Override
    public final void setupData() {
        // The presenter is started here and marked inactive in onDestroy through its active flag.
        syncManager = new AchievementPresenter(this);
        syncManager.start();
        profile = DataManager.getInstance(this).getProfile();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter keeps dataList itself rather than a copy, and row selections go to
        // WeekActivityItemListener.
        adapter = new WeekAdapter(this, profile, dataList, new WeekActivityItemListener(this));
        recyclerView.setAdapter(adapter);
        // Comes after the adapter is attached, so the recycler, adapter and dataList are already
        // in place when the presenter receives the ReloadCallback.
        syncManager.execute(new ReloadCallback(this));

        // The range runs from the first key of getLastSevenDays, six days back, to today's key,
        // each passed through formatDate; a key that fails to parse appears as an empty string.
        List<String> days = getLastSevenDays();
        timeText.setText(String.format("%s - %s", formatDate(days.get(0)), formatDate(DateKeyHelper.formatToday())));
    }

    /**
     * Sums steps as a double and writes the total and the per-entry average with the default
     * locale's grouping; seven entries summing 7000 steps show 7,000 and 1,000. A null or empty
     * list shows 0 in both, which also avoids dividing by zero.
     */
    public static void updateSummary(WeekActivity fm, ArrayList<ParcelableStats> mDatas) {
        if (mDatas != null && !mDatas.isEmpty()) {
            double steps = 0;
            for (ParcelableStats data : mDatas) {
                steps += data.steps;
            }
            NumberFormat formatter = new DecimalFormat("###,###,##0");

            fm.totalText.setText(formatter.format(steps));
            fm.averageText.setText(formatter.format(steps / mDatas.size()));
        } else {
            fm.totalText.setText("0");
            fm.averageText.setText("0");
        }
    }

    /**
     * Turns a year-month-day key into a two-digit day plus a short month name in the default
     * locale; on a ParseException it prints the trace and returns the empty string.
     */
    public static String formatDate(String time) {
        String str = "";
        SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = fm.parse(time);
            SimpleDateFormat fm2 = new SimpleDateFormat("dd MMM");
            str = fm2.format(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    public final List<String> getLastSevenDays() {
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        // Date keys of the last seven days, oldest first
        ArrayList<String> dates = new ArrayList<String>();
        // i runs from -6 to 0, giving seven keys with today last; each pass takes a fresh
        // Calendar, so the offsets do not accumulate.
        for (int i = -6; i <= 0; i++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, i);
            dates.add(f.format(c.getTime()));

        }

        return dates;
    }

    @Override
    public final void onBackPressed() {
        // With resultChanged set, the caller gets RESULT_OK and the launching intent; otherwise
        // the default back handling applies.
        if (resultChanged) {
            setResult(RESULT_OK, getIntent());
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trend, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Null when setupData never ran; clearing active marks the presenter as no longer active
        // before the base class runs its own teardown.
        if (syncManager != null) {
            syncManager.active = false;
        }
        super.onDestroy();
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {
        // Not used
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The ad shows only when getEventPreValue() is 1, AdManager reports its interval
            // elapsed and adShown is false; the ad callback then closes the screen with the same
            // result rule as onBackPressed, and the method returns at once.
            if (getEventPreValue() == 1 && AdManager.getInstance().isShowIntervalElapsed() && !adShown) {
                showInterstitialAd(() -> {
                    if (resultChanged) {
                        setResult(RESULT_OK, getIntent());
                        finish();
                    } else {
                        finish();
                    }
                });
                return true;
            } else {
                if (resultChanged) {
                    setResult(RESULT_OK, getIntent());
                    finish();
                } else {
                    finish();
                }
            }
        }
        // Shows an interstitial with a TrendAdCallback, the same path a row tap takes through
        // WeekActivityItemListener; every item, handled or not, is reported as consumed.
        if (id == R.id.menu_trend) {
            showInterstitialAd(new TrendAdCallback(this));
        }
        return true;
    }

    // Binds the layout's views, failing with the id of the first missing one
    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_week, null, false);
        // Each id is stored before its lookup, so when a lookup returns null the exception below
        // names exactly that view.
        int id = R.id.mRecyclerView;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.mRecyclerView);
        if (recycler != null) {
            id = R.id.mTvAverageStep;
            AppCompatTextView averageStep = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvAverageStep);
            if (averageStep != null) {
                id = R.id.mTvTime;
                AppCompatTextView time = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvTime);
                if (time != null) {
                    id = R.id.mTvTotal;
                    // mTvTotal only has to exist; it is not passed to the binding.
                    if (ViewBindings.findChildViewById(view, R.id.mTvTotal) != null) {
                        id = R.id.mTvTotalStep;
                        AppCompatTextView totalStep = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvTotalStep);
                        if (totalStep != null) {
                            id = R.id.mViewContent;
                            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, R.id.mViewContent);
                            if (content != null) {
                                id = R.id.mViewHeader;
                                LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(view, R.id.mViewHeader);
                                if (header != null) {
                                    id = R.id.mViewNoData;
                                    View noData = ViewBindings.findChildViewById(view, R.id.mViewNoData);
                                    if (noData != null) {
                                        // The empty-state view is wrapped in its own binding
                                        // before the toolbar check.
                                        EmptyStateBinding emptyState = EmptyStateBinding.bind(noData);
                                        id = R.id.mViewToolbar;
                                        View toolbarView = ViewBindings.findChildViewById(view, R.id.mViewToolbar);
                                        if (toolbarView != null) {
                                            Toolbar toolbarRoot = (Toolbar) toolbarView;
                                            // The toolbar view serves as both the root and the
                                            // toolbar of its binding.
                                            ToolbarBinding toolbarBinding = new ToolbarBinding(toolbarRoot, toolbarRoot);
                                            return new RecyclerListBinding((ConstraintLayout) view, recycler, averageStep,
                                                    time, totalStep, content, header, emptyState, toolbarBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // setupData later dereferences recyclerView and timeText, so these fields must be assigned
        // before it runs.
        RecyclerListBinding bindingRoot = (RecyclerListBinding) binding;
        toolbar = bindingRoot.toolbarBinding.toolbarCopy;
        recyclerView = bindingRoot.recyclerView;
        timeText = bindingRoot.subtitleView;
        averageText = bindingRoot.titleView;
        totalText = bindingRoot.countView;
        headerView = bindingRoot.leftLayout;
    }

    @Override
    public final void setupListeners() {
        AppHelper.styleWhiteToolbar(toolbar, this);
        toolbar.setTitle(getString(R.string.string_report_this_week));
    }
}
