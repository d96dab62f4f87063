/*
 * Declares the candle data set contract: shadow, body spacing and the colours for increasing,
 * decreasing and neutral CandleEntry values.
 */
package app.chart.dataset;

import chart.CandleEntry;

public interface CandleDataSet extends LineDataSetBase<CandleEntry> {

	boolean isShadowEnabled();

	int getShadowColor();

	int getDecreasingColor();

	int getNeutralColor();

	boolean isIncreasingFilled();

	int getIncreasingColor();

	public float getBodySpace();

	public float getShadowWidth();
}
