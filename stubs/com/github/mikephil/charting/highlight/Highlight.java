// Stand-in for MPAndroidChart's Highlight (MPAndroidChart is not served): the tapped bar's values.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float mX;
    private final float mY;

    public Highlight(float x, float y) {
        this.mX = x;
        this.mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
