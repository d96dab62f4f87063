/*
 * Click handler that chooses the permissions by SDK level and hands them to
 * MainActivity.requestPermissions. That method gets the permission names only, with no request
 * code.
 */
package main;

import static android.Manifest.permission.ACTIVITY_RECOGNITION;
import static android.Manifest.permission.POST_NOTIFICATIONS;

import android.os.Build;
import android.view.View;

import stepcounter.pedometer.stepstracker.calorieburner.ui.MainActivity;

/**
 * OK on MainActivity's permission banner: asks again for the permissions this platform version
 * needs; a grant hides the banner and runs the startup checks (MainActivity.onPermissionsGranted).
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int type;

    public MainClickListener(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Android 13 and later also needs the notification permission at run time, so both
        // permissions go in one request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.requestPermissions(new String[]{POST_NOTIFICATIONS, ACTIVITY_RECOGNITION});
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.requestPermissions(new String[]{ACTIVITY_RECOGNITION});
        }
    }
}
