/*
 * Checks the notification settings screen and how its saved choice reaches the step service. The
 * first test flips the distance switch and saves. It then expects NOTIFY_DISTANCE stored as 1, an
 * ACTION_CHANGE_NOTIFY broadcast carrying a Preferences parcel, and the screen finishing. The
 * second test creates TodayStepService after saving a profile, and after each toggle reads the
 * distance row's visibility from the service's ongoing notification. Each toggle opens a fresh
 * screen, which starts from the stored switch state.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import alarm.model.Position;
import alarm.model.Preferences;
import data.DataManager;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.step.TodayStepService;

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
        // Idling runs the work the save posted before the stored value and the broadcasts are
        // read.
        ShadowLooper.idleMainLooper();

        assertEquals(1, DataManager.getInstance(activity).getInt("NOTIFY_DISTANCE", 0));
        Application app = RuntimeEnvironment.getApplication();
        Intent sent = null;
        // All broadcasts are scanned, and the last ACTION_CHANGE_NOTIFY one is kept.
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

    /** Flips the distance switch on a fresh screen and saves. */
    private static void toggleDistanceAndSave() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        activity.findViewById(R.id.mSwitchDistance).performClick();
        activity.findViewById(R.id.mTvSave).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The visibility of the distance view in the running service's ongoing notification. */
    private static int notifiedDistanceVisibility(Application app) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification gives null when nothing was posted under id 1000, and the next line
        // would then throw.
        Notification ongoing = shadowOf(manager).getNotification(1000);
        // Applying the RemoteViews inflates real views into a throwaway parent, so a child's
        // visibility can be read.
        View shown = ongoing.bigContentView.apply(app, new FrameLayout(app));
        return shown.findViewById(R.id.mViewDistance).getVisibility();
    }

    @Test
    public void theRunningServiceShowsDistanceOnlyWhileTheSwitchIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        Position profile = new Position();
        profile.tileY = 170;
        profile.longitude = 70;
        profile.accuracy = 1000;
        DataManager.getInstance(app).saveProfile(profile);
        Robolectric.buildService(TodayStepService.class).create();
        // Distance is off by default, so the first notification hides its row.
        assertEquals(View.GONE, notifiedDistanceVisibility(app));

        toggleDistanceAndSave();
        // The notification changes without the service being created again, so the save reaches
        // the running instance.
        assertEquals(View.VISIBLE, notifiedDistanceVisibility(app));

        toggleDistanceAndSave();
        // The default here is 1, so only a stored 0 passes after the second toggle.
        assertEquals(0, DataManager.getInstance(app).getInt("NOTIFY_DISTANCE", 1));
        assertEquals(View.GONE, notifiedDistanceVisibility(app));
    }
}
