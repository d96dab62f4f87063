// Stand-in for MPAndroidChart's XAxis (MPAndroidChart is not served).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private boolean mAvoidFirstLastClipping = false;

    /** Keeps the first and last label inside the chart. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }
}
