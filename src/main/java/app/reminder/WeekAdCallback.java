/*
 * Serves two unrelated flows depending on what target is. As a confirm listener it expects a
 * WeekActivity: it flags a changed result, broadcasts a step reset and queues a reset task for the
 * position. As an ad-closed callback it expects a ReminderFragment and opens the alarm screen to
 * edit the reminder at that position.
 */
package app.reminder;

import android.content.Intent;
import android.os.Parcelable;

import app.ads2.AdManager;
import app.dialog.ConfirmDialog;
import results.FragmentResultCallback;
import steps.ResetStepCallback;

import stepcounter.pedometer.stepstracker.calorieburner.alarm.AlarmCreateActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.week.WeekActivity;

public final class WeekAdCallback implements AdManager.AdClosedCallback, ConfirmDialog.ConfirmListener {
    public final Object target;
    public final int position;

    public WeekAdCallback(Object target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override // app.dialog.ConfirmDialog.ConfirmListener
    public final void onConfirm() {
        // The cast throws ClassCastException when this instance was built with a fragment, so only
        // instances created for a WeekActivity may be used as confirm listeners.
        WeekActivity weekActivity = (WeekActivity) this.target;
        weekActivity.resultChanged = true;
        Intent intent = new Intent();
        intent.setPackage(weekActivity.getPackageName());
        intent.setAction("ACTION_RESET_STEP");
        // The package restriction keeps this broadcast inside the app's own package.
        weekActivity.sendBroadcast(intent);
        weekActivity.syncManager.execute(new ResetStepCallback(weekActivity, this.position));
    }

    @Override // app.ads2.AdManager.AdClosedCallback
    public final void onAdClosed() {
        // Example: DeleteItemListener creates this callback with the fragment and a row position,
        // and that pairing is what makes this cast succeed.
        ReminderFragment reminderFragment = (ReminderFragment) this.target;
        int i = ReminderFragment.REQUEST_NONE;
        Intent intent = new Intent(reminderFragment.listener, AlarmCreateActivity.class);
        // The alarm from the shared list is sent as a Parcelable extra, so it reaches the screen
        // as a parceled copy. The result is handled by a FragmentResultCallback built with this
        // fragment and the argument 1.
        intent.putExtra("alarm", (Parcelable) reminderFragment.reminders.get(this.position));
        reminderFragment.resultLauncher.launch(intent, new FragmentResultCallback(reminderFragment, 1));
    }
}
