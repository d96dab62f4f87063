/*
 * One callback class with three roles for the home fragment. onAdClosed routes by requestCode to a
 * screen, some of them launched for a result. onConfirm broadcasts a step reset within the app.
 * onResult redraws the water cups, which is why instances with codes 5 and 7 serve as result
 * callbacks, where the code is never read.
 */
package app.home;

import android.content.Intent;

import app.ads2.AdManager;
import app.base.ActivityResultHelper;
import app.dialog.ConfirmDialog;

import stepcounter.pedometer.stepstracker.calorieburner.ui.chart.ChartActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.level.LevelDetailActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.water.adding.AddingWaterActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.water.setting.SettingTrackerWaterActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.week.WeekActivity;

public final class NavigationListener
        implements AdManager.AdClosedCallback, ConfirmDialog.ConfirmListener, ActivityResultHelper.ResultCallback {
    public final HomeFragment fragment;
    public final int requestCode;

    public NavigationListener(HomeFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onAdClosed() {
        // 1 week, 2 water settings, 3 chart, 4 add water; every other code, including 5, 6 and 7,
        // opens level detail.
        switch (requestCode) {
            case 1: {
                int i2 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                Intent intent = new Intent(this.fragment.listener, WeekActivity.class);
                // ResetStepResultListener broadcasts a step reset only when the week screen
                // returns RESULT_OK.
                this.fragment.resultLauncher.launch(intent, new ResetStepResultListener(this.fragment));
                break;
            }
            case 2: {
                int i2 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                // requireActivity throws if the fragment is detached, whereas the other branches
                // build intents from listener.
                Intent intent = new Intent(this.fragment.requireActivity(), SettingTrackerWaterActivity.class);
                // Only onResult of this instance is used, so code 5 is never read; the cups are
                // redrawn on return.
                this.fragment.resultLauncher.launch(intent, new NavigationListener(this.fragment, 5));
                break;
            }
            case 3: {
                int i2 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                this.fragment.startActivity(new Intent(this.fragment.listener, ChartActivity.class));
                break;
            }
            case 4: {
                int i2 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                Intent intent = new Intent(this.fragment.requireActivity(), AddingWaterActivity.class);
                this.fragment.resultLauncher.launch(intent, new NavigationListener(this.fragment, 7));
                break;
            }
            default:
                int i2 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                this.fragment.startActivity(new Intent(this.fragment.listener, LevelDetailActivity.class));
                break;
        }
    }

    @Override
    public void onConfirm() {
        int i2 = HomeFragment.DEFAULT_CODE;
        this.fragment.getClass();
        Intent intent = new Intent();
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(this.fragment.listener.getPackageName());
        intent.setAction("ACTION_RESET_STEP");
        this.fragment.listener.sendBroadcast(intent);
        return;
    }

    @Override
    public void onResult(Object result) {
        // The result is cast but its code and data are never read, so the cups are redrawn even
        // after a cancel.
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        int i2 = HomeFragment.DEFAULT_CODE;
        this.fragment.renderWaterCups();
        return;
    }
}
