/*
 * Checks premium gating across screens by writing an expiry time into the app preferences before
 * any screen is built: one a year ahead counts as premium, one a minute past does not. setUp
 * clears the ad manager singleton and the recorded widget pin and saves a profile through
 * DataManager. Each test then looks at one or more locks: the premium icon in MainActivity, the
 * BMI and water covers on the home page, and the watch-ads dialog that stands before pinning a
 * widget.
 */
package com.app.paypremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Bundle;
import android.app.PendingIntent;
import android.view.View;
import android.view.ViewGroup;

import com.app.paypremium.utils.AppPreferencesImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import alarm.model.Position;
import app.ads2.AdManager2;
import app.binding.ReminderLayoutBinding;
import app.dialog.HeightPickerDialog;
import app.home.HomeHostActivity;
import data.DataManager;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.MainActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.water.adding.AddingWaterActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.widget.StepSmallWidgetProvider;
import stepcounter.pedometer.stepstracker.calorieburner.ui.widget.WidgetListActivity;

/** What a running subscription (TIME_BILLING_PURCHASED in the future) unlocks, and that a past one does not. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PremiumUnlocksTest.RecordingPinShadow.class)
public class PremiumUnlocksTest {
    /**
     * 365 days in milliseconds; the long literal keeps the product out of int overflow.
     */
    private static final long YEAR_MS = 365 * 86_400_000L;
    private Application app;

    /** Robolectric's widget manager as the launcher; it records the widget the app asks to pin. */
    @Implements(AppWidgetManager.class)
    public static class RecordingPinShadow extends ShadowAppWidgetManager {
        /**
         * Static so the test can read what the shadow recorded; setUp sets it back to null because
         * it would otherwise persist between tests.
         */
        static ComponentName pinned;

        @Implementation
        protected boolean requestPinAppWidget(ComponentName provider, Bundle extras, PendingIntent callback) {
            pinned = provider;
            return true;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AdManager2 keeps a static instance, so clearing it means a test starts with no ad loaded
        // by another test.
        AdManager2.instance = null;
        RecordingPinShadow.pinned = null;
        Position profile = new Position();
        profile.active = true;
        profile.tileY = 170;
        profile.longitude = 65.0;
        profile.accuracy = 8000;
        DataManager.getInstance(app).saveProfile(profile);
    }

    private void expiresIn(long millis) {
        // As PaymentActivity stores a purchase: the expiry time in TIME_BILLING_PURCHASED.
        new AppPreferencesImpl(app).setPurchaseTime(System.currentTimeMillis() + millis);
    }

    private HomeHostActivity startHome() {
        ActivityController<HomeHostActivity> controller = Robolectric.buildActivity(HomeHostActivity.class);
        // The theme is set before setup so the activity inflates with AppTheme; afterwards the
        // main looper runs two seconds of posted work, so delayed updates on the home page have
        // been applied before any check.
        controller.get().setTheme(R.style.AppTheme);
        HomeHostActivity activity = controller.setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return activity;
    }

    private WidgetListActivity tapStepSmallAndApply() {
        // The shadow reports pinning as unsupported by default, so it is switched on before the
        // list is built.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        WidgetListActivity list = Robolectric.buildActivity(WidgetListActivity.class).setup().get();
        list.findViewById(R.id.mViewWidgetStepSmall).performClick();
        list.findViewById(R.id.mViewUnLock).performClick();
        return list;
    }

    @Test
    public void premiumIconIsHiddenWhilePremium() {
        expiresIn(YEAR_MS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.iv_premium).getVisibility());
    }

    @Test
    public void homeBmiAndWaterCardsOpenWithoutARewardedAd() {
        expiresIn(YEAR_MS);
        // A rewarded ad is loaded and ready, so an unlock through it would show it.
        AdManager2.getInstance2().loadAd();
        ShadowLooper.idleMainLooper();
        // Proves an ad is ready, so the data.showed check at the end would catch an unlock that
        // went through it.
        assertNotNull(AdManager2.getInstance2().rewardedAd);
        HomeHostActivity activity = startHome();
        ReminderLayoutBinding b = (ReminderLayoutBinding) activity.home.binding;

        // BMI: no lock cover; the edit button opens the height picker at once.
        assertEquals(View.INVISIBLE, b.layoutOne.containerLayout.getVisibility());
        b.layoutOne.valueThree.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HeightPickerDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Water: no lock cover; the add-cup slot opens the adding screen.
        assertEquals(View.GONE, b.header.clUnlockTrackerWater.getVisibility());
        // The first cup row is the first child of llCup's first child, and its last child is the
        // add-cup slot.
        ViewGroup row = (ViewGroup) ((ViewGroup) b.header.llCup.getChildAt(0)).getChildAt(0);
        row.getChildAt(row.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(AddingWaterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The rewarded ad loaded above was never shown during either unlock.
        assertFalse(AdManager2.getInstance2().data.showed);
    }

    @Test
    public void widgetListPinsWithoutTheWatchAdsDialog() {
        expiresIn(YEAR_MS);
        WidgetListActivity list = tapStepSmallAndApply();
        assertFalse(list.unlockDialog.isShowing());
        assertEquals(new ComponentName(list, StepSmallWidgetProvider.class), RecordingPinShadow.pinned);
    }

    @Test
    public void aPastExpiryKeepsEverythingLocked() {
        // Expired one minute ago, so the same screens must show every lock in place.
        expiresIn(-60_000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_premium).getVisibility());

        ReminderLayoutBinding b = (ReminderLayoutBinding) startHome().home.binding;
        assertEquals(View.VISIBLE, b.layoutOne.containerLayout.getVisibility());
        // While locked, the BMI edit button is invisible under its cover, so the height picker
        // cannot be reached.
        assertEquals(View.INVISIBLE, b.layoutOne.valueThree.getVisibility());
        assertEquals(View.VISIBLE, b.header.clUnlockTrackerWater.getVisibility());

        WidgetListActivity list = tapStepSmallAndApply();
        // The watch-ads dialog shows instead of a pin request, so the shadow records no widget.
        assertTrue(list.unlockDialog.isShowing());
        assertNull(RecordingPinShadow.pinned);
    }
}
