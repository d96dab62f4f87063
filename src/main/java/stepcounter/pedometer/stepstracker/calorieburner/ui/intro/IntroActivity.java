/*
 * Shows a two-page onboarding pager with a dots indicator and one text button, then sends the user
 * on to the profile, permission or main screen. setupViews takes the pager and ad container from
 * the hand-built binding, setupData fills the slide list and attaches the adapter and dots, and
 * loadData wires the button and the page callback. Each step reads fields set by the one before,
 * so they must run in that order. onResume inflates a native ad layout picked by two remote config
 * values, and onDestroy releases the ad view it found there.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.intro;

import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseActivity;
import app.binding.ViewPagerDotsBinding;

import alarm.model.KeyValue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import intro.IntroAdListener;
import intro.IntroAdapter;

import java.util.ArrayList;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.MainActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.permission.PermissionActivity;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

import ads.AdPolicy;

public class IntroActivity extends BaseActivity {

    public ViewPager2 viewPager;
    public FrameLayout adContainer;

    /**
     * Each entry pairs a slide's text with a background asset name. The list's size decides which
     * page is last, and the button's label and click action both depend on that.
     */
    public final ArrayList<KeyValue> slides = new ArrayList<>();
    public NativeAdsMod nativeAds;

    public static final int DEFAULT_VALUE = 0;


    // Binds the intro layout by hand and fails with the name of the first missing view.
    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_intro, null, false);
        // missingId is moved on before each lookup, so when a lookup returns null it still holds
        // the ID of the view that was not found.
        int missingId = R.id.mDotsIndicator;
        DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(root, R.id.mDotsIndicator);
        if (dotsIndicator != null) {
            missingId = R.id.mNativeAdContainer;
            FrameLayout nativeAdContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.mNativeAdContainer);
            if (nativeAdContainer != null) {
                missingId = R.id.mTvDone;
                AppCompatTextView doneText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.mTvDone);
                if (doneText != null) {
                    missingId = R.id.mViewAd;
                    FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(root, R.id.mViewAd);
                    if (adView != null) {
                        missingId = R.id.mViewNext;
                        // mViewNext is only required to be present
                        if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.mViewNext) != null) {
                            missingId = R.id.mViewPager;
                            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.mViewPager);
                            if (pager != null) {
                                return new ViewPagerDotsBinding((ConstraintLayout) root, dotsIndicator, nativeAdContainer,
                                        doneText, adView, pager);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the stored ID into
        // its package-qualified name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {

    }

    @Override
    public final void setupViews() {
        // setupData, loadData and onResume all read these fields, so this must run before any of
        // them.
        adContainer = ((ViewPagerDotsBinding) binding).frameOne;
        viewPager = ((ViewPagerDotsBinding) binding).viewPager;
    }

    @Override
    public final void setupData() {
        // Clearing first keeps the list at exactly two entries if setupData runs again, so
        // repeated calls cannot shift the last-page index.
        slides.clear();
        slides.add(new KeyValue(getString(R.string.string_intro_content_1), "bg_intro_1.jpg"));
        slides.add(new KeyValue(getString(R.string.string_intro_content_2), "bg_intro_2.jpg"));

        IntroAdapter adapter = new IntroAdapter(this, slides);

        viewPager.setAdapter(adapter);


        DotsIndicator dotsIndicator = ((ViewPagerDotsBinding) binding).dotsIndicator;

        dotsIndicator.setViewPager2(viewPager);
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final void loadData() {

        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int position) {
                // With two slides the last index is 1. Selecting page 1 shows the start label, and
                // selecting page 0 shows the next label.
                if (position == slides.size() - 1) {
                    ((ViewPagerDotsBinding) binding).titleText.setText(getString(R.string.string_profile_start));
                } else {
                    ((ViewPagerDotsBinding) binding).titleText.setText(getString(R.string.string_profile_next));
                }
            }


            @Override
            public final void onPageScrollStateChanged(int state) {

            }

            @Override
            public final void onPageScrolled(int position, float offset, int offsetPixels) {

            }
        };
        // Registers the page change callback with the pager
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        ((ViewPagerDotsBinding) binding).titleText.setOnClickListener(v -> {
            // The click reads the pager's current item rather than a stored index, so it stays
            // correct after swipes. For example, on page 0 of 2 it moves to page 1, and on page 1
            // it leaves the intro. With an empty list the last index is -1, no page matches it,
            // and the click does nothing.
            if (viewPager.getCurrentItem() == slides.size() - 1) {
                openNextScreen();
            } else {
                int currentItem = viewPager.getCurrentItem();
                if (currentItem < slides.size() - 1) {
                    viewPager.setCurrentItem(currentItem + 1);
                }
            }
        });
    }

    public final void openNextScreen() {
        boolean isUserScreen = Boolean.valueOf(FirebaseRemoteConfig.getInstance().getBoolean("is_show_screen_permission"));

        Intent intent;
        // The permission screen opens only when the remote flag is set and the device runs API 29
        // or newer. Every other case goes straight to MainActivity.
        // With no profile saved yet, the profile pages come first; they go on to the same screen.
        if (data.DataManager.getInstance(this).getProfile() == null) {
            // The profile check comes first, so a missing profile wins over both the remote flag
            // and the API level.
            intent = new Intent(this, stepcounter.pedometer.stepstracker.calorieburner.ui.profile.ProfileActivity.class);
        } else
        if (isUserScreen && Build.VERSION.SDK_INT >= 29) {
            intent = new Intent(this, PermissionActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        // The target screen is fixed before the ad is shown. Navigation happens only inside the
        // callback, and finish takes the intro off the back stack so Back from the next screen
        // does not return here.
        showInterstitialAd(() -> {
            startActivity(intent);
            finish();
        });
    }

    @Override
    public final void onDestroy() {
        // nativeAds is assigned only in onResume when isNativeAdsEnabled() is true, so it can still
        // be null here.
        if (nativeAds != null) {
            nativeAds.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        if (isNativeAdsEnabled()) {
            // Emptying the container first stops each resume from stacking another ad layout on
            // the last one.
            adContainer.removeAllViews();
            // A size of 1 picks a medium layout and any other value picks a small one. Within
            // each, a button position of 1 puts the button above and any other value puts it
            // below. For example, size 2 with position 0 inflates the small layout with the button
            // below.
            long sizeAds = FirebaseRemoteConfig.getInstance().getLong("native_tutorial_size");
            if (sizeAds == 1) {
                long positionButton = FirebaseRemoteConfig.getInstance().getLong("native_tutorial_position_button");
                if (positionButton == 1) {
                    View view = getLayoutInflater().inflate(R.layout.view_native_intro_medium_border_button_above, null);
                    adContainer.addView(view);
                } else {
                    View view = getLayoutInflater().inflate(R.layout.view_native_intro_medium_border_button_below, null);
                    adContainer.addView(view);
                }
            } else {
                long positionButton = FirebaseRemoteConfig.getInstance().getLong("native_tutorial_position_button");
                if (positionButton == 1) {
                    View view = getLayoutInflater().inflate(R.layout.view_native_intro_small_border_button_above, null);
                    adContainer.addView(view);
                } else {
                    View view = getLayoutInflater().inflate(R.layout.view_native_intro_small_border_button_bellow, null);
                    adContainer.addView(view);
                }
            }

            // The ad view is looked up inside whichever layout was just inflated, so each of the
            // four layouts must hold mNativeAdsLoading. It is stored even when the policy blocks
            // loading, so onDestroy still releases it.
            nativeAds = adContainer.findViewById(R.id.mNativeAdsLoading);

            if (AdPolicy.canShowAds(IntroActivity.this)) {
                nativeAds.loadAd(getString(R.string.g_native_intro), new IntroAdListener(IntroActivity.this));
            }


        }
        super.onResume();
    }
}
