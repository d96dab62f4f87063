/*
 * Declares the base contract that the data set interfaces in this package extend. It covers entry
 * lookup by index, x value or pixel; x and y bounds and range; value formatting and text style;
 * colour, visibility and labels; and the lifecycle calls notifyDataSetChanged, clear, refresh and
 * reset. It is generic over the LayerItem entry type, so each lookup returns the implementer's own
 * entry class.
 */
package app.chart.dataset;

import android.graphics.Typeface;

import chart.ChartData;
import app.chart.LayerItem;
import app.chart.components.YAxis;
import app.format.ValueFormatter;
import formatter.DataFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * base dataset
 */
public interface DataSet<T extends LayerItem> {
	List<Integer> getValues();

	boolean isHighlightEnabled();

	Typeface getTypeface();              //字体

	int getEntryIndex(T e);

	int getEntryPosition(int xIndex);

	T getEntryForIndex(int index);

	void calcRange(float start, float end);

	T getEntryForPixel(float x, float y);
	
	float getTextSize();

	T getEntryForXValue(float xValue, float closestToY, ChartData.Rounding rounding);

	ArrayList getEntriesForXValue(float xValue);

	float getXMin();
	float getXMax();

	boolean isDrawValues();

    YAxis.AxisDependency getFillFormatter();


    int getColor();

	int getEntryCount();

	int getIndexCount();

	int getEntryIndexAt(int xAxisValueIndex);

	float getYMin();

	float getYMax();

	float getYRange();

	
	void setValueFormatter(DataFormatter f);

	DataFormatter getValueFormatter();

	boolean isDashedLine();

	float getLineSpacing();

	boolean isVisible();

	ValueFormatter getHighLightColor();

	void notifyDataSetChanged();

	void clear();

	void refresh();

	void reset();

	boolean getLabelVisibility();

	String getLabel();
}
