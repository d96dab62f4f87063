/*
 * Checks under Robolectric that the manifest's Application is BaseApplication and is the one
 * stored in BaseApplication.instance. It then checks that AdPolicy.canShowAds is false while the
 * stored purchase time is ahead and true once that time has passed.
 */
package ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.paypremium.utils.AppPreferencesImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stepcounter.pedometer.stepstracker.calorieburner.base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
public class AdPolicyTest {
    @Test
    public void applicationStartsAndAdsWaitForThePurchaseToExpire() {
        // Robolectric builds the Application named in the manifest and runs its onCreate.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        assertSame(app, BaseApplication.instance);

        AppPreferencesImpl prefs = new AppPreferencesImpl(app);
        // A purchase time one minute ahead still counts as covered, so ads must be off.
        prefs.setPurchaseTime(System.currentTimeMillis() + 60_000L);
        assertFalse(AdPolicy.canShowAds(app));

        // One millisecond in the past counts as expired, so ads are allowed.
        prefs.setPurchaseTime(System.currentTimeMillis() - 1L);
        assertTrue(AdPolicy.canShowAds(app));
    }
}
