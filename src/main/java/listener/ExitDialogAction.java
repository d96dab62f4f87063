/*
 * Serves one WidgetListActivity both as its ad-closed callback and as its activity-result
 * callback.
 */
package listener;

import androidx.activity.result.ActivityResult;

import com.app.paypremium.utils.AppPreferencesImpl;

import app.ads2.AdManager;
import app.base.ActivityResultHelper;

import stepcounter.pedometer.stepstracker.calorieburner.ui.widget.WidgetListActivity;

/**
 * Two ends of the widget list: after the exit ad the list closes; back from the premium screen the
 * list is redrawn and, once premium is active, the chosen widget is offered for pinning.
 */
public final class ExitDialogAction implements AdManager.AdClosedCallback, ActivityResultHelper.ResultCallback<ActivityResult> {
    public final WidgetListActivity activity;

    public ExitDialogAction(WidgetListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        activity.finish();
    }

    @Override
    public final void onResult(ActivityResult result) {
        // Nothing is redone when the list is closing or no widget was chosen before leaving.
        if (activity.isFinishing() || activity.selectedView == null) {
            return;
        }
        WidgetListActivity.refreshSelectionUi(activity);
        // The stored value is read as a Long expiry time; null means no purchase is recorded.
        Long expiry = (Long) new AppPreferencesImpl(activity).getValueOrNull(long.class);
        // Premium counts only while now is strictly before the expiry; an expiry equal to now does
        // not pin.
        if (expiry != null && System.currentTimeMillis() < expiry) {
            activity.requestPinWidget();
        }
    }
}
