/*
 * Finishes the held activity with an OK result when an ad closes. kind is kept to choose the
 * action, but every value takes the same branch.
 */
package callbacks;

import android.app.Activity;

import app.ads2.AdManager;

/**
 * Ad-closed callback; `kind` picks the action. 4 (and any other kind): the screen held in
 * `activity` (CompleteAddWaterActivity) returns RESULT_OK and closes once the ad is gone.
 */
public final class ActivityLauncher implements AdManager.AdClosedCallback {

    public final Activity activity;
    public final int kind;

    public ActivityLauncher(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 4:
            default:
                // -1 is Activity.RESULT_OK, as on the path without an ad.
                activity.setResult(-1);
                // setResult must come before finish for the calling screen to receive the result.
                activity.finish();
                return;
        }
    }
}
