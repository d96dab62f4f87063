/*
 * Listens to the cm wheel of StepLengthDialog. The scroll callbacks do nothing. Each item change
 * turns the chosen centimetre value into feet, rounded to one decimal, and parses that text back
 * with the default number format.
 */
package app.dialog;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.Objects;

import wheel.WheelScrollListener;

public final class CmWheelListener implements WheelScrollListener {
    public final StepLengthDialog dialog;

    public CmWheelListener(StepLengthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onScrollStart() {
    }

    @Override
    public final void onScrolling(WheelView view, int offset) {
    }

    @Override
    public final void onScrollEnd() {
    }

    @Override
    public final void onItemChanged(WheelView view, int position) {
        double val = ((Integer) this.dialog.metricItems.get(position)).intValue();
        // Dividing by 30.48 gives feet, formatted in the default locale: 61 cm gives 2.0013, so
        // "2.0", or "2,0" where a comma is the decimal mark.
        String valueStr = String.format(Locale.getDefault(), "%.1f", val / 30.48);
        NumberFormat numberFormat = NumberFormat.getInstance();
        double parsed;

        try {
            Number number = numberFormat.parse(valueStr);
            Objects.requireNonNull(number);
            parsed = number.doubleValue();
        } catch (ParseException e) {
            // Text the default NumberFormat cannot parse surfaces as an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }

        // A zero result from the locale parse is parsed again with commas turned into dots.
        if (parsed == 0.0) {
            Double.parseDouble(valueStr.replace(",", "."));
        }
    }
}
