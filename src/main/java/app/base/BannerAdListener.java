/*
 * Reacts to banner ad events for a BaseActivity. A failed load hides the activity's ad container;
 * a successful load shows it, hides the shimmer placeholder and the text label, and starts
 * reporting paid events. Each paid event is sent to Adjust twice: once as ad revenue with the
 * AdMob SDK source, and once as an event whose token comes from a string resource.
 */
package app.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class BannerAdListener extends AdListener {
    public final BaseActivity activity;

    public BannerAdListener(BaseActivity baseActivity) {
        super();
        this.activity = baseActivity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        super.onAdClosed();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        BaseActivity baseActivity = this.activity;
        String tag = baseActivity.tag;
        loadAdError.getMessage();
        // Each view is looked up on the activity and may be missing from its layout, which is why
        // each use is null-checked.
        FrameLayout mViewAds = (FrameLayout) baseActivity.findViewById(R.id.mViewAds);
        if (mViewAds != null) {
            mViewAds.setVisibility(View.GONE);
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        BaseActivity baseActivity = this.activity;
        String tag = baseActivity.tag;
        FrameLayout mViewAds = (FrameLayout) baseActivity.findViewById(R.id.mViewAds);
        if (mViewAds != null) {
            mViewAds.setVisibility(View.VISIBLE);
        }
        ShimmerFrameLayout mShimmerFrameLayout = (ShimmerFrameLayout) baseActivity.findViewById(R.id.mShimmerFrameLayout);
        if (mShimmerFrameLayout != null) {
            String shimmerTag = baseActivity.tag;
            mShimmerFrameLayout.setVisibility(View.GONE);
        }
        AppCompatTextView mTvAd = (AppCompatTextView) baseActivity.findViewById(R.id.mTvAd);
        if (mTvAd != null) {
            String textTag = baseActivity.tag;
            mTvAd.setVisibility(View.GONE);
        }
        // The paid-event listener is attached again on every successful load, replacing the
        // earlier one. This relies on bannerAdView being set, which onCreate does before it
        // creates this listener.
        baseActivity.bannerAdView.setOnPaidEventListener(new OnPaidEventListener() {
            @Override // com.google.android.gms.ads.OnPaidEventListener
            public final void onPaidEvent(@NonNull AdValue adValue) {
                BannerAdListener bannerAdListener = BannerAdListener.this;
                BaseActivity baseActivity2 = bannerAdListener.activity;
                Long valueMicros = adValue.getValueMicros();
                String currencyCode = adValue.getCurrencyCode();
                int i = BaseActivity.DEFAULT_FLAG;
                baseActivity2.getClass();
                AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
                // AdValue reports micros, so dividing by 1,000,000 gives whole currency units; for
                // example 2,500,000 micros becomes 2.5. The division is done in float.
                adjustAdRevenue.setRevenue(valueMicros.longValue() / 1000000.0f, currencyCode);
                Adjust.trackAdRevenue(adjustAdRevenue);
                String string = bannerAdListener.activity.getString(R.string.tiktok_token);
                BaseActivity baseActivity3 = bannerAdListener.activity;
                Long valueMicros2 = adValue.getValueMicros();
                String currencyCode2 = adValue.getCurrencyCode();
                baseActivity3.getClass();
                // The second report sends the same value as an Adjust event, so it is tracked
                // under its own token as well as under ad revenue.
                AdjustEvent adjustEvent = new AdjustEvent(string);
                adjustEvent.setRevenue(valueMicros2.longValue() / 1000000.0f, currencyCode2);
                Adjust.trackEvent(adjustEvent);
            }
        });
    }
}
