/*
 * Background step of profile setup for ProfileActivity. doInBackground saves the activity's
 * profile through DataManager and then waits two seconds. run, unless the activity is finishing,
 * closes the progress dialog and chooses the next screen, then asks the activity to show an
 * interstitial ad.
 */
package ui.setup;

import android.content.Intent;
import android.os.Build;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import presenter.AchievementPresenter;

import data.DataManager;

import stepcounter.pedometer.stepstracker.calorieburner.ui.MainActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.permission.PermissionActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.profile.ProfileActivity;

public final class ProfileLoadTask extends AchievementPresenter.BackgroundTask {
    public final ProfileActivity owner;

    public ProfileLoadTask(ProfileActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void doInBackground() {
        ProfileActivity p = owner;
        DataManager.getInstance(p).saveProfile(p.profile);
        try {
            // An interrupt only logs and ends the wait early; by then the profile has already been
            // saved.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
            String unused = p.tag;
            e.getMessage();
        }
    }

    @Override
    public final void run() {
        ProfileActivity p = owner;
        if (!p.isFinishing()) {
            if (p.progressDialog4 != null && p.progressDialog4.isShowing()) {
                p.progressDialog4.dismiss();
            }
            // PermissionActivity is chosen only when the remote flag is_show_screen_permission is
            // true and the device runs API 29 or later; otherwise the next screen is MainActivity.
            Intent intent = Boolean.valueOf(
                    FirebaseRemoteConfig.getInstance().getBoolean("is_show_screen_permission")).booleanValue()
                    && Build.VERSION.SDK_INT >= 29
                    ? new Intent(p, PermissionActivity.class)
                    : new Intent(p, MainActivity.class);
            p.showInterstitialAd(new androidx.fragment.app.e_2(11, this, intent));
        }
    }
}
