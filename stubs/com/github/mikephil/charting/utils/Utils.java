// Stand-in for MPAndroidChart's Utils (MPAndroidChart is not served): dp conversion and the default
// value formatter.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public abstract class Utils {

    private static final ValueFormatter mDefaultValueFormatter = new ValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("###,###,###,##0.0");

        @Override
        public String getFormattedValue(float value) {
            return format.format(value);
        }
    };

    /**
     * Scales by the system display density with no Utils.init call needed, unlike MPAndroidChart,
     * which returns dp unscaled until init has run.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static ValueFormatter getDefaultValueFormatter() {
        return mDefaultValueFormatter;
    }
}
