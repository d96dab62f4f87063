package app.tasks;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.home.ResetCountdownTimer;
import app.home.HomeFragment;

import stepcounter.pedometer.stepstracker.calorieburner.step.TodayStepService;
import stepcounter.pedometer.stepstracker.calorieburner.ui.MainActivity;

/**
 * Runs one of several deferred actions chosen by type, casting target to the class that action
 * expects. Any type other than 7 falls to the default branch, so a target of another class there
 * throws ClassCastException.
 */
public final class MainRunnable implements Runnable {
    public final int type;
    public final Object target;

    public MainRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 7:
                MainActivity mainActivity = (MainActivity) target;
                int ignoredTab = MainActivity.DEFAULT_TAB;
                mainActivity.getClass();
                Intent intent = new Intent(mainActivity.getApplicationContext(), TodayStepService.class);
                // Below API 26 startForegroundService does not exist, so a plain start is used.
                if (Build.VERSION.SDK_INT < 26) {
                    mainActivity.startService(intent);
                    return;
                }
                // From API 26 a foreground start is tried first, and if it throws, a plain start
                // is tried. A second failure is only printed, so the caller never sees either
                // exception.
                try {
                    mainActivity.startForegroundService(intent);
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                    try {
                        mainActivity.startService(intent);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        e.getMessage();
                        return;
                    }
                }
            default:
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. The animation is paused and the view
                // hidden only when it is currently shown; a null or hidden view leaves everything
                // as is.
                HomeFragment homeFragment = ((ResetCountdownTimer) target).fragment;
                View view = homeFragment.congratsAnimation;
                if (view != null && view.getVisibility() == 0) {
                    homeFragment.congratsAnimation.pauseAnimation();
                    homeFragment.congratsAnimation.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
