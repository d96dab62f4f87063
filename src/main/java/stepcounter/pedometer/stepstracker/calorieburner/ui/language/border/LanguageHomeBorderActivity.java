/*
 * Shows a language list and, on confirmation, restarts the app from the splash screen in the
 * chosen language. setupData starts an AchievementPresenter and binds a BadgeAdapter with
 * LanguageHomeSelectListener over the inherited languages list. It then executes a
 * LanguageHomeLoadTask while the progress bar shows. onResume rebuilds the native ad slot on each
 * return and loads it with LanguageHomeAdListener. onDestroy destroys the ad and clears the
 * presenter's active flag. The home item may show an interstitial before leaving.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.language.border;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ads2.AdManager;
import app.base.BaseActivity;
import app.binding.LanguageBorderBinding;
import app.utils.AppHelper;
import app.utils.LanguageHelper;

import alarm.model.LanguageItem;

import presenter.AchievementPresenter;

import app.language.listener.BadgeAdapter;
import app.language.listener.LanguageHomeLoadTask;
import app.language.listener.LanguageHomeSelectListener;
import app.language.listener.LanguageHomeAdListener;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

import ads.AdPolicy;
import stepcounter.pedometer.stepstracker.calorieburner.ui.language.LanguagePickerActivity;

public class LanguageHomeBorderActivity extends LanguagePickerActivity {

    public Toolbar toolbar;
    public FrameLayout adContainer;
    public NativeAdsMod nativeAds;
    public AchievementPresenter languageLoader;

    public static final int DEFAULT_VALUE = 0;

    /**
     * The cast holds because createBinding inflates a LanguageBorderBinding.
     */
    @Override
    public final android.widget.ProgressBar getProgressBar() {
        return ((LanguageBorderBinding) binding).progressBar;
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        return LanguageBorderBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final void loadData() {

    }

    @Override
    public final void setupViews() {
        // These fields stay null until this runs, and the later setup methods and onResume
        // dereference them.
        toolbar = ((LanguageBorderBinding) binding).toolbar.toolbar;
        recyclerView = ((LanguageBorderBinding) binding).recyclerView;
        adContainer = ((LanguageBorderBinding) binding).adContainer;
    }

    @Override
    public final void setupListeners() {
        AppHelper.styleBlueToolbar(toolbar, this);
        toolbar.setTitle(getString(R.string.string_language_title));

        // Only the toolbar and status bar are styled. Unlike LanguageBorderActivity, the home
        // button display is not switched off here, and onOptionsItemSelected handles
        // android.R.id.home.
        Window window = getWindow();
        int color = ContextCompat.getColor(this, R.color.color_blue);
        window.setStatusBarColor(color);
    }

    @Override
    public final void setupData() {

        // The presenter is started first and only given its load task at the end, after the
        // adapter is attached and the progress bar shown.
        languageLoader = new AchievementPresenter(this);
        languageLoader.start();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Taps are routed through LanguageHomeSelectListener, and the done item later reads the
        // same languages list.
        adapter = new BadgeAdapter(this, languages, new LanguageHomeSelectListener(this));
        recyclerView.setAdapter(adapter);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(),
                R.anim.recyclerview_show_layout);
        recyclerView.setLayoutAnimation(controller);

        ((LanguageBorderBinding) binding).progressBar.setVisibility(View.VISIBLE);
        languageLoader.execute(new LanguageHomeLoadTask(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_done_2, menu);
        return true;
    }

    @Override
    public final void onDestroy() {

        if (nativeAds != null) {
            nativeAds.destroy();
        }

        // Clearing the flag before super.onDestroy leaves the presenter marked inactive after
        // teardown.
        if (languageLoader != null) {
            languageLoader.active = false;
        }

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            // An interstitial is shown only when the pre-event value is 1 and AdManager reports
            // that its show interval has elapsed. That path returns at once without calling
            // finish(); in every other case the screen simply finishes.
            if (getEventPreValue() == 1 && AdManager.getInstance().isShowIntervalElapsed()) {
                showInterstitialAd(new com.google.firebase.components.a_2(this, 25));
                return true;
            }
            finish();
        }

        if (id == R.id.menu_done) {
                // Apply the first selected language, then restart from the splash screen
                for (LanguageItem languageItem : (ArrayList<LanguageItem>) languages) {
                    if (languageItem.selected) {
                        LanguageHelper.setLanguage(this, languageItem.code);
                        LanguageHelper.markLanguageSelected(this);
                        break;
                    }
                }

                Intent intent = new Intent(this, SplashActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so the app restarts
                // from SplashActivity with no earlier screen on the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
        }

        // True is returned for every item, whether handled or not.
        return true;
    }

    @Override
    public final void onResume() {

        if (isNativeAdsEnabled()) {

            // Emptying the slot first keeps repeated onResume calls from stacking ad views.
            adContainer.removeAllViews();

            // Native ad layout depends on the configured size and button position
            if (BaseActivity.getNativeLanguageSize() == 1) {
                if (BaseActivity.getNativeLanguageButtonPosition() == 1) {
                    View view = getLayoutInflater().inflate(R.layout.view_native_medium_border_button_above, null);
                    adContainer.addView(view);
                } else {
                    View view = getLayoutInflater().inflate(R.layout.view_native_medium_border_button_below, null);
                    adContainer.addView(view);
                }
            } else {
                if (BaseActivity.getNativeLanguageButtonPosition() == 1) {
                    View view = getLayoutInflater().inflate(R.layout.view_native_small_border_button_above, null);
                    adContainer.addView(view);
                } else {
                    View view = getLayoutInflater().inflate(R.layout.view_native_small_border_button_bellow, null);
                    adContainer.addView(view);
                }
            }

            // The loading view is taken from the layout just inflated, and an ad is requested only
            // if AdPolicy allows. With native ads disabled, nativeAds keeps its old value, which
            // onDestroy null-checks.
            nativeAds = adContainer.findViewById(R.id.mNativeAdsLoading);
            if (AdPolicy.canShowAds(this)) {
                nativeAds.loadAd(getString(R.string.g_native_language), new LanguageHomeAdListener(this));
            }
        }

        super.onResume();
    }
}
