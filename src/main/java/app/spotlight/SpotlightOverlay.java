/*
 * Draws the dim layer with a clear oval over the current target, and hosts that target's view.
 * showTarget swaps in the new target and its child view, then asks for a redraw. dispatchDraw
 * paints the whole background, clears the oval at the target's position, then draws the children
 * on top.
 */
package app.spotlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Full-window dim layer with an oval hole over the current target; the target's view is laid out
 * below the hole.
 */
public final class SpotlightOverlay extends FrameLayout {
    private final Paint backgroundPaint = new Paint();
    /**
     * CLEAR mode erases pixels to transparent instead of painting a colour.
     */
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SpotlightTarget target;

    public SpotlightOverlay(Context context, int color) {
        super(context);
        setWillNotDraw(false);
        // A software layer gives the view its own buffer, so the CLEAR oval erases only this
        // view's pixels and not what lies beneath it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        backgroundPaint.setColor(color);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Being clickable, the overlay keeps taps from reaching the screen under it.
        setClickable(true);
    }

    public SpotlightTarget getTarget() {
        return target;
    }

    /** Shows target: cuts its hole and puts its view under it. */
    public void showTarget(SpotlightTarget target) {
        this.target = target;
        // Drops the previous target's view before the new one is added.
        removeAllViews();
        if (target.view != null) {
            // A view can have only one parent, so it is first taken from its current one;
            // otherwise addView would throw.
            if (target.view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) target.view.getParent()).removeView(target.view);
            }
            addView(target.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), backgroundPaint);
        if (target != null) {
            float halfWidth = target.size.width / 2f;
            float halfHeight = target.size.height / 2f;
            int[] location = new int[2];
            getLocationInWindow(location);
            // center is in window coordinates, and subtracting the overlay's own window position
            // makes it local. A target at (300, 500) with the overlay at (0, 60) is drawn at (300,
            // 440).
            float x = target.center.x - location[0];
            float y = target.center.y - location[1];
            canvas.drawOval(new RectF(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight), holePaint);
        }
        // Children are drawn after the hole, so the target's view stays visible above it.
        super.dispatchDraw(canvas);
    }
}
