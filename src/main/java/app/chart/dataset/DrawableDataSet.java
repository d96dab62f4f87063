/*
 * Adds fill colour, gradient and fill-drawable settings to the line-style contract for data sets
 * whose area can be filled.
 */
package app.chart.dataset;

import android.graphics.drawable.Drawable;

import app.chart.LayerItem;

public interface DrawableDataSet<T extends LayerItem> extends LineDataSetBase<T> {
	int getFillColorValue();

	int getColorIndex();

    boolean isDrawGradient();

	float getFillDrawableAlpha();

	Drawable getFillDrawable();
}
