/*
 * Drives the launch screen through strands that run side by side: a logo-then-title animation
 * chain, a remote config fetch, the consent request that can start ads, and a background counter
 * that updates the bar through handler and progressRunnable. The fields are public, so the helper
 * listener and runnable classes built with this activity can read and set them. proceed picks the
 * next screen and finishes the splash so it does not stay on the back stack.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Locale;

import app.ads2.AdInitListener;
import app.ads2.AdManager;
import app.ads2.ConsentFormDismissedListener;
import app.ads2.ConsentManager;
import app.base.BaseActivity;
import app.binding.ProgressRowBinding;
import app.splash.SplashAnimationListener;
import app.splash.SplashProgressRunnable;
import app.splash.SplashRevealListener;
import app.ui.listeners2.ActivityCallbackAdapter;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.MainActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.language.LanguageActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.language.border.LanguageBorderActivity;
import ui.setup.MultiEventListener;

/**
 * Launcher screen: animates the logo and title, fetches remote config, gathers ad consent and
 * counts the progress bar up to 85 (SplashProgressRunnable), then shows an ad or goes on.
 */
public class SplashActivity extends BaseActivity<ProgressRowBinding> {
    public static final int DEFAULT_CODE = 0;

    /**
     * The percent value that progressRunnable copies into both the bar and the label each time it
     * runs.
     */
    public int progress;
    public ProgressBar progressBar;
    /**
     * Bound to the main looper, so runnables posted to it from another thread run on the UI
     * thread, where views may be changed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable progressRunnable;
    /**
     * Created in setupData. Its consentInformation both sends the update request and answers
     * canRequestAds.
     */
    public ConsentManager consentHelper;
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Until a language has been chosen (User_Setting_Language, set by the language screens) the
     * first-launch path runs: language, intro, then permission or main screen. Later launches
     * open MainActivity and pass on the step-goal extra of the notification that started us.
     * Remote event_pre 1 picks the bordered language screen.
     */
    public static void proceed(SplashActivity activity) {
        Intent intent;
        // getInt returns its default of 0 when the key is absent, so a missing key and a stored 0
        // both count as first launch.
        if (PreferenceManager.getDefaultSharedPreferences(activity).getInt("User_Setting_Language", 0) == 0) {
            // For example, event_pre 1 opens LanguageBorderActivity, and any other value, 0
            // included, opens LanguageActivity.
            intent = new Intent(activity, BaseActivity.getEventPreValue() == 1 ? LanguageBorderActivity.class : LanguageActivity.class);
        } else {
            intent = new Intent(activity, MainActivity.class);
            // getStringExtra yields null when the launching intent had no such extra, and that
            // null is passed on as it is.
            intent.putExtra("extra_message_step_goal", activity.getIntent().getStringExtra("extra_message_step_goal"));
        }
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * True while the splash is at least started, so the app is in front of the user.
     */
    public static boolean isAppInForeground(Context context, SplashActivity activity) {
        // STARTED or RESUMED gives true. CREATED, stopped and destroyed states give false.
        return activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    @Override
    public final ProgressRowBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // The binding is built by hand from the inflated root. The root must be a
        // ConstraintLayout, or the cast throws ClassCastException.
        return new ProgressRowBinding((ConstraintLayout) root, root.findViewById(R.id.mProgressBar),
                root.findViewById(R.id.mImgLogo), root.findViewById(R.id.mTvAppName),
                root.findViewById(R.id.mTvSlogan), root.findViewById(R.id.mTvPercent));
    }

    @Override
    public final void setupViews() {
        progressBar = binding.progressBar;
        // Posted by SplashProgressRunnable after every step.
        progressRunnable = () -> {
            // progress is read when the runnable runs, not when it is posted, so the bar always
            // shows the latest value set.
            progressBar.setProgress(progress);
            // %% prints a literal percent sign, and the default locale picks the digit style. For
            // example, 42 shows as 42%.
            binding.valueView.setText(String.format(Locale.getDefault(), "%d%%", progress));
        };
    }

    @Override
    public final void setupListeners() {
        // The logo slides in, then the title fades in.
        Animation titleAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        titleAnimation.setAnimationListener(new SplashRevealListener(this));
        Animation logoAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        logoAnimation.setAnimationListener(new SplashAnimationListener(this, titleAnimation));
        binding.iconView.startAnimation(logoAnimation);
    }

    @Override
    public final void setupData() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // The fetch runs asynchronously, so setupData goes on to the consent request without
        // waiting for it.
        remoteConfig.fetch().addOnCompleteListener(new MultiEventListener(this, 0));

        consentHelper = new ConsentManager(getApplicationContext());
        // One adapter serves both the dismissal of the consent form and the failure listener of
        // the update request.
        ActivityCallbackAdapter consentCallback = new ActivityCallbackAdapter(this, 0);
        // On success, the form is loaded and shown only when UMP says it is required. On failure,
        // the error goes straight to onConsentGathered.
        consentHelper.consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, new ConsentFormDismissedListener(consentCallback)),
                consentCallback::onConsentGathered);
        // Consent given in an earlier session allows ads at once.
        if (consentHelper.consentInformation.canRequestAds()) {
            initAds();
        }
    }

    @Override
    public final void loadData() {
        // SplashProgressRunnable sleeps between steps, so it runs on its own thread.
        new Thread(new SplashProgressRunnable(this)).start();
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {
    }

    public final void initAds() {
        // MobileAds.initialize works asynchronously, and the ad load is requested right after it
        // without waiting for AdInitListener.
        MobileAds.initialize(this, new AdInitListener());
        AdManager.getInstance().loadAd();
    }

    public final void showAd(AdManager.AdClosedCallback callback) {
        // Hands the callback unchanged to the inherited showInterstitialAd.
        showInterstitialAd(callback);
    }
}
