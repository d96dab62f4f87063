/*
 * Lists the app's languages for the user to choose from. After an interstitial, it applies the
 * chosen language and opens the intro screen. The recycler view, adapter and languages fields come
 * from LanguagePickerActivity. setupData starts a presenter that runs a LanguageLoadTask while the
 * progress bar is shown. onResume places a native ad picked by a size setting and a
 * button-position setting, and onDestroy releases the ad and marks the presenter inactive.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.language;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.binding.LanguageBinding;
import app.language.listener.AdLoadListener;
import app.language.listener.BadgeAdapter;
import app.language.listener.LanguageLoadTask;
import app.language.listener.LanguageSelectListener;
import app.utils.AppHelper;
import app.utils.LanguageHelper;

import alarm.model.LanguageItem;

import presenter.AchievementPresenter;

import java.util.ArrayList;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.intro.IntroActivity;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

import ads.AdPolicy;

public class LanguageActivity extends LanguagePickerActivity {
    public Toolbar toolbar;

    public FrameLayout adContainer;
    public NativeAdsMod nativeAds;

    /**
     * Runs the language load task started in setupData. onDestroy clears its active flag.
     */
    public AchievementPresenter loader;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final android.widget.ProgressBar getProgressBar() {
        return ((LanguageBinding) binding).progressBar;
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        return LanguageBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupListeners() {
        AppHelper.styleWhiteToolbar(toolbar, this);
        toolbar.setTitle(getString(R.string.string_language_title));

        // Turning off the home and up buttons leaves menu_done as the toolbar's way out of this
        // screen. getSupportActionBar is checked first because it returns null when no action bar
        // is attached.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    public final void setupViews() {
        toolbar = ((LanguageBinding) binding).toolbar.toolbar;
        recyclerView = ((LanguageBinding) binding).recyclerView;
        adContainer = ((LanguageBinding) binding).adContainer;
    }

    @Override
    public final void setupData() {
        loader = new AchievementPresenter(this);
        loader.start();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter wraps the inherited languages list, and the done handler later scans that
        // same list for the selected entry.
        adapter = new BadgeAdapter(this, languages, new LanguageSelectListener(this));
        recyclerView.setAdapter(adapter);
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.recyclerview_show_layout);
        recyclerView.setLayoutAnimation(animationController);

        ((LanguageBinding) binding).progressBar.setVisibility(View.VISIBLE);
        // The progress bar is made visible before the task is handed to the presenter.
        // getProgressBar exposes the same bar to the parent class.
        loader.execute(new LanguageLoadTask(this));
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final void loadData() {
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        if (nativeAds != null) {
            nativeAds.destroy();
        }
        // loader is still null if setupData never ran. Otherwise its active flag is cleared as the
        // screen goes away.
        if (loader != null) {
            loader.active = false;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both checks run one after the other, and the method returns true for every item, whether
        // or not it matched.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        if (id == R.id.menu_done) {
            // The language is applied inside the ad callback, so nothing changes until that
            // callback runs. Only the first selected entry is used. If no entry is selected, the
            // current language is kept and the intro still opens.
            showInterstitialAd(() -> {
                for (LanguageItem language : languages) {
                    if (language.selected) {
                        LanguageHelper.setLanguage(this, language.code);
                        LanguageHelper.markLanguageSelected(this);
                        break;
                    }
                }

                Intent intent = new Intent(this, IntroActivity.class);
                // CLEAR_TOP closes any activities above an existing IntroActivity in the task
                // instead of stacking a second copy on top of them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            });


        }
        return true;
    }

    @Override
    public final void onResume() {
        if (isNativeAdsEnabled()) {
            // Emptying the container first stops repeated resumes from piling up ad layouts.
            adContainer.removeAllViews();
            // Size 1 gives a medium layout and any other value gives a small one. Position 1 puts
            // the button above and any other value puts it below. For example, size 1 with
            // position 2 inflates the medium layout with the button below.
            long sizeAds = BaseActivity.getNativeLanguageSize();
            if (sizeAds == 1) {
                long positionButton = BaseActivity.getNativeLanguageButtonPosition();
                if (positionButton == 1) {
                    View view = getLayoutInflater().inflate(R.layout.view_native_medium_button_above, null);
                    adContainer.addView(view);
                } else {
                    View view = this.getLayoutInflater().inflate(R.layout.view_native_medium_button_below, null);
                    adContainer.addView(view);
                }
            } else {
                long positionButton = BaseActivity.getNativeLanguageButtonPosition();
                if (positionButton == 1) {
                    View view = this.getLayoutInflater().inflate(R.layout.view_native_small_button_above, null);
                    adContainer.addView(view);
                } else {
                    View view = this.getLayoutInflater().inflate(R.layout.view_native_small_button_bellow, null);
                    adContainer.addView(view);
                }
            }

            // Each of the four layouts must hold mNativeAdsLoading. The view is kept even when the
            // policy blocks loading, so onDestroy can release it.
            nativeAds = adContainer.findViewById(R.id.mNativeAdsLoading);

            if (AdPolicy.canShowAds(LanguageActivity.this)) {
                nativeAds.loadAd(getString(R.string.g_native_language), new AdLoadListener(LanguageActivity.this));
            }
        }
        super.onResume();
    }
}
