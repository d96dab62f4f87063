/*
 * Sets up process-wide state when the app starts. The base context is first wrapped with a saved
 * or device-default language. onCreate then publishes the singleton, creates the app-open ad
 * helper, starts Firebase and the Adjust SDK, and registers lifecycle callbacks. The nested
 * callbacks class forwards each activity resume and pause to Adjust, so session tracking follows
 * whichever activity is in front, and it ignores the other lifecycle events.
 */
package stepcounter.pedometer.stepstracker.calorieburner.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.google.firebase.FirebaseApp;

import app.utils.LanguageHelper;

import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ad.AppOpenManagerUtil;

public class BaseApplication extends Application {

    public AppOpenManagerUtil appOpenManager;
    /**
     * Set in onCreate and null until then, so static readers must not run before the framework
     * creates the application.
     */
    public static BaseApplication instance;



    @Override
    public final void attachBaseContext(Context base) {
        String defaultLanguage = Locale.getDefault().getLanguage();
        // Falls back to "en" when the device locale reports an empty language code, so the
        // saved-language lookup always gets a non-empty default.
        defaultLanguage = TextUtils.isEmpty(defaultLanguage) ? "en" : defaultLanguage;
        // Runs before super so the framework stores the localized context, and every resource
        // lookup through the application uses the chosen language.
        Context context = LanguageHelper.setLanguage(base, LanguageHelper.getSavedLanguage(base, defaultLanguage));
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so anything built later in this method can already reach the instance
        // through the static field.
        instance = this;
        appOpenManager = new AppOpenManagerUtil(this);
        FirebaseApp.initializeApp(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        String appToken = getString(R.string.adjust_token);
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        com.adjust.sdk.AdjustConfig config = new com.adjust.sdk.AdjustConfig(this, appToken, environment);
        // Adjust is configured for the production environment. The callbacks registered next
        // report resume and pause for every activity.
        Adjust.onCreate(config);
        registerActivityLifecycleCallbacks(new AdjustActivityCallbacks());
    }

    public static final class AdjustActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public final void onActivityStarted(Activity activity) {
        }

        @Override
        public final void onActivityStopped(Activity activity) {
        }
    }
}
