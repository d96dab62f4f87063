package app.chart.components;

import android.graphics.Paint;

import chartutils.ChartUtils;

public final class Description extends ComponentBase {

    /**
     * the text used in the description
     */
    public final String text;
    /**
     * the alignment of the description text
     */
    public final Paint.Align textAlign;

    /**
     * Text size becomes 8dp, replacing the 10dp set by ComponentBase.
     */
    public Description() {

        text = "Description Label";
        textAlign = Paint.Align.RIGHT;
        textSize = ChartUtils.dpToPx(8f);
    }
}
