package stepcounter.pedometer.stepstracker.calorieburner.ui;

import static android.Manifest.permission.ACTIVITY_RECOGNITION;
import static android.Manifest.permission.POST_NOTIFICATIONS;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.paypremium.utils.AppPreferencesImpl;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Calendar;
import java.util.Locale;

import app.home.HomeFragment;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.step.TodayStepService;

import app.base.BaseActivity;
import app.base.BaseFragment;

import app.binding.FourTextBinding;
import app.binding.ActivityInfoBinding;

import app.reminder.ReminderFragment;

import app.dialog.ExitDialog;
import app.dialog.RateDialog;
import app.dialog.ConfirmDialog;

import app.report.MonthReportFragment;

import app.home2.SettingFragment;

import alarm.model.ConfirmDialogData;
import alarm.DelayedAction;
import app.tasks.MainRunnable;
import app.utils.AppHelper;
import data.DataManager;
import db.DateKeyHelper;
import main.DownloadTask;
import main.MainActionListener;
import main.MainClickListener;

/**
 * Hosts the four bottom tabs, swapping one fragment at a time into mFmContent. Startup checks wait
 * until the runtime permissions the platform version needs have been granted.
 */
public class MainActivity extends BaseActivity {

    public static final int DEFAULT_TAB = 0;
    public ExitDialog exitDialog;
    public RateDialog reviewDialog;
    public ConfirmDialog updateDialog;
    public boolean waitingForPermission;

    // 图标着色
    public static void tintCompoundDrawables(AppCompatTextView tv, int textColorBottomCategoryResId) {
        // Compound drawable slots can be null and are skipped. SRC_IN replaces each drawable's
        // color while keeping its alpha shape.
        for (Drawable drawable : tv.getCompoundDrawables()) {
            if (drawable != null) {
                ColorFilter filter = new PorterDuffColorFilter(
                        ContextCompat.getColor(tv.getContext(), textColorBottomCategoryResId),
                        PorterDuff.Mode.SRC_IN
                );
                drawable.setColorFilter(filter);
            }
        }
    }

    // 手动绑定布局视图，缺少视图时抛出异常
    @Override
    public final ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId is set to the next id before that id is checked, so the exception always names
        // the first required view that came back null.
        int missingId = R.id.iv_premium;
        ImageView premiumView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_premium);
        missing: {
            if (premiumView != null) {
                missingId = R.id.mFmContent;
                if ((FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.mFmContent) != null) {
                    missingId = R.id.mToolbar;
                    if ((Toolbar) ViewBindings.findChildViewById(rootView, R.id.mToolbar) != null) {
                        missingId = R.id.mTvOK;
                        AppCompatTextView okView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mTvOK);
                        if (okView != null) {
                            missingId = R.id.mTvPermission;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mTvPermission) != null) {
                                missingId = R.id.mTvToolBar;
                                TextView toolbarTitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.mTvToolBar);
                                if (toolbarTitleView != null) {
                                    missingId = R.id.mViewLottieAnimationDay;
                                    LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.mViewLottieAnimationDay);
                                    if (animationView != null) {
                                        missingId = R.id.mViewMenu;
                                        View menuView = ViewBindings.findChildViewById(rootView, R.id.mViewMenu);
                                        if (menuView != null) {
                                            // The four tab views are checked against menuView, not
                                            // rootView, and missingMenuId names which one came
                                            // back null; the error message is built from
                                            // menuView's resources.
                                            int missingMenuId = R.id.mTvTabHistory;
                                            AppCompatTextView tabHistoryView = (AppCompatTextView) ViewBindings.findChildViewById(menuView, R.id.mTvTabHistory);
                                            if (tabHistoryView != null) {
                                                missingMenuId = R.id.mTvTabHome;
                                                AppCompatTextView tabHomeView = (AppCompatTextView) ViewBindings.findChildViewById(menuView, R.id.mTvTabHome);
                                                if (tabHomeView != null) {
                                                    missingMenuId = R.id.mTvTabReport;
                                                    AppCompatTextView tabReportView = (AppCompatTextView) ViewBindings.findChildViewById(menuView, R.id.mTvTabReport);
                                                    if (tabReportView != null) {
                                                        missingMenuId = R.id.mTvTabSetting;
                                                        AppCompatTextView tabSettingView = (AppCompatTextView) ViewBindings.findChildViewById(menuView, R.id.mTvTabSetting);
                                                        if (tabSettingView != null) {
                                                            FourTextBinding menuBinding = new FourTextBinding(
                                                                    (ConstraintLayout) menuView, tabHistoryView,
                                                                    tabHomeView, tabReportView, tabSettingView);
                                                            LinearLayout permissionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mViewPermission);
                                                            if (permissionLayout != null) {
                                                                return new ActivityInfoBinding((ConstraintLayout) rootView,
                                                                        premiumView, okView, toolbarTitleView,
                                                                        animationView, menuBinding, permissionLayout);
                                                            }
                                                            // Only the permission layout is left to check here;
                                                            // breaking out of the block reaches the shared throw
                                                            // at the end with this id.
                                                            missingId = R.id.mViewPermission;
                                                            break missing;
                                                        }
                                                    }
                                                }
                                            }
                                            String resourceName = menuView.getResources().getResourceName(missingMenuId);
                                            throw new NullPointerException("Missing required view with ID: "
                                                    .concat(resourceName));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupListeners() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().m(false);
            getSupportActionBar().o(false);
        }
    }

    @Override
    public final void setupData() {
        // On API 33 and above both POST_NOTIFICATIONS and ACTIVITY_RECOGNITION are required; on
        // API 29–32 only ACTIVITY_RECOGNITION is. Below 29 neither is requested and startup checks
        // run at once. While a request is pending, infoLayout stays visible, and startup resumes
        // from onPermissionsGranted or onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (AppHelper.hasPermission(MainActivity.this, POST_NOTIFICATIONS) && AppHelper.hasPermission(MainActivity.this, ACTIVITY_RECOGNITION)) {
                runStartupChecks();
            } else {
                requestPermissions(new String[]{POST_NOTIFICATIONS, ACTIVITY_RECOGNITION});
                ((ActivityInfoBinding) binding).infoLayout.setVisibility(View.VISIBLE);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (AppHelper.hasPermission(MainActivity.this, ACTIVITY_RECOGNITION)) {
                runStartupChecks();
            } else {
                requestPermissions(new String[]{ACTIVITY_RECOGNITION});
                ((ActivityInfoBinding) binding).infoLayout.setVisibility(View.VISIBLE);
            }
        } else {
            runStartupChecks();
        }

        // 初始化对话框
        exitDialog = new ExitDialog(this,new DownloadTask(this));
        exitDialog.setCancelable(true);
        exitDialog.setCanceledOnTouchOutside(true);

        boolean isVipSubscription = false;
        try {
            AppPreferencesImpl preferences = new AppPreferencesImpl(this);
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            Calendar suscriptionCalendar = Calendar.getInstance();
            // The stored value is used as a time in milliseconds. A null value becomes 0, which is
            // always in the past, so it counts as no subscription.
            Long expiryMillis = (Long) preferences.getValue(long.class);
            suscriptionCalendar.setTimeInMillis(expiryMillis != null ? expiryMillis.longValue() : 0L);
            // VIP applies only while now is strictly before the stored time; an equal time counts
            // as expired. Any exception leaves the flag false, so the premium icon stays visible.
            isVipSubscription = calendar.before(suscriptionCalendar);
        } catch (Exception x) {
            x.printStackTrace();
        }

        if (isVipSubscription) {
            ((ActivityInfoBinding) binding).iconView.setVisibility(View.GONE);
        } else {
            ((ActivityInfoBinding) binding).iconView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {
        // Only this request code hides the banner and starts the checks; other codes are ignored.
        if (requestCode == 1000000) {
            ((ActivityInfoBinding) binding).infoLayout.setVisibility(View.GONE);
            runStartupChecks();
        }
    }

    @Override
    public final void loadData() {
        // 底部导航按钮
        ((ActivityInfoBinding) binding).contentBinding.mTvTabHome.setOnClickListener(v -> navigateToTab(DEFAULT_TAB));
        ((ActivityInfoBinding) binding).contentBinding.mTvTabReport.setOnClickListener(v -> navigateToTab(1));
        ((ActivityInfoBinding) binding).contentBinding.mTvTabHistory.setOnClickListener(v -> navigateToTab(2));
        ((ActivityInfoBinding) binding).contentBinding.mTvTabSetting.setOnClickListener(v -> navigateToTab(3));
        ((ActivityInfoBinding) binding).titleView.setOnClickListener(new MainClickListener(this, 2));
        ((ActivityInfoBinding) binding).iconView.setOnClickListener(new MainActionListener(this, 2));

    }

    /**
     * 导航到指定标签
     */
    public final void navigateToTab(int tabIndex) {
        // Every tab is reset to the inactive color and tint first, so exactly one tab ends up
        // active. Any index other than 1–3 falls to the default branch and shows home.
        ActivityInfoBinding binding = (ActivityInfoBinding) this.binding;
        // 重置所有按钮颜色
        binding.contentBinding.mTvTabHome.setTextColor(ContextCompat.getColor(this, R.color.color_bottom_category));
        binding.contentBinding.mTvTabReport.setTextColor(ContextCompat.getColor(this, R.color.color_bottom_category));
        binding.contentBinding.mTvTabHistory.setTextColor(ContextCompat.getColor(this, R.color.color_bottom_category));
        binding.contentBinding.mTvTabSetting.setTextColor(ContextCompat.getColor(this, R.color.color_bottom_category));

        // 重置所有图标
        tintCompoundDrawables(binding.contentBinding.mTvTabHome, R.color.color_bottom_category);
        tintCompoundDrawables(binding.contentBinding.mTvTabReport, R.color.color_bottom_category);
        tintCompoundDrawables(binding.contentBinding.mTvTabHistory, R.color.color_bottom_category);
        tintCompoundDrawables(binding.contentBinding.mTvTabSetting, R.color.color_bottom_category);

        // 根据标签显示对应Fragment
        switch (tabIndex) {
            default:
                // 首页
                boolean showEditGoalPopup;
                // The edit-goal popup is passed on only when the extra equals today's formatted
                // date. A date left over from an earlier day, or an empty extra, gives the
                // fragment an empty string.
                showEditGoalPopup = getIntent() != null
                        && getIntent().getStringExtra("extra_message_step_goal") != null
                        && getIntent().getStringExtra("extra_message_step_goal").equals(DateKeyHelper.formatToday());

                final String editGoalDate = showEditGoalPopup ? DateKeyHelper.formatToday() : "";

                HomeFragment homeFragment = new HomeFragment();
                Bundle bundleHomeFragment = new Bundle();
                bundleHomeFragment.putString("extra_message_step_goal", editGoalDate);
                homeFragment.setArguments(bundleHomeFragment);
                replaceFragment(homeFragment);

                final String subtitleView;
                // Hour ranges: 0–11 morning, 12–15 afternoon, 16–20 evening, 21–23 night. For
                // example, 15:59 gives afternoon and 16:00 gives evening. Night reuses the evening
                // animation.
                int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                if (hourOfDay < 12) {
                    subtitleView = String.format(Locale.getDefault(), "%s", getString(R.string.string_home_good_morning));
                    binding.animationView.setAnimation(R.raw.anim_morning);
                } else if (hourOfDay < 16) {
                    binding.animationView.setAnimation(R.raw.anim_afternoon);
                    subtitleView = String.format(Locale.getDefault(), "%s", getString(R.string.string_home_good_afternoon));
                } else if (hourOfDay < 21) {
                    binding.animationView.setAnimation(R.raw.anim_evening);
                    subtitleView = String.format(Locale.getDefault(), "%s", getString(R.string.string_home_good_evening));
                } else {
                    binding.animationView.setAnimation(R.raw.anim_evening);
                    subtitleView = String.format(Locale.getDefault(), "%s", getString(R.string.string_home_good_night));
                }
                binding.subtitleView.setText(subtitleView);

                // 设置当前标签为选中状态
                binding.contentBinding.mTvTabHome.setTextColor(ContextCompat.getColor(this, R.color.color_bottom_category_active));
                tintCompoundDrawables(binding.contentBinding.mTvTabHome, R.color.color_bottom_category_active);
                break;

            case 1:
                // 报告
                MonthReportFragment reportFragment = new MonthReportFragment();
                Bundle bundleReportFragment = new Bundle();
                reportFragment.setArguments(bundleReportFragment);
                replaceFragment(reportFragment);
                binding.subtitleView.setText(this.getString(R.string.string_home_report));

                binding.contentBinding.mTvTabReport.setTextColor(ContextCompat.getColor(this, R.color.color_bottom_category_active));
                tintCompoundDrawables(binding.contentBinding.mTvTabReport, R.color.color_bottom_category_active);
                break;

            case 2:
                // 提醒 - 使用ReminderFragment
                ReminderFragment reminderFragment = new ReminderFragment();
                Bundle bundleReminderFragment = new Bundle();
                reminderFragment.setArguments(bundleReminderFragment);
                replaceFragment(reminderFragment);
                binding.subtitleView.setText(this.getString(R.string.string_home_reminder));

                binding.contentBinding.mTvTabHistory.setTextColor(ContextCompat.getColor(this,R.color.color_bottom_category_active));
                tintCompoundDrawables(binding.contentBinding.mTvTabHistory,R.color.color_bottom_category_active);
                break;

            case 3:
                // 设置
                SettingFragment settingFragment = new SettingFragment();
                Bundle bundleSettingFragment = new Bundle();
                settingFragment.setArguments(bundleSettingFragment);
                replaceFragment(settingFragment);
                binding.subtitleView.setText(this.getString(R.string.string_home_setting));

                binding.contentBinding.mTvTabSetting.setTextColor(ContextCompat.getColor(this,R.color.color_bottom_category_active));
                tintCompoundDrawables(binding.contentBinding.mTvTabSetting,R.color.color_bottom_category_active);
                break;
        }
    }



    // Fragment管理
    public final Fragment getCurrentFragment() {
        return getSupportFragmentManager().B(R.id.mFmContent);
    }

    public final void replaceFragment(BaseFragment fragment) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            // No transaction is started once the activity is finishing. An IllegalStateException
            // during the commit is caught and dropped, while navigateToTab still updates the title
            // and tab colors.
            if (isFinishing() || fm.H) return;

            androidx.fragment.app.BackStackRecord fragmentTransaction = new androidx.fragment.app.BackStackRecord(fm);
            fragmentTransaction.d(fragment, R.id.mFmContent);
            fragmentTransaction.f();

            fm.x(true);
            fm.D();
        } catch (IllegalStateException illegalStateException) {
            illegalStateException.getMessage();
        }
    }

    /**
     * Cancel and outside taps are disabled, so the dialog stays until its own buttons close it.
     */
    public final void showUpdateDialog() {
        ConfirmDialogData confirmUpdateData = new ConfirmDialogData();
        confirmUpdateData.title = getString(android.R.string.dialog_alert_title);
        confirmUpdateData.message = getString(R.string.dialog_update_app_title);
        confirmUpdateData.positiveText = getString(R.string.dialog_update_app_accept);

        updateDialog = new ConfirmDialog(this, confirmUpdateData, this::gotoUpdate);
        updateDialog.setCancelable(false);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
    }

    /**
     * 前往更新
     */
    private void gotoUpdate() {
        String appName = this.getPackageName();
        try {
            // The market scheme is tried first. If no app handles it, the web store page for the
            // same package is opened instead.
            Uri uri = Uri.parse("market://details?id=" + appName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            this.startActivity(intent);
        } catch (ActivityNotFoundException activityNotFoundException) {
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + appName);
            this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * 运行启动检查
     */
    public final void runStartupChecks() {
        // A missing START_FIRST_TIME reads as 0, which means first launch. It is set to 1 before
        // the delayed action runs, so every later call takes the other branch.
        DataManager dataManager = DataManager.getInstance(this);
        boolean isFirstTimeStartScreen = dataManager.getInt("START_FIRST_TIME", 0) == 0;


        // 检查运行状态
        if (isFirstTimeStartScreen) {
            // 第一次启动
            boolean isTodayStepServiceRunning = false;

            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                // On newer Android versions this list holds only the caller's own services, which
                // is enough to check for TodayStepService.
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (TodayStepService.class.getName().equals(service.service.getClassName())) {
                        isTodayStepServiceRunning = true;
                        break;
                    }
                }
            }

            if (!isTodayStepServiceRunning) {
                // Posted only when TodayStepService is not found among the running services.
                new Handler(Looper.getMainLooper()).post(new MainRunnable(this, 7));
            }

            //保存已启动标记
            DataManager.getInstance(this).putInt("START_FIRST_TIME", 1);
            //显示Loading form下一个操作
            this.showProgressDialog();
            //Delay时间操作
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 1), 1000);

        } else {
            // 显示首页
            navigateToTab(DEFAULT_TAB);
            //检测新版
            long currentVersionCode = 78;
            // Remote config returns 0 for a missing long key, so an absent minimum_version or
            // current_version never triggers the dialog. Both branches return early, which skips
            // the review prompt and the battery-optimization request.
            if (currentVersionCode < FirebaseRemoteConfig.getInstance().getLong("minimum_version")) {
                // Need update current version
                showUpdateDialog();
                return;
            } else if (currentVersionCode < FirebaseRemoteConfig.getInstance().getLong("current_version")) {
                showUpdateDialog();
                return;
            } else {

                //Kiểm tra sự kiện đang chỉnh Goal hay là không
                boolean isEditGoal
                        = getIntent() != null
                        && getIntent().getStringExtra("extra_message_step_goal")!=null
                        && getIntent().getStringExtra("extra_message_step_goal").equals(DateKeyHelper.formatToday());

                //Kiểm tra lần đầu tiên có mở popup review không.
                boolean isFirstReview = DataManager.getInstance(this).preferences.getInt("REVIEW_FIRST", 0) == 0;

                //Mở popup review
                if (isFirstReview && !isEditGoal) {
                    //Cứ 2 lần mở thì hiển thị popup đánh giá
                    int iTimes = DataManager.getInstance(this).getInt("USER_EXPERIENCE", 0);
                    // The prompt shows on odd counts only. A stored 1 shows it and saves 2; a
                    // stored 2 skips it and saves 3. The count grows on every pass through this
                    // branch, even when the dialog throws.
                    if (iTimes % 2 != 0) {
                        //Show popup đánh giá
                        reviewDialog = new RateDialog(this);
                        if (!reviewDialog.isShowing() && !isFinishing()) {
                            try {
                                reviewDialog.show();
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    }
                    //Save times
                    iTimes += 1;
                    DataManager.getInstance(this).putInt("USER_EXPERIENCE", iTimes);
                }

                //Kiểm tra có yêu cầu chỉnh Goal hay là không
                if (isEditGoal) {
                    // Clearing the extra stops later switches back to home from reopening the
                    // edit-goal popup. navigateToTab has already read it above.
                    this.getIntent().putExtra("extra_message_step_goal","");
                }
            }
        }
        // Reached on both the first-launch path and the normal path, but never after an update
        // dialog was shown. The system screen opens on every call until the app is exempted.
        Intent intent = new Intent();
        String packageName = this.getPackageName();
        PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open home power menu. Otherwise it shows the exit dialog. Default
        // back handling runs only while that dialog is already showing or was never created.
        boolean isOpenedPowerMenu = false;
        if (getCurrentFragment() != null && getCurrentFragment() instanceof HomeFragment) {
            if (((HomeFragment) getCurrentFragment()).powerMenu != null && ((HomeFragment) getCurrentFragment()).powerMenu.k) {
                isOpenedPowerMenu = true;
            }
        }

        if (isOpenedPowerMenu) {
            ((HomeFragment) getCurrentFragment()).powerMenu.e();
        } else if (exitDialog != null && !exitDialog.isShowing()) {
            exitDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // Showing dialogs are dismissed before super.onDestroy so their windows are not left
        // attached to a destroyed activity.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        if (reviewDialog != null && reviewDialog.isShowing()) {
            reviewDialog.dismiss();
        }
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        ((ActivityInfoBinding) binding).animationView.c();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The flag is cleared before the recheck, so each set triggers one recheck only. If
        // permissions are still missing, the banner stays and nothing starts.
        if (waitingForPermission) {
            waitingForPermission = false;
            // 重新检查权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (AppHelper.hasPermission(MainActivity.this, POST_NOTIFICATIONS) && AppHelper.hasPermission(MainActivity.this, ACTIVITY_RECOGNITION)) {
                    ((ActivityInfoBinding) binding).infoLayout.setVisibility(View.GONE);
                    runStartupChecks();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (AppHelper.hasPermission(MainActivity.this, ACTIVITY_RECOGNITION)) {
                    ((ActivityInfoBinding) binding).infoLayout.setVisibility(View.GONE);
                    runStartupChecks();
                }
            }
        }
        ((ActivityInfoBinding) binding).animationView.d();
    }
}
