/*
 * Bottom-sheet dialog for choosing a daily step goal from a wheel of values in steps of 500.
 * onCreate builds the highlighted recommendation text and fills stepItems. It then seats the wheel
 * on the profile's stored goal, or on 6000 without a profile, and attaches StepGoalWheelListener,
 * which writes each newly chosen value into selectedSteps. Finally it loads a native ad, but only
 * when remote config enables native ads and the stored premium expiry is not in the future.
 * StepGoalAdListener hides the placeholder once the ad arrives.
 */
package app.dialog;

import androidx.core.content.res.ResourcesCompat;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import ads.AdPolicy;
import alarm.model.Position;
import com.app.paypremium.utils.AppPreferencesImpl;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

public final class StepGoalDialog extends Dialog {
    public final Context context;
    public final StepGoalDialog.StepGoalListener listener;
    public final Position profile;
    public final String TAG;
    /**
     * Goal values offered by the wheel. StepGoalWheelListener indexes this list by wheel position,
     * so its order must match the list passed to setData.
     */
    public final ArrayList<Integer> stepItems;
    /**
     * Currently chosen goal in steps, kept in step with the wheel by StepGoalWheelListener; it is
     * 0 until onCreate runs.
     */
    public int selectedSteps;
    public WheelView stepPicker;
    public AppCompatTextView okButton;
    public AppCompatTextView recommendText;
    public NativeAdsMod nativeAds;
    public FrameLayout adContainer;

    public StepGoalDialog(@NonNull Context context, Position profile, StepGoalListener listener) {
        super(context, R.style.BottomSheetSetting);
        this.context = context;
        this.listener = listener;
        this.profile = profile;
        this.TAG = StepGoalDialog.class.getSimpleName();
        this.stepItems = new ArrayList<>();
        this.selectedSteps = 0;
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_dialog_step_goal);
        if (this.getWindow() != null) {
            // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
            this.getWindow().setLayout(-1, -1);
        }

        this.stepPicker = this.findViewById(R.id.mPickerStep);
        this.recommendText = this.findViewById(R.id.mTvRecommend);
        this.okButton = this.findViewById(R.id.mTvOK);
        String recommendation = String.format(Locale.getDefault(), "%s: 6000 %s/%s (%s)", this.context.getString(R.string.string_setup_weight_recommended), this.context.getString(R.string.string_report_steps).toLowerCase(Locale.ROOT), this.context.getString(R.string.string_setup_step_day), this.context.getString(R.string.string_setup_step_based));
        int highlightColor = ContextCompat.getColor(this.context, R.color.color_blue);
        SpannableString spannable = new SpannableString((CharSequence) recommendation);
        // Digits in the recommendation are coloured and underlined
        for (int index = 0; index < recommendation.length(); index++) {
            if (Character.isDigit(recommendation.charAt(index))) {
                int end = index + 1;
                // Each digit gets its own one-character spans, so "6000" receives four colour
                // spans and four underline spans; 18 is SPAN_INCLUSIVE_INCLUSIVE. Digits inside
                // the translated strings are highlighted too.
                spannable.setSpan(new ForegroundColorSpan(highlightColor), index, end, 18);
                spannable.setSpan(new UnderlineSpan(), index, end, 0);
            }
        }

        this.recommendText.setText((CharSequence) spannable);
        this.stepItems.clear();
        // Fills 500, 1000, … up to 400000, which is 800 values; the loop stops when steps reaches
        // 400500, one increment past the last value.
        int steps = 500;
        if (steps <= 400000) {
            do {
                this.stepItems.add(steps);
                steps += 500;
            } while (steps != 400500);
        }

        // profile.accuracy is truncated to an int; with no profile the goal starts at 6000.
        this.selectedSteps = this.profile != null ? (int) this.profile.accuracy : 6000;
        // indexOf finds the position of the exact value, so a goal of 6000 sits at index 11. A
        // value that is not a multiple of 500 between 500 and 400000 gives -1.
        this.stepPicker.setData(this.stepItems, this.stepItems.indexOf(this.selectedSteps));
        Typeface typeface = ResourcesCompat.getFont(this.getContext(), R.font.assistant_extra_bold);
        this.stepPicker.setTypeface(typeface);
        this.stepPicker.setDefaultValue(this.selectedSteps);
        this.stepPicker.setOnWheelChangedListener(new StepGoalWheelListener(this));
        this.okButton.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 14));

        // Premium is active while the stored expiry time lies in the future
        int premium;
        try {
            AppPreferencesImpl preferences = new AppPreferencesImpl(this.context);
            Calendar now = Calendar.getInstance(Locale.getDefault());
            Calendar expiry = Calendar.getInstance();
            // A missing stored expiry becomes 0 millis, which lies in the past, so the user counts
            // as not premium.
            Long expiryMillis = (Long) preferences.getValueOrNull(long.class);
            expiry.setTimeInMillis(expiryMillis != null ? expiryMillis : 0L);
            premium = now.before(expiry) ? 1 : 0;
        } catch (Exception e) {
            // Any failure while reading preferences also counts as not premium, which leaves ads
            // possible.
            e.printStackTrace();
            premium = 0;
        }

        boolean showAds;
        // Ads need both the remote config flag "is_show_ads_native" and no active premium.
        if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_ads_native") && premium == 0) {
            showAds = true;
        } else {
            showAds = false;
        }

        if (showAds) {
            this.adContainer = (FrameLayout) this.findViewById(R.id.mNativeAdContainer);
            // The container is emptied first so that it holds only the one ad layout inflated
            // below.
            this.adContainer.removeAllViews();
            View adView = getLayoutInflater().inflate(R.layout.view_native_small_border_button_bellow, null);
            this.adContainer.addView(adView);
            this.nativeAds = (NativeAdsMod) this.adContainer.findViewById(R.id.mNativeAdsLoading);
            // Even with the ad layout in place, a request goes out only when AdPolicy allows ads
            // for this context and the inflated layout contains the NativeAdsMod view.
            if (AdPolicy.canShowAds(this.context)) {
                NativeAdsMod ads = this.nativeAds;
                if (ads != null) {
                    ads.loadAd(this.context.getString(R.string.g_native), new StepGoalAdListener(this));
                }
            }
        }
    }

    public interface StepGoalListener {
        void onGoalSelected(double goal);
    }
}
