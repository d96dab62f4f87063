/*
 * Shows a language list and moves on to the intro screen once the user confirms a choice.
 * setupData starts an AchievementPresenter and binds a BadgeAdapter over the inherited languages
 * list. It then executes a LanguageLoadTask on the presenter while the progress bar is visible.
 * onResume rebuilds the native ad slot each time the screen returns, and onDestroy destroys that
 * ad and clears the presenter's active flag. The done menu item shows an interstitial first and
 * applies the chosen language from its callback.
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

import app.base.BaseActivity;
import app.binding.LanguageBorderBinding;
import app.utils.AppHelper;
import app.utils.LanguageHelper;

import alarm.model.LanguageItem;

import presenter.AchievementPresenter;

import app.language.listener.AdLoadListener;
import app.language.listener.BadgeAdapter;
import app.language.listener.LanguageLoadTask;
import app.language.listener.LanguageSelectListener;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.intro.IntroActivity;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

import ads.AdPolicy;
import stepcounter.pedometer.stepstracker.calorieburner.ui.language.LanguagePickerActivity;

public class LanguageBorderActivity extends LanguagePickerActivity {

    public Toolbar toolbar;
    public FrameLayout adContainer;
    public NativeAdsMod nativeAds;
    public AchievementPresenter languageLoader;

    public static final int DEFAULT_VALUE = 0;

    /**
     * The cast holds because createBinding inflates a LanguageBorderBinding for this screen.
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
        // The toolbar, list and ad slot fields stay null until this runs, and setupListeners,
        // setupData and onResume dereference them.
        toolbar = ((LanguageBorderBinding) binding).toolbar.toolbar;
        recyclerView = ((LanguageBorderBinding) binding).recyclerView;
        adContainer = ((LanguageBorderBinding) binding).adContainer;
    }

    @Override
    public final void setupListeners() {
        AppHelper.styleBlueToolbar(toolbar, this);
        toolbar.setTitle(getString(R.string.string_language_title));

        Window window = getWindow();
        int color = ContextCompat.getColor(this, R.color.color_blue);
        window.setStatusBarColor(color);
        // The action bar's home/up button is hidden, so this screen's toolbar shows no back arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    public final void setupData() {

        // The presenter is started here but only receives its load task at the end of the method,
        // after the adapter is attached and the progress bar is shown.
        languageLoader = new AchievementPresenter(this);
        languageLoader.start();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter wraps the inherited languages list, which navigateToIntro later scans for
        // the selected item.
        adapter = new BadgeAdapter(this, languages, new LanguageSelectListener(this));
        recyclerView.setAdapter(adapter);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(),
                R.anim.recyclerview_show_layout);
        recyclerView.setLayoutAnimation(controller);

        ((LanguageBorderBinding) binding).progressBar.setVisibility(View.VISIBLE);
        languageLoader.execute(new LanguageLoadTask(this));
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

        // Clearing the flag before super.onDestroy leaves the presenter marked inactive once this
        // activity is gone.
        if (languageLoader != null) {
            languageLoader.active = false;
        }

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The home item goes through onBackPressed, so it follows the back handling of the base
        // class.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        if (id == R.id.menu_done) {
            // Navigation is passed to showInterstitialAd as its callback rather than run directly.
            showInterstitialAd(this::navigateToIntro);
        }

        return true;
    }

    private void navigateToIntro() {
        // Apply the first selected language before moving on
        for (LanguageItem languageItem : (ArrayList<LanguageItem>) languages) {
            if (languageItem.selected) {
                LanguageHelper.setLanguage(this, languageItem.code);
                LanguageHelper.markLanguageSelected(this);
                break;
            }
        }

        Intent intent = new Intent(this, IntroActivity.class);
        // CLEAR_TOP removes activities above an existing IntroActivity in the task, and finish()
        // then removes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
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

            // The loading view is found inside the layout just inflated, but an ad is requested
            // only when AdPolicy allows it. When native ads are disabled, nativeAds keeps its
            // earlier value, which onDestroy null-checks.
            nativeAds = adContainer.findViewById(R.id.mNativeAdsLoading);
            if (AdPolicy.canShowAds(this)) {
                nativeAds.loadAd(getString(R.string.g_native_language), new AdLoadListener(this));
            }
        }

        super.onResume();
    }
}
