/*
 * Screen that asks for exact-alarm permission and starts the alarm update service once that
 * permission is present. Each onResume checks AlarmManager.canScheduleExactAlarms. The first time
 * it is true, the confirmation text is shown and Service_UpdateAlarm is started in the foreground.
 * The serviceStarted flag is saved in the instance state bundle, so a recreated screen does not
 * start the service again.
 */
package alarm;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.applovin.impl.mediation.debugger.ui.a.i_2;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.alarm.Service_UpdateAlarm;

public final class ActivityHolder extends AppCompatActivity {

    public static final int INITIAL_STATE = 0;
    /**
     * True once this screen has started Service_UpdateAlarm; it is restored from the saved bundle
     * when the screen is recreated.
     */
    public boolean serviceStarted;
    public TextView permGivenText;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_alarm_permission);

        Toolbar toolbar = findViewById(R.id.toolbar3);
        getDelegate().setSupportActionBar(toolbar);
        setTitle(R.string.dialog_permissions_request);

        // The key read here must match the one written in onSaveInstanceState, or a restored
        // screen would start the service a second time.
        if (savedInstanceState == null) {
            serviceStarted = false;
        }
        else {
            serviceStarted = savedInstanceState
                    .getBoolean("com.example.shakealarmclock.Act_ReqPerm.ServiceStarted");
        }

        permGivenText = findViewById(R.id.permGivenTextView);
        // Shown again only on the pass through onResume that starts the service. After a
        // recreation with serviceStarted true, it stays hidden even though permission is granted.
        permGivenText.setVisibility(View.GONE);

        Button permGivenBtn = findViewById(R.id.grant_perm_btn);
        permGivenBtn.setOnClickListener(new i_2(this, 10));
    }

    @Override
    public final void onResume() {
        super.onResume();

        AlarmManager amgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Runs on every return to the foreground, so granting the permission elsewhere and coming
        // back is enough to trigger the start.
        if (amgr.canScheduleExactAlarms()) {
            if (!serviceStarted) {
                permGivenText.setVisibility(View.VISIBLE);
                serviceStarted = true;
                Intent svcIntent = new Intent(this, Service_UpdateAlarm.class);
                ContextCompat.startForegroundService(this, svcIntent);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("com.example.shakealarmclock.Act_ReqPerm.ServiceStarted",
                serviceStarted);
    }

}
