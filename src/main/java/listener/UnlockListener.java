/*
 * Declares no methods of its own, so every WatchAdsCallback method keeps the interface's
 * behaviour; it only carries the activity.
 */
package listener;

import app.dialog.WatchAdsDialog;

import stepcounter.pedometer.stepstracker.calorieburner.ui.widget.WidgetListActivity;

/**
 * The widget list's answer to the watch-ads dialog: the dialog's buttons (rewarded ad, or premium)
 * reach the list through this listener's activity.
 */
public final class UnlockListener implements WatchAdsDialog.WatchAdsCallback {
    public final WidgetListActivity activity;

    public UnlockListener(WidgetListActivity activity) {
        this.activity = activity;
    }
}
