/*
 * Lists the stored reminders and lets the user add, edit and switch them on or off. The fragment
 * builds its binding by looking up each required view, caches the list, progress bar and empty
 * view in initViews, and then in initData creates the task runner and the AlarmDao and attaches an
 * adapter that shares the reminders list. loadReminders reads every alarm row through the runner
 * and then refreshes that shared list, the empty view and the progress bar. The enable, disable
 * and edit tasks elsewhere index that same list by row position. Lottie playback follows the
 * fragment's pause and resume.
 */
package app.reminder;

import androidx.viewbinding.ViewBindings;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.NumberFormat;
import java.time.Duration;
import java.util.ArrayList;

import app.base.BaseFragment;
import app.binding.LottieFabListBinding;
import db.AlarmDao;
import presenter.AchievementPresenter;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public class ReminderFragment extends BaseFragment<LottieFabListBinding> {
    public static final int REQUEST_NONE = 0;
    public ReminderAdapter adapter;
    public AlarmDao dbHelper;
    public LinearLayout emptyView;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public AchievementPresenter scheduler;
    /**
     * Created once and never replaced, so the adapter and the position-based tasks always see the
     * same instance. loadReminders changes its contents in place.
     */
    public final ArrayList reminders = new ArrayList();

    /** Formats the time left until an alarm as days, hours and minutes. */
    public static String formatRemaining(ReminderFragment fragment, Duration duration) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        // Turns off grouping so that large counts, such as 1000 days, print without a thousands
        // separator.
        numberFormat.setGroupingUsed(false);
        long days = duration.toDays();
        Duration withoutDays = duration.minusDays(days);
        long hours = withoutDays.toHours();
        long minutes = withoutDays.minusHours(hours).toMinutes();
        // Only leading zeros are dropped: 1 day and 0 hours still prints "0" hours between the
        // days and the minutes.
        if (days == 0L) {
            if (hours == 0L) {
                return numberFormat.format(minutes) + " " + fragment.getResources().getString(R.string.strings_alarm_minutes);
            }
            return numberFormat.format(hours) + " " + fragment.getResources().getString(R.string.strings_alarm_hours) + ", "
                    + numberFormat.format(minutes) + " " + fragment.getResources().getString(R.string.strings_alarm_minutes);
        }
        return numberFormat.format(days) + " " + fragment.getResources().getString(R.string.strings_alarm_days) + ", "
                + numberFormat.format(hours) + " " + fragment.getResources().getString(R.string.strings_alarm_hours) + ", "
                + numberFormat.format(minutes) + " " + fragment.getResources().getString(R.string.strings_alarm_minutes);
    }

    @Override // app.base.BaseFragment
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        // No parent is passed, so the root gets no layout parameters from a container here.
        View view = layoutInflater.inflate(R.layout.fragment_reminder, null, false);
        // id always names the view being looked up next, so if a lookup fails the exception below
        // reports the first missing view.
        int id = R.id.mFloatingActionButton;
        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.mFloatingActionButton);
        if (fab != null) {
            id = R.id.mLottieAnimationView;
            LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.mLottieAnimationView);
            if (lottieView != null) {
                id = R.id.mProgressBar;
                ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.mProgressBar);
                if (bar != null) {
                    id = R.id.mRecyclerView;
                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.mRecyclerView);
                    if (list != null) {
                        id = R.id.mViewContent;
                        // This view is only checked for presence and is not stored in the binding.
                        if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.mViewContent) != null) {
                            id = R.id.mViewNoData;
                            LinearLayout noData = (LinearLayout) ViewBindings.findChildViewById(view, R.id.mViewNoData);
                            if (noData != null) {
                                return new LottieFabListBinding((ConstraintLayout) view, fab, lottieView, bar, list, noData);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Reached only when one of the required child views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.base.BaseFragment
    public final void initData(Bundle bundle) {
        // Both the runner and the DAO are created before loadReminders, which uses both.
        this.scheduler = new AchievementPresenter(this.listener);
        this.scheduler.start();
        this.dbHelper = new AlarmDao(this.listener.getApplicationContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.listener);
        // recyclerView is read here, so initViews must already have run or this line throws.
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so that the list scrolls together with its surrounding
        // scroll view.
        this.recyclerView.setNestedScrollingEnabled(false);
        // Passes the shared reminders list itself, so the refresh in loadReminders reaches the
        // adapter without handing over a new list.
        ReminderAdapter reminderAdapter = new ReminderAdapter(this.listener, this.reminders, new DeleteItemListener(this));
        this.adapter = reminderAdapter;
        this.recyclerView.setAdapter(reminderAdapter);
        loadReminders();
        ((LottieFabListBinding) this.binding).fab.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 28));
    }

    @Override // app.base.BaseFragment
    public final void initViews() {
        this.recyclerView = ((LottieFabListBinding) this.binding).recyclerView;
        this.progressBar = ((LottieFabListBinding) this.binding).progressBar;
        this.emptyView = ((LottieFabListBinding) this.binding).contentLayout;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        ViewBinding binding = this.binding;
        // The binding may be null when the fragment is paused or resumed while it has no views.
        if (binding != null) {
            ((LottieFabListBinding) binding).lottieView.pauseAnimation();
        }
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        ViewBinding binding = this.binding;
        if (binding != null) {
            ((LottieFabListBinding) binding).lottieView.playAnimation();
        }
        super.onResume();
    }

    public final void loadReminders() {
        // Shown before the query starts. It is hidden again only in the run stage of the task, and
        // only if that stage gets past its early returns.
        this.progressBar.setVisibility(View.VISIBLE);
        this.scheduler.execute(new AchievementPresenter.BackgroundTask() {
            public ArrayList alarms;

            @Override // presenter.AchievementPresenter.BackgroundTask
            public final void doInBackground() {
                AlarmDao alarmDao = ReminderFragment.this.dbHelper;
                // Locks on the DAO, so this read cannot overlap other code that also synchronizes
                // on the same DAO object.
                synchronized (alarmDao) {
                    ArrayList list = new ArrayList();
                    Cursor cursor = alarmDao.getReadableDatabase().rawQuery("SELECT * FROM Alarm", new String[0]);
                    // On an empty table the cursor is already after the last row, so the loop is
                    // skipped and an empty list is stored.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        list.add(AlarmDao.cursorToAlarm(cursor));
                        cursor.moveToNext();
                    }
                    cursor.close();
                    this.alarms = list;
                }
            }

            @Override // presenter.AchievementPresenter.BackgroundTask
            public final void run() {
                int i = ReminderFragment.REQUEST_NONE;
                ReminderFragment reminderFragment = ReminderFragment.this;
                // Leaves the list, the empty view and the progress bar untouched once the hosting
                // activity is finishing.
                if (reminderFragment.listener.isFinishing()) {
                    return;
                }
                ArrayList loaded = this.alarms;
                // alarms stays null if the read never completed, and the binding is null once the
                // views are gone, so either case skips the refresh.
                if (loaded == null || reminderFragment.binding == null) {
                    return;
                }
                ArrayList list = reminderFragment.reminders;
                // Refilled in place rather than replaced, because the adapter holds this same list
                // object.
                list.clear();
                list.addAll(loaded);
                reminderFragment.adapter.notifyDataSetChanged();
                LinearLayout linearLayout = reminderFragment.emptyView;
                if (linearLayout != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so the empty view shows only when no
                    // alarms were loaded.
                    linearLayout.setVisibility(list.isEmpty() ? 0 : 8);
                }
                ProgressBar progressBar = reminderFragment.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }
}
