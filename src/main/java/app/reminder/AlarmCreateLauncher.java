/*
 * Opens the alarm-creation screen once an ad has closed, and reloads the fragment's reminder list
 * when that screen returns with an OK result. A new instance is passed as the result callback of
 * each launch, so the onResult of that instance handles the return. Both paths go through the
 * fields of the ReminderFragment held in fragment.
 */
package app.reminder;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import app.ads2.AdManager;
import app.base.ActivityResultHelper;

import stepcounter.pedometer.stepstracker.calorieburner.alarm.AlarmCreateActivity;

public final class AlarmCreateLauncher implements AdManager.AdClosedCallback, ActivityResultHelper.ResultCallback {
    public final ReminderFragment fragment;

    public AlarmCreateLauncher(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }

    @Override // app.base.ActivityResultHelper.ResultCallback
    public final void onResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        int i = ReminderFragment.REQUEST_NONE;
        ReminderFragment reminderFragment = this.fragment;
        // -1 is Activity.RESULT_OK. Any other result, such as a cancelled screen, leaves the list
        // as it is.
        if (activityResult.getResultCode() == -1) {
            reminderFragment.loadReminders();
        }
    }

    @Override // app.ads2.AdManager.AdClosedCallback
    public final void onAdClosed() {
        int i = ReminderFragment.REQUEST_NONE;
        ReminderFragment reminderFragment = this.fragment;
        // The intent is built from the fragment's listener as its Context and names
        // AlarmCreateActivity explicitly, with no extras, so the screen starts with no alarm to
        // edit.
        reminderFragment.resultLauncher.launch(new Intent(reminderFragment.listener, AlarmCreateActivity.class), new AlarmCreateLauncher(reminderFragment));
    }
}
