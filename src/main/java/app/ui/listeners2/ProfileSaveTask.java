/*
 * Persists the activity's profile and then announces the change. doInBackground saves the profile
 * through DataManager and then waits two seconds. run broadcasts ACTION_CHANGE_PROFILE with the
 * profile, dismisses the progress dialog and shows an interstitial whose close callback finishes
 * the activity.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.content.Intent;

import presenter.AchievementPresenter;

import data.DataManager;

import stepcounter.pedometer.stepstracker.calorieburner.ui.personal.PersonalActivity;

public final class ProfileSaveTask
        extends AchievementPresenter.BackgroundTask {
    public final PersonalActivity activity;

    public ProfileSaveTask(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override
    public final void doInBackground() {
        PersonalActivity personalActivity = this.activity;
        DataManager.getInstance(personalActivity).saveProfile(personalActivity.profile);
        try {
            // An interrupt only cuts the two-second wait short, because the profile has already
            // been saved by this point.
            Thread.sleep(2000L);
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
            String tag = personalActivity.tag;
            interruptedException.getMessage();
        }
    }

    @Override
    public final void run() {
        PersonalActivity personalActivity = this.activity;
        // Once the activity is finishing, nothing is sent, dismissed or shown.
        if (!personalActivity.isFinishing()) {
            Dialog dialog;
            Intent intent = new Intent();
            // Setting the package limits delivery of the broadcast to receivers in this app.
            intent.setPackage(personalActivity.getPackageName());
            intent.setAction("ACTION_CHANGE_PROFILE");
            intent.putExtra("PROFILE", personalActivity.profile);
            personalActivity.sendBroadcast(intent);
            Dialog dialog2 = dialog = personalActivity.progressDialog3;
            if (dialog2 != null) {
                if (dialog.isShowing()) {
                    personalActivity.progressDialog3.dismiss();
                }
            }
            // Type 0 makes the adapter's onAdClosed finish this task's activity.
            personalActivity.showInterstitialAd(new ActivityCallbackAdapter(this, 0));
        }
    }
}
