package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.Objects;

import wheel.WheelScrollListener;

/**
 * Centimetre wheel of HeightPickerDialog. It stores the cm value in setting.tileY and feet,
 * rounded to one decimal, in setting.latitude.
 */
public final class MetricWholeListener implements WheelScrollListener {
    public final HeightPickerDialog dialog;

    public MetricWholeListener(HeightPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollStart() {

    }

    @Override
    public void onItemChanging(WheelView wheelView, int i) {

    }

    @Override
    public void onScrollEnd() {

    }

    @Override
    public void onItemChanged(WheelView wheelView, int i) {
        double update;
        // 170 cm / 30.48 = 5.577…, which formats as "5.6", or "5,6" under a comma-decimal locale.
        String s = String.format(Locale.getDefault(), "%.1f",
                ((double) ((Integer) dialog.centimeterValues.get(i)).intValue()) / 30.48);
        // The text is parsed back with NumberFormat, so comma output is read as a decimal when the
        // locales agree.
        NumberFormat format = NumberFormat.getInstance();
        try {
            Number number = format.parse(s);
            Objects.requireNonNull(number);
            update = number.doubleValue();
        } catch (ParseException e) {
            // A ParseException reaches the wheel callback as an unchecked exception.
            throw new RuntimeException(e);
        }
        // Fall back to a dot-decimal parse when the locale parse yields zero
        if (update == 0) {
            update = Double.parseDouble(s.replace(",", "."));
        }
        // Entries of centimeterValues must be Integer, or this cast and the one above throw.
        dialog.setting.tileY = (Integer) dialog.centimeterValues.get(i);
        dialog.setting.latitude = update;

    }
}
