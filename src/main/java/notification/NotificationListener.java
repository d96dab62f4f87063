/*
 * Ad-closed callback for NotificationActivity that runs its close, save, notify and leave steps in
 * a fixed order.
 */
package notification;

import android.widget.Toast;

import app.ads2.AdManager;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.notify.NotificationActivity;

/**
 * After the save ad: closes the progress dialog, stores and sends the notification content, and
 * leaves the screen.
 */
public final class NotificationListener implements AdManager.AdClosedCallback {
    public final NotificationActivity activity;

    public NotificationListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        NotificationActivity activity = this.activity;
        // Only a dialog that is still showing is dismissed; an exception from dismiss is caught so
        // the save below still runs.
        if (activity.dialogProcess != null && activity.dialogProcess.isShowing()) {
            try {
                activity.dialogProcess.dismiss();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        // The settings are saved and the toast shown before finish(), so both happen even though
        // the screen is closing.
        activity.saveNotifySettings();
        Toast.makeText(activity, activity.getString(R.string.settings_notify_saved), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
