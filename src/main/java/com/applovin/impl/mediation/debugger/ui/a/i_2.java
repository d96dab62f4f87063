package com.applovin.impl.mediation.debugger.ui.a;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import achievement.TotalDayAdapter;
import alarm.ActivityHolder;
import app.base.ContextRecyclerAdapter;
import app.binding.ViewPagerDotsBinding;

import clickevents.AppEventsGate;
import clickevents.EventLogConstants;
import clickevents.TrackedClickView;

import data.DataManager;

import com.app.paypremium.ui.PaymentActivity;
import com.app.paypremium.utils.AppPreferencesImpl;
import com.facebook.appevents.InternalAppEventsLogger;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.YearViewPager;
import com.inmobi.media.i9_2;
import com.skydoves.powermenu.AbstractPowerMenu;
import com.vungle.ads.NativeAd;

import crashguard.CrashReporter;
import db.DateKeyHelper;
import app.dialog.AgeDialog;
import app.dialog.ConfirmDialog;
import app.dialog.ExitDialog;
import app.dialog.HeightPickerDialog;
import app.dialog.RateDialog;
import app.dialog.StepLengthDialog;
import app.dialog.WatchAdsDialog;
import app.dialog.WeightPickerDialog;
import app.dialog.WeightTargetDialog;
import app.popup.EventTracker;
import app.home.DialogCloseListener;
import app.home.HomeFragment;
import app.ui.listeners.InfoDialog;
import mainscreen.DownloadTask;
import alarm.model.ConfirmDialogData;
import alarm.model.GeoPoint;
import alarm.model.ParcelableStats;
import app.reminder.WeekAdCallback;
import ui.setup.BodyFragment;
import ui.setup.ProfileLoadTask;
import ui.setup.UserDataChangeCallback;
import steplength.StepLengthCallback;
import trend.TrendAdCallback;
import widgets.ExitDialogAction;
import widgets.WidgetActionObject;

import java.util.Calendar;
import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.MainActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.intro.IntroActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.length.StepLengthActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.month.MonthActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.profile.ProfileActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.week.WeekActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.week.WeekActivityItemListener;
import stepcounter.pedometer.stepstracker.calorieburner.ui.week.WeekAdapter;
import stepcounter.pedometer.stepstracker.calorieburner.ui.widget.WidgetListActivity;

/**
 * One click listener for many views. `a` picks the action and `b` is the object it acts on, so `b`
 * must have the type its case casts to, or a ClassCastException is thrown.
 */
public final class i_2 implements View.OnClickListener {

    public final int a;
    public final Object b;

    public i_2(Object target, int clickType) {
        this.a = clickType;
        this.b = target;
    }

    @Override
    public final void onClick(View view) {
        // These two ints serve as true and false for cases 5, 20 and 22.
        int activeValue = 1;
        int flag = 0;
        int type = this.a;
        Object target = this.b;
        switch (type) {
            // Routes to e_2.b, which ends in e_2.dismiss.
            case 0:
                e_2.b((e_2) target, view);
                return;
            case 1:
                TrackedClickView trackedClickView = (TrackedClickView) target;
                int trackedClickState = TrackedClickView.INITIAL_STATE;
                // Runs only when CrashReporter does not report the class as disabled. Any
                // throwable goes to handleThrowable instead of leaving onClick.
                if (!CrashReporter.isDisabled(TrackedClickView.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(trackedClickView, "this$0");
                        Context context = trackedClickView.getContext();
                        if (!CrashReporter.isDisabled(trackedClickView)) {
                            try {
                                InternalAppEventsLogger internalAppEventsLogger = new InternalAppEventsLogger(context, null);
                                String eventName = trackedClickView.eventName;
                                EventLogConstants eventLogConstants = EventLogConstants.INSTANCE;
                                // The event is logged only when AppEventsGate allows it. A failure
                                // while logging is caught on its own, so the click listeners below
                                // still run.
                                if (AppEventsGate.isEnabled()) {
                                    internalAppEventsLogger.a.f(eventName, null);
                                }
                            } catch (Throwable innerError) {
                                CrashReporter.handleThrowable(trackedClickView, innerError);
                            }
                        }
                        // onClickListener takes precedence. fallbackListener runs only when it is
                        // null, so at most one of them is called.
                        View.OnClickListener onClickListener = trackedClickView.onClickListener;
                        if (onClickListener != null) {
                            onClickListener.onClick(view);
                            return;
                        }
                        View.OnClickListener fallbackListener = trackedClickView.fallbackListener;
                        if (fallbackListener != null) {
                            fallbackListener.onClick(view);
                            return;
                        }
                        return;
                    } catch (Throwable error) {
                        CrashReporter.handleThrowable(TrackedClickView.class, error);
                        return;
                    }
                }
                return;
            case 2:
                com.facebook.internal.s0_2 cancellableRequest = (com.facebook.internal.s0_2) target;
                int requestState = com.facebook.internal.s0_2.m;
                Intrinsics.checkNotNullParameter(cancellableRequest, "this$0");
                cancellableRequest.cancel();
                return;
            case 3:
                com.facebook.login.f_2 loginHandler = (com.facebook.login.f_2) target;
                int loginState = com.facebook.login.f_2.l;
                Intrinsics.checkNotNullParameter(loginHandler, "this$0");
                loginHandler.f();
                return;
            case 4:
                EventTracker eventTracker = (EventTracker) target;
                if (!CrashReporter.isDisabled(EventTracker.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(eventTracker, "this$0");
                        eventTracker.track();
                        return;
                    } catch (Throwable error) {
                        CrashReporter.handleThrowable(EventTracker.class, error);
                        return;
                    }
                }
                return;
            case 5:
                MaterialDatePicker materialDatePicker = (MaterialDatePicker) target;
                materialDatePicker.A.setEnabled(materialDatePicker.c().U());
                materialDatePicker.y.toggle();
                // Flips `n` between 0 and 1: a value of 1 becomes 0, and any other value (0, 2,
                // ...) becomes 1.
                if (materialDatePicker.n == 1) {
                    activeValue = flag;
                }
                materialDatePicker.n = activeValue;
                materialDatePicker.h(materialDatePicker.y);
                materialDatePicker.g();
                return;
            case 6:
                i9_2.a((i9_2) target, view);
                return;
            case 7:
                ((AbstractPowerMenu) target).e();
                return;
            case 8:
                NativeAd.d((NativeAd) target, view);
                return;
            case 9:
                TotalDayAdapter.TotalDayViewHolder totalDayViewHolder = (TotalDayAdapter.TotalDayViewHolder) target;
                ContextRecyclerAdapter.OnItemSelectedListener onItemSelectedListener = totalDayViewHolder.adapter.listener;
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(totalDayViewHolder.getLayoutPosition());
                    return;
                }
                return;
            case 10:
                Context holderContext = (ActivityHolder) target;
                int holderState = ActivityHolder.INITIAL_STATE;
                // getClass() throws NullPointerException when the target is null, before any
                // intent is built.
                holderContext.getClass();
                Intent intent = new Intent();
                // Opens the system screen for the exact-alarm permission.
                intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                holderContext.startActivity(intent);
                return;
            case 11:
                AgeDialog ageDialog = (AgeDialog) target;
                AgeDialog.AgeSelectedListener ageSelectedListener = ageDialog.listener;
                if (ageSelectedListener != null) {
                    // The listener gets the age before the dialog closes. With no listener, the
                    // tap does nothing and the dialog stays open.
                    ageSelectedListener.onAgeSelected(ageDialog.selectedAge);
                    ageDialog.dismiss();
                    return;
                }
                return;
            case 12:
                ConfirmDialog confirmDialog = (ConfirmDialog) target;
                ConfirmDialog.ConfirmListener confirmListener = confirmDialog.listener;
                if (confirmListener != null) {
                    // Same rule here: confirm first, then dismiss. Without a listener the dialog
                    // stays open.
                    confirmListener.onConfirm();
                    confirmDialog.dismiss();
                    return;
                }
                return;
            case 13:
                ExitDialog.ExitCallback exitCallback = ((ExitDialog) target).callback;
                if (exitCallback != null) {
                    DownloadTask downloadTask = (DownloadTask) exitCallback;
                    int mainState = MainActivity.DEFAULT_TAB;
                    MainActivity mainActivity = downloadTask.activity;
                    // The exit dialog is closed before finish() only when it is showing.
                    if (mainActivity.exitDialog != null && mainActivity.exitDialog.isShowing()) {
                        mainActivity.exitDialog.dismiss();
                    }
                    mainActivity.finish();
                    return;
                }
                return;
            case 14:
                HeightPickerDialog heightPickerDialog = (HeightPickerDialog) target;
                HeightPickerDialog.HeightResultListener heightResultListener = heightPickerDialog.listener;
                if (heightResultListener != null) {
                    heightResultListener.onHeightChanged(heightPickerDialog.setting);
                    heightPickerDialog.dismiss();
                    return;
                }
                return;
            case 15:
                RateDialog.dismissParent((RateDialog) target);
                return;
            case 16:
                StepLengthDialog stepLengthDialog = (StepLengthDialog) target;
                // The listener is only tested for null here and is not called. Without it, the
                // dialog stays open.
                if (stepLengthDialog.listener != null) {
                    stepLengthDialog.dismiss();
                    return;
                }
                return;
            case 17:
                WatchAdsDialog watchAdsDialog = (WatchAdsDialog) target;
                WatchAdsDialog.WatchAdsCallback watchAdsCallback = watchAdsDialog.callback;
                if (watchAdsCallback != null) {
                    WidgetActionObject widgetActionObject = (WidgetActionObject) watchAdsCallback;
                    int widgetState = WidgetListActivity.DEFAULT_VALUE;
                    WidgetListActivity widgetListActivity = widgetActionObject.activity;
                    widgetListActivity.getClass();
                    try {
                        // Declares the checked exception handled below
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        Intent paymentIntent = new Intent(widgetListActivity, PaymentActivity.class);
                        widgetListActivity.activityLauncher.launch(paymentIntent, new ExitDialogAction(widgetListActivity));
                    } catch (ClassNotFoundException exception) {
                        exception.getMessage();
                    }
                    // The dialog closes even when the payment launch throws
                    // ClassNotFoundException.
                    watchAdsDialog.dismiss();
                    return;
                }
                return;
            case 18:
                WeightPickerDialog weightPickerDialog = (WeightPickerDialog) target;
                WeightPickerDialog.WeightSelectionListener weightSelectionListener = weightPickerDialog.listener;
                if (weightSelectionListener != null) {
                    weightSelectionListener.onMeasureSelected(weightPickerDialog.measure);
                    weightPickerDialog.dismiss();
                    return;
                }
                return;
            case 19:
                WeightTargetDialog weightTargetDialog = (WeightTargetDialog) target;
                WeightTargetDialog.Callback callback = weightTargetDialog.listener;
                if (callback != null) {
                    GeoPoint location = weightTargetDialog.settings;
                    // Settings are marked enabled before they are saved. They are saved before the
                    // profile, and the weight views refresh only after both saves.
                    location.enabled = true;
                    HomeFragment homeFragment = ((DialogCloseListener) callback).fragment;
                    homeFragment.profile = weightTargetDialog.profile;
                    DataManager.getInstance(homeFragment.context).saveSettings(location);
                    DataManager.getInstance(homeFragment.context).saveProfile(homeFragment.profile);
                    homeFragment.updateWeightViews();
                    weightTargetDialog.dismiss();
                    return;
                }
                return;
            case 20:
                IntroActivity introActivity = (IntroActivity) target;
                int introState = IntroActivity.DEFAULT_VALUE;
                int currentItem = ((ViewPagerDotsBinding) introActivity.binding).viewPager.getCurrentItem();
                // Only page 1 leaves the pager. Every other page moves one page forward.
                if (currentItem == 1) {
                    try {
                        AppPreferencesImpl preferences = new AppPreferencesImpl(introActivity);

                        Calendar today = Calendar.getInstance(Locale.getDefault());
                        Intrinsics.checkNotNullExpressionValue(today, "getInstance(...)");
                        Calendar savedTime = Calendar.getInstance();

                        // A missing value becomes 0 ms, the epoch. Today is never before the
                        // epoch, so a missing value leads to the payment screen.
                        Long valueOrNull = (Long) preferences.getValueOrNull(long.class);
                        savedTime.setTimeInMillis(valueOrNull != null ? valueOrNull.longValue() : 0L);

                        // The next screen opens only when the stored time is later than now. If
                        // reading or comparing throws, `flag` stays 0 and the payment screen is
                        // launched.
                        if (today.before(savedTime)) {
                            flag = activeValue;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    if (flag == 0) {
                        try {
                            // Declares the checked exception handled below
                            if (false) {
                                throw (ClassNotFoundException) null;
                            }
                            Intent trackerIntent = new Intent(introActivity, PaymentActivity.class);
                            introActivity.activityLauncher.launch(trackerIntent, new androidx.fragment.app.s0_2(introActivity, 27));
                        } catch (ClassNotFoundException exception) {
                            exception.getMessage();
                        }
                    } else {
                        introActivity.openNextScreen();
                    }
                } else {
                    ((ViewPagerDotsBinding) introActivity.binding).viewPager.moveToPage(currentItem + 1);
                }
                return;
            case 21:
                StepLengthActivity stepLengthActivity = (StepLengthActivity) target;
                int stepLengthState = StepLengthActivity.initialCode;
                stepLengthActivity.getClass();
                StepLengthDialog stepLengthPicker = new StepLengthDialog(stepLengthActivity, stepLengthActivity.settings, new StepLengthCallback());
                // The picker is shown only while the activity is not finishing, so no window is
                // added to a host that is closing. Any exception from show is swallowed.
                if (!stepLengthActivity.isFinishing()) {
                    try {
                        stepLengthPicker.show();
                        return;
                    } catch (Exception exception) {
                        exception.getMessage();
                        return;
                    }
                }
                return;
            case 22:
                CalendarView calendarView = ((MonthActivity) target).calendarView;
                // A visibility of 0 is View.VISIBLE. The year pager is checked first, then `c`,
                // then the month pager. Only the visible one steps back one page with smooth
                // scrolling, and on page 0 it is asked for -1.
                if (calendarView.e.getVisibility() == 0) {
                    flag = activeValue;
                }
                if (flag != 0) {
                    YearViewPager yearViewPager = calendarView.e;
                    int yearPage = yearViewPager.getCurrentItem();
                    yearViewPager.setCurrentItem(yearPage - 1, true);
                    return;
                }
                if (calendarView.c.getVisibility() == 0) {
                    ViewPager viewPager = calendarView.c;
                    int pagerPage = viewPager.getCurrentItem();
                    viewPager.setCurrentItem(pagerPage - 1, true);
                    return;
                } else {
                    MonthViewPager monthViewPager = calendarView.b;
                    int monthPage = monthViewPager.getCurrentItem();
                    monthViewPager.setCurrentItem(monthPage - 1, true);
                    return;
                }
            case 23:
                BodyFragment bodyFragment = (BodyFragment) target;
                int bodyState = BodyFragment.INITIAL_STATE;
                bodyFragment.getClass();
                HeightPickerDialog heightPicker = new HeightPickerDialog(bodyFragment.activity, bodyFragment.userInfo, new UserDataChangeCallback(bodyFragment));
                // The same guard applies: nothing is shown once the hosting activity is finishing,
                // and failures from show are dropped.
                if (!bodyFragment.activity.isFinishing()) {
                    try {
                        heightPicker.show();
                        return;
                    } catch (Exception exception) {
                        exception.getMessage();
                        return;
                    }
                }
                return;
            case 24:
                ProfileActivity profileActivity = (ProfileActivity) target;
                int profilePage = profileActivity.viewPager.getCurrentItem();
                // Page 1 is the final step. The progress dialog is shown only if it exists, is not
                // already showing and the activity is not finishing. The load task runs whether or
                // not the dialog appears.
                if (profilePage == 1) {
                    Dialog dialog = profileActivity.progressDialog4;
                    if (dialog != null && !dialog.isShowing() && !profileActivity.isFinishing()) {
                        try {
                            profileActivity.progressDialog4.show();
                        } catch (Exception exception) {
                            exception.getMessage();
                        }
                    }
                    // ProfileLoadTask runs through the presenter after the progress dialog is
                    // requested, so the dialog is up while loading.
                    profileActivity.presenter.execute(new ProfileLoadTask(profileActivity));
                    return;
                }
                profileActivity.viewPager.moveToPage(profilePage + 1);
                return;
            case 25:
                InfoDialog infoDialog = (InfoDialog) target;
                int infoState = InfoDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(infoDialog, "this$0");
                infoDialog.dismiss();
                return;
            case 26:
                WeekActivity weekActivity = (WeekActivity) target;
                int weekState = WeekActivity.DEFAULT_POSITION;
                weekActivity.getClass();
                TrendAdCallback weekResultCallback = new TrendAdCallback(weekActivity);
                weekActivity.showAd(weekResultCallback);
                return;
            default:
                // Handles 27 and every value not listed above.
                WeekAdapter.WeekViewHolder weekViewHolder = (WeekAdapter.WeekViewHolder) target;
                WeekAdapter.ItemListener itemListener = weekViewHolder.adapter.listener;
                if (itemListener != null) {
                    // The layout position indexes dataList directly. A position outside the list
                    // throws IndexOutOfBoundsException.
                    int layoutPosition = weekViewHolder.getLayoutPosition();
                    WeekActivity ownerActivity = ((WeekActivityItemListener) itemListener).activity;
                    // The row for today (its name equals formatToday()) gets a reset confirmation.
                    // Every other row gets a delete confirmation. Both carry the row position to
                    // their callback.
                    if (((ParcelableStats) ownerActivity.dataList.get(layoutPosition)).name.equals(DateKeyHelper.formatToday())) {
                        ConfirmDialogData confirmDialogData = new ConfirmDialogData();
                        confirmDialogData.title = ownerActivity.getString(R.string.string_report_reset_title);
                        confirmDialogData.message = ownerActivity.getString(R.string.string_report_reset_content);
                        confirmDialogData.positiveText = ownerActivity.getString(R.string.string_report_reset);
                        WeekAdCallback resetCallback = new WeekAdCallback(ownerActivity, layoutPosition);
                        Dialog resetDialog = new ConfirmDialog(ownerActivity, confirmDialogData, resetCallback);
                        // The confirmation is skipped when the activity is finishing, and
                        // exceptions from show are swallowed.
                        if (!ownerActivity.isFinishing()) {
                            try {
                                resetDialog.show();
                                return;
                            } catch (Exception exception) {
                                exception.getMessage();
                                return;
                            }
                        }
                        return;
                    }
                    ConfirmDialogData deleteDialogData = new ConfirmDialogData();
                    deleteDialogData.title = ownerActivity.getString(R.string.string_report_delete);
                    deleteDialogData.message = ownerActivity.getString(R.string.string_report_delete_message);
                    deleteDialogData.positiveText = ownerActivity.getString(17039370);
                    Dialog deleteDialog = new ConfirmDialog(ownerActivity, deleteDialogData, new androidx.fragment.app.s0_2(ownerActivity, layoutPosition));
                    if (!ownerActivity.isFinishing()) {
                        try {
                            deleteDialog.show();
                            return;
                        } catch (Exception exception) {
                            exception.getMessage();
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
