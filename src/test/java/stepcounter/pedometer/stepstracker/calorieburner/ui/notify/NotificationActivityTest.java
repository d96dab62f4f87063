package stepcounter.pedometer.stepstracker.calorieburner.ui.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import alarm.model.Preferences;
import data.DataManager;
import stepcounter.pedometer.stepstracker.calorieburner.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void turningDistanceOnSendsTheNewContentToTheService() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Defaults: steps and calories on, distance and time off.
        assertTrue(activity.stepSwitch.isChecked());
        assertFalse(activity.distanceSwitch.isChecked());

        activity.findViewById(R.id.mSwitchDistance).performClick();
        activity.findViewById(R.id.mTvSave).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, DataManager.getInstance(activity).getInt("NOTIFY_DISTANCE", 0));
        Application app = RuntimeEnvironment.getApplication();
        Intent sent = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("ACTION_CHANGE_NOTIFY".equals(intent.getAction())) {
                sent = intent;
            }
        }
        assertNotNull(sent);
        Preferences preferences = sent.getParcelableExtra("NOTIFY");
        assertTrue(preferences.vibrateEnabled);
        assertTrue(preferences.soundEnabled);
        assertTrue(preferences.notificationsEnabled);
        assertFalse(preferences.snoozeEnabled);
        assertTrue(activity.isFinishing());
    }
}
