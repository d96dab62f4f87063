/*
 * Like the primary item, getScale returns the inherited value field as it is, with no scaling
 * applied.
 */
package app.chart;

import android.annotation.SuppressLint;

@SuppressLint(value = "ParcelCreator")
public final class SecondaryScaleItem extends LayerItem {

    @Deprecated
    @Override
    public final float getScale() {
        return value;
    }
}
