/*
 * Result callback for the week screen. On RESULT_OK it sends an ACTION_RESET_STEP broadcast
 * limited to the app's own package; a cancel or any other result changes nothing.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;

import app.base.ActivityResultHelper;

public final class ResetStepResultListener implements ActivityResultHelper.ResultCallback {

    public final HomeFragment fragment;

    public ResetStepResultListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        final androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = new Intent();
            int i2 = HomeFragment.DEFAULT_CODE;
            intent.setPackage(fragment.listener.getPackageName());
            intent.setAction("ACTION_RESET_STEP");
            fragment.listener.sendBroadcast(intent);
        }
    }
}
