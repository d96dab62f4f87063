package app.dialog;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;
import alarm.model.Position;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.BaseActivity;
import ads.AdPolicy;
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

/**
 * Bottom-sheet weight picker with a Kg/Lbs switch and a whole-number wheel plus a tenths wheel for
 * each unit. measure.active true means Kg.
 */
public final class WeightPickerDialog extends Dialog {
    public final Context context;

    public static final int DEFAULT_INDEX = 0;

    public WheelView kgPicker, kgDecimalPicker, lbsPicker, lbsDecimalPicker, unitPicker;
    public AppCompatTextView dividerView, okButton, kgButton, lbsButton;
    public AppCompatImageButton cancelButton;

    public final ArrayList<Object> unitItems = new ArrayList<>();
    public final ArrayList<Object> kgItems = new ArrayList<>();
    public final ArrayList<Object> lbsItems = new ArrayList<>();
    public final ArrayList<Object> decimalItems = new ArrayList<>();

    public final Position measure;
    public final WeightSelectionListener listener;
    public final String TAG = WeightPickerDialog.class.getSimpleName();
    public NativeAdsMod nativeAds;
    public FrameLayout adContainer;

    public WeightPickerDialog(@NonNull BaseActivity context, Position measure, WeightSelectionListener listener) {
        super(context, R.style.BottomSheetSetting);
        this.context = context;
        this.listener = listener;
        this.measure = measure;
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_weight);
        if (getWindow() != null) {
            // Fills the screen in both directions. This is skipped when the dialog has no window.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }

        kgPicker = findViewById(R.id.mPickerKg);
        kgDecimalPicker = findViewById(R.id.mPickerKgPart);
        lbsPicker = findViewById(R.id.mPickerLbs);
        lbsDecimalPicker = findViewById(R.id.mPickerLbsPart);
        unitPicker = findViewById(R.id.mPickerUnit);
        dividerView = findViewById(R.id.mTvDivide);
        cancelButton = findViewById(R.id.mImgCancel);
        okButton = findViewById(R.id.mImgOK);
        kgButton = findViewById(R.id.mBtnKg);
        lbsButton = findViewById(R.id.mBtnLbs);

        // The lists are cleared before refilling, so running onCreate again on the same instance
        // does not append duplicate entries.
        unitItems.clear();
        // Index 0 must stay "Kg" and index 1 "Lbs", because the unit wheel's starting position
        // maps measure.active to 0.
        unitItems.add("Kg");
        unitItems.add("Lbs");

        kgItems.clear();
        // Whole kilograms from 15 to 300 inclusive, 286 entries.
        for (int i = 15; i <= 300; i++) {
            kgItems.add(i);
        }

        lbsItems.clear();
        // 33 to 661 lbs covers about the same span as the kg list: 15 × 2.2046 ≈ 33.07 and 300 ×
        // 2.2046 ≈ 661.4.
        for (int i = 33; i <= 661; i++) lbsItems.add(i);

        decimalItems.clear();
        // One digit after the point. Both tenths wheels share this list.
        for (int i = 0; i <= 9; i++) decimalItems.add(i);

        // measure.active selects position 0 ("Kg"); otherwise position 1 ("Lbs").
        unitPicker.n(measure.active ? 0 : 1, unitItems);
        Typeface bold = ResourcesCompat.getFont(getContext(), R.font.assistant_bold);
        unitPicker.setTypeface(bold);
        unitPicker.setOnWheelChangedListener(new ToggleGenderListener(this));

        kgButton.setOnClickListener(new YesClickListener(this));
        lbsButton.setOnClickListener(new NoClickListener(this));

        // Runs only after the tab buttons and value wheels are bound, since it styles the buttons
        // and fills the four wheels.
        refreshUnitViews();

        okButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.i_2(this, 18));
        cancelButton.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 17));

        // Premium is active while the stored expiry time lies in the future
        boolean premium = false;
        // Any failure while reading the expiry leaves premium false, so ads stay eligible. A
        // missing expiry becomes 0 ms, which is never in the future.
        try {
            AppPreferencesImpl localSharedPreferences = new AppPreferencesImpl(context);
            Calendar systemCalendar = Calendar.getInstance(Locale.getDefault());
            Calendar selectTime = Calendar.getInstance();
            Long selectTimeLong = (Long) localSharedPreferences.getValueOrNull(long.class);
            selectTime.setTimeInMillis(selectTimeLong != null ? selectTimeLong : 0);

            premium =   systemCalendar.before(selectTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ads need both the remote flag on and no active premium.
        Boolean display = FirebaseRemoteConfig.getInstance().getBoolean("is_show_ads_native") && !premium ;


        if(display){
            adContainer = findViewById(R.id.mNativeAdContainer);
            // Cleared first, so the container holds only one ad layout.
            adContainer.removeAllViews();
            View adView = getLayoutInflater().inflate(R.layout.view_native_small_border_button_bellow, null);
            adContainer.addView(adView);

            nativeAds = adContainer.findViewById(R.id.mNativeAdsLoading);

            // When ads may not load, the placeholder layout stays but no request is made.
            // Returning here only skips the load, since it is the last step.
            if(!AdPolicy.canShowAds(context)) return;
            if (nativeAds != null) {
                nativeAds.loadAd(context.getString(R.string.g_native), new NativeAdPlaceholderListener(this));
            }
        }
    }

    /**
     * Syncs the tabs, wheel visibility and wheel positions with measure.active. measure.longitude
     * is read as kilograms and measure.altitude as pounds.
     */
    public final void refreshUnitViews() {
        kgButton.setBackgroundResource(measure.active ? R.drawable.bg_tab_selected : R.drawable.bg_tab_normal);
        lbsButton.setBackgroundResource(measure.active ? R.drawable.bg_tab_normal : R.drawable.bg_tab_selected);
        kgButton.setTextColor(ContextCompat.getColor(context, measure.active
                ? com.ironsource.sdk.mediation.R.color.white : com.ironsource.sdk.mediation.R.color.black));
        lbsButton.setTextColor(ContextCompat.getColor(context, measure.active
                ? com.ironsource.sdk.mediation.R.color.black : com.ironsource.sdk.mediation.R.color.white));

        kgPicker.setVisibility(measure.active ? View.VISIBLE : View.GONE);
        kgDecimalPicker.setVisibility(measure.active ? View.VISIBLE : View.GONE);
        lbsPicker.setVisibility(measure.active ? View.GONE : View.VISIBLE);
        lbsDecimalPicker.setVisibility(measure.active ? View.GONE : View.VISIBLE);

        dividerView.setText("●");

        // String.valueOf(double) gives e.g. "70.5", so whole is 70 and fraction is 5. The text
        // must contain a "." for index 1 to exist. Only a single fractional digit matches
        // decimalItems: 70.25 gives 25, which falls back to index 0.
        String[] kgPart = String.valueOf(measure.longitude).split("\\.");
        int kgWhole = Integer.parseInt(kgPart[0]);
        int kgFrac = Integer.parseInt(kgPart[1]);

        // A whole value outside the list falls back to DEFAULT_INDEX, which is 15 kg here and 33
        // lbs for the pound wheel.
        kgPicker.n(kgItems.contains(kgWhole) ? kgItems.indexOf(kgWhole) : DEFAULT_INDEX, kgItems);
        Typeface bold = ResourcesCompat.getFont(getContext(), R.font.assistant_bold);
        kgPicker.setTypeface(bold);
        kgPicker.setOnWheelChangedListener(new WholePartWheelListener(this));

        kgDecimalPicker.n(decimalItems.contains(kgFrac) ? decimalItems.indexOf(kgFrac) : DEFAULT_INDEX, decimalItems);
        kgDecimalPicker.setTypeface(bold);
        kgDecimalPicker.setOnWheelChangedListener(new FractionPartWheelListener(this));

        String[] lbsPart = String.valueOf(measure.altitude).split("\\.");
        int lbsWhole = Integer.parseInt(lbsPart[0]);
        int lbsFrac = Integer.parseInt(lbsPart[1]);

        lbsPicker.n(lbsItems.contains(lbsWhole) ? lbsItems.indexOf(lbsWhole) : DEFAULT_INDEX, lbsItems);
        Typeface boldLbs = ResourcesCompat.getFont(getContext(), R.font.assistant_bold);
        lbsPicker.setTypeface(boldLbs);
        lbsPicker.setOnWheelChangedListener(new PriceWheelListener(this));

        lbsDecimalPicker.n(decimalItems.contains(lbsFrac) ? decimalItems.indexOf(lbsFrac) : DEFAULT_INDEX, decimalItems);
        lbsDecimalPicker.setTypeface(boldLbs);
        lbsDecimalPicker.setOnWheelChangedListener(new CountWheelListener(this));
    }

    /**
     * Converts a kilogram string to pounds rounded to one decimal. Example: "70.5" × 2.2046226218
     * = 155.4259…, which becomes 155.4.
     */
    public static double kgToLbs(WeightPickerDialog weightPickerDialog, String s) {
        // String.format uses Locale.getDefault(), so the separator may be a comma.
        // NumberFormat.getInstance() parses with the default format locale.
        String update = String.format(Locale.getDefault(), "%.1f", Double.parseDouble(s) * 2.2046226218);
        double v = 0;
        NumberFormat format = NumberFormat.getInstance();
        try {
            Number number = format.parse(update);
            Objects.requireNonNull(number);
            v = number.doubleValue();
        } catch (ParseException e) {
            // A parse failure reaches the caller as an unchecked exception.
            throw new RuntimeException(e);
        }
        // Fall back to a dot-decimal parse when the locale parse yields zero
        if (v == 0) {
            v = Double.parseDouble(update.replace(",", "."));
        }
        return v;
    }
    /**
     * Inverse of kgToLbs. Example: "154.3" / 2.2046226218 = 69.989…, which becomes 70.0.
     */
    public static double convertLbsToKg(WeightPickerDialog weightPickerDialog, String s) {
        String update = String.format(Locale.getDefault(), "%.1f", Double.parseDouble(s) / 2.2046226218);
        double v = 0;
        NumberFormat format = NumberFormat.getInstance();
        try {
            Number number = format.parse(update);
            Objects.requireNonNull(number);
            v = number.doubleValue();
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // When the locale parse gives zero, the text is parsed again with a dot as the separator.
        if (v == 0) {
            v = Double.parseDouble(update.replace(",", "."));
        }
        return v;
    }

    /**
     * Receives the chosen measure.
     */
    public interface WeightSelectionListener {
        void onMeasureSelected(Position measure);
    }
}
