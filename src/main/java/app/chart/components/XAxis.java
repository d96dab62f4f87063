/*
 * Horizontal axis settings: the label interval, the label rotation count and a flag for avoiding
 * first and last label clipping. It uses a 4 dp vertical label offset instead of the base default.
 */
package app.chart.components;

import chartutils.ChartUtils;

public final class XAxis extends AxisBase {
    
    public int labelInterval;
    public int labelRotationCount;
    public boolean avoidFirstLastClipping;
    
    public XAxis() {
        labelInterval = 1;
        avoidFirstLastClipping = false;
        labelRotationCount = 1;
        labelPosition = 1;
        yOffset = ChartUtils.dpToPx(4f);
    }

    public final int labelPosition;

}
