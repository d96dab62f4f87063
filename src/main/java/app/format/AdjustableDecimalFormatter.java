/*
 * Formats floats with grouping separators and a set number of fraction digits; setDecimalPlaces
 * can change that number later by replacing the formatter.
 */
package app.format;

import java.text.DecimalFormat;

public final class AdjustableDecimalFormatter extends ValueFormatter {

    public DecimalFormat formatter;

    public AdjustableDecimalFormatter(int decimalPlaces) {
        setDecimalPlaces(decimalPlaces);
    }

    @Override
    public String format2(float value) {
        return formatter.format(value);
    }

    public void setDecimalPlaces(int decimalPlaces) {
        StringBuffer b = new StringBuffer();
        // Two places yield ".00", so 1234.5 prints as "1,234.50" in an English locale; zero or
        // fewer places print whole numbers.
        for (int i = 0; i < decimalPlaces; i++) {
            if (i == 0) {
                b.append(".");
            }
            b.append("0");
        }

        formatter = new DecimalFormat("###,###,###,##0" + b.toString());
    }
}
