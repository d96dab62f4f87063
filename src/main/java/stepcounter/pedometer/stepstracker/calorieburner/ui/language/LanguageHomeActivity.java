/*
 * Shows the same language list, loader and native ad setup as the first-run picker, but keeps the
 * toolbar's home action and leaves the screen in a different way. Home may show an interstitial
 * before finishing, depending on a base-class value and the ad manager's interval check. Done
 * applies the first selected language with no ad and restarts the app at the splash screen in a
 * fresh task. onDestroy releases the ad and marks the presenter inactive.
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

import app.ads2.AdManager;
import app.base.BaseActivity;
import app.binding.LanguageBinding;
import app.language.listener.BadgeAdapter;
import app.language.listener.LanguageHomeAdListener;
import app.language.listener.LanguageHomeLoadTask;
import app.language.listener.LanguageHomeSelectListener;
import app.utils.AppHelper;
import app.utils.LanguageHelper;

import alarm.model.LanguageItem;

import presenter.AchievementPresenter;

import java.util.ArrayList;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

import ads.AdPolicy;

public class LanguageHomeActivity extends LanguagePickerActivity {
    public Toolbar toolbar;

    public FrameLayout adContainer;
    public NativeAdsMod nativeAds;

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
        // Unlike in the first-run picker, the home and up settings are not turned off here, so the
        // home branch of onOptionsItemSelected stays in play.
        AppHelper.styleWhiteToolbar(toolbar, this);
        toolbar.setTitle(getString(R.string.string_language_title));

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
        // The adapter wraps the inherited languages list, which the done handler scans for the
        // selected entry.
        adapter = new BadgeAdapter(this, languages, new LanguageHomeSelectListener(this));
        recyclerView.setAdapter(adapter);
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.recyclerview_show_layout);
        recyclerView.setLayoutAnimation(animationController);

        ((LanguageBinding) binding).progressBar.setVisibility(View.VISIBLE);
        // The progress bar is made visible before the LanguageHomeLoadTask is handed to the
        // presenter.
        loader.execute(new LanguageHomeLoadTask(this));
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
        // loader is null if setupData never ran. Otherwise its active flag is cleared.
        if (loader != null) {
            loader.active = false;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The interstitial is offered only when the base-class value equals 1 and the ad
            // manager reports that its interval has passed. In every other case the screen closes
            // at once. Returning true here skips the done check below.
            if (BaseActivity.getEventPreValue() == 1 && AdManager.getInstance().isShowIntervalElapsed()) {
                showInterstitialAd(() -> {
                    finish();
                });
            } else {
                finish();
            }
            return true;
        }

        if (id == R.id.menu_done) {
            // Only the first selected entry is applied. With none selected, the language stays as
            // it was, but the app still restarts.
            for (LanguageItem language : languages) {
                if (language.selected) {
                    LanguageHelper.setLanguage(this, language.code);
                    LanguageHelper.markLanguageSelected(this);
                    break;
                }
            }

            Intent intent = new Intent(this, SplashActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the current task before the splash screen
            // starts. Every screen is then rebuilt under the newly set language, and Back cannot
            // reach the old ones.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        return true;
    }

    @Override
    public final void onResume() {
        if (isNativeAdsEnabled()) {
            // Emptying the container first keeps repeated resumes from stacking ad layouts.
            adContainer.removeAllViews();
            // Size 1 gives a medium layout and any other value gives a small one. Position 1 puts
            // the button above and any other value puts it below. For example, size 0 with
            // position 1 gives the small layout with the button above.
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

            // Each of the four layouts must contain mNativeAdsLoading. The view is stored even
            // when the policy blocks the request, so onDestroy can still release it.
            nativeAds = adContainer.findViewById(R.id.mNativeAdsLoading);

            if (AdPolicy.canShowAds(LanguageHomeActivity.this)) {
                nativeAds.loadAd(getString(R.string.g_native_language), new LanguageHomeAdListener(LanguageHomeActivity.this));
            }
        }
        super.onResume();
    }

}
