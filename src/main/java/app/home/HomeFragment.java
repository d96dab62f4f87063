/*
 * Drives the home screen of a step counter. It inflates and checks its layout, loads the stored
 * profile and today's step record, and fills the step count, distance, duration, goal arc, weekly
 * rings, weight goal, BMI band and water cups. Today's count lives in the steps field and arrives
 * three ways: from the database at start, from a 3-second poll on pollHandler while the step
 * service runs, and from ACTION_NEW_STEP_DETECT broadcasts caught by StepReceiver. Each of these
 * paths ends in updateStepViews. initViews must run before initData, which uses the view lists and
 * cached views it sets. onResume registers the receiver and starts polling, and onPause and
 * onDestroyView undo them.
 */
package app.home;

import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.s0_2;

import com.airbnb.lottie.LottieAnimationView;
import com.app.paypremium.utils.AppPreferencesImpl;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.skydoves.powermenu.CircularEffect;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.base.BaseApplication;
import stepcounter.pedometer.stepstracker.calorieburner.model.Water;
import stepcounter.pedometer.stepstracker.calorieburner.step.TodayStepService;
import stepcounter.pedometer.stepstracker.calorieburner.ui.review.ReviewActivity;

import alarm.model.ConfirmDialogData;
import alarm.model.GeoPoint;
import alarm.model.ParcelableStats;
import alarm.model.Position;

import presenter.AchievementPresenter;
import app.base.BaseFragment;
import app.binding.ReminderLayoutBinding;
import app.binding.SeekBarSettingsBinding;
import app.binding.StepGoalBinding;
import app.binding.TwoColumnRowBinding;
import app.binding.WaterTrackerBinding;
import app.binding.WeeklyProgressBinding;
import data.DataManager;
import app.dialog.ConfirmDialog;
import app.dialog.HeightPickerDialog;
import app.dialog.StepGoalDialog;
import app.dialog.WeightPickerDialog;
import dispatch.AnimationUpdateListener;
import app.health.BmiUtils;
import app.time.TimeUtil;
import app.utils.DateConfig;

import db.AlarmDao;
import db.DailyRecord;
import db.DateKeyHelper;

/**
 * Fragment bound to ReminderLayoutBinding. The fields below are written in initViews and initData
 * and then shared by the click listeners, the poll callback and the broadcast receiver.
 */
public class HomeFragment extends BaseFragment<ReminderLayoutBinding> {
    public static final int DEFAULT_CODE = 0;

    /**
     * Popup built in initData with five items in a fixed order: history, reset, instructions, rate
     * us, turn off. powerMenuListener switches on that position, so reordering the addItem calls
     * changes what each entry does.
     */
    public CustomPowerMenu<MenuItem2, MenuAdapter> powerMenu;
    /**
     * Step database, null until initData opens it. PollHandlerCallback dereferences it on every
     * poll.
     */
    public AlarmDao database;
    public StepReceiver stepReceiver;
    /**
     * Today's step count. initData seeds it from the database, PollHandlerCallback raises it only
     * when the stored value is larger, and StepReceiver overwrites it with any broadcast value.
     * The reset menu entry branches on whether it is zero.
     */
    public long steps;
    /**
     * Profile from DataManager. Its accuracy field is the goal in every step percentage below,
     * longitude and altitude feed the weight views, and tileY feeds formatDistance.
     * updateStepViews and formatDistance reload it when it is still null.
     */
    public Position profile;
    /**
     * Started in initData and handed WeekUpdateTask there; onDestroyView clears its active flag.
     */
    public AchievementPresenter waterHelper;
    public LottieAnimationView congratsAnimation;
    public AppCompatTextView achievedText;
    public AppCompatTextView titleText;
    public AppCompatTextView leftText;
    public AppCompatTextView valueText;
    public RelativeLayout goalLayout;
    public ConstraintLayout updateLayout;
    /**
     * Only message 0 is used. Each run reschedules itself 3000 ms later, and removeMessages(0)
     * before every send keeps at most one poll pending.
     */
    public final Handler pollHandler = new Handler(new PollHandlerCallback());
    public final ArrayList unusedList = new ArrayList<>();
    /**
     * Per-day stats for the weekly strip. updateStepViews treats the last entry as today, writes
     * steps into it and uses its index in dayProgressBars and dayStarViews, so this list must hold
     * no more than seven entries.
     */
    public final ArrayList stepRecords = new ArrayList<>();
    /**
     * The four per-day lists each hold seven views in day 1 to day 7 order, filled by initViews. A
     * given index refers to the same day in every list.
     */
    public final ArrayList dayLayouts = new ArrayList<>();
    public final ArrayList dayGoalLayouts = new ArrayList<>();
    public final ArrayList dayStarViews = new ArrayList<>();
    public final ArrayList dayProgressBars = new ArrayList<>();
    /**
     * Started in initData only when the saved state says today's goal was reached; onPause cancels
     * it.
     */
    public ResetCountdownTimer stepGoalTimer = null;

    /**
     * Power menu listener
     */
    public final OnMenuItemClickListener<MenuItem2> powerMenuListener = new OnMenuItemClickListener<MenuItem2>() {
        // position is the index of the tapped item, in the order the items were added in initData.
        // Each branch dismisses the menu itself before it acts.
        @Override
        public final void onItemClick(int position, MenuItem2 item) {
            if (position == 0) {
                powerMenu.dismiss();
                sendEvent(new s0_2(HomeFragment.this, 25));
            } else if (position == 1) {
                // With a non-zero count an event is dispatched; with a zero count the reset
                // confirmation is shown directly.
                if (steps != 0L) {
                    powerMenu.dismiss();
                    sendEvent(new com.google.firebase.components.a_2(HomeFragment.this, 23));
                } else {
                    powerMenu.dismiss();
                    HomeFragment.showResetDialog(HomeFragment.this);
                }
            } else if (position == 2) {
                powerMenu.dismiss();
                sendEvent(new DetailNavigationListener(HomeFragment.this, 0));
            } else if (position == 3) {
                powerMenu.dismiss();
                // Opens ReviewActivity with the host activity as the context.
                startActivity(new Intent(listener, ReviewActivity.class));
            } else if (position == 4) {
                // Stop service step
                int i = DEFAULT_CODE;
                // When the service runs, the user is asked to confirm, and the dialog callback
                // carries code 1. When it is not running there is nothing to stop, so the host
                // activity is closed.
                if (isStepServiceRunning(listener)) {
                    ConfirmDialogData data = new ConfirmDialogData();
                    data.title = String.format(Locale.getDefault(), "%s %s", getString(R.string.string_report_turn_off),
                            getString(R.string.app_name));
                    data.message = getString(R.string.string_report_turn_off_content);
                    data.buttonText = getString(R.string.string_report_turn_off);
                    Dialog dialog = new ConfirmDialog(listener, data, new DetailNavigationListener(HomeFragment.this, 1));
                    // The dialog is not shown on a finishing activity, and any exception from
                    // show() is caught and dropped.
                    if (!listener.isFinishing()) {
                        try {
                            dialog.show();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    powerMenu.dismiss();
                } else {
                    // Service not running: close the screen
                    listener.finish();
                }
            }
        }
    };

    /**
     * Opens the step-goal dialog for the current profile, and GoalChangeListener receives the
     * result. The dialog is shown only when the host activity exists and is not finishing.
     */
    public static void showProfileDialog(HomeFragment fragment) {
        Dialog dialog = new StepGoalDialog(fragment.listener, fragment.profile, new GoalChangeListener(fragment));
        Activity activity = fragment.listener;
        if (activity != null && !activity.isFinishing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Works like showProfileDialog but for the weight target. setCancelable(false) stops back
     * presses and outside touches from dismissing the dialog.
     */
    public static void showWeightTargetDialog(HomeFragment fragment) {
        Dialog dialog = new WeightPickerDialog(fragment.listener, fragment.profile, new ProfileSelectListener(fragment));
        Activity activity = fragment.listener;
        if (activity != null && !activity.isFinishing()) {
            try {
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Persists the profile and announces it to the app through ACTION_CHANGE_PROFILE, with the
     * profile as the PROFILE extra. It then recomputes the distance text, because formatDistance
     * reads profile fields. It needs a live binding.
     */
    public static void saveProfile(HomeFragment fragment) {
        DataManager.getInstance(fragment.listener).saveProfile(fragment.profile);
        Intent intent = new Intent();
        // setPackage limits the broadcast to receivers in this app's own package.
        intent.setPackage(fragment.listener.getPackageName());
        intent.setAction("ACTION_CHANGE_PROFILE");
        intent.putExtra("PROFILE", fragment.profile);
        fragment.listener.sendBroadcast(intent);
        fragment.binding.textThree.setText(fragment.formatDistance(fragment.steps));
    }

    /**
     * The confirmation callback carries code 0. The dialog is skipped when the activity is
     * finishing or the view binding has already been released.
     */
    public static void showResetDialog(HomeFragment fragment) {
        // Delete confirmation dialog
        ConfirmDialogData data = new ConfirmDialogData();
        data.title = fragment.getString(R.string.string_report_reset_title);
        data.message = fragment.getString(R.string.string_report_reset_content);
        data.buttonText = fragment.getString(R.string.string_report_reset);
        Dialog dialog = new ConfirmDialog(fragment.listener, data, new NavigationListener(fragment, 0));
        if (!fragment.listener.isFinishing() && fragment.binding != null) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Height picker for the profile, with ProfileDialogCallback receiving the result. Unlike
     * showProfileDialog, it assumes the host activity is non-null.
     */
    public static void showEditDialog(HomeFragment fragment) {
        Dialog dialog = new HeightPickerDialog(fragment.listener, fragment.profile, new ProfileDialogCallback(fragment));
        if (!fragment.listener.isFinishing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Inflates fragment_home without a parent and checks each required view in order. Plain views
     * are looked up under the root, while each included layout is checked child by child before
     * its binding is built. The first absent view ends the method with a NullPointerException
     * naming that view's resource. A layout edit that drops or renames a view therefore fails
     * here, at creation, rather than at first use.
     */
    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_home, null, false);
        // Holds the last root-level view ID checked; the throw after the missing block names it.
        int id;
        // Holds the last view ID checked inside an included layout; only the throw after each
        // nested block reads it.
        int childId;
        // A missing view of an included layout is reported against that layout's root
        missing: {
            id = R.id.item_home_tracker_water;
            View trackerWater = ViewBindings.findChildViewById(rootView, R.id.item_home_tracker_water);
            // break missing skips everything else and falls through to the final throw, which
            // reports id.
            if (trackerWater == null) break missing;
            WaterTrackerBinding waterTracker = null;
            // A nested block either runs to the end and builds its binding, or breaks early and
            // leaves the binding null with childId on the absent view.
            trackerViews: {
                childId = R.id.cl_unlock_tracker_water;
                ConstraintLayout clUnlockTrackerWater = (ConstraintLayout) ViewBindings.findChildViewById(trackerWater, R.id.cl_unlock_tracker_water);
                if (clUnlockTrackerWater == null) break trackerViews;
                childId = R.id.iv_tracker;
                // Some views, like this one, must exist but are passed to no binding.
                if (ViewBindings.findChildViewById(trackerWater, R.id.iv_tracker) == null) break trackerViews;
                childId = R.id.ll_cup;
                LinearLayout llCup = (LinearLayout) ViewBindings.findChildViewById(trackerWater, R.id.ll_cup);
                if (llCup == null) break trackerViews;
                childId = R.id.ll_unlock_tracker_water;
                LinearLayout llUnlockTrackerWater = (LinearLayout) ViewBindings.findChildViewById(trackerWater, R.id.ll_unlock_tracker_water);
                if (llUnlockTrackerWater == null) break trackerViews;
                childId = R.id.tv_label_water;
                if (ViewBindings.findChildViewById(trackerWater, R.id.tv_label_water) == null) break trackerViews;
                childId = R.id.tv_more;
                TextView tvMore = (TextView) ViewBindings.findChildViewById(trackerWater, R.id.tv_more);
                if (tvMore == null) break trackerViews;
                childId = R.id.tv_total_water;
                TextView tvTotalWater = (TextView) ViewBindings.findChildViewById(trackerWater, R.id.tv_total_water);
                if (tvTotalWater == null) break trackerViews;
                childId = R.id.tv_total_water_drank;
                TextView tvTotalWaterDrank = (TextView) ViewBindings.findChildViewById(trackerWater, R.id.tv_total_water_drank);
                if (tvTotalWaterDrank == null) break trackerViews;
                // The included root is cast to ConstraintLayout, so that include must keep this
                // root type.
                waterTracker = new WaterTrackerBinding((ConstraintLayout) trackerWater, clUnlockTrackerWater, llCup,
                        llUnlockTrackerWater, tvMore, tvTotalWater, tvTotalWaterDrank);
            }
            // A null binding here means the nested block broke early. The message is built from
            // the include's resources using childId.
            if (waterTracker == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(trackerWater.getResources().getResourceName(childId)));
            }
            // Back at root level, id is set before each lookup so that the final throw names the
            // right view.
            id = R.id.mArcProgress;
            ArcProgress arcProgress = (ArcProgress) ViewBindings.findChildViewById(rootView, R.id.mArcProgress);
            if (arcProgress == null) break missing;
            id = R.id.mImgBgLevel;
            AppCompatImageView imgBgLevel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.mImgBgLevel);
            if (imgBgLevel == null) break missing;
            id = R.id.mImgLevel;
            AppCompatImageView imgLevel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.mImgLevel);
            if (imgLevel == null) break missing;
            id = R.id.mImgMenu;
            AppCompatImageButton imgMenu = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.mImgMenu);
            if (imgMenu == null) break missing;
            id = R.id.mImgShoe;
            AppCompatImageView imgShoe = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.mImgShoe);
            if (imgShoe == null) break missing;
            id = R.id.mImgStart;
            AppCompatImageView imgStart = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.mImgStart);
            if (imgStart == null) break missing;
            id = R.id.mImgStop;
            AppCompatImageView imgStop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.mImgStop);
            if (imgStop == null) break missing;
            id = R.id.mImgWeightGoal;
            if (ViewBindings.findChildViewById(rootView, R.id.mImgWeightGoal) == null) break missing;
            id = R.id.mImgWeightTarget;
            if (ViewBindings.findChildViewById(rootView, R.id.mImgWeightTarget) == null) break missing;
            id = R.id.mProgressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.mProgressBar);
            if (progressBar == null) break missing;
            id = R.id.mProgressBarLevel;
            ProgressBar progressBarLevel = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.mProgressBarLevel);
            if (progressBarLevel == null) break missing;
            id = R.id.mRootBMI;
            View rootBMI = ViewBindings.findChildViewById(rootView, R.id.mRootBMI);
            if (rootBMI == null) break missing;
            // Same nested pattern for the BMI include, whose root is cast to RelativeLayout
            // further down.
            SeekBarSettingsBinding bmi = null;
            bmiViews: {
                childId = R.id.mSeekBarCategoryNormal;
                SeekBar seekBarNormal = (SeekBar) ViewBindings.findChildViewById(rootBMI, R.id.mSeekBarCategoryNormal);
                if (seekBarNormal == null) break bmiViews;
                childId = R.id.mSeekBarMorbidWeight;
                SeekBar seekBarMorbid = (SeekBar) ViewBindings.findChildViewById(rootBMI, R.id.mSeekBarMorbidWeight);
                if (seekBarMorbid == null) break bmiViews;
                childId = R.id.mSeekBarOverWeight;
                SeekBar seekBarOver = (SeekBar) ViewBindings.findChildViewById(rootBMI, R.id.mSeekBarOverWeight);
                if (seekBarOver == null) break bmiViews;
                childId = R.id.mSeekBarSevereObesity;
                SeekBar seekBarSevere = (SeekBar) ViewBindings.findChildViewById(rootBMI, R.id.mSeekBarSevereObesity);
                if (seekBarSevere == null) break bmiViews;
                childId = R.id.mSeekBarSuperWeight;
                SeekBar seekBarSuper = (SeekBar) ViewBindings.findChildViewById(rootBMI, R.id.mSeekBarSuperWeight);
                if (seekBarSuper == null) break bmiViews;
                childId = R.id.mSeekBarUnderWeight;
                SeekBar seekBarUnder = (SeekBar) ViewBindings.findChildViewById(rootBMI, R.id.mSeekBarUnderWeight);
                if (seekBarUnder == null) break bmiViews;
                childId = R.id.mTvBMI;
                AppCompatTextView tvBMI = (AppCompatTextView) ViewBindings.findChildViewById(rootBMI, R.id.mTvBMI);
                if (tvBMI == null) break bmiViews;
                childId = R.id.mTvBMIResult;
                AppCompatTextView tvBMIResult = (AppCompatTextView) ViewBindings.findChildViewById(rootBMI, R.id.mTvBMIResult);
                if (tvBMIResult == null) break bmiViews;
                childId = R.id.mTvBMIUnlock;
                if (ViewBindings.findChildViewById(rootBMI, R.id.mTvBMIUnlock) == null) break bmiViews;
                childId = R.id.mTvEdit;
                AppCompatTextView tvEdit = (AppCompatTextView) ViewBindings.findChildViewById(rootBMI, R.id.mTvEdit);
                if (tvEdit == null) break bmiViews;
                childId = R.id.mViewBMIUnlock;
                RelativeLayout viewBMIUnlock = (RelativeLayout) ViewBindings.findChildViewById(rootBMI, R.id.mViewBMIUnlock);
                if (viewBMIUnlock == null) break bmiViews;
                // The root is cast only after the earlier children are found; mViewProgress is
                // then checked but not stored.
                RelativeLayout bmiLayout = (RelativeLayout) rootBMI;
                childId = R.id.mViewProgress;
                if (ViewBindings.findChildViewById(rootBMI, R.id.mViewProgress) == null) break bmiViews;
                bmi = new SeekBarSettingsBinding(bmiLayout, seekBarNormal, seekBarMorbid, seekBarOver, seekBarSevere,
                        seekBarSuper, seekBarUnder, tvBMI, tvBMIResult, tvEdit, viewBMIUnlock);
            }
            if (bmi == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootBMI.getResources().getResourceName(childId)));
            }
            id = R.id.mRootStepGoal_1;
            View stepGoalView1 = ViewBindings.findChildViewById(rootView, R.id.mRootStepGoal_1);
            if (stepGoalView1 == null) break missing;
            // Both step-goal includes go through StepGoalBinding.bind instead of being checked
            // inline here.
            StepGoalBinding stepGoal1 = StepGoalBinding.bind(stepGoalView1);
            id = R.id.mRootStepGoal_2;
            View stepGoalView2 = ViewBindings.findChildViewById(rootView, R.id.mRootStepGoal_2);
            if (stepGoalView2 == null) break missing;
            StepGoalBinding stepGoal2 = StepGoalBinding.bind(stepGoalView2);
            id = R.id.mRootTryWidget;
            View rootTryWidget = ViewBindings.findChildViewById(rootView, R.id.mRootTryWidget);
            if (rootTryWidget == null) break missing;
            TwoColumnRowBinding tryWidget = null;
            tryWidgetViews: {
                childId = R.id.mImgClose;
                if (ViewBindings.findChildViewById(rootTryWidget, R.id.mImgClose) == null) break tryWidgetViews;
                childId = R.id.mImgWidget;
                if (ViewBindings.findChildViewById(rootTryWidget, R.id.mImgWidget) == null) break tryWidgetViews;
                childId = R.id.mTvAddWidget;
                AppCompatTextView tvAddWidget = (AppCompatTextView) ViewBindings.findChildViewById(rootTryWidget, R.id.mTvAddWidget);
                if (tvAddWidget == null) break tryWidgetViews;
                childId = R.id.mTvWidgetTitle;
                AppCompatTextView tvWidgetTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootTryWidget, R.id.mTvWidgetTitle);
                if (tvWidgetTitle == null) break tryWidgetViews;
                childId = R.id.mViewAddWidget;
                RelativeLayout viewAddWidget = (RelativeLayout) ViewBindings.findChildViewById(rootTryWidget, R.id.mViewAddWidget);
                if (viewAddWidget == null) break tryWidgetViews;
                RelativeLayout tryWidgetLayout = (RelativeLayout) rootTryWidget;
                // The include's root is passed twice, once as the binding root and once as a
                // separate field.
                tryWidget = new TwoColumnRowBinding(tryWidgetLayout, tvAddWidget, tvWidgetTitle, viewAddWidget,
                        tryWidgetLayout);
            }
            if (tryWidget == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootTryWidget.getResources().getResourceName(childId)));
            }
            id = R.id.mTvDuration;
            AppCompatTextView tvDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mTvDuration);
            if (tvDuration == null) break missing;
            id = R.id.mTvGoalWeight;
            AppCompatTextView tvGoalWeight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mTvGoalWeight);
            if (tvGoalWeight == null) break missing;
            id = R.id.mTvKcal;
            AppCompatTextView tvKcal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mTvKcal);
            if (tvKcal == null) break missing;
            id = R.id.mTvKm;
            AppCompatTextView tvKm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mTvKm);
            if (tvKm == null) break missing;
            id = R.id.mTvKmUnit;
            if (ViewBindings.findChildViewById(rootView, R.id.mTvKmUnit) == null) break missing;
            id = R.id.mTvLeft;
            AppCompatTextView tvLeft = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mTvLeft);
            if (tvLeft == null) break missing;
            id = R.id.mTvLeftValue;
            AppCompatTextView tvLeftValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mTvLeftValue);
            if (tvLeftValue == null) break missing;
            id = R.id.mTvNameLevel;
            AppCompatTextView tvNameLevel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mTvNameLevel);
            if (tvNameLevel == null) break missing;
            id = R.id.mTvTotalStep;
            AppCompatTextView tvTotalStep = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mTvTotalStep);
            if (tvTotalStep == null) break missing;
            id = R.id.mTvUpdateTargetWeight;
            AppCompatTextView tvUpdateTargetWeight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mTvUpdateTargetWeight);
            if (tvUpdateTargetWeight == null) break missing;
            id = R.id.mTvUserAchieved;
            AppCompatTextView tvUserAchieved = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mTvUserAchieved);
            if (tvUserAchieved == null) break missing;
            id = R.id.mTvWeekDetail;
            if (ViewBindings.findChildViewById(rootView, R.id.mTvWeekDetail) == null) break missing;
            id = R.id.mTvWeight;
            if (ViewBindings.findChildViewById(rootView, R.id.mTvWeight) == null) break missing;
            id = R.id.mTvWeightCurrent;
            AppCompatTextView tvWeightCurrent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mTvWeightCurrent);
            if (tvWeightCurrent == null) break missing;
            id = R.id.mTvWeightCurrentUnit;
            AppCompatTextView tvWeightCurrentUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mTvWeightCurrentUnit);
            if (tvWeightCurrentUnit == null) break missing;
            id = R.id.mTvWeightSuccess;
            AppCompatTextView tvWeightSuccess = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mTvWeightSuccess);
            if (tvWeightSuccess == null) break missing;
            id = R.id.mTvWeightTarget;
            AppCompatTextView tvWeightTarget = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mTvWeightTarget);
            if (tvWeightTarget == null) break missing;
            id = R.id.mTvWeightTargetUnit;
            AppCompatTextView tvWeightTargetUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mTvWeightTargetUnit);
            if (tvWeightTargetUnit == null) break missing;
            id = R.id.mViewAchievement;
            RelativeLayout viewAchievement = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mViewAchievement);
            if (viewAchievement == null) break missing;
            id = R.id.mViewContent;
            NestedScrollView viewContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.mViewContent);
            if (viewContent == null) break missing;
            id = R.id.mViewGoalWeight;
            RelativeLayout viewGoalWeight = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mViewGoalWeight);
            if (viewGoalWeight == null) break missing;
            id = R.id.mViewGoalWeightContent;
            RelativeLayout viewGoalWeightContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mViewGoalWeightContent);
            if (viewGoalWeightContent == null) break missing;
            id = R.id.mViewKal;
            LinearLayout viewKal = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mViewKal);
            if (viewKal == null) break missing;
            id = R.id.mViewLottieAnimationCongratulation;
            LottieAnimationView lottieCongratulation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.mViewLottieAnimationCongratulation);
            if (lottieCongratulation == null) break missing;
            id = R.id.mViewShoe;
            LinearLayout viewShoe = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mViewShoe);
            if (viewShoe == null) break missing;
            id = R.id.mViewStep;
            if (ViewBindings.findChildViewById(rootView, R.id.mViewStep) == null) break missing;
            id = R.id.mViewTargetWeight;
            ConstraintLayout viewTargetWeight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.mViewTargetWeight);
            if (viewTargetWeight == null) break missing;
            id = R.id.mViewUpdateTargetWeight;
            RelativeLayout viewUpdateTargetWeight = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mViewUpdateTargetWeight);
            if (viewUpdateTargetWeight == null) break missing;
            id = R.id.mViewWeekly;
            View viewWeekly = ViewBindings.findChildViewById(rootView, R.id.mViewWeekly);
            if (viewWeekly == null) break missing;
            // The weekly include needs seven of each kind: ring, star, label and day container,
            // checked in that order. They reach the binding grouped by kind, each group in day
            // order.
            WeeklyProgressBinding weekly = null;
            weeklyViews: {
                childId = R.id.mCircularProgressBarDay1;
                CircularProgressBar progressDay1 = (CircularProgressBar) ViewBindings.findChildViewById(viewWeekly, R.id.mCircularProgressBarDay1);
                if (progressDay1 == null) break weeklyViews;
                childId = R.id.mCircularProgressBarDay2;
                CircularProgressBar progressDay2 = (CircularProgressBar) ViewBindings.findChildViewById(viewWeekly, R.id.mCircularProgressBarDay2);
                if (progressDay2 == null) break weeklyViews;
                childId = R.id.mCircularProgressBarDay3;
                CircularProgressBar progressDay3 = (CircularProgressBar) ViewBindings.findChildViewById(viewWeekly, R.id.mCircularProgressBarDay3);
                if (progressDay3 == null) break weeklyViews;
                childId = R.id.mCircularProgressBarDay4;
                CircularProgressBar progressDay4 = (CircularProgressBar) ViewBindings.findChildViewById(viewWeekly, R.id.mCircularProgressBarDay4);
                if (progressDay4 == null) break weeklyViews;
                childId = R.id.mCircularProgressBarDay5;
                CircularProgressBar progressDay5 = (CircularProgressBar) ViewBindings.findChildViewById(viewWeekly, R.id.mCircularProgressBarDay5);
                if (progressDay5 == null) break weeklyViews;
                childId = R.id.mCircularProgressBarDay6;
                CircularProgressBar progressDay6 = (CircularProgressBar) ViewBindings.findChildViewById(viewWeekly, R.id.mCircularProgressBarDay6);
                if (progressDay6 == null) break weeklyViews;
                childId = R.id.mCircularProgressBarDay7;
                CircularProgressBar progressDay7 = (CircularProgressBar) ViewBindings.findChildViewById(viewWeekly, R.id.mCircularProgressBarDay7);
                if (progressDay7 == null) break weeklyViews;
                childId = R.id.mImgStarDay1;
                AppCompatImageView starDay1 = (AppCompatImageView) ViewBindings.findChildViewById(viewWeekly, R.id.mImgStarDay1);
                if (starDay1 == null) break weeklyViews;
                childId = R.id.mImgStarDay2;
                AppCompatImageView starDay2 = (AppCompatImageView) ViewBindings.findChildViewById(viewWeekly, R.id.mImgStarDay2);
                if (starDay2 == null) break weeklyViews;
                childId = R.id.mImgStarDay3;
                AppCompatImageView starDay3 = (AppCompatImageView) ViewBindings.findChildViewById(viewWeekly, R.id.mImgStarDay3);
                if (starDay3 == null) break weeklyViews;
                childId = R.id.mImgStarDay4;
                AppCompatImageView starDay4 = (AppCompatImageView) ViewBindings.findChildViewById(viewWeekly, R.id.mImgStarDay4);
                if (starDay4 == null) break weeklyViews;
                childId = R.id.mImgStarDay5;
                AppCompatImageView starDay5 = (AppCompatImageView) ViewBindings.findChildViewById(viewWeekly, R.id.mImgStarDay5);
                if (starDay5 == null) break weeklyViews;
                childId = R.id.mImgStarDay6;
                AppCompatImageView starDay6 = (AppCompatImageView) ViewBindings.findChildViewById(viewWeekly, R.id.mImgStarDay6);
                if (starDay6 == null) break weeklyViews;
                childId = R.id.mImgStarDay7;
                AppCompatImageView starDay7 = (AppCompatImageView) ViewBindings.findChildViewById(viewWeekly, R.id.mImgStarDay7);
                if (starDay7 == null) break weeklyViews;
                childId = R.id.mTvDay1;
                TextView tvDay1 = (TextView) ViewBindings.findChildViewById(viewWeekly, R.id.mTvDay1);
                if (tvDay1 == null) break weeklyViews;
                childId = R.id.mTvDay2;
                TextView tvDay2 = (TextView) ViewBindings.findChildViewById(viewWeekly, R.id.mTvDay2);
                if (tvDay2 == null) break weeklyViews;
                childId = R.id.mTvDay3;
                TextView tvDay3 = (TextView) ViewBindings.findChildViewById(viewWeekly, R.id.mTvDay3);
                if (tvDay3 == null) break weeklyViews;
                childId = R.id.mTvDay4;
                TextView tvDay4 = (TextView) ViewBindings.findChildViewById(viewWeekly, R.id.mTvDay4);
                if (tvDay4 == null) break weeklyViews;
                childId = R.id.mTvDay5;
                TextView tvDay5 = (TextView) ViewBindings.findChildViewById(viewWeekly, R.id.mTvDay5);
                if (tvDay5 == null) break weeklyViews;
                childId = R.id.mTvDay6;
                TextView tvDay6 = (TextView) ViewBindings.findChildViewById(viewWeekly, R.id.mTvDay6);
                if (tvDay6 == null) break weeklyViews;
                childId = R.id.mTvDay7;
                TextView tvDay7 = (TextView) ViewBindings.findChildViewById(viewWeekly, R.id.mTvDay7);
                if (tvDay7 == null) break weeklyViews;
                LinearLayout weeklyLayout = (LinearLayout) viewWeekly;
                childId = R.id.mViewDay1;
                RelativeLayout viewDay1 = (RelativeLayout) ViewBindings.findChildViewById(viewWeekly, R.id.mViewDay1);
                if (viewDay1 == null) break weeklyViews;
                childId = R.id.mViewDay2;
                RelativeLayout viewDay2 = (RelativeLayout) ViewBindings.findChildViewById(viewWeekly, R.id.mViewDay2);
                if (viewDay2 == null) break weeklyViews;
                childId = R.id.mViewDay3;
                RelativeLayout viewDay3 = (RelativeLayout) ViewBindings.findChildViewById(viewWeekly, R.id.mViewDay3);
                if (viewDay3 == null) break weeklyViews;
                childId = R.id.mViewDay4;
                RelativeLayout viewDay4 = (RelativeLayout) ViewBindings.findChildViewById(viewWeekly, R.id.mViewDay4);
                if (viewDay4 == null) break weeklyViews;
                childId = R.id.mViewDay5;
                RelativeLayout viewDay5 = (RelativeLayout) ViewBindings.findChildViewById(viewWeekly, R.id.mViewDay5);
                if (viewDay5 == null) break weeklyViews;
                childId = R.id.mViewDay6;
                RelativeLayout viewDay6 = (RelativeLayout) ViewBindings.findChildViewById(viewWeekly, R.id.mViewDay6);
                if (viewDay6 == null) break weeklyViews;
                childId = R.id.mViewDay7;
                RelativeLayout viewDay7 = (RelativeLayout) ViewBindings.findChildViewById(viewWeekly, R.id.mViewDay7);
                if (viewDay7 == null) break weeklyViews;
                weekly = new WeeklyProgressBinding(weeklyLayout, progressDay1, progressDay2, progressDay3,
                        progressDay4, progressDay5, progressDay6, progressDay7, starDay1, starDay2, starDay3,
                        starDay4, starDay5, starDay6, starDay7, tvDay1, tvDay2, tvDay3, tvDay4, tvDay5, tvDay6,
                        tvDay7, viewDay1, viewDay2, viewDay3, viewDay4, viewDay5, viewDay6, viewDay7);
            }
            if (weekly == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(viewWeekly.getResources().getResourceName(childId)));
            }
            id = R.id.mViewWeightDetail;
            if (ViewBindings.findChildViewById(rootView, R.id.mViewWeightDetail) == null) break missing;
            // Reached only when every lookup succeeded; the inflated root must be a
            // ConstraintLayout.
            return new ReminderLayoutBinding((ConstraintLayout) rootView, waterTracker, arcProgress, imgBgLevel,
                    imgLevel, imgMenu, imgShoe, imgStart, imgStop, progressBar, progressBarLevel, bmi, stepGoal1,
                    stepGoal2, tryWidget, tvDuration, tvGoalWeight, tvKcal, tvKm, tvLeft, tvLeftValue, tvNameLevel,
                    tvTotalStep, tvUpdateTargetWeight, tvUserAchieved, tvWeightCurrent, tvWeightCurrentUnit,
                    tvWeightSuccess, tvWeightTarget, tvWeightTargetUnit, viewAchievement, viewContent,
                    viewGoalWeight, viewGoalWeightContent, viewKal, lottieCongratulation, viewShoe,
                    viewTargetWeight, viewUpdateTargetWeight, weekly);
        }
        // Reached through any break missing, with id naming the root-level view that was absent.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Collects the weekly views into the four per-day lists and caches text and layout views for
     * later use. The lists are cleared first, so a second call for a recreated view leaves no
     * stale views from an earlier binding at the front.
     */
    @Override
    public final void initViews() {
        // Initialize arrays for daily views
        dayGoalLayouts.clear();
        dayStarViews.clear();
        dayProgressBars.clear();
        dayLayouts.clear();

        // Add views to arrays
        dayGoalLayouts.add(binding.dataHolder.mTvDay1);
        dayGoalLayouts.add(binding.dataHolder.mTvDay2);
        dayGoalLayouts.add(binding.dataHolder.mTvDay3);
        dayGoalLayouts.add(binding.dataHolder.mTvDay4);
        dayGoalLayouts.add(binding.dataHolder.mTvDay5);
        dayGoalLayouts.add(binding.dataHolder.mTvDay6);
        dayGoalLayouts.add(binding.dataHolder.mTvDay7);

        dayStarViews.add(binding.dataHolder.mImgStarDay1);
        dayStarViews.add(binding.dataHolder.mImgStarDay2);
        dayStarViews.add(binding.dataHolder.mImgStarDay3);
        dayStarViews.add(binding.dataHolder.mImgStarDay4);
        dayStarViews.add(binding.dataHolder.mImgStarDay5);
        dayStarViews.add(binding.dataHolder.mImgStarDay6);
        dayStarViews.add(binding.dataHolder.mImgStarDay7);

        dayProgressBars.add(binding.dataHolder.mCircularProgressBarDay1);
        dayProgressBars.add(binding.dataHolder.mCircularProgressBarDay2);
        dayProgressBars.add(binding.dataHolder.mCircularProgressBarDay3);
        dayProgressBars.add(binding.dataHolder.mCircularProgressBarDay4);
        dayProgressBars.add(binding.dataHolder.mCircularProgressBarDay5);
        dayProgressBars.add(binding.dataHolder.mCircularProgressBarDay6);
        dayProgressBars.add(binding.dataHolder.mCircularProgressBarDay7);

        dayLayouts.add(binding.dataHolder.mViewDay1);
        dayLayouts.add(binding.dataHolder.mViewDay2);
        dayLayouts.add(binding.dataHolder.mViewDay3);
        dayLayouts.add(binding.dataHolder.mViewDay4);
        dayLayouts.add(binding.dataHolder.mViewDay5);
        dayLayouts.add(binding.dataHolder.mViewDay6);
        dayLayouts.add(binding.dataHolder.mViewDay7);

        // Initialize animation
        congratsAnimation = binding.animation;

        // Set selected for scrolling text
        binding.textSix.setSelected(true);
        achievedText = binding.textTen;
        titleText = binding.blockOne.goalView;
        leftText = binding.textTwo;
        valueText = binding.textNine;

        TextView successText = binding.textThirteen;
        updateLayout = binding.constraintContent;
        goalLayout = binding.relayoutThree;
        // A fixed prefix is joined to the success string with a locale-aware format.
        successText.setText(String.format(Locale.getDefault(), "%s %s", "\ud83d\udcaa",
                getString(R.string.string_setup_weight_target_success)));
        titleText.setSelected(true);
        binding.blockTwo.goalView.setSelected(true);
        leftText.setSelected(true);
        valueText.setSelected(true);
        binding.blockThree.titleView.setSelected(true);
    }

    /**
     * Loads the profile and today's record, animates the counters, builds the power menu and wires
     * every click listener. It then checks the saved goal state, fills the weight, BMI and water
     * sections, and decides which cards to show. Every section reads the profile loaded near the
     * top, so that load must stay before them.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        (waterHelper = new AchievementPresenter(listener)).start();

        // Get profile data
        profile = DataManager.getInstance(listener).getProfile();

        // Initialize step database
        database = new AlarmDao(listener.getApplicationContext());

        // Get today's steps
        DailyRecord todayRecord = database.getStepRecordByDate(System.currentTimeMillis());
        if (todayRecord != null) {
            steps = todayRecord.step;
        }

        // Update UI with step data
        if (todayRecord != null) {
            updateStepViews();

            // If we have steps, animate the progress
            if (steps != 0L) {
                AppCompatTextView totalStepView = binding.textEight;
                // The counter runs from 0 to today's count over 1500 ms, and
                // AnimationUpdateListener writes each frame into the total-steps view.
                ValueAnimator animator = ValueAnimator.ofInt(0, (int) steps);
                animator.setDuration(1500L);
                animator.addUpdateListener(new AnimationUpdateListener(totalStepView, 1, this));
                animator.start();

                // Set progress on the progress arc
                long currentSteps = steps;
                double accuracy = profile.accuracy;
                double percentage;
                // Reaching or passing the goal pins the arc at 100. A zero goal also lands here,
                // because any count is at least 0.0, so no division by zero occurs. Example: 4,500
                // steps against a 6,000 goal gives 4500*100/6000 = 75.
                if (currentSteps >= accuracy) {
                    percentage = 100.0;
                } else {
                    percentage = currentSteps * 100L / accuracy;
                }

                // Animate the arc progress if needed
                if (percentage != 0.0) {
                    // The arc climbs from 0 to the truncated percentage over 1375 ms on a
                    // decelerating curve. A result of 0 skips the animation and leaves the value
                    // updateStepViews set.
                    ObjectAnimator arcAnimation = ObjectAnimator.ofInt(binding.progressArc, "progress",
                            new int[]{0, (int) percentage});
                    arcAnimation.setDuration(1375L);
                    arcAnimation.setInterpolator(new DecelerateInterpolator());
                    arcAnimation.start();
                }
            }
        }

        // Setup power menu
        ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(listener, R.color.color_gray));
        // The item order below fixes the positions powerMenuListener switches on: 0 history, 1
        // reset, 2 instructions, 3 rate us, 4 turn off.
        CustomPowerMenu.Builder<MenuItem2, MenuAdapter> builder = new CustomPowerMenu.Builder<>(listener, new MenuAdapter());
        MenuItem2 historyItem = new MenuItem2(R.drawable.ic_history, getString(R.string.string_report_history));
        builder.addItem(historyItem);
        builder.addItem(new MenuItem2(R.drawable.ic_delete, getString(R.string.string_report_reset)));
        builder.addItem(new MenuItem2(R.drawable.ic_instructions, getString(R.string.strings_setting_instructions)));
        builder.addItem(new MenuItem2(R.drawable.ic_menu_rate_us, getString(R.string.strings_setting_rate_us)));
        builder.addItem(new MenuItem2(R.drawable.ic_turn_off, getString(R.string.string_report_turn_off)));
        builder.setLifecycleOwner(listener);
        builder.setAnimation(MenuAnimation.FADE);
        builder.setMenuColor(ContextCompat.getColor(listener, R.color.color_bg_menu));
        builder.setCircularEffect(CircularEffect.BODY);
        builder.setMenuRadius(30.0F);
        builder.setMenuShadow(10.0F);
        builder.setWidth(getResources().getDimensionPixelSize(R.dimen.size_popup_menu));
        builder.setDivider(drawable);
        builder.setDividerHeight(1);
        builder.setShowBackground(true);
        builder.setOnMenuItemClickListener(powerMenuListener);
        powerMenu = builder.build();

        // The week stats are loaded by WeekUpdateTask running on the presenter, starting from this
        // empty list.
        ArrayList dailyDataList = new ArrayList<>();
        waterHelper.execute(new WeekUpdateTask(this, dailyDataList));
        binding.blockOne.contentLayout.setOnClickListener(new ReloadClickListener(this));
        binding.blockTwo.contentLayout.setOnClickListener(new RefreshClickListener(this));
        binding.blockOne.goalLayout.setOnClickListener(new RetryClickListener(this));
        binding.blockTwo.goalLayout.setOnClickListener(new ResetClickListener(this));
        binding.relayoutThree.setOnClickListener(new ToggleClickListener(this));
        binding.relayoutTwo.setOnClickListener(new RefreshClickListener2(this));
        binding.relayoutFour.setOnClickListener(new ReloadClickListener2(this));
        binding.imageButton.setOnClickListener(new AchievementClickListener(this, 0));
        binding.imageFour.setOnClickListener(new DailyStepClickListener(this, 1));
        binding.imageFive.setOnClickListener(new AchievementClickListener(this, 2));
        // Each day container gets its own listener instance, all with code 2.
        for (RelativeLayout layout : (ArrayList<RelativeLayout>) dayLayouts) {
            layout.setOnClickListener(new DailyStepClickListener(this, 2));
        }
        binding.linearOne.setOnClickListener(new AchievementClickListener(this, 3));
        binding.linearTwo.setOnClickListener(new DailyStepClickListener(this, 3));
        binding.header.llUnlockTrackerWater.setOnClickListener(new AchievementClickListener(this, 4));
        binding.layoutOne.valueThree.setOnClickListener(new DailyStepClickListener(this, 4));
        binding.layoutOne.containerLayout.setOnClickListener(new AchievementClickListener(this, 5));
        binding.blockThree.leftLayout.setOnClickListener(new DailyStepClickListener(this, 5));
        binding.blockThree.rightLayout.setOnClickListener(new DailyStepClickListener(this, 0));
        binding.header.tvMore.setOnClickListener(new AchievementClickListener(this, 1));
        // Shows one of the two tracker blocks, chosen by the stored goal point.
        updateTrackerButtons();

        // Handle step goal completion
        if (savedInstanceState != null && savedInstanceState.getString("extra_message_step_goal", "") != null
                && savedInstanceState.getString("extra_message_step_goal", "").equals(DateKeyHelper.formatToday())) {
            congratsAnimation.setVisibility(View.VISIBLE);
            congratsAnimation.playAnimation();
            profile.level = 1;
            DataManager.getInstance(listener).saveProfile(profile);
            (stepGoalTimer = new ResetCountdownTimer(this)).start();
        }

        // percents must end non-empty after the loop, because nextInt(size) below throws on 0. One
        // random entry is given a percent sign and joined to the achieved string.
        ArrayList percents = new ArrayList<>();
        for (int percent = 85; percent <= 95; percent = androidx.activity.l_2.d(percent, percents, percent, 1)) {}

        // Needs goalLayout and updateLayout, which initViews sets.
        updateWeightViews();
        achievedText.setText(String.format(Locale.getDefault(), "%s %s",
                String.valueOf(percents.get(new Random().nextInt(percents.size())) + "%"),
                getString(R.string.string_setup_step_user_achieved)));

        // Premium is active while its expiry time lies in the future
        Context appContext = BaseApplication.instance.getApplicationContext();
        boolean isPremium;
        try {
            AppPreferencesImpl preferences = new AppPreferencesImpl(appContext);
            Calendar now = Calendar.getInstance(Locale.getDefault());
            Calendar expiry = Calendar.getInstance();
            // A missing expiry comes back null and becomes 0, the epoch, so now is never before
            // it. An exception while reading it also counts as not premium.
            Long expiryTime = (Long) preferences.getValueOrNull(long.class);
            expiry.setTimeInMillis(expiryTime != null ? expiryTime.longValue() : 0L);
            // Example: an expiry one day ahead gives true, and any past time gives false.
            isPremium = now.before(expiry);
        } catch (Exception e) {
            e.printStackTrace();
            isPremium = false;
        }

        // Without premium and without the PROFILE_IS_CAL_BMI flag, the BMI value views are hidden
        // and the locked overlay is shown. Otherwise BMI is shown to two decimals and its band is
        // drawn.
        if (!isPremium && !DataManager.getInstance(listener).getBoolean("PROFILE_IS_CAL_BMI")) {
            binding.layoutOne.valueTwo.setVisibility(View.INVISIBLE);
            binding.layoutOne.valueThree.setVisibility(View.INVISIBLE);
            binding.layoutOne.containerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.layoutOne.valueOne.setText(String.format(Locale.getDefault(), "%.2f",
                    Float.valueOf(BmiUtils.calculateBmi(profile))));
            binding.layoutOne.valueThree.setVisibility(View.VISIBLE);
            binding.layoutOne.containerLayout.setVisibility(View.INVISIBLE);
            updateBmiCategory();
        }

        // Either premium or the IS_TRACKER_WATER flag removes the water tracker's lock overlay;
        // otherwise it keeps the visibility the layout gave it.
        boolean waterTrackerUnlocked = DataManager.getInstance(listener).getBoolean("IS_TRACKER_WATER");
        if (isPremium || waterTrackerUnlocked) {
            binding.header.clUnlockTrackerWater.setVisibility(View.GONE);
        }

        // Reset the drunk cups when the last tracked day is not today
        long trackerTime = DataManager.getInstance(requireActivity()).preferences.getLong("TIME_TRACKER", 0L);
        Date trackerDate = new Date(trackerTime);
        int dateConfig = DateConfig.defaultValue;
        Calendar today = Calendar.getInstance();
        Calendar trackerDay = Calendar.getInstance();
        trackerDay.setTime(trackerDate);
        // The same day requires both the same year and the same day-of-year in the default time
        // zone, so the same day-of-year in another year still resets.
        if (today.get(Calendar.YEAR) != trackerDay.get(Calendar.YEAR)
                || today.get(Calendar.DAY_OF_YEAR) != trackerDay.get(Calendar.DAY_OF_YEAR)) {
            DataManager.getInstance(requireActivity()).putInt("NUMBER_CUP_WATER", 0);
            DataManager dataManager = DataManager.getInstance(requireActivity());
            long now = TimeUtil.currentTimeMillis();
            SharedPreferences.Editor editor = dataManager.preferences.edit();
            editor.putLong("TIME_TRACKER", now);
            editor.apply();
        }

        // Drawn after the possible reset, so the grid matches the stored cup count.
        renderWaterCups();
        // Pinning app widgets needs API 26. On older versions the card keeps the visibility the
        // layout gives it.
        if (Build.VERSION.SDK_INT >= 26) {
            if (listener.getSystemService(AppWidgetManager.class).isRequestPinAppWidgetSupported()) {
                binding.blockThree.rootView.setVisibility(View.VISIBLE);
            } else {
                binding.blockThree.rootView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the water section from storage: the amount drunk, the goal text and a grid of cups,
     * six per row, with one extra slot at the end as the add button. It ends by broadcasting
     * ACTION_NEW_STEP_DETECT without a STEP_CURRENT extra, which StepReceiver ignores because it
     * requires that extra.
     */
    @SuppressLint("SetTextI18n")
    public final void renderWaterCups() {
        // Cups drunk today; initData resets this to 0 on a new day.
        int drunkCups = DataManager.getInstance(requireActivity()).preferences.getInt("NUMBER_CUP_WATER", 0);
        // Starts at 1, so six or fewer slots use a single row.
        int rowCount = 1;
        // One extra slot holds the "add water" button
        int slotCount = drunkCups + 1;
        // The water settings are stored as JSON; when parsing gives null, the defaults below
        // apply.
        Water water = (Water) new Gson().fromJson(DataManager.getInstance(requireActivity()).getWaterData(), Water.class);

        // Create default water settings if none exist
        if (water == null) {
            // These defaults are used only for this drawing and are not saved.
            water = new Water(2000, "ml", 200, "ml", true, "09:00 AM", "09:00 PM", 60);
        }

        // currentCup equals drunkCups. Example: 3 cups of 200 show "600" in the highlight color,
        // while 0 cups show "0" in black.
        int currentCup = slotCount - 1;
        if (currentCup == 0) {
            binding.header.tvTotalWaterDrank.setText("0");
            binding.header.tvTotalWaterDrank.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.color_black));
        } else {
            int currentWater = water.getCupWater() * currentCup;
            binding.header.tvTotalWaterDrank.setText(String.valueOf(currentWater));
            binding.header.tvTotalWaterDrank.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.color_0079FF));
        }

        // Goal text, e.g. "/2000 ml" with the defaults.
        binding.header.tvTotalWater.setText("/" + water.getGoalWater() + " " + water.getGoalUnit());

        // Display water cups in a grid of six per row
        if (slotCount > 6) {
            // The row count is slotCount divided by six, rounded up. Example: 7 cups drunk give 8
            // slots and 2 rows; 5 drunk give 6 slots and stay at 1 row.
            rowCount = slotCount % 6 == 0 ? slotCount / 6 : 1 + slotCount / 6;
        }

        // The old grid is removed, so each call replaces the grid instead of stacking a new one
        // under it.
        binding.header.llCup.removeAllViews();
        TableLayout tableLayout = new TableLayout(requireActivity());
        int count = 0;
        for (int row = 0; row < rowCount; row++) {
            ViewGroup tableRow = new TableRow(requireActivity());
            int columns;
            // A row takes all slots when there are fewer than six; otherwise full rows take six
            // and the last row takes the remainder. Example with 8 slots: row 0 gets 6 and row 1
            // gets 8 - 6 = 2.
            if (slotCount < 6) {
                columns = slotCount;
            } else {
                columns = slotCount - row * 6;
                if (columns >= 6) {
                    columns = 6;
                }
            }
            // col advances only after a cup is added to the row; a failed cup throws instead.
            int col = 0;
            while (col < columns) {
                count++;
                View cupView = getLayoutInflater().inflate(R.layout.layout_item_cup, null, false);
                int missingId = R.id.mTvUnit;
                // Each inflated cup must contain mTvUnit and tv_cup, and missingId tracks which
                // one failed, for the exception below.
                if (ViewBindings.findChildViewById(cupView, R.id.mTvUnit) != null) {
                    if (ViewBindings.findChildViewById(cupView, R.id.tv_cup) != null) {
                        View cupLayout = (LinearLayout) cupView;
                        ImageView cupImage = (ImageView) cupLayout.findViewById(R.id.tv_cup);
                        TextView unitText = (TextView) cupLayout.findViewById(R.id.mTvUnit);
                        int drawableRes;
                        // count runs across all rows, so only the very last slot equals slotCount.
                        // That slot becomes the add button with listener code 6 and gets no unit
                        // text.
                        if (count == slotCount) {
                            cupLayout.setOnClickListener(new DailyStepClickListener(this, 6));
                            drawableRes = R.drawable.ic_add_water;
                        } else {
                            unitText.setText(String.valueOf(water.getCupWater()));
                            drawableRes = R.drawable.ic_cup_water;
                        }
                        cupImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), drawableRes));
                        tableRow.addView(cupLayout);
                        col++;
                        continue;
                    }
                    missingId = R.id.tv_cup;
                }
                // Reached only when a cup layout lacks one of its two views.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(cupView.getResources().getResourceName(missingId)));
            }
            tableLayout.addView(tableRow);
        }

        binding.header.llCup.addView(tableLayout);

        // Notify widget about step update
        Intent intent = new Intent();
        intent.setPackage(requireActivity().getPackageName());
        intent.setAction("ACTION_NEW_STEP_DETECT");
        listener.sendBroadcast(intent);
    }

    /**
     * goalPoint.visible chooses which tracker block is shown; after the call exactly one of the
     * two is visible.
     */
    public final void updateTrackerButtons() {
        if (DataManager.getInstance(listener).getGoalPoint().visible) {
            binding.blockOne.contentLayout.setVisibility(View.GONE);
            binding.blockTwo.contentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.blockOne.contentLayout.setVisibility(View.VISIBLE);
            binding.blockTwo.contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the current-weight text and, when a target differs, the remaining gap, then switches
     * between the setup card and the update card on goalPoint.enabled. profile.active selects kg,
     * comparing profile.longitude with goalPoint.latitude, or lbs, comparing profile.altitude with
     * goalPoint.longitude.
     */
    public final void updateWeightViews() {
        GeoPoint goalPoint = DataManager.getInstance(listener).getGoalPoint();
        Position currentProfile = profile;
        double weightKg = currentProfile.longitude;
        double weightLbs = currentProfile.altitude;
        // The gap fields are cleared first, because the success-text check at the end relies on
        // textFourteen staying empty when no gap is shown.
        binding.textFourteen.setText("");
        binding.textFifteen.setText("");

        if (profile.active) {
            binding.textEleven.setText(String.format(Locale.getDefault(), "%s", Double.valueOf(profile.longitude)));
            binding.textTwelve.setText("kg");
            // A gap is shown only when both weights are non-zero and differ. Example: 80.0 kg
            // against a 75.5 kg target shows "4.5", followed by "kg" and the left string.
            if (profile.longitude != 0.0 && goalPoint.latitude != 0.0 && profile.longitude != goalPoint.latitude) {
                binding.textFourteen.setText(String.format(Locale.getDefault(), "%s",
                        Double.valueOf(getWeightDifference())));
                binding.textFifteen.setText(String.format(Locale.getDefault(), "%s %s", "kg",
                        getString(R.string.string_setup_weight_target_left)));
            }
        } else {
            binding.textEleven.setText(String.format(Locale.getDefault(), "%s", Double.valueOf(profile.altitude)));
            binding.textTwelve.setText("lbs");
            if (profile.altitude != 0.0 && goalPoint.longitude != 0.0 && profile.altitude != goalPoint.longitude) {
                try {
                    binding.textFourteen.setText(String.format(Locale.getDefault(), "%s",
                            Double.valueOf(getWeightDifference())));
                    binding.textFifteen.setText(String.format(Locale.getDefault(), "%s %s", "lbs",
                            getString(R.string.string_setup_weight_target_left)));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        // The two cards never show together: an enabled goal shows updateLayout, otherwise
        // goalLayout is shown.
        goalLayout.setVisibility(goalPoint.enabled ? View.GONE : View.VISIBLE);
        updateLayout.setVisibility(!goalPoint.enabled ? View.GONE : View.VISIBLE);
        // The success text shows once a set target is reached, i.e. no gap is left to show.
        binding.textThirteen.setVisibility(goalPoint.enabled && binding.textFourteen.length() == 0
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Drops the pending poll so the callback does not run after the view is gone, and clears the
     * presenter's active flag before the base teardown.
     */
    @Override
    public final void onDestroyView() {
        pollHandler.removeMessages(0);
        AchievementPresenter presenter = waterHelper;
        if (presenter != null) {
            presenter.active = false;
        }
        super.onDestroyView();
    }

    /**
     * Undoes onResume: it unregisters the receiver registered there, cancels the goal timer, and
     * pauses and hides the animation. The receiver field keeps the old instance until onResume
     * replaces it.
     */
    @Override
    public final void onPause() {
        StepReceiver receiver = this.stepReceiver;
        if (receiver != null) {
            listener.unregisterReceiver(receiver);
        }
        CountDownTimer timer = this.stepGoalTimer;
        if (timer != null) {
            timer.cancel();
        }
        LottieAnimationView animation = this.congratsAnimation;
        if (animation != null) {
            animation.pauseAnimation();
            this.congratsAnimation.setVisibility(View.GONE);
        }
        super.onPause();
    }

    /**
     * Mirrors the service state in the start and stop buttons and the shoe icon, and starts
     * polling only while the service runs. It then registers a fresh StepReceiver and picks the
     * widget card's subtitle.
     */
    @Override
    public final void onResume() {
        // Initialize step service state
        if (isStepServiceRunning(listener)) {
            binding.imageFive.setVisibility(View.VISIBLE);
            binding.imageFour.setVisibility(View.GONE);
            binding.imageThree.setImageResource(R.drawable.ic_shoe_on);
            // Removing before sending keeps a single pending poll even when onResume runs
            // repeatedly.
            pollHandler.removeMessages(0);
            pollHandler.sendEmptyMessageDelayed(0, 3000L);
        } else {
            binding.imageFive.setVisibility(View.GONE);
            binding.imageFour.setVisibility(View.VISIBLE);
            binding.imageThree.setImageResource(R.drawable.ic_shoe_off);
        }

        // Listen for step updates
        stepReceiver = new StepReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_NEW_STEP_DETECT");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; older versions use the
        // two-argument registration.
        if (Build.VERSION.SDK_INT >= 26) {
            listener.registerReceiver(stepReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            listener.registerReceiver(stepReceiver, intentFilter);
        }

        // Check status of widget
        if (!DataManager.getInstance(listener).getBoolean("WIDGET_WATER_TRACKER_ACTIVE")
                && !DataManager.getInstance(listener).getBoolean("WIDGET_STEP_SMALL_ACTIVE")
                && !DataManager.getInstance(listener).getBoolean("WIDGET_STEP_MEDIUM_ACTIVE")) {
            // The "try widgets" subtitle appears only when none of the three widget flags is set.
            binding.blockThree.subtitleView.setText(getString(R.string.string_home_try_widgets));
        } else {
            binding.blockThree.subtitleView.setText(getString(R.string.string_widget_title));
        }

        super.onResume();
    }

    /**
     * Writes steps into the count, both distance texts, the duration and the goal arc, then into
     * today's weekly ring and star. Callers set steps before calling.
     */
    public final void updateStepViews() {
        binding.textEight.setText(String.valueOf(steps));
        binding.textThree.setText(formatDistance(steps));
        TextView distanceView = binding.textFour;
        long currentSteps = steps;
        // Covers a call before initData has loaded the profile.
        if (profile == null) {
            profile = DataManager.getInstance(listener).getProfile();
        }
        // distance = steps * stepLength / 100000, shown to two decimals with any comma turned into
        // a dot. Example: a step length of 70 and 10,000 steps give 7.00.
        float distance = currentSteps * ((float) (profile.getStepLength() / 100000.0) + 0.0F);
        distanceView.setText(String.format(Locale.getDefault(), "%.2f", Float.valueOf(distance)).replace(",", "."));

        TextView durationView = binding.textOne;
        // Duration assumes 100 steps a minute. Example: 13,500 steps give 135 minutes, shown as
        // "2h 15m ". Below an hour, minutes is simply the total.
        int totalMinutes = (int) (steps / 100L);
        int hours = totalMinutes / 60;
        int minutes = hours > 0 ? totalMinutes % 60 : totalMinutes;
        durationView.setText(String.format(Locale.getDefault(), "%sh %sm ", Integer.valueOf(hours),
                Integer.valueOf(minutes)));

        long stepsNow = steps;
        double accuracy = profile.accuracy;
        // Same clamp as in initData: at or over the goal, or with a zero goal, the arc gets 100;
        // otherwise it gets steps*100/goal, truncated.
        if (stepsNow >= accuracy) {
            binding.progressArc.setProgress(100);
        } else {
            binding.progressArc.setProgress((int) (stepsNow * 100L / accuracy));
        }

        // Only today's slot is updated: the last entry in stepRecords, at the same index in the
        // day lists. The step is skipped until both lists are filled.
        if (!dayGoalLayouts.isEmpty() && !stepRecords.isEmpty()) {
            ((ParcelableStats) stepRecords.get(stepRecords.size() - 1)).steps = steps;
            ParcelableStats today = (ParcelableStats) stepRecords.get(stepRecords.size() - 1);
            double goal = profile.accuracy;
            double todaySteps = today.steps;
            // A zero count or a zero goal empties the ring and hides the star.
            if (todaySteps != 0.0 && goal != 0.0) {
                // Meeting the goal fills the ring and shows the star. Below it the ring shows the
                // exact percentage, e.g. 3,000 of 6,000 gives 50.
                if (todaySteps >= goal) {
                    ((CircularProgressBar) dayProgressBars.get(stepRecords.size() - 1)).setProgress(100.0F);
                    ((AppCompatImageView) dayStarViews.get(stepRecords.size() - 1)).setVisibility(View.VISIBLE);
                } else {
                    ((CircularProgressBar) dayProgressBars.get(stepRecords.size() - 1))
                            .setProgress((float) (todaySteps * 100.0 / goal));
                    ((AppCompatImageView) dayStarViews.get(stepRecords.size() - 1)).setVisibility(View.INVISIBLE);
                }
            } else {
                ((CircularProgressBar) dayProgressBars.get(stepRecords.size() - 1)).setProgress(0.0F);
                ((AppCompatImageView) dayStarViews.get(stepRecords.size() - 1)).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Builds a one-decimal text from profile fields and a step count; saveProfile and
     * updateStepViews use it for textThree. DecimalFormat follows the default locale, so a decimal
     * comma is turned into a dot.
     */
    public final String formatDistance(long steps) {
        if (profile == null) {
            profile = DataManager.getInstance(listener).getProfile();
        }
        NumberFormat format = new DecimalFormat("0.0");
        Position currentProfile = profile;
        // Example: tileY 170 gives 170 * 0.4 = 68.0.
        float stepLength = (float) (currentProfile.tileY * 0.4);
        // value = longitude * 0.708 * stepLength / 100000 * steps. Continuing the example with
        // longitude 70 and 10,000 steps: 70 * 0.708 * 68.0 = 3370.08, divided by 100000 is 0.0337,
        // times 10,000 is 337.0, shown as "337.0".
        return format.format((float) currentProfile.longitude * 0.708 * stepLength / 100000.0 * steps)
                .replace(",", ".");
    }

    /**
     * Returns the absolute gap between current weight and goal, rounded to one decimal. It uses kg
     * when profile.active is set and lbs otherwise. goalPoint.latitude is compared with the kg
     * weight and longitude with the lbs weight.
     */
    public final double getWeightDifference() {
        // The goal point is read fresh on every call, so a target saved elsewhere is seen at once.
        GeoPoint goalPoint = DataManager.getInstance(listener).getGoalPoint();
        double difference;

        // kg
        if (profile.active) {
            if (profile.longitude > goalPoint.latitude) {
                difference = profile.longitude - goalPoint.latitude;
            } else {
                difference = goalPoint.latitude - profile.longitude;
            }
            // Round the difference to one decimal
            String formattedDifference = String.format(Locale.getDefault(), "%.1f", difference);
            // Parse back with the locale's decimal separator
            NumberFormat format = NumberFormat.getInstance();
            // Formatting and parsing both follow the default locale, so the decimal separator
            // survives the round trip. Example: 72.34 kg against 70.0 gives "2.3" and then 2.3.
            try {
                Number number = format.parse(formattedDifference);
                Objects.requireNonNull(number);
                difference = number.doubleValue();
            } catch (ParseException e) {
                e.getMessage();
                throw new RuntimeException(e);
            }

            // A zero result, e.g. for equal weights, falls back to parsing the text with a dot,
            // and "0.0" again gives 0.0.
            if (difference != 0.0) {
                return difference;
            }
            String stringFormat = formattedDifference.replace(",", ".");
            return Double.parseDouble(stringFormat);
        } else {
            // lbs
            if (profile.altitude > goalPoint.longitude) {
                difference = profile.altitude - goalPoint.longitude;
            } else {
                difference = goalPoint.longitude - profile.altitude;
            }
            // Same rounding and parsing as the kg branch, applied to the lbs fields.
            String formattedDifference = String.format(Locale.getDefault(), "%.1f", difference);
            NumberFormat format = NumberFormat.getInstance();
            try {
                Number number = format.parse(formattedDifference);
                Objects.requireNonNull(number);
                difference = number.doubleValue();
            } catch (ParseException e) {
                e.getMessage();
                throw new RuntimeException(e);
            }

            if (difference != 0.0) {
                return difference;
            }
            String stringFormat = formattedDifference.replace(",", ".");
            return Double.parseDouble(stringFormat);
        }
    }

    /**
     * Check if the step service is running
     */
    public final boolean isStepServiceRunning(Context ctx) {
        // Scans the running services for TodayStepService by class name; a missing ActivityManager
        // counts as not running.
        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // On recent platforms getRunningServices reports only the caller's own services, which is
        // enough here because only this app's service is sought.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (TodayStepService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops the step service if it's running
     */
    public final void stopStepService() {
        // Nothing happens when the service is not running. Otherwise a failure to stop is only
        // logged, and the buttons, the shoe icon and the polling still switch to the stopped
        // state.
        if (isStepServiceRunning(listener)) {
            try {
                Intent intent = new Intent(listener, TodayStepService.class);
                listener.stopService(intent);
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
            }
            binding.imageFour.setVisibility(View.VISIBLE);
            binding.imageFive.setVisibility(View.GONE);
            binding.imageThree.setImageResource(R.drawable.ic_shoe_off);
            // Stop polling
            pollHandler.removeMessages(0);
        }
    }

    /**
     * Hides all six band bars and computes BMI from the profile. It then shows only the matching
     * band's bar with a tinted thumb, and the band label in the same color.
     */
    public final void updateBmiCategory() {
        // Hide all seek bars
        binding.layoutOne.seekBarSix.setVisibility(View.INVISIBLE);
        binding.layoutOne.seekBarOne.setVisibility(View.INVISIBLE);
        binding.layoutOne.seekBarThree.setVisibility(View.INVISIBLE);
        binding.layoutOne.seekBarFour.setVisibility(View.INVISIBLE);
        binding.layoutOne.seekBarTwo.setVisibility(View.INVISIBLE);
        binding.layoutOne.seekBarFive.setVisibility(View.INVISIBLE);

        float bmi = BmiUtils.calculateBmi(profile);
        // Default color, kept only in the fall-through case at the end.
        int color = ContextCompat.getColor(getContext(), R.color.color_bmi_category_under_weight);

        String value;
        // Bands: below 18.5 under, 18.5 to 24.99 normal, 25 to 29.99 over, 30 to 34.99 class 1, 35
        // to 39.99 class 2, 40 and up class 3. Example: 22.4 selects the normal bar.
        if (bmi < 18.5) {
            binding.layoutOne.seekBarSix.setVisibility(View.VISIBLE);
            binding.layoutOne.seekBarSix.getThumb().setColorFilter(ContextCompat.getColor(
                    this.listener, R.color.color_bmi_category_under_weight), PorterDuff.Mode.SRC_IN);
            value = getContext().getString(R.string.string_bmi_under);
            color = ContextCompat.getColor(getContext(), R.color.color_bmi_category_under_weight);
        } else if (bmi >= 18.5 && bmi <= 24.99) {
            binding.layoutOne.seekBarOne.setVisibility(View.VISIBLE);
            binding.layoutOne.seekBarOne.getThumb().setColorFilter(ContextCompat.getColor(
                    this.listener, R.color.color_bmi_category_normal), PorterDuff.Mode.SRC_IN);
            color = ContextCompat.getColor(getContext(), R.color.color_bmi_category_normal);
            value = getContext().getString(R.string.string_bmi_normal);
        } else if (bmi >= 25.0F && bmi <= 29.99) {
            binding.layoutOne.seekBarThree.setVisibility(View.VISIBLE);
            binding.layoutOne.seekBarThree.getThumb().setColorFilter(ContextCompat.getColor(
                    this.listener, R.color.color_bmi_category_over_weight), PorterDuff.Mode.SRC_IN);
            color = ContextCompat.getColor(getContext(), R.color.color_bmi_category_over_weight);
            value = getContext().getString(R.string.string_bmi_over);
        } else if (bmi >= 30.0F && bmi <= 34.99) {
            binding.layoutOne.seekBarFour.setVisibility(View.VISIBLE);
            binding.layoutOne.seekBarFour.getThumb().setColorFilter(ContextCompat.getColor(
                    this.listener, R.color.color_bmi_category_severe_obesity), PorterDuff.Mode.SRC_IN);
            color = ContextCompat.getColor(getContext(), R.color.color_bmi_category_severe_obesity);
            value = getContext().getString(R.string.string_bmi_obe_class_1);
        } else if (bmi >= 35.0F && bmi <= 39.99) {
            binding.layoutOne.seekBarTwo.setVisibility(View.VISIBLE);
            binding.layoutOne.seekBarTwo.getThumb().setColorFilter(ContextCompat.getColor(
                    this.listener, R.color.color_bmi_category_morbid_obesity), PorterDuff.Mode.SRC_IN);
            color = ContextCompat.getColor(getContext(), R.color.color_bmi_category_morbid_obesity);
            value = getContext().getString(R.string.string_bmi_obe_class_2);
        } else if (bmi >= 40.0F) {
            binding.layoutOne.seekBarFive.setVisibility(View.VISIBLE);
            binding.layoutOne.seekBarFive.getThumb().setColorFilter(ContextCompat.getColor(
                    this.listener, R.color.color_bmi_category_super_obesity), PorterDuff.Mode.SRC_IN);
            color = ContextCompat.getColor(getContext(), R.color.color_bmi_category_super_obesity);
            value = getContext().getString(R.string.string_bmi_obe_class_3);
        } else {
            // A value between bands, such as 24.995, or NaN matches no branch. No bar is shown,
            // and the label is empty in the under-weight color.
            value = "";
        }

        binding.layoutOne.valueTwo.setText(value);
        binding.layoutOne.valueTwo.setTextColor(color);
        binding.layoutOne.valueTwo.setVisibility(View.VISIBLE);
    }

    // Periodically reloads today's steps from the database
    public final class PollHandlerCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            // Message 0 is the only poll message; any other what value is ignored and returns
            // false.
            if (message.what == 0) {
                int i = DEFAULT_CODE;
                HomeFragment fragment = HomeFragment.this;
                String tag = fragment.tag;
                DailyRecord record = fragment.database.getStepRecordByDate(System.currentTimeMillis());
                if (record != null) {
                    long recordSteps = record.step;
                    // Only a larger non-zero stored count is taken, so a poll never lowers a count
                    // that the receiver has already pushed higher.
                    if (recordSteps != 0L && recordSteps > fragment.steps) {
                        fragment.steps = recordSteps;
                        fragment.updateStepViews();
                    }
                }
                Handler handler = fragment.pollHandler;
                // Reschedules itself every 3000 ms until removeMessages(0) in onDestroyView or
                // stopStepService.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 3000L);
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    }

    // Receives step updates from the step service
    public final class StepReceiver extends BroadcastReceiver {
        /**
         * Registered in onResume and unregistered in onPause. It takes STEP_CURRENT as today's
         * count as is, even when lower, and refreshes the step views. Broadcasts without that
         * extra, like the one from renderWaterCups, are ignored.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            int i = DEFAULT_CODE;
            HomeFragment fragment = HomeFragment.this;
            String tag = fragment.tag;
            if (intent.getAction().equals("ACTION_NEW_STEP_DETECT") && intent.hasExtra("STEP_CURRENT")) {
                // The 0 default is never used, since hasExtra above guarantees the value is
                // present.
                fragment.steps = intent.getLongExtra("STEP_CURRENT", 0L);
                String tag2 = fragment.tag;
                long currentSteps = fragment.steps;
                fragment.updateStepViews();
            }
        }
    }
}
