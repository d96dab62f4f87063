/*
 * Taps a view through the activity's real touch dispatch, after checking that it is visible and at
 * least 40 dp on its shorter side.
 */
package stepcounter.pedometer.stepstracker.calorieburner;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Shadows;

import java.time.Duration;

/** A finger on the screen: scrolls the view into sight, then presses and lifts at its centre. */
public final class Touch {
    private Touch() {
    }

    public static void tap(Activity activity, View view) {
        // A frame passes, so what was just shown is laid out.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // isShown is false if the view or any ancestor is not visible.
        assertTrue("not shown", view.isShown());
        float density = view.getResources().getDisplayMetrics().density;
        // 40 dp in pixels: at density 2.625 the shorter side must be at least 105 px.
        assertTrue("smaller than a finger", Math.min(view.getWidth(), view.getHeight()) >= 40 * density);
        // immediate is true, so scrolling happens without animation and the location read next is
        // already final.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates, the space the activity's dispatch works in.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up comes 50 ms after down at the same point, so the pair reads as a tap rather than a
        // drag.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Two seconds of looper time let the click and anything it posts or animates run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
