/*
 * Bottom-sheet dialog for choosing a step length, either on a centimetre wheel or on a pair of
 * feet and inches wheels, with a unit wheel switching between them. onCreate fills the four item
 * lists, seats the unit wheel from profile.active and calls refresh. refresh shows the wheels for
 * the chosen unit and reseeds every value wheel from profile.tileY and profile.latitude.
 * UnitWheelListener flips profile.active and calls refresh again, while the cm, feet and inches
 * listeners derive text from the current choice. getSelectedLength reads whichever wheels are
 * visible and returns centimetres.
 */
package app.dialog;

import androidx.core.content.res.ResourcesCompat;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;

import alarm.model.Position;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.length.StepLengthActivity;
public final class StepLengthDialog extends Dialog {
    public final StepLengthListener listener;
    public final Position profile;
    /**
     * Unit labels: index 0 is cm and index 1 is ft+in, matching the profile.active test in
     * onCreate and in UnitWheelListener.
     */
    public final ArrayList unitItems = new ArrayList<>();
    /**
     * Centimetre choices 10 to 100 (91 values), filled in onCreate.
     */
    public final ArrayList metricItems = new ArrayList<>();
    /**
     * Feet 0 to 3 (4 values); inchesItems holds 0 to 11 (12 values). The wheel listeners read both
     * lists by wheel position, so the lists must be filled before any wheel receives them.
     */
    public final ArrayList feetItems = new ArrayList<>();
    public final ArrayList inchesItems = new ArrayList<>();
    public static final int DEFAULT_INDEX;
    public WheelView metricPicker;
    public WheelView feetPicker;
    public WheelView inchesPicker;
    public WheelView unitPicker;
    public AppCompatTextView dividerText;
    public AppCompatImageButton cancelButton;
    public AppCompatTextView okButton;

    public StepLengthDialog(@NonNull StepLengthActivity activity, Position profile, StepLengthListener listener) {
        super(activity, R.style.BottomSheetSetting);
        this.listener = listener;
        this.profile = profile;
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_dialog_step_length);
        if (this.getWindow() != null) {
            this.getWindow().setLayout(-1, -1);
        }

        this.metricPicker = this.findViewById(R.id.mPickerMetric);
        this.feetPicker = this.findViewById(R.id.mPickerFeetPart);
        this.inchesPicker = this.findViewById(R.id.mPickerInchesPart);
        this.unitPicker = this.findViewById(R.id.mPickerUnit);
        this.dividerText = this.findViewById(R.id.mTvDivide);
        this.cancelButton = this.findViewById(R.id.mImgCancel);
        this.okButton = this.findViewById(R.id.mImgOK);
        this.unitItems.clear();
        this.unitItems.add("cm");
        this.unitItems.add("ft+in");
        this.metricItems.clear();
        int value = 10;
        if (value <= 100) {
            do {
                this.metricItems.add(value);
                ++value;
            } while (value != 101);
        }

        this.feetItems.clear();
        value = 0;
        if (value <= 3) {
            do {
                this.feetItems.add(value);
                ++value;
            } while (value != 4);
        }

        this.inchesItems.clear();
        value = 0;
        if (value <= 11) {
            do {
                this.inchesItems.add(value);
                ++value;
            } while (value != 12);
        }

        // profile.active selects index 0 (cm); otherwise the wheel starts on index 1 (ft+in).
        this.unitPicker.setData(this.unitItems, !this.profile.active ? 1 : 0);
        Typeface typeface = ResourcesCompat.getFont(this.getContext(), R.font.assistant_bold);
        this.unitPicker.setTypeface(typeface);
        this.unitPicker.setOnWheelChangedListener(new UnitWheelListener(this));
        // refresh needs the item lists filled above and the wheels found by id, so it must run
        // after both.
        this.refresh();
        this.okButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.i_2(this, 16));
        this.cancelButton.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 15));
    }

    /**
     * Runs from onCreate and on every unit change. Each call reseeds all three value wheels from
     * the profile and replaces their listeners, so a scrolled value that was not stored in the
     * profile returns to the stored one.
     */
    public final void refresh() {
        View view = this.metricPicker;
        int visibility;
        if (this.profile.active) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        // Visibility 0 is VISIBLE and 8 is GONE. The cm wheel shows only in cm mode; the divider
        // and the feet and inches wheels show only in ft+in mode.
        view.setVisibility(visibility);
        view = this.dividerText;
        if (this.profile.active) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        view.setVisibility(visibility);
        view = this.feetPicker;
        if (this.profile.active) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        view.setVisibility(visibility);
        view = this.inchesPicker;
        if (this.profile.active) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        view.setVisibility(visibility);
        this.dividerText.setText("\u25cf");
        double val = this.profile.tileY * 0.4d;
        // profile.tileY is scaled by 0.4 and truncated to pick the cm value: a tileY of 170 gives
        // 68.0, so 68, at index 58. A result outside 10..100 falls back to index 0, which is 10
        // cm.
        int temCm = (int) val;
        WheelView wheel = this.metricPicker;
        int metricIndex;
        if (this.metricItems.contains(temCm)) {
            metricIndex = this.metricItems.indexOf(temCm);
        } else {
            metricIndex = 0;
        }

        wheel.setData(this.metricItems, metricIndex);
        Typeface metricTypeface = ResourcesCompat.getFont(this.getContext(), R.font.assistant_bold);
        this.metricPicker.setTypeface(metricTypeface);
        this.metricPicker.setOnWheelChangedListener(new CmWheelListener(this));
        String valueStr = String.valueOf(this.profile.latitude);
        // profile.latitude is read as feet.inches from its decimal text: 2.5 gives "2.5", so feet
        // 2 and inches 5. A part not found in its list falls back to index 0.
        int feetValue = Integer.parseInt(valueStr.split("\\.")[0]);
        int inchesValue = Integer.parseInt(valueStr.split("\\.")[1]);
        int feetIndex = 0;
        if (this.feetItems.contains(feetValue)) {
            feetIndex = this.feetItems.indexOf(feetValue);
        }

        this.feetPicker.setData(this.feetItems, feetIndex);
        Typeface imperialTypeface = ResourcesCompat.getFont(this.getContext(), R.font.assistant_bold);
        // The same bold typeface serves both imperial wheels.
        this.feetPicker.setTypeface(imperialTypeface);
        this.feetPicker.setOnWheelChangedListener(new FeetWheelListener(this));
        WheelView inchesWheel = this.inchesPicker;
        int inchesIndex = 0;
        if (this.inchesItems.contains(inchesValue)) {
            inchesIndex = this.inchesItems.indexOf(inchesValue);
        }

        inchesWheel.setData(this.inchesItems, inchesIndex);
        this.inchesPicker.setTypeface(imperialTypeface);
        this.inchesPicker.setOnWheelChangedListener(new InchesWheelListener(this));
    }

    /**
     * The length the visible wheels show, in cm: the cm wheel, or feet and inches (1 ft = 30.48 cm,
     * 1 in = 2.54 cm).
     */
    public final double getSelectedLength() {
        if (this.profile.active) {
            // In cm mode the value on the cm wheel is returned unchanged, for example 68.
            return ((Integer) this.metricItems.get(this.metricPicker.getCurrentPosition())).intValue();
        }
        int feet = (Integer) this.feetItems.get(this.feetPicker.getCurrentPosition());
        int inches = (Integer) this.inchesItems.get(this.inchesPicker.getCurrentPosition());
        // 2 ft 6 in gives 2 × 30.48 + 6 × 2.54 = 60.96 + 15.24 = 76.2 cm.
        return feet * 30.48 + inches * 2.54;
    }

    public interface StepLengthListener {
        /** OK was pressed with this step length in cm. */
        void onStepLengthSelected(double lengthCm);
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
