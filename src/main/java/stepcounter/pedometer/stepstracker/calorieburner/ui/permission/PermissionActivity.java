/*
 * Shows the permission prompt layout and wires its two buttons. The grant callback and Skip both
 * end in openMain, and the other BaseActivity hooks stay empty because the screen needs no setup,
 * data or extra views.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.permission;

import static android.Manifest.permission.ACTIVITY_RECOGNITION;
import static android.Manifest.permission.POST_NOTIFICATIONS;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.base.BaseActivity;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.MainActivity;

/**
 * Onboarding step before the main screen (opened from the intro or profile when remote
 * is_show_screen_permission is set, API 29+): Allow asks for activity recognition, and on API 33+
 * notifications; once granted, or on Skip, MainActivity opens.
 */
public class PermissionActivity extends BaseActivity {

    @Override
    public final ViewBinding createBinding() {
        // The layout is inflated with a null parent, so the root's own layout_ attributes are not
        // resolved against a parent. The lambda binding only hands that root back.
        View root = getLayoutInflater().inflate(R.layout.activity_permission, null, false);
        return () -> root;
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupListeners() {
        // Below Android 13 (TIRAMISU), POST_NOTIFICATIONS is not a runtime permission, so only
        // activity recognition is requested there.
        findViewById(R.id.mTvAllow).setOnClickListener(v -> requestPermissions(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? new String[]{ACTIVITY_RECOGNITION, POST_NOTIFICATIONS}
                        : new String[]{ACTIVITY_RECOGNITION}));
        findViewById(R.id.mTvSkip).setOnClickListener(v -> openMain());
    }

    @Override
    public final void setupData() {
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {
        openMain();
    }

    /**
     * Finishing after the start keeps this prompt off the back stack, so Back from MainActivity
     * does not return to it.
     */
    public final void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
