/*
 * The type picks both the action and the class that target is cast to: 0 a Service_RingAlarm, 1 a
 * MainActivity, 2 a WeekUpdateTask, and any other value an AddingWaterActivity. A target of
 * another class throws ClassCastException when run. Every case except 0 does nothing once its
 * activity, or the fragment's listener, reports that it is finishing.
 */
package alarm;

import androidx.viewbinding.ViewBinding;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;

import app.base.ActivityResultHelper;
import app.base.BaseFragment;

import app.binding.ReminderLayoutBinding;

import app.home.WeekUpdateTask;

import app.ui.listeners2.ActivityCallbackAdapter;

import alarm.model.Alarm;

import stepcounter.pedometer.stepstracker.calorieburner.alarm.Service_RingAlarm;
import stepcounter.pedometer.stepstracker.calorieburner.ui.MainActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.water.adding.AddingWaterActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.water.complete_add_water.CompleteAddWaterActivity;

/**
 * Runs one of several deferred UI or service actions, chosen by type.
 */
public final class DelayedAction implements Runnable {
    public final int type;
    public final Object target;

    public DelayedAction(Object t, int ty) {
        type = ty;
        target = t;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                Service_RingAlarm service = (Service_RingAlarm) target;
                // Only the id and alarmOn are set on this new Alarm before it is passed to updateAlarmOn.
                Alarm alarm = new Alarm();
                // Read under the same key that setAlarmClock uses for the request code, so the row
                // turned off carries the id the ring service was started with.
                alarm.oldAlarmId = service.extras.getInt("com.example.alarmclock.OLD_ALARM_ID");
                alarm.alarmOn = false;
                service.alarmDatabase.updateAlarmOn(alarm);
            }
            break;

            case 1: {
                MainActivity activity = (MainActivity) target;
                if (!activity.isFinishing()) {
                    activity.dismissProgressDialog();
                    // The switch to tab 0 comes after the progress dialog is dismissed.
                    activity.navigateToTab(0);
                }
            }
            break;

            case 2: {
                WeekUpdateTask task = (WeekUpdateTask) target;
                BaseFragment fragment = task.fragment;
                if (!fragment.listener.isFinishing()) {
                    // Shows relayoutOne and the data holder and hides progressOne, swapping the
                    // loading view for content.
                    ViewBinding binding = fragment.binding;
                    // A null binding skips the update, so no view is touched when the fragment
                    // holds none.
                    if (binding != null) {
                        ((ReminderLayoutBinding) binding).relayoutOne.setVisibility(View.VISIBLE);
                        ((ReminderLayoutBinding) fragment.binding).dataHolder.rootView.setVisibility(View.VISIBLE);
                        ((ReminderLayoutBinding) fragment.binding).progressOne.setVisibility(View.GONE);
                    }
                }
            }
            break;

            default: {
                AddingWaterActivity activity = (AddingWaterActivity) target;
                if (!activity.isFinishing()) {
                    Intent intent = new Intent(activity, CompleteAddWaterActivity.class);
                    ActivityResultHelper<Intent, ActivityResult> launcher = activity.resultLauncher;
                    // A null launcher means no screen is started; otherwise
                    // CompleteAddWaterActivity opens with ActivityCallbackAdapter(activity, 3) as
                    // its result callback.
                    if (launcher != null) {
                        launcher.launch(intent, new ActivityCallbackAdapter(activity, 3));
                    }
                }
            }
            break;
        }
    }
}
