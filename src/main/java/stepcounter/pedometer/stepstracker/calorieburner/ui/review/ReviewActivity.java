/*
 * Shows the rate-us screen: a rating fragment placed in a frame container, with a native ad below
 * it when ads are enabled and allowed. createBinding inflates the layout and checks its required
 * child views. setupViews copies the toolbar and both frames out of the binding, setupListeners
 * styles and titles the toolbar, and setupData adds the fragment and the ad. The ad view held in
 * nativeAds is shared with onDestroy, which releases it, and the toolbar's home item acts as back.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.review;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.annotation.SuppressLint;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ads.AdPolicy;
import app.base.BaseActivity;
import app.binding.FrameContainerBinding;
import app.binding.ToolbarBinding;
import review.ReviewAdsListener;
import review.ReviewRateFragment;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;
import app.utils.AppHelper;

public class ReviewActivity extends BaseActivity {
    /**
     * These views are assigned in setupViews, and setupListeners and setupData use them, so they
     * are null until setupViews has run.
     */
    public Toolbar toolbar;
    public FrameLayout frameContainer;
    public FrameLayout nativeAdContainer;
    /**
     * This stays null when native ads are disabled, which is why onDestroy checks it before use.
     */
    public NativeAdsMod nativeAds;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_review, null, false);
        // Each required child view must exist; otherwise the missing id is reported
        int missingId = R.id.card_view;
        if ((CardView) ViewBindings.findChildViewById(view, R.id.card_view) != null) {
            missingId = R.id.mCardView;
            if ((CardView) ViewBindings.findChildViewById(view, R.id.mCardView) != null) {
                missingId = R.id.mFrameContainer;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.mFrameContainer);
                if (frameLayout != null) {
                    missingId = R.id.mNativeAdContainer;
                    FrameLayout nativeAdLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.mNativeAdContainer);
                    if (nativeAdLayout != null) {
                        missingId = R.id.mViewToolbar;
                        View toolbarView = ViewBindings.findChildViewById(view, R.id.mViewToolbar);
                        if (toolbarView != null) {
                            Toolbar rootToolbar = (Toolbar) toolbarView;
                            // The toolbar view is passed as both the root and the toolbar of its
                            // binding.
                            ToolbarBinding toolbarBinding = new ToolbarBinding(rootToolbar, rootToolbar);
                            return new FrameContainerBinding((RelativeLayout) view, frameLayout, nativeAdLayout, toolbarBinding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // This is reached only when a required view is absent, and the message ends with the full
        // resource name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final void setupViews() {
        toolbar = ((FrameContainerBinding) binding).toolbarBinding.toolbarCopy;
        frameContainer = ((FrameContainerBinding) binding).leadingFrame;
        nativeAdContainer = ((FrameContainerBinding) binding).trailingFrame;

    }

    @Override
    public final void loadData() {

    }

    @Override
    public final void setupListeners() {
        AppHelper.styleWhiteToolbar(toolbar, this);
        toolbar.setTitle(R.string.strings_setting_rate_us);
    }

    @Override
    public final void setupData() {
        ReviewRateFragment fragment = new ReviewRateFragment();
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.mFrameContainer, fragment);
            // commitAllowingStateLoss lets the commit go ahead even after the activity state is
            // saved, and any IllegalStateException is swallowed so the ad setup below still runs.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.getMessage();
        }
        if (isNativeAdsEnabled()) {
            // The container is cleared first so that calling this again replaces the ad view
            // instead of stacking a second one.
            nativeAdContainer.removeAllViews();
            @SuppressLint("InflateParams") View adView = getLayoutInflater().inflate(R.layout.view_native_medium_button_below, null);
            nativeAdContainer.addView(adView);
            // nativeAds is kept even when no ad is loaded below, so onDestroy still destroys it.
            nativeAds = nativeAdContainer.findViewById(R.id.mNativeAdsLoading);

            if (AdPolicy.canShowAds(this)) {
                nativeAds.loadAd(getString(R.string.g_native), new ReviewAdsListener(this));
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (nativeAds != null) {
            nativeAds.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home button behaves like the system back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
