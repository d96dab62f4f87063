/*
 * Turns one View.OnClickListener class into many click handlers. The constructor stores an int
 * code and a target object, and onClick switches on the code, casts the target to the type that
 * branch expects and runs that screen's action. Codes 9 to 26 each have their own branch, and
 * every other code falls to the default branch, which treats the target as a week list view
 * holder. Confirm-style dialog branches hand the dialog's current value to its listener and then
 * dismiss, doing nothing when no listener is set. Branches that open a dialog first check that the
 * host activity is not finishing and swallow any exception from show.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import achievement.TotalDayAdapter;
import alarm.ActivityHolder;
import app.base.ContextRecyclerAdapter;
import app.binding.ViewPagerDotsBinding;

import data.DataManager;

import com.app.paypremium.ui.PaymentActivity;
import com.app.paypremium.utils.AppPreferencesImpl;
import com.haibin.calendarview.CalendarView;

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
import app.home.DialogCloseListener;
import app.home.HomeFragment;
import app.ui.listeners.InfoDialog;
import main.DownloadTask;
import alarm.model.ConfirmDialogData;
import alarm.model.GeoPoint;
import alarm.model.ParcelableStats;
import app.reminder.WeekAdCallback;
import ui.setup.BodyFragment;
import ui.setup.ProfileLoadTask;
import ui.setup.UserDataChangeCallback;
import steplength.StepLengthCallback;
import callback.TrendAdCallback;
import listener.ExitDialogAction;
import listener.UnlockListener;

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

public final class i_2 implements View.OnClickListener {

    /**
     * Branch selector read on each click. It must match the runtime type of b, or the cast in that
     * branch throws ClassCastException.
     */
    public final int a;
    /**
     * The object the chosen branch acts on, for example an AgeDialog for code 11 or a
     * MonthActivity for code 22.
     */
    public final Object b;

    public i_2(Object target, int clickType) {
        this.a = clickType;
        this.b = target;
    }

    @Override
    public final void onClick(View view) {
        // These two ints serve as true and false for cases 20 and 22.
        int activeValue = 1;
        int flag = 0;
        int type = this.a;
        Object target = this.b;
        switch (type) {
            case 9:
                TotalDayAdapter.TotalDayViewHolder totalDayViewHolder = (TotalDayAdapter.TotalDayViewHolder) target;
                // Reads the listener from the adapter this holder is bound to and reports the
                // holder's layout position to it. A null listener makes the click do nothing.
                ContextRecyclerAdapter.OnItemSelectedListener onItemSelectedListener = ((TotalDayAdapter) totalDayViewHolder.getBindingAdapter()).listener;
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(totalDayViewHolder.getLayoutPosition());
                    return;
                }
                return;
            case 10:
                Context holderContext = (ActivityHolder) target;
                int holderState = ActivityHolder.INITIAL_STATE;
                holderContext.getClass();
                Intent intent = new Intent();
                // This action opens the system settings screen where the user can allow exact
                // alarms, started from the holder used as a Context.
                intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                holderContext.startActivity(intent);
                return;
            case 11:
                // Passes selectedAge to the listener, then closes the dialog. Without a listener
                // the dialog stays open and the click has no effect.
                AgeDialog ageDialog = (AgeDialog) target;
                AgeDialog.AgeSelectedListener ageSelectedListener = ageDialog.listener;
                if (ageSelectedListener != null) {
                    ageSelectedListener.onAgeSelected(ageDialog.selectedAge);
                    ageDialog.dismiss();
                    return;
                }
                return;
            case 12:
                ConfirmDialog confirmDialog = (ConfirmDialog) target;
                ConfirmDialog.ConfirmListener confirmListener = confirmDialog.listener;
                if (confirmListener != null) {
                    // onConfirm runs before dismiss, so the listener still sees the dialog open.
                    confirmListener.onConfirm();
                    confirmDialog.dismiss();
                    return;
                }
                return;
            case 13:
                ExitDialog.ExitCallback exitCallback = ((ExitDialog) target).callback;
                if (exitCallback != null) {
                    // The exit callback is taken to be a DownloadTask, and the branch acts on the
                    // MainActivity it holds.
                    DownloadTask downloadTask = (DownloadTask) exitCallback;
                    int mainState = MainActivity.DEFAULT_TAB;
                    MainActivity mainActivity = downloadTask.activity;
                    // The exit dialog is dismissed only if it exists and is showing, and it is
                    // closed before the activity finishes.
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
                // The listener gets the chosen length, then the dialog closes. Without it, the
                // dialog stays open.
                if (stepLengthDialog.listener != null) {
                    stepLengthDialog.listener.onStepLengthSelected(stepLengthDialog.getSelectedLength());
                    stepLengthDialog.dismiss();
                    return;
                }
                return;
            case 17:
                WatchAdsDialog watchAdsDialog = (WatchAdsDialog) target;
                WatchAdsDialog.WatchAdsCallback watchAdsCallback = watchAdsDialog.callback;
                if (watchAdsCallback != null) {
                    // With a callback set, it is taken as an UnlockListener, and its
                    // WidgetListActivity launches PaymentActivity through activityLauncher, with
                    // an ExitDialogAction receiving the result.
                    UnlockListener widgetActionObject = (UnlockListener) watchAdsCallback;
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
                    // Reached whether or not the ClassNotFoundException handler ran, so the ads
                    // dialog always closes once a callback exists.
                    watchAdsDialog.dismiss();
                    return;
                }
                return;
            case 18:
                WeightPickerDialog weightPickerDialog = (WeightPickerDialog) target;
                WeightPickerDialog.WeightSelectionListener weightSelectionListener = weightPickerDialog.listener;
                if (weightSelectionListener != null) {
                    // Passes the chosen measure to the listener, then closes the picker.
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
                    // The enabled flag is set before saving, so the stored copy carries it.
                    location.enabled = true;
                    HomeFragment homeFragment = ((DialogCloseListener) callback).fragment;
                    // The dialog's profile replaces the fragment's profile before saving, so
                    // saveProfile writes the edited values.
                    homeFragment.profile = weightTargetDialog.profile;
                    DataManager.getInstance(homeFragment.listener).saveGeoPoint(location);
                    DataManager.getInstance(homeFragment.listener).saveProfile(homeFragment.profile);
                    // The weight views refresh only after both saves, so they show the stored
                    // values.
                    homeFragment.updateWeightViews();
                    weightTargetDialog.dismiss();
                    return;
                }
                return;
            case 20:
                IntroActivity introActivity = (IntroActivity) target;
                int introState = IntroActivity.DEFAULT_VALUE;
                int currentItem = ((ViewPagerDotsBinding) introActivity.binding).viewPager.getCurrentItem();
                // Index 1 is the only page where the click leaves the pager. On any other page it
                // advances by one, for example from 0 to 1.
                if (currentItem == 1) {
                    try {
                        AppPreferencesImpl preferences = new AppPreferencesImpl(introActivity);

                        Calendar today = Calendar.getInstance(Locale.getDefault());
                        Intrinsics.checkNotNullExpressionValue(today, "getInstance(...)");
                        Calendar savedTime = Calendar.getInstance();

                        // A missing value reads as 0, the epoch. The current time is never before
                        // it, so flag stays 0 and PaymentActivity is launched.
                        Long valueOrNull = (Long) preferences.getValueOrNull(long.class);
                        savedTime.setTimeInMillis(valueOrNull != null ? valueOrNull.longValue() : 0L);

                        // flag becomes 1 only when the stored time is in the future. For example,
                        // a stored time one day ahead skips payment and calls openNextScreen.
                        if (today.before(savedTime)) {
                            flag = activeValue;
                        }
                    } catch (Exception exception) {
                        // Any failure while reading preferences leaves flag at 0, which also leads
                        // to the payment screen.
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
                    ((ViewPagerDotsBinding) introActivity.binding).viewPager.setCurrentItem(currentItem + 1);
                }
                return;
            case 21:
                StepLengthActivity stepLengthActivity = (StepLengthActivity) target;
                int stepLengthState = StepLengthActivity.initialCode;
                stepLengthActivity.getClass();
                // Builds a step length picker over the activity's settings, with a
                // StepLengthCallback to receive the result.
                StepLengthDialog stepLengthPicker = new StepLengthDialog(stepLengthActivity, stepLengthActivity.settings, new StepLengthCallback(stepLengthActivity));
                // Showing a dialog on a finishing activity can fail with a window token error,
                // hence both the check and the catch.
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
                // scrollToPre checks the year pager first, then the week pager, then the month
                // pager. Only the visible one steps back one page with smooth scrolling.
                calendarView.scrollToPre(true);
                return;
            case 23:
                BodyFragment bodyFragment = (BodyFragment) target;
                int bodyState = BodyFragment.INITIAL_STATE;
                bodyFragment.getClass();
                // Same pattern as code 21, but for height: the picker edits bodyFragment.userInfo
                // and reports through UserDataChangeCallback. The finishing check uses the
                // fragment's activity.
                HeightPickerDialog heightPicker = new HeightPickerDialog(bodyFragment.activity, bodyFragment.userInfo, new UserDataChangeCallback(bodyFragment));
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
                // Page 1 is the final step: it shows progress and starts loading. Any other page
                // moves the pager forward by one.
                if (profilePage == 1) {
                    Dialog dialog = profileActivity.progressDialog4;
                    // The progress dialog is shown only if it exists, is hidden and the activity
                    // is alive. ProfileLoadTask runs on presenter in every case.
                    if (dialog != null && !dialog.isShowing() && !profileActivity.isFinishing()) {
                        try {
                            profileActivity.progressDialog4.show();
                        } catch (Exception exception) {
                            exception.getMessage();
                        }
                    }
                    profileActivity.presenter.execute(new ProfileLoadTask(profileActivity));
                    return;
                }
                profileActivity.viewPager.setCurrentItem(profilePage + 1);
                return;
            case 25:
                InfoDialog infoDialog = (InfoDialog) target;
                int infoState = InfoDialog.DEFAULT_TYPE;
                // Fails fast on a null target before dismiss is called.
                Intrinsics.checkNotNullParameter(infoDialog, "this$0");
                infoDialog.dismiss();
                return;
            case 26:
                WeekActivity weekActivity = (WeekActivity) target;
                int weekState = WeekActivity.DEFAULT_POSITION;
                weekActivity.getClass();
                // The week activity shows an interstitial ad, and TrendAdCallback, bound to that
                // activity, handles what follows.
                TrendAdCallback weekResultCallback = new TrendAdCallback(weekActivity);
                weekActivity.showInterstitialAd(weekResultCallback);
                return;
            default:
                // Default branch: the target is a week list row, and its listener is taken to be a
                // WeekActivityItemListener owned by a WeekActivity.
                WeekAdapter.WeekViewHolder weekViewHolder = (WeekAdapter.WeekViewHolder) target;
                WeekAdapter.ItemListener itemListener = ((WeekAdapter) weekViewHolder.getBindingAdapter()).listener;
                if (itemListener != null) {
                    // The row's layout position indexes ownerActivity.dataList and is also passed
                    // to whichever confirm callback is built.
                    int layoutPosition = weekViewHolder.getLayoutPosition();
                    WeekActivity ownerActivity = ((WeekActivityItemListener) itemListener).activity;
                    // Exact string match against today's key. Today's row gets a reset
                    // confirmation, and any other row gets a delete confirmation.
                    if (((ParcelableStats) ownerActivity.dataList.get(layoutPosition)).name.equals(DateKeyHelper.formatToday())) {
                        ConfirmDialogData confirmDialogData = new ConfirmDialogData();
                        confirmDialogData.title = ownerActivity.getString(R.string.string_report_reset_title);
                        confirmDialogData.message = ownerActivity.getString(R.string.string_report_reset_content);
                        confirmDialogData.buttonText = ownerActivity.getString(R.string.string_report_reset);
                        // The reset callback receives the activity and the row position.
                        WeekAdCallback resetCallback = new WeekAdCallback(ownerActivity, layoutPosition);
                        Dialog resetDialog = new ConfirmDialog(ownerActivity, confirmDialogData, resetCallback);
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
                    deleteDialogData.buttonText = ownerActivity.getString(17039370);
                    // The delete confirmation also builds its confirm listener from the activity
                    // and the row position, then follows the same finishing check and caught show
                    // as the reset branch.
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
