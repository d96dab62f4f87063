/*
 * A LayerItem whose getScale returns the inherited value field unchanged.
 */
package app.chart;

import android.annotation.SuppressLint;

@SuppressLint(value = "ParcelCreator")
public final class PrimaryScaleItem extends LayerItem {

    @Deprecated
    @Override
    public final float getScale() {
        return value;
    }
}
