/*
 * Drives a language change end to end and checks the restart it causes. chooseFromSettings goes
 * from the Settings tab to the language screen, selects a row by name, confirms with Done, and
 * returns the intent the screen started. assertRestartedIn checks the language and layout
 * direction in that intent, the stored choice, a freshly attached BaseApplication and a launched
 * SplashActivity. The single test runs the choice twice, once for each screen variant picked by
 * the remote config value event_pre.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import alarm.model.Position;
import app.language.listener.BadgeAdapter;
import data.DataManager;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.base.BaseApplication;
import stepcounter.pedometer.stepstracker.calorieburner.ui.MainActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.language.border.LanguageHomeBorderActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class LanguageChoiceTest {
    /**
     * Kept so tearDown can restore the JVM-wide default locale for later tests.
     */
    private final Locale initial = Locale.getDefault();

    @After
    public void tearDown() {
        // Clearing the override keeps the border variant from reaching other tests.
        FirebaseRemoteConfig.setTestValue("event_pre", null);
        Locale.setDefault(initial);
    }

    /** Opens Settings, taps the language tile, picks name and taps Done; returns the restart intent. */
    private static Intent chooseFromSettings(Class<? extends Activity> screenType, String name) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DataManager.getInstance(main).saveProfile(new Position());
        main.navigateToTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Draining every intent queued so far makes the next one read the screen that the language
        // tile opens.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start itself opened
        }
        main.findViewById(R.id.mViewLanguage).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(screenType.getName(), opened.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(screenType, opened).setup().get();

        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        BadgeAdapter adapter = (BadgeAdapter) list.getAdapter();
        // The rows arrive after setup; up to 50 rounds of a 50 ms sleep and a looper idle give
        // them about 2.5 s. If name never appears, the search below runs past the end and
        // items.get throws.
        for (int i = 0; i < 50 && adapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int position = 0;
        while (!adapter.items.get(position).name.equals(name)) {
            position++;
        }
        list.scrollToPosition(position);
        // RecyclerView binds view holders only after a measure and layout pass; scrolling first
        // and laying out at 480×800 lets findViewHolderForAdapterPosition return the chosen row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mView).performClick();
        assertTrue(adapter.items.get(position).selected);

        // Done must finish the screen; the intent it started is the restart handed back.
        shadowOf(screen).clickMenuItem(R.id.menu_done);
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getNextStartedActivity();
    }

    /** What the restart brings up: the app's and the splash's configuration. */
    private static void assertRestartedIn(Intent restart, String language, int direction) {
        assertNotNull(restart);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The flags must be exactly NEW_TASK | CLEAR_TASK, so the restart replaces the whole task
        // and carries no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertEquals(language, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("Selected_Language", null));

        // A new BaseApplication attached to the same base context shows what the next process
        // start gets: its resources must already use the saved language and direction.
        BaseApplication restartedApp = new BaseApplication();
        restartedApp.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        Configuration appConfig = restartedApp.getResources().getConfiguration();
        assertEquals(language, appConfig.getLocales().get(0).getLanguage());
        assertEquals(direction, appConfig.getLayoutDirection());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        Configuration config = splash.getResources().getConfiguration();
        assertEquals(language, config.getLocales().get(0).getLanguage());
        assertEquals(direction, config.getLayoutDirection());
        // The decor view is checked too, so the direction must reach the window's views and not
        // only the configuration.
        assertEquals(direction, splash.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void choosingArabicThenFrenchRestartsAtTheSplashInThatLanguage() throws Exception {
        assertRestartedIn(chooseFromSettings(LanguageHomeActivity.class, "Arabic"), "ar", View.LAYOUT_DIRECTION_RTL);

        // The border look (event_pre 1) makes the same choice.
        FirebaseRemoteConfig.setTestValue("event_pre", 1L);
        // The border screen must map the row named France to fr, and the direction must return to
        // left-to-right after the Arabic run.
        assertRestartedIn(chooseFromSettings(LanguageHomeBorderActivity.class, "France"), "fr", View.LAYOUT_DIRECTION_LTR);
    }
}
