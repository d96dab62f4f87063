/*
 * Click handler for the home screen's step and water views, in which actionId picks the action.
 * Most cases hand a callback to fragment.sendEvent, which later opens a screen or dialog. One case
 * opens the chart directly, and another starts step tracking only when it is not already running.
 */
package app.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import stepcounter.pedometer.stepstracker.calorieburner.ui.chart.ChartActivity;

public final class DailyStepClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int actionId;

    public DailyStepClickListener(HomeFragment fragment, int actionId) {
        this.fragment = fragment;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0: {
                int i2 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                // WidgetListNavigator opens the widget list when the ad closes.
                this.fragment.sendEvent(new WidgetListNavigator(this.fragment));
                return;
            }
            case 1: {
                int i2 = HomeFragment.DEFAULT_CODE;
                // Acts only when the step service is stopped: it shows a progress dialog if the
                // activity is present, then posts StepTutorialTask to the main thread 500 ms
                // later. While the service runs, the click does nothing.
                boolean running = this.fragment.isStepServiceRunning(this.fragment.listener);
                if (!running) {
                    if (this.fragment.listener != null) {
                        this.fragment.listener.showProgressDialog();
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new StepTutorialTask(this.fragment, 0), 500L);
                }
                return;
            }
            case 2: {
                int i3 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                // NavigationListener code 1 opens the week screen; a RESULT_OK return triggers a
                // step reset broadcast.
                this.fragment.sendEvent(new NavigationListener(this.fragment, 1));
                return;
            }
            case 3: {
                int i4 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                // Opens the chart at once, with no callback in between.
                this.fragment.startActivity(new Intent(this.fragment.listener, ChartActivity.class));
                return;
            }
            case 4: {
                int i5 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                // AdCloseUpdateListener shows the edit dialog after the ad.
                this.fragment.sendEvent(new AdCloseUpdateListener(this.fragment));
                return;
            }
            case 5: {
                int i6 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                // Same destination as action 0, using WidgetListOpener.
                this.fragment.sendEvent(new WidgetListOpener(this.fragment));
                return;
            }
            case 6: {
                int i7 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                // NavigationListener code 4 opens add water, and the cups are redrawn when it
                // returns.
                this.fragment.sendEvent(new NavigationListener(this.fragment, 4));
                return;
            }
            default: {
                int i8 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                // DetailNavigationListener code 3 opens daily step detail.
                this.fragment.sendEvent(new DetailNavigationListener(this.fragment, 3));
                return;
            }
        }
    }
}
