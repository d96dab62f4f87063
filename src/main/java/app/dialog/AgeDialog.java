/*
 * Full-screen age picker dialog. onCreate fills a wheel with ages 16 to 100, preselects the
 * profile's tileX (or 25), and AgeWheelListener keeps selectedAge in step with the wheel. OK
 * dismisses and then reports selectedAge to the listener, while Cancel only dismisses. Below the
 * picker it may inflate and load a native ad, gated by a remote flag, a stored premium expiry and
 * AdPolicy, and AgeDialogAdCallback hides the placeholder views once that ad arrives.
 */
package app.dialog;

import androidx.core.content.res.ResourcesCompat;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import ads.AdPolicy;

import com.app.paypremium.utils.AppPreferencesImpl;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

import app.base.BaseActivity;

import alarm.model.Position;

public final class AgeDialog extends Dialog {
    public static final int STABLE = 0;
    public final String tag = AgeDialog.class.getSimpleName();
    public final Context context;
    public final AgeSelectedListener listener;
    /**
     * Holds the wheel's items in wheel order, so a wheel index maps back to an age through
     * ages.get.
     */
    public final ArrayList<Integer> ages = new ArrayList<>();
    /**
     * May be null, in which case onCreate preselects 25.
     */
    public final Position userProfile;
    public WheelView agePicker;
    /**
     * Written by onCreate and by AgeWheelListener, and read when OK is pressed.
     */
    public int selectedAge = 0;
    public AppCompatTextView okButton;
    public AppCompatImageButton cancelButton;
    /**
     * nativeAds and nativeAdContainer are set only when the ad branch in onCreate runs, and stay
     * null otherwise.
     */
    public NativeAdsMod nativeAds;
    public FrameLayout nativeAdContainer;

    public AgeDialog(@NonNull BaseActivity context, Position userProfile, AgeSelectedListener listener) {
        super(context, R.style.BottomSheetSetting);
        this.context = context;
        this.listener = listener;
        this.userProfile = userProfile;
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_age);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        agePicker = findViewById(R.id.mPickerAge);
        cancelButton = findViewById(R.id.mImgCancel);
        okButton = findViewById(R.id.mImgOK);
        // Cleared first so a repeated onCreate does not append a second 16..100 run and shift the
        // indexes AgeWheelListener reads.
        ages.clear();
        for (int i = 16; i <= 100; i++) {
            ages.add(i);
        }
        selectedAge = userProfile == null ? 25 : userProfile.tileX;
        // If selectedAge lies outside 16..100, for example a tileX of 12, indexOf returns -1 and
        // that index is what setData receives.
        agePicker.setData(ages, this.ages.indexOf(selectedAge));
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.assistant_extra_bold);
        agePicker.setTypeface(font);
        agePicker.setDefaultValue(selectedAge);
        agePicker.setOnWheelChangedListener(new AgeWheelListener(this));
        // selectedAge is read at click time, so it holds the last onItemChanged value, or the
        // preselected age if the wheel never moved.
        okButton.setOnClickListener((view) -> {
            dismiss();
            if (listener != null) {
                listener.onAgeSelected(selectedAge);
            }
        });
        cancelButton.setOnClickListener((view) -> dismiss());

        // Premium users (stored expiry still in the future) get no ads
        boolean isPremium;
        try {
            AppPreferencesImpl preferences = new AppPreferencesImpl(context);
            Calendar now = Calendar.getInstance(Locale.getDefault());
            Calendar expiry = Calendar.getInstance();
            // A missing stored value becomes 0, the epoch, so now.before(expiry) is false and the
            // user counts as not premium. Any exception here gives the same result.
            Long expiryMillis = (Long) preferences.getValueOrNull(long.class);
            expiry.setTimeInMillis(expiryMillis != null ? expiryMillis : 0L);
            isPremium = now.before(expiry);
        } catch (Exception e) {
            e.printStackTrace();
            isPremium = false;
        }
        // The ad layout is inflated only when the remote flag is on and the user is not premium.
        // AdPolicy.canShowAds then decides whether a load starts.
        if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_ads_native") && !isPremium) {
            nativeAdContainer = findViewById(R.id.mNativeAdContainer);
            nativeAdContainer.removeAllViews();

            View adView = getLayoutInflater().inflate(R.layout.view_native_small_border_button_bellow, null);
            nativeAdContainer.addView(adView);

            nativeAds = nativeAdContainer.findViewById(R.id.mNativeAdsLoading);
            // The ad layout is already inflated at this point, so when AdPolicy refuses, or no
            // mNativeAdsLoading view exists, the container shows the layout without any load.
            if (AdPolicy.canShowAds(context)) {
                if (nativeAds != null) {
                    nativeAds.loadAd(context.getString(R.string.g_native), new AgeDialogAdCallback(this));
                }
            }
        }
    }

    public interface AgeSelectedListener {
        void onAgeSelected(int age);
    }
}
