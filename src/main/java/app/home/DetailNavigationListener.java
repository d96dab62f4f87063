/*
 * One callback object serving three interfaces for the home fragment. onAdClosed uses screenId to
 * open a detail screen or the goal dialog. onConfirm ignores screenId, stops the step service and
 * finishes the host activity.
 */
package app.home;

import android.content.Intent;

import app.ads2.AdManager;
import app.ads2.AdManager2;
import app.dialog.ConfirmDialog;
import app.ui.listeners.GoalDialog;

import stepcounter.pedometer.stepstracker.calorieburner.ui.daily.DailyStepDetailActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.day.TotalDayDetailActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.distance.TotalDistanceDetailActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.instruction.InstructionsActivity;

public final class DetailNavigationListener
        implements AdManager.AdClosedCallback, ConfirmDialog.ConfirmListener, AdManager2.RewardedAdClosedListener {

    public final int screenId;
    public final HomeFragment fragment;

    public DetailNavigationListener(HomeFragment fragment, int screenId) {
        this.screenId = screenId;
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // Confirmation always stops step tracking and closes the activity, whatever screenId
        // holds.
        int i2 = HomeFragment.DEFAULT_CODE;
        fragment.stopStepService();
        fragment.listener.finish();
    }

    @Override
    public void onAdClosed() {
        // 0 instructions, 2 goal dialog, 3 daily step detail, 4 total distance detail; 1 and any
        // other value fall to total-day detail.
        switch (screenId) {
            case 0: {
                int i6 = HomeFragment.DEFAULT_CODE;
                fragment.getClass();
                fragment.startActivity(new Intent(fragment.listener, InstructionsActivity.class));
                return;
            }
            case 3: {
                int i7 = HomeFragment.DEFAULT_CODE;
                fragment.getClass();
                fragment.startActivity(new Intent(fragment.listener, DailyStepDetailActivity.class));
                return;
            }
            case 2: {
                int i8 = HomeFragment.DEFAULT_CODE;
                fragment.getClass();
                // The dialog is shown through the child fragment manager, tagged with its class
                // name, and is given a change callback built on the fragment.
                GoalDialog dialog = new GoalDialog();
                dialog.onCupChanged = new androidx.activity.f_2(fragment, 1);
                dialog.show(this.fragment.getChildFragmentManager(),
                        GoalDialog.class.getSimpleName());
                return;
            }
            case 4: {
                int i9 = HomeFragment.DEFAULT_CODE;
                fragment.getClass();
                fragment.startActivity(new Intent(fragment.listener, TotalDistanceDetailActivity.class));
                return;
            }
            default: {
                int i10 = HomeFragment.DEFAULT_CODE;
                fragment.getClass();
                fragment.startActivity(new Intent(fragment.listener, TotalDayDetailActivity.class));
            }
        }
    }
}
