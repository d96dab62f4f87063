/*
 * Immutable description of one coach-mark step, plus a builder that holds a default for each part.
 */
package app.spotlight;

import android.graphics.PointF;
import android.view.View;

import app.shape.SpotlightPoint;

/**
 * One coach-mark step: the window point to light up, the size of the lit oval and the view shown
 * beside it.
 */
public final class SpotlightTarget {
    /**
     * The only shape constant. SpotlightOverlay draws an oval whatever this value is.
     */
    public static final int SHAPE_OVAL = 0;

    public final PointF center;
    public final SpotlightPoint size;
    public final int shape;
    /**
     * May be null, in which case SpotlightOverlay shows only the hole.
     */
    public final View view;

    public SpotlightTarget(PointF center, SpotlightPoint size, int shape, View view) {
        this.center = center;
        this.size = size;
        this.shape = shape;
        this.view = view;
    }

    public static final class SpotlightTargetBuilder {
        public PointF center = new PointF(0f, 0f);
        /**
         * By default the oval is 100 by 100 pixels, centred on window point (0, 0).
         */
        public SpotlightPoint size = new SpotlightPoint(100, 100);
        public int shape = SHAPE_OVAL;
        public View view;
    }
}
