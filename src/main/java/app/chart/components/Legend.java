/*
 * Holds legend layout settings and results. Every spacing, size and position value is fixed in the
 * constructor. Only the needed width and height values and the entries array can be replaced
 * afterwards, and the three lists are final but can still be filled. Text size and offsets are
 * converted from dp to pixels through ChartUtils, while formSize, the form line values and the
 * entry spacings are stored as the plain numbers written here.
 */
package app.chart.components;

import java.util.ArrayList;

import chartutils.ChartUtils;

public final class Legend extends ComponentBase {
    
    public final float stackSpace;
    public final float formLineDashLength;
    public final float maxSizeDp;
    public final float maxSizePercent;
    public final int legendPosition;
    public final float formSize;
    public final int formLineWidth;
    public final float formLineSpace;
    public final int xEntrySpace;
    public final int yEntrySpace;
    public final int formToTextSpace;
    /**
     * Start at 0 and are not computed anywhere in this class.
     */
    public float neededWidth;
    public float neededHeight;
    public float neededTextHeight;
    public LegendEntry[] entries;
    public final ArrayList formEntries;
    public final ArrayList labelEntries;
    public final ArrayList extraEntries;
    
    public Legend() {
        // Starts as an empty array rather than null, so code can read its length safely.
        this.entries = new LegendEntry[0];
        this.legendPosition = 1;
        this.xEntrySpace = 3;
        this.formLineWidth = 1;
        this.yEntrySpace = 1;
        this.formToTextSpace = 4;
        this.maxSizeDp = 8.0F;
        this.formLineDashLength = 3f;
        this.formSize = 6f;
        this.formLineSpace = 5f;
        this.stackSpace = 3f;
        this.maxSizePercent = 0.95F;
        this.neededWidth = 0F;
        this.neededHeight = 0F;
        this.neededTextHeight = 0F;
        // Each list starts with capacity 16 and no elements.
        this.formEntries = new ArrayList(16);
        this.labelEntries = new ArrayList(16);
        this.extraEntries = new ArrayList(16);
        textSize = ChartUtils.dpToPx(10F);
        xOffset = ChartUtils.dpToPx(5F);
        yOffset = ChartUtils.dpToPx(3f);
    }
    
}
