/*
 * Legend-free chart component that adds nothing to the enabled flag, offsets, text size and text
 * color it inherits.
 */
package app.chart.components;

public final class LimitLine extends ComponentBase {
    public LimitLine() {
    
    }
}
