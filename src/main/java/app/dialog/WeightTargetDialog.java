/*
 * Bottom-sheet dialog for choosing a target weight in kilograms or pounds, each shown as a
 * whole-number wheel plus a one-digit decimal wheel. The constructor copies profile.longitude and
 * profile.altitude into the goal point from DataManager. onCreate fills the item lists, seats the
 * unit wheel from profile.active, wires the unit wheel, the Kg and Lbs tab buttons and the OK and
 * Cancel buttons, then calls refresh. refresh styles the tabs, shows the wheel pair for the active
 * unit and reseeds all four wheels from those two profile values. A native ad is then loaded under
 * the same remote config and premium test used in StepGoalDialog.
 */
package app.dialog;

import androidx.core.content.res.ResourcesCompat;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import ads.AdPolicy;
import app.base.BaseActivity;
import data.DataManager;
import alarm.model.GeoPoint;
import alarm.model.Position;
import com.app.paypremium.utils.AppPreferencesImpl;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

public final class WeightTargetDialog extends Dialog {
    public final String TAG = WeightTargetDialog.class.getSimpleName();
    public final Context context;
    public final Callback listener;

    /**
     * Unit labels: Kg at index 0 and Lbs at index 1.
     */
    public final ArrayList unitItems;
    /**
     * Whole kilograms 15 to 300 (286 values).
     */
    public final ArrayList kgItems;
    /**
     * Whole pounds 33 to 661 (629 values).
     */
    public final ArrayList lbsItems;
    /**
     * Tenths 0 to 9, shared by the kg and lbs decimal wheels.
     */
    public final ArrayList decimalItems;
    public static final int DEFAULT_INDEX;
    public final Position profile;
    public WheelView kgPicker;
    public WheelView kgDecimalPicker;
    public WheelView lbsPicker;
    public WheelView lbsDecimalPicker;
    public WheelView unitPicker;
    public AppCompatTextView dividerText;
    public AppCompatImageButton cancelButton;
    public AppCompatTextView okButton;
    public AppCompatTextView kgButton;
    public AppCompatTextView lbsButton;
    /**
     * Goal point from DataManager, holding profile.longitude as latitude and profile.altitude as
     * longitude.
     */
    public final GeoPoint settings;

    /**
     * Stays null unless the ad branch of onCreate runs and finds the view.
     */
    public NativeAdsMod nativeAds;
    public FrameLayout adContainer;

    static {
        DEFAULT_INDEX = 0;
    }

    public WeightTargetDialog(@NonNull BaseActivity context, Position profile, Callback listener) {
        super(context, R.style.BottomSheetSetting);
        this.unitItems = new ArrayList();
        this.kgItems = new ArrayList();
        this.lbsItems = new ArrayList();
        this.decimalItems = new ArrayList();
        this.context = context;
        this.listener = listener;
        this.profile = profile;
        GeoPoint point = DataManager.getInstance(context).getGoalPoint();
        // These are the same two profile values that refresh splits for the kg and lbs wheels.
        point.latitude = profile.longitude;
        point.longitude = profile.altitude;
        this.settings = point;
    }

    /**
     * Multiplies by 2.2046226218 pounds per kilogram, rounds to one decimal in the default locale
     * and parses the text back: "70" gives 154.32, formatted as "154.3", returned as 154.3. The
     * value must be in Double.parseDouble syntax, so a comma decimal throws NumberFormatException.
     */
    public static double kgToLbs(WeightTargetDialog dialog, String value) {
        String formatted = String.format(Locale.getDefault(), "%.1f", Double.parseDouble(value) * 2.2046226218);
        NumberFormat numberInstance = NumberFormat.getInstance();
        try {
            Number number = numberInstance.parse(formatted);
            Objects.requireNonNull(number);
            double parsed = number.doubleValue();
            // If the locale parse yields 0.0, the text is parsed again with commas turned into
            // dots; a true zero such as "0.0" comes back as 0.0 either way.
            return parsed == 0.0 ? Double.parseDouble(formatted.replace(",", ".")) : parsed;
        } catch (ParseException e) {
            // A ParseException is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Divides by the same factor with the same rounding: "154.3" gives 69.989, formatted as
     * "70.0", returned as 70.0.
     */
    public static double lbsToKg(WeightTargetDialog dialog, String value) {
        String formatted = String.format(Locale.getDefault(), "%.1f", Double.parseDouble(value) / 2.2046226218);
        NumberFormat numberInstance = NumberFormat.getInstance();
        try {
            Number number = numberInstance.parse(formatted);
            Objects.requireNonNull(number);
            double parsed = number.doubleValue();
            return parsed == 0.0 ? Double.parseDouble(formatted.replace(",", ".")) : parsed;
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_dialog_weight_target);
        if (this.getWindow() != null) {
            // -1 is MATCH_PARENT, so the dialog window fills the screen.
            this.getWindow().setLayout(-1, -1);
        }

        this.kgPicker = this.findViewById(R.id.mPickerKg);
        this.kgDecimalPicker = this.findViewById(R.id.mPickerKgPart);
        this.lbsPicker = this.findViewById(R.id.mPickerLbs);
        this.lbsDecimalPicker = this.findViewById(R.id.mPickerLbsPart);
        this.unitPicker = this.findViewById(R.id.mPickerUnit);
        this.dividerText = this.findViewById(R.id.mTvDivide);
        this.cancelButton = this.findViewById(R.id.mImgCancel);
        this.okButton = this.findViewById(R.id.mImgOK);
        this.kgButton = this.findViewById(R.id.mBtnKg);
        this.lbsButton = this.findViewById(R.id.mBtnLbs);
        this.unitItems.clear();
        this.unitItems.add("Kg");
        this.unitItems.add("Lbs");
        this.kgItems.clear();
        int value = 15;
        if (value <= 300) {
            do {
                this.kgItems.add(value);
                ++value;
            } while (value != 301);
        }

        this.lbsItems.clear();
        value = 33;
        if (value <= 661) {
            do {
                this.lbsItems.add(value);
                ++value;
            } while (value != 662);
        }

        this.decimalItems.clear();
        value = 0;
        if (value <= 9) {
            do {
                this.decimalItems.add(value);
                ++value;
            } while (value != 10);
        }

        // profile.active selects Kg at index 0; otherwise the wheel starts on Lbs at index 1.
        this.unitPicker.setData(this.unitItems, !this.profile.active ? 1 : 0);
        Typeface typeface = ResourcesCompat.getFont(this.getContext(), R.font.assistant_bold);
        this.unitPicker.setTypeface(typeface);
        this.unitPicker.setOnWheelChangedListener(new FtUnitSwitchListener(this));
        this.kgButton.setOnClickListener(new SelectMetricClickListener(this));
        this.lbsButton.setOnClickListener(new SelectImperialClickListener(this));
        // refresh needs the lists filled and all wheels and buttons found, so it runs after both.
        this.refresh();
        this.okButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.i_2(this, 19));
        this.cancelButton.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 18));

        // Premium is active while the stored expiry time lies in the future
        int premium;
        try {
            AppPreferencesImpl preferences = new AppPreferencesImpl(this.context);
            Calendar now = Calendar.getInstance(Locale.getDefault());
            Calendar expiry = Calendar.getInstance();
            Long expiryMillis = (Long) preferences.getValueOrNull(long.class);
            // No stored expiry means 0 millis, which lies in the past, so the user is not premium.
            expiry.setTimeInMillis(expiryMillis != null ? expiryMillis : 0L);
            premium = now.before(expiry) ? 1 : 0;
        } catch (Exception e) {
            // A failed read also counts as not premium and leaves ads possible.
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
            // The request goes out only when AdPolicy allows ads and the inflated layout contains
            // the NativeAdsMod view; WeightAdListener receives the load events.
            if (AdPolicy.canShowAds(this.context)) {
                NativeAdsMod ads = this.nativeAds;
                if (ads != null) {
                    ads.loadAd(this.context.getString(R.string.g_native), new WeightAdListener(this));
                }
            }
        }
    }

    /**
     * Runs from onCreate. Each call restyles both tabs, toggles the two wheel pairs and reseeds
     * all four wheels from the profile, replacing their listeners.
     */
    public final void refresh() {
        AppCompatTextView button = this.kgButton;
        int background;
        // The tab for the active unit gets the selected background and white text; the other tab
        // gets the normal background and black text.
        if (this.profile.active) {
            background = R.drawable.bg_tab_selected;
        } else {
            background = R.drawable.bg_tab_normal;
        }

        button.setBackgroundResource(background);
        button = this.lbsButton;
        if (this.profile.active) {
            background = R.drawable.bg_tab_normal;
        } else {
            background = R.drawable.bg_tab_selected;
        }

        button.setBackgroundResource(background);
        TextView textView = this.kgButton;
        Context context = this.context;
        int color;
        if (this.profile.active) {
            color = R.color.white;
        } else {
            color = R.color.black;
        }

        textView.setTextColor(ContextCompat.getColor(context, color));
        textView = this.lbsButton;
        if (this.profile.active) {
            color = R.color.black;
        } else {
            color = R.color.white;
        }

        textView.setTextColor(ContextCompat.getColor(context, color));
        View picker = this.kgPicker;
        int visibility;
        // In Kg mode (profile.active true) the kg pair is VISIBLE (0) and the lbs pair is GONE
        // (8); in Lbs mode the reverse holds.
        if (this.profile.active) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        picker.setVisibility(visibility);
        picker = this.kgDecimalPicker;
        if (this.profile.active) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        picker.setVisibility(visibility);
        picker = this.lbsPicker;
        if (this.profile.active) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        picker.setVisibility(visibility);
        picker = this.lbsDecimalPicker;
        if (this.profile.active) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        picker.setVisibility(visibility);
        this.dividerText.setText("\u25cf");
        String weightText = String.valueOf(this.profile.longitude);
        int wholeValue = Integer.parseInt(weightText.split("\\.")[0]);
        // profile.longitude is split at the dot into whole and tenths: 70.5 gives "70.5", so kg
        // index 55 and decimal index 5. A whole value outside 15..300 falls back to index 0 (15),
        // and a fraction with more than one digit, such as 70.25 giving 25, falls back to decimal
        // index 0.
        int decimalValue = Integer.parseInt(weightText.split("\\.")[1]);
        WheelView wheel = this.kgPicker;

        int selectedIndex;
        if (this.kgItems.contains(wholeValue)) {
            selectedIndex = this.kgItems.indexOf(wholeValue);
        } else {
            selectedIndex = 0;
        }

        wheel.setData(this.kgItems, selectedIndex);
        Typeface typeface = ResourcesCompat.getFont(this.getContext(), R.font.assistant_bold);
        this.kgPicker.setTypeface(typeface);
        this.kgPicker.setOnWheelChangedListener(new ImperialWholeListener(this));
        wheel = this.kgDecimalPicker;
        if (this.decimalItems.contains(Integer.valueOf(decimalValue))) {
            selectedIndex = this.decimalItems.indexOf(Integer.valueOf(decimalValue));
        } else {
            selectedIndex = 0;
        }

        wheel.setData(this.decimalItems, selectedIndex);
        this.kgDecimalPicker.setTypeface(typeface);
        this.kgDecimalPicker.setOnWheelChangedListener(new ImperialPartListener(this));
        weightText = String.valueOf(this.profile.altitude);
        wholeValue = Integer.parseInt(weightText.split("\\.")[0]);
        // profile.altitude is split the same way for the lbs pair: 155.4 gives lbs index 122 and
        // decimal index 4. Parts outside the lists fall back to index 0, that is 33 and 0.
        int lbsDecimalValue = Integer.parseInt(weightText.split("\\.")[1]);
        wheel = this.lbsPicker;
        if (this.lbsItems.contains(wholeValue)) {
            selectedIndex = this.lbsItems.indexOf(wholeValue);
        } else {
            selectedIndex = 0;
        }

        wheel.setData(this.lbsItems, selectedIndex);
        typeface = ResourcesCompat.getFont(this.getContext(), R.font.assistant_bold);
        this.lbsPicker.setTypeface(typeface);
        this.lbsPicker.setOnWheelChangedListener(new ImperialPrimaryListener(this));
        wheel = this.lbsDecimalPicker;
        if (this.decimalItems.contains(Integer.valueOf(lbsDecimalValue))) {
            selectedIndex = this.decimalItems.indexOf(Integer.valueOf(lbsDecimalValue));
        } else {
            selectedIndex = 0;
        }

        wheel.setData(this.decimalItems, selectedIndex);
        this.lbsDecimalPicker.setTypeface(typeface);
        this.lbsDecimalPicker.setOnWheelChangedListener(new ImperialSecondaryListener(this));
    }

    public interface Callback {
    }
}
