package app.chart.components;

import android.graphics.Color;

import chartutils.ChartUtils;

public abstract class ComponentBase {
    
    /**
     * flag that indicates if this axis / legend is enabled or not
     */
    public boolean enabled;
    
    public float xOffset;
    public float yOffset;
    /**
     * the text size of the labels
     */
    public float textSize;
    /**
     * the text color to use
     */
    public int textColor;
    
    /**
     * Defaults for every component. xOffset and yOffset are a raw 5f here; subclasses replace them
     * with dp-converted values.
     */
    public ComponentBase() {
        enabled = true;
        xOffset = 5f;
        yOffset = 5f;
        textSize = ChartUtils.dpToPx(10f);
        textColor = Color.BLACK;
    }

    public final void setDefaultTextSize() {
        textSize = ChartUtils.dpToPx(13f);
    }


}
