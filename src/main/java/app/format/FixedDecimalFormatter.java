/*
 * Formats floats with grouping separators and a number of fraction digits fixed for the life of
 * the instance.
 */
package app.format;

import java.text.DecimalFormat;

public final class FixedDecimalFormatter extends ValueFormatter {

    public final int decimalPlaces;
    public final DecimalFormat formatter;

    public FixedDecimalFormatter(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
        StringBuffer b = new StringBuffer();
        // With 3 places the pattern becomes "###,###,###,##0.000"; with 0 no decimal point is
        // added.
        for (int i = 0; i < decimalPlaces; i++) {
            if (i == 0) {
                b.append(".");
            }
            b.append("0");
        }

        formatter = new DecimalFormat("###,###,###,##0" + b.toString());
    }

    @Override
    public String format2(float value) {
        return formatter.format(value);
    }
}
