/*
 * Routes clicks from many unrelated views through one listener class: each instance pairs a target
 * object with an integer code. onClick casts the target to the type that code expects and runs
 * that screen's action. A target of the wrong type fails with ClassCastException only at click
 * time, so the creator must pass a matching code. Several codes pass a list row's layout position
 * to the adapter's listener. Others dismiss or show dialogs, start ad loads or a delayed chart
 * refresh, or post events to fragments. The listener keeps no state beyond its two final fields.
 */
package com.applovin.impl.a.a;

import androidx.core.content.ContextCompat;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.haibin.calendarview.CalendarView;

import achievement.DailyStepAdapter;
import achievement.TotalDistanceAdapter;

import app.ads2.AdManager2;
import app.language.listener.BadgeAdapter;
import app.base.ContextRecyclerAdapter;
import app.binding.RoundedChartBinding;
import app.chart.handlers.CaloriesChartRunnable;
import app.dialog.AgeDialog;
import app.dialog.ConfirmDialog;
import app.dialog.ExitDialog;
import app.dialog.HeightPickerDialog;
import app.dialog.StepGoalDialog;
import app.dialog.StepLengthDialog;
import app.dialog.WatchAdsDialog;
import app.dialog.WeightPickerDialog;
import app.dialog.WeightTargetDialog;
import main.DownloadTask;
import app.spotlight.AlarmHelper;
import app.home.HomeFragment;
import notification.NotificationListener;
import app.reminder.AlarmCreateLauncher;
import app.reminder.DeleteItemListener;
import app.reminder.ReminderAdapter;
import app.reminder.ReminderFragment;
import app.report.MonthReportFragment;
import app.report.OpenMonthAfterAd;
import ui.setup.BodyFragment;
import ui.setup.UserDataCallback;
import steplength.LengthConfirmListener;
import listener.UnlockListener;
import widgetlist.WidgetRefreshObserver;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.alarm.AlarmCreateActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.chart.ChartActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.length.StepLengthActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.month.MonthActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.notify.NotificationActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.widget.WidgetListActivity;

/**
 * Click listener shared by many views; the index passed at construction selects
 * which target object handles the click.
 */
public final class b_2 implements View.OnClickListener
{

    /**
     * Selects the branch in onClick. It is fixed at construction, and any value outside 7–28 falls
     * through to the default branch.
     */
    public final int a;
    /**
     * Target the chosen branch acts on, cast in onClick to the type that a expects; for example,
     * code 9 expects an AlarmCreateActivity, and any code outside 7–28 expects a
     * MonthReportFragment.
     */
    public final Object b;

    /**
     * Arguments come target first and code second, the reverse of the field order; new b_2(holder,
     * 7) on a daily-step view holder reports that row's position.
     */
    public b_2(final Object interceptor, final int type) {
        this.a = type;
        this.b = interceptor;
    }

    @Override
    public final void onClick(final View v) {
        switch(a){
            case 7:
                // The bound adapter and layout position are read at click time, so the current row
                // is reported; nothing happens when the adapter has no listener.
                DailyStepAdapter.DailyStepViewHolder dailyHolder = (DailyStepAdapter.DailyStepViewHolder) b;
                ContextRecyclerAdapter.OnItemSelectedListener dailyListener = ((DailyStepAdapter) dailyHolder.getBindingAdapter()).listener;
                if (dailyListener != null) {
                    dailyListener.onItemSelected(dailyHolder.getLayoutPosition());
                }
                break;
            case 8:
                TotalDistanceAdapter.TotalDistanceViewHolder distanceHolder = (TotalDistanceAdapter.TotalDistanceViewHolder) b;
                ContextRecyclerAdapter.OnItemSelectedListener distanceListener = ((TotalDistanceAdapter) distanceHolder.getBindingAdapter()).listener;
                if (distanceListener != null) {
                    distanceListener.onItemSelected(distanceHolder.getLayoutPosition());
                }
                break;
            case 9:
                // A null alarm means the screen is creating rather than editing, so the same
                // button saves a new alarm or updates the existing one.
                AlarmCreateActivity activity = (AlarmCreateActivity) b;
                if (activity.alarm == null) {
                    activity.saveNewAlarm();
                } else {
                    activity.updateAlarm();
                }
                break;
            case 10:
                AgeDialog dialog = (AgeDialog) b;
                int defaultValue = AgeDialog.STABLE;
                dialog.dismiss();
                break;
            case 11:
                ConfirmDialog dialog1 = (ConfirmDialog) b;
                int defaultValue1 = ConfirmDialog.STABLE;
                dialog1.dismiss();
                break;
            case 12:
                // Cancels the exit dialog through the activity reached from the DownloadTask
                // callback; with no callback the click does nothing.
                ExitDialog dialog2 = (ExitDialog) b;
                if(dialog2.callback != null)
                    ((DownloadTask) dialog2.callback).activity.exitDialog.cancel();
                break;
            case 13:
                HeightPickerDialog dialog3 = (HeightPickerDialog) b;
                int defaultIndex = HeightPickerDialog.DEFAULT_INDEX;
                dialog3.dismiss();
                break;
            case 14:
                // The selected step count goes to the listener before dismissal; without a
                // listener the dialog is neither reported nor dismissed.
                StepGoalDialog dialog4 = (StepGoalDialog) b;
                if(dialog4.listener != null){
                    dialog4.listener.onGoalSelected(dialog4.selectedSteps);
                    dialog4.dismiss();
                }
                break;
            case 15:
                StepLengthDialog dialog5 = (StepLengthDialog) b;
                int defaultIndex1 = StepLengthDialog.DEFAULT_INDEX;
                dialog5.dismiss();
                break;
            case 16:
                // With a callback set, shows an ad on the widget list screen with a refresh
                // observer and then dismisses; without one the click has no effect.
                WatchAdsDialog dialog6 = (WatchAdsDialog) b;
                if(dialog6.callback != null){
                    UnlockListener callback = (UnlockListener) dialog6.callback;
                    int defaultValue2 = WidgetListActivity.DEFAULT_VALUE;
                    WidgetListActivity widgetActivity = callback.activity;
                    widgetActivity.getClass();
                    WidgetRefreshObserver observer = new WidgetRefreshObserver(widgetActivity);
                    AdManager2.getInstance2().showAd(widgetActivity, observer);
                    dialog6.dismiss();
                }
                break;
            case 17:
                WeightPickerDialog dialog7 = (WeightPickerDialog) b;
                int defaultIndex2 = WeightPickerDialog.DEFAULT_INDEX;
                dialog7.dismiss();
                break;
            case 18:
                WeightTargetDialog dialog8 = (WeightTargetDialog) b;
                int defaultIndex3 = WeightTargetDialog.DEFAULT_INDEX;
                dialog8.dismiss();
                break;
            case 19:
                ChartActivity ch = (ChartActivity) b;
                // Runs only while the progress bar is hidden, so repeated taps during a pending
                // refresh don't stack delayed runnables.
                if(ch.progressBar.getVisibility() != ProgressBar.VISIBLE) {
                    ((RoundedChartBinding) ch.binding).leftLayout.setBackgroundResource(R.drawable.bg_report_on);
                    ((RoundedChartBinding) ch.binding).bottomLayout.setBackgroundResource(R.drawable.bg_report_off);
                    ((RoundedChartBinding) ch.binding).rightLayout.setBackgroundResource(R.drawable.bg_report_off);
                    ((RoundedChartBinding) ch.binding).footerText.setTextColor(ContextCompat.getColor(ch, R.color.color_text_small));
                    ((RoundedChartBinding) ch.binding).labelText.setTextColor(ContextCompat.getColor(ch, R.color.color_white));
                    ((RoundedChartBinding) ch.binding).captionText.setTextColor(ContextCompat.getColor(ch, R.color.color_text_small));
                    // Making the spinner visible is what the check above reads, so later taps are
                    // ignored; the chart container is hidden at the same step.
                    ch.progressBar.setVisibility(ProgressBar.VISIBLE);
                    ((RoundedChartBinding) ch.binding).chartPanel.container.setVisibility(ViewGroup.GONE);

                    // new Handler() binds to the calling thread's looper, the main thread for
                    // click callbacks, so CaloriesChartRunnable runs there 400 ms later.
                    Handler handler2 = new Handler();
                    handler2.postDelayed(new CaloriesChartRunnable(ch), 400);
                }
                break;
            case 20:
                AlarmHelper helper = (AlarmHelper) b;
                int defaultCode = HomeFragment.DEFAULT_CODE;
                helper.execute();
                break;
            case 21:
                BadgeAdapter.BadgeHolder badgeHolder = (BadgeAdapter.BadgeHolder) b;
                ContextRecyclerAdapter.OnItemSelectedListener badgeListener = ((BadgeAdapter) badgeHolder.getBindingAdapter()).listener;
                if (badgeListener != null) {
                    badgeListener.onItemSelected(badgeHolder.getLayoutPosition());
                }
                break;
            case 22:
                BadgeAdapter.BadgeHolder historyHolder = (BadgeAdapter.BadgeHolder) b;
                ContextRecyclerAdapter.OnItemSelectedListener historyListener = ((BadgeAdapter) historyHolder.getBindingAdapter()).listener;
                if (historyListener != null) {
                    historyListener.onItemSelected(historyHolder.getLayoutPosition());
                }
                break;
            case 23:
                StepLengthActivity length = (StepLengthActivity) b;
                int initialCode = StepLengthActivity.initialCode;
                length.getClass();
                // The confirm callback wraps the activity; show() runs only while the activity is
                // not finishing, and any exception from it is swallowed so the click cannot crash.
                HeightPickerDialog dialog9 = new HeightPickerDialog(length, length.settings, new LengthConfirmListener(length));
                if(!length.isFinishing()){
                    try {
                        dialog9.show();
                    } catch (Exception e){
                        e.getMessage();
                    }
                }
                break;
            case 24:
                CalendarView calendarView = ((MonthActivity) b).calendarView;
                // scrollToNext moves the year pager when it is shown, else the week pager when
                // visible, otherwise the month pager, one page forward with smooth scrolling.
                calendarView.scrollToNext(true);
                break;
            case 25:
                NotificationActivity notify = (NotificationActivity) b;
                // The progress dialog is shown only if it exists, is currently hidden and the
                // activity is not finishing; failures from show are ignored.
                if(notify.dialogProcess != null){
                    if(!notify.dialogProcess.isShowing() && !notify.isFinishing()){
                        try {
                            notify.dialogProcess.show();
                        } catch (Exception e){
                            e.getMessage();
                        }
                    }
                }
                // The ad load starts whether or not the dialog was shown, with a
                // NotificationListener bound to this activity.
                notify.adLoader.load(new NotificationListener(notify));
                break;
            case 26:
                BodyFragment fragment = (BodyFragment) b;
                int initialState = BodyFragment.INITIAL_STATE;
                fragment.getClass();
                UserDataCallback callback = new UserDataCallback(fragment);
                // Same pattern as code 23, but the weight picker is built on the fragment's host
                // activity, and the finishing check uses that activity.
                WeightPickerDialog dialog10 = new WeightPickerDialog(fragment.activity, fragment.userInfo, callback);
                if(!fragment.activity.isFinishing()){
                    try {
                        dialog10.show();
                    } catch (Exception e){
                        e.getMessage();
                    }
                }
                break;
            case 27:
                ReminderAdapter.ReminderViewHolder reminderHolder = (ReminderAdapter.ReminderViewHolder) b;
                // Unlike the other row codes, this adapter exposes itemListener, and a non-null
                // one is cast to DeleteItemListener before it receives the position.
                ReminderAdapter.ItemListener reminderListener = ((ReminderAdapter) reminderHolder.getBindingAdapter()).itemListener;
                if (reminderListener != null) {
                    int layoutPosition = reminderHolder.getLayoutPosition();
                    ((DeleteItemListener) reminderListener).onItemSelected(layoutPosition);
                }
                break;
            case 28:
                ReminderFragment delete = (ReminderFragment) b;
                int defaultValue4 = ReminderFragment.REQUEST_NONE;
                delete.getClass();
                // Wraps the fragment in an AlarmCreateLauncher and hands it to the fragment's own
                // sendEvent instead of acting here.
                AlarmCreateLauncher launcher = new AlarmCreateLauncher(delete);
                delete.sendEvent(launcher);
                break;
            default:
                // Any code not matched above, negative values and those above 28 included, lands
                // here, so b must be a MonthReportFragment; it gets an OpenMonthAfterAd event
                // through sendEvent.
                MonthReportFragment month = (MonthReportFragment) b;
                int defaultValue3 = MonthReportFragment.DEFAULT_INDEX;
                month.getClass();
                OpenMonthAfterAd ad = new OpenMonthAfterAd(month);
                month.sendEvent(ad);
                break;
        }

    }
}
