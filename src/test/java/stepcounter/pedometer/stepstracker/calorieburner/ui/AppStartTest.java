/*
 * Walks the app's launch paths with Robolectric. A fresh install runs from SplashActivity through
 * the language, intro, profile and permission screens to MainActivity, and a second launch on
 * seeded preferences lands straight on Main. Each hop is followed by polling the current
 * activity's started intents with awaitStart and then building the target with open, since
 * Robolectric does not start the next activity by itself. Remote config values a test sets are
 * cleared after it, and MainActivity's startup checks are rerun directly to count prompts across
 * launches.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.home.HomeFragment;
import app.home2.SettingFragment;
import app.reminder.ReminderFragment;
import app.report.MonthReportFragment;
import app.utils.LanguageHelper;
import alarm.model.Position;
import data.DataManager;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.step.TodayStepService;
import stepcounter.pedometer.stepstracker.calorieburner.ui.intro.IntroActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.language.LanguageActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.permission.PermissionActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.profile.ProfileActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both permissions are held before any activity starts, in every test.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() {
        // Set back to null after every test, so one test's remote values do not reach the next.
        FirebaseRemoteConfig.setTestValue("is_show_screen_permission", null);
        FirebaseRemoteConfig.setTestValue("current_version", null);
    }

    /** Lets the splash thread and the main looper run until activity starts a screen of the app. */
    static Intent awaitStart(Activity activity) throws InterruptedException {
        // Allows up to 80 rounds. Each round sleeps 100 ms of real time for the splash thread,
        // then advances the main looper 100 ms for delayed posts, giving about eight seconds of
        // each before returning null.
        for (int i = 0; i < 80; i++) {
            Intent next;
            // Drains every start queued so far. Intents without a component, such as implicit
            // action intents, are dropped for good, and the first explicit one is returned.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    return next;
                }
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume with the intent it was
        // started with, so its extras reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void freshInstallWalksLanguageIntroProfileAndPermissionToHome() throws Exception {
        // true, so the flow is expected to pass through the permission screen.
        FirebaseRemoteConfig.setTestValue("is_show_screen_permission", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        LanguageActivity language = open(LanguageActivity.class, awaitStart(splash));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(language).clickMenuItem(R.id.menu_done);
        IntroActivity intro = open(IntroActivity.class, awaitStart(language));
        // Pressing done on the language screen stores 1 under User_Setting_Language in the default
        // shared preferences.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("User_Setting_Language", 0));

        intro.findViewById(R.id.mTvDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first Done only moves the pager to page 1; the second one leaves for the profile.
        assertEquals(1, intro.viewPager.getCurrentItem());
        intro.findViewById(R.id.mTvDone).performClick();
        ProfileActivity profile = open(ProfileActivity.class, awaitStart(intro));

        // The profile pages: gender, age and goal, then height and weight; the last Next saves.
        profile.findViewById(R.id.mTvDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.mTvDone).performClick();
        PermissionActivity permission = open(PermissionActivity.class, awaitStart(profile));
        assertNotNull(DataManager.getInstance(app).getProfile());

        permission.findViewById(R.id.mTvSkip).performClick();
        MainActivity main = open(MainActivity.class, awaitStart(permission));
        // First start: the step service starts and Home opens a second later.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TodayStepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(main.getCurrentFragment() instanceof HomeFragment);
        // START_FIRST_TIME ends at 1, the same value secondLaunch seeds.
        assertEquals(1, DataManager.getInstance(app).getInt("START_FIRST_TIME", 0));
    }

    private MainActivity secondLaunch() throws Exception {
        return secondLaunch(app, new Intent(app, SplashActivity.class));
    }

    /** The splash, started with intent, opens Main on what a finished first launch leaves. */
    static MainActivity secondLaunch(Application app, Intent intent) throws Exception {
        // What a finished first launch leaves: a language, a profile and the first-start flag.
        LanguageHelper.markLanguageSelected(app);
        Position profile = new Position();
        profile.tileX = 25;
        profile.tileY = 170;
        profile.longitude = 70;
        profile.accuracy = 10000;
        profile.active = true;
        DataManager.getInstance(app).saveProfile(profile);
        DataManager.getInstance(app).putInt("START_FIRST_TIME", 1);
        // All of this state is saved before the splash is built and reads it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        return open(MainActivity.class, awaitStart(splash));
    }

    @Test
    public void secondLaunchOpensHomeAndSwitchesTabs() throws Exception {
        MainActivity main = secondLaunch();
        assertShown(main, HomeFragment.class);
        Intent battery = shadowOf(main).getNextStartedActivity();
        // Main asks for the battery optimization exemption at start; that request is taken off the
        // queue here.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());

        main.findViewById(R.id.mTvTabReport).performClick();
        assertShown(main, MonthReportFragment.class);
        main.findViewById(R.id.mTvTabHistory).performClick();
        assertShown(main, ReminderFragment.class);
        main.findViewById(R.id.mTvTabSetting).performClick();
        assertShown(main, SettingFragment.class);
        main.findViewById(R.id.mTvTabHome).performClick();
        assertShown(main, HomeFragment.class);
    }

    private static void assertShown(MainActivity main, Class<? extends Fragment> type) {
        // Idling first lets the tab's fragment transaction run; the view must also be shown, not
        // just attached.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = main.getCurrentFragment();
        assertTrue(type.isInstance(fragment));
        assertTrue(fragment.getView() != null && fragment.getView().isShown());
    }

    @Test
    public void ratePromptShowsOnOddLaunchCounts() throws Exception {
        // The launch counter starts at 1. Trace: 1 → 2 shows the prompt, 2 → 3 does not, 3 → 4
        // shows it again, so the prompt appears when the count before a check is odd.
        DataManager.getInstance(app).putInt("USER_EXPERIENCE", 1);
        MainActivity main = secondLaunch();
        assertTrue(main.reviewDialog.isShowing());
        assertEquals(2, DataManager.getInstance(app).getInt("USER_EXPERIENCE", 0));

        main.reviewDialog.dismiss();
        // Clearing the field means a non-null dialog after the next check can only be a newly
        // created one.
        main.reviewDialog = null;
        main.runStartupChecks();
        assertNull(main.reviewDialog);
        assertEquals(3, DataManager.getInstance(app).getInt("USER_EXPERIENCE", 0));
        main.runStartupChecks();
        assertTrue(main.reviewDialog.isShowing());
        assertEquals(4, DataManager.getInstance(app).getInt("USER_EXPERIENCE", 0));
    }

    @Test
    public void noRatePromptOnceReviewed() throws Exception {
        DataManager.getInstance(app).putInt("USER_EXPERIENCE", 1);
        // REVIEW_FIRST at 1 keeps the prompt away even at an odd count.
        DataManager.getInstance(app).putInt("REVIEW_FIRST", 1);
        MainActivity main = secondLaunch();
        assertNull(main.reviewDialog);
    }

    @Test
    public void updatePromptWhenRemoteVersionIsNewer() throws Exception {
        // Remote 79 shows the update prompt and 78 does not, so the comparison boundary lies
        // between them.
        FirebaseRemoteConfig.setTestValue("current_version", 79L);
        MainActivity main = secondLaunch();
        assertTrue(main.updateDialog.isShowing());
        // The update prompt returns early: no rate prompt, no battery request.
        assertNull(main.reviewDialog);
        assertNull(shadowOf(main).getNextStartedActivity());

        FirebaseRemoteConfig.setTestValue("current_version", 78L);
        main.updateDialog.dismiss();
        main.updateDialog = null;
        main.runStartupChecks();
        // The field was cleared first, so null here means no new prompt was made.
        assertNull(main.updateDialog);
    }

    @Test
    public void backShowsExitDialogWhoseExitFinishes() throws Exception {
        MainActivity main = secondLaunch();
        // Back opens a confirmation instead of finishing; only the dialog's btnExit dismisses it
        // and finishes Main.
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        assertFalse(main.isFinishing());
        main.exitDialog.findViewById(R.id.btnExit).performClick();
        assertFalse(main.exitDialog.isShowing());
        assertTrue(main.isFinishing());
    }
}
