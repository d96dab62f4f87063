/*
 * Confirms that a widget was added and shows a preview image of it. The intent extra
 * WIDGET_CURRENT picks the image, and a native ad loads below it on each resume when ads are
 * allowed. The close icon and the back key both return RESULT_OK with the launching intent. A tap
 * on the close icon may first show an interstitial ad.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.widget;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.AdPolicy;

import callbacks.AdLoadCallback;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

import app.ads2.AdManager;

import app.base.BaseActivity;


import app.binding.IconPairBinding;

public class WidgetAddSuccessfully extends BaseActivity {
    public NativeAdsMod nativeAds;
    public FrameLayout adContainer;

    // Inflates the layout and fails if a required view is missing
    @SuppressLint("InflateParams")
    @Override
    public final ViewBinding createBinding() {
        // The root is inflated with no parent; the cast at the end needs it to be a
        // ConstraintLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_widget_successfully, null, false);
        // missingId always names the next view being checked, so the exception reports the first
        // missing one; e.g. if mViewAd is absent the message ends with its resource name.
        int missingId = R.id.mImgBack;
        ImageView backView = (ImageView) ViewBindings.findChildViewById(view, R.id.mImgBack);
        if (backView != null) {
            missingId = R.id.mImgStepCurrent;
            AppCompatImageView currentWidgetImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgStepCurrent);
            if (currentWidgetImage != null) {
                missingId = R.id.mNativeAdContainer;
                FrameLayout nativeAdContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.mNativeAdContainer);
                if (nativeAdContainer != null) {
                    missingId = R.id.mViewAd;
                    FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.mViewAd);
                    if (adView != null) {
                        missingId = R.id.mViewContent;
                        // mViewContent and mViewToolbar are only checked for presence and are not
                        // passed into the binding.
                        if ((CardView) ViewBindings.findChildViewById(view, R.id.mViewContent) != null) {
                            missingId = R.id.mViewToolbar;
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewToolbar) != null) {
                                return new IconPairBinding((ConstraintLayout) view, backView, currentWidgetImage, nativeAdContainer, adView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.color_background));
    }

    @Override
    public final void setupViews() {
        // onResume needs this field, so setupViews must run before the first onResume.
        adContainer = ((IconPairBinding) binding).leadingFrame;
    }

    @Override
    public final void setupData() {
        // 1 picks the small step image, 2 the water image and 3 the medium step image; 0 (also the
        // default when the extra is missing) or any other value keeps the layout's image.
        int index = getIntent().getIntExtra("WIDGET_CURRENT", 0);
        if (index == 1) {
            ((IconPairBinding) binding).badgeView.setImageResource(R.drawable.ic_widget_step_small);
        } else if(index == 2){
            ((IconPairBinding) binding).badgeView.setImageResource(R.drawable.ic_widget_water_tracker);
        } else if(index == 3){
            ((IconPairBinding) binding).badgeView.setImageResource(R.drawable.ic_widget_step_medium);
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final void loadData() {
        ((IconPairBinding) binding).iconView.setOnClickListener(v -> {
            // The interstitial shows only when the event value is 1 and the ad interval has
            // passed; finishing then waits for the ad's callback, otherwise the screen closes at
            // once.
            if (getEventPreValue() == 1 && AdManager.getInstance().isShowIntervalElapsed()) {
                showInterstitialAd(() -> {
                        setResult(RESULT_OK, getIntent());
                        finish();
                });
            } else {
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // Back behaves like the close icon but never shows an interstitial.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public final void onDestroy() {
        // Only the ad view from the latest resume is held, so only that one is destroyed.
        if (nativeAds != null)
            nativeAds.destroy();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        if (isNativeAdsEnabled()) {
            // Clearing first stops a new ad layout from stacking onto the old one on each resume.
            adContainer.removeAllViews();
            View layout = getLayoutInflater().inflate(R.layout.view_native_intro_medium_border_button_below, null);
            adContainer.addView(layout);
            // The loading view is looked up inside the just-inflated layout, so this holds the
            // newest ad view.
            nativeAds = adContainer.findViewById(R.id.mNativeAdsLoading);
            // The layout is inflated even when ads cannot be shown; only the load request is
            // skipped.
            if (AdPolicy.canShowAds(this))
                nativeAds.loadAd(getString(R.string.g_native_add_widget_success), new AdLoadCallback(this));
        }
        super.onResume();
    }
}
