/*
 * The listener given to the rewarded ad, so that closing the ad leads back into the pin flow of
 * the widget list screen.
 */
package widgetlist;

import app.ads2.AdManager2;

import stepcounter.pedometer.stepstracker.calorieburner.ui.widget.WidgetListActivity;

/**
 * Runs after the rewarded ad of the widget screen closes: the chosen widget is offered for pinning,
 * as a tap on an unlocked list does.
 */
public final class WidgetRefreshObserver implements AdManager2.RewardedAdClosedListener {
    public final WidgetListActivity activity;

    public WidgetRefreshObserver(WidgetListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        // Nothing is pinned once the screen is closing.
        if (!activity.isFinishing()) {
            activity.requestPinWidget();
        }
    }
}
