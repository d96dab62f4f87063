package app.dialog;

import androidx.core.content.res.ResourcesCompat;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.paypremium.utils.AppPreferencesImpl;
import com.applovin.impl.a.a.b_2;
import com.applovin.impl.mediation.debugger.ui.dialog.i_2;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import ads.AdPolicy;
import alarm.model.Position;
import app.base.BaseActivity;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

/**
 * Bottom-sheet dialog for picking a height, either as whole centimetres on one wheel or as feet
 * and inches on two wheels. setting.active true means centimetres.
 */
public final class HeightPickerDialog extends Dialog {
    public final String tag = HeightPickerDialog.class.getSimpleName();

    public final Context context;

    public NativeAdsMod nativeAd;
    public FrameLayout nativeAdContainer;

    public WheelView metricPicker;
    public WheelView feetPicker;
    public WheelView inchesPicker;
    public WheelView unitPicker;
    public AppCompatTextView dividerText;

    public AppCompatImageButton cancelButton;
    public AppCompatTextView okButton;

    public final HeightResultListener listener;

    public final Position setting;
    public final ArrayList units = new ArrayList();
    public final ArrayList centimeterValues = new ArrayList();
    public final ArrayList feetValues = new ArrayList();
    public final ArrayList inchValues = new ArrayList();

    public static final int DEFAULT_INDEX = 0;

    public HeightPickerDialog(@NonNull BaseActivity context, Position setting, HeightResultListener listener) {
        super(context, R.style.BottomSheetSetting);
        this.context = context;
        this.listener = listener;
        this.setting = setting;
    }

    /**
     * Shows only the wheels for the current unit and selects the stored values. Must run after
     * onCreate has filled the value lists, since a value not found in its list selects index 0.
     * Listeners are attached again on every call.
     */
    public final void updateWheels() {
        this.metricPicker.setVisibility(this.setting.active ? View.VISIBLE : View.GONE);
        this.dividerText.setVisibility(!this.setting.active ? View.VISIBLE : View.GONE);
        this.feetPicker.setVisibility(!this.setting.active ? View.VISIBLE : View.GONE);
        this.inchesPicker.setVisibility(!this.setting.active ? View.VISIBLE : View.GONE);
        this.dividerText.setText("\u25cf");
        String heightText = String.valueOf(this.setting.latitude);
        int centimeters = this.setting.tileY;
        ArrayList centimeterList = this.centimeterValues;
        // A stored value outside 30..271 selects index 0, which is 30 cm.
        int centimeterIndex = centimeterList.contains(centimeters) ? centimeterList.indexOf(centimeters) : 0;
        this.metricPicker.n(centimeterIndex, centimeterList);
        Typeface typeface = ResourcesCompat.getFont(this.getContext(), R.font.assistant_bold);
        this.metricPicker.setTypeface(typeface);
        this.metricPicker.setOnWheelChangedListener(new MetricWholeListener(this));
        // The imperial height is stored as "feet.inches".
        int feet = Integer.parseInt(heightText.split("\\.")[0]);
        // The text must contain a '.'. For example, "5.7" gives 5 feet and 7 inches. Without a
        // '.', split returns one element and index 1 throws.
        int inches = Integer.parseInt(heightText.split("\\.")[1]);
        ArrayList feetList = this.feetValues;
        int feetIndex = feetList.contains(feet) ? feetList.indexOf(feet) : 0;
        this.feetPicker.n(feetIndex, feetList);
        // This bold typeface is also used for the inches wheel below.
        typeface = ResourcesCompat.getFont(this.getContext(), R.font.assistant_bold);
        this.feetPicker.setTypeface(typeface);
        this.feetPicker.setOnWheelChangedListener(new MetricPrimaryListener(this));
        ArrayList inchList = this.inchValues;
        int inchIndex = inchList.contains(inches) ? inchList.indexOf(inches) : 0;
        this.inchesPicker.n(inchIndex, inchList);
        this.inchesPicker.setTypeface(typeface);
        this.inchesPicker.setOnWheelChangedListener(new MetricSecondaryListener(this));
    }

    @SuppressLint({"MissingInflatedId"})
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.view_dialog_height);
        Window window = this.getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for both dimensions, so the window fills the screen.
            window.setLayout(-1, -1);
        }

        this.metricPicker = this.findViewById(R.id.mPickerMetric);
        this.feetPicker = this.findViewById(R.id.mPickerFeetPart);
        this.inchesPicker = this.findViewById(R.id.mPickerInchesPart);
        this.unitPicker = this.findViewById(R.id.mPickerUnit);
        this.dividerText = this.findViewById(R.id.mTvDivide);
        this.cancelButton = this.findViewById(R.id.mImgCancel);
        this.okButton = this.findViewById(R.id.mImgOK);
        this.units.clear();
        this.units.add("cm");
        this.units.add("ft+in");
        this.centimeterValues.clear();

        int value;
        // Centimetre values run from 30 to 271 inclusive, which is 242 entries.
        for (value = 30; value < 272; ++value) {
            this.centimeterValues.add(value);
        }
        this.feetValues.clear();
        byte lastValue;
        int firstValue;

        // Feet values run from 1 to 8 inclusive.
        firstValue = 1;
        lastValue = 8;
        if (firstValue <= lastValue) {
            value = firstValue;
            while (true) {
                this.feetValues.add(value);
                if (value == lastValue) {
                    break;
                }

                ++value;
            }
        }
        this.inchValues.clear();
        // firstValue stays 1. Adding value - 1 for values 1..10 gives inches 0..9.
        lastValue = 10;
        if (firstValue <= lastValue) {
            value = firstValue;

            while (true) {
                this.inchValues.add(value - 1);
                if (value == lastValue) {
                    break;
                }

                ++value;
            }
        }
        // Index 1 is "ft+in" and index 0 is "cm", so this depends on the order units were added
        // above.
        this.unitPicker.n(!this.setting.active ? 1 : 0, this.units);
        Typeface typeface = ResourcesCompat.getFont(this.getContext(), R.font.assistant_bold);
        this.unitPicker.setTypeface(typeface);
        this.unitPicker.setOnWheelChangedListener(new CmUnitSwitchListener(this));
        // Needs the three value lists filled above.
        this.updateWheels();
        this.okButton.setOnClickListener(new i_2(this, 14));
        this.cancelButton.setOnClickListener(new b_2(this, 13));
        Context context = this.context;

        // Ads are hidden while the stored premium time is still in the future.
        boolean premium;
        try {
            AppPreferencesImpl preferences = new AppPreferencesImpl(context);
            Calendar now = Calendar.getInstance(Locale.getDefault());
            Calendar premiumEnd = Calendar.getInstance();
            // A missing value counts as 0 ms. That end time is in the past, so premium is false.
            Long premiumTime = (Long) preferences.getValue(long.class);
            premiumEnd.setTimeInMillis(premiumTime != null ? premiumTime.longValue() : 0L);
            premium = now.before(premiumEnd);
        } catch (Exception exception) {
            exception.printStackTrace();
            premium = false;
        }

        boolean showAd = true;
        // The ad is hidden when the remote config flag is off or the user is premium.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_ads_native") || premium) {
            showAd = false;
        }

        if (showAd) {
            this.nativeAdContainer = this.findViewById(R.id.mNativeAdContainer);
            // Clearing first keeps a repeated onCreate from stacking ad layouts.
            this.nativeAdContainer.removeAllViews();
            LayoutInflater inflater = this.getLayoutInflater();
            View adView = inflater.inflate(R.layout.view_native_small_border_button_bellow, (ViewGroup) null);
            this.nativeAdContainer.addView(adView);
            NativeAdsMod adsView = (NativeAdsMod) this.nativeAdContainer.findViewById(R.id.mNativeAdsLoading);
            this.nativeAd = adsView;
            // When this returns false, the inflated placeholder layout still stays in the
            // container.
            if (AdPolicy.canShowAds(context)) {
                adsView = this.nativeAd;
                if (adsView != null) {
                    adsView.loadAd(context.getString(R.string.g_native), new NativeAdLoadListener(this));
                }
            }
        }
    }

    public interface HeightResultListener {
        void onHeightChanged(Position position);
    }
}
