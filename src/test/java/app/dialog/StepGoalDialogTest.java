/*
 * Shows StepGoalDialog over a bare AppCompatActivity and drives its WheelView with synthetic touch
 * events. It then checks that the wheel index, the dialog's selectedSteps and the confirm callback
 * agree. The wheel lists goals in steps of 500, so index i stands for 500 × (i + 1). The drag
 * helper spreads its moves over time and ends at rest, so the wheel scrolls by distance without
 * flinging.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import alarm.model.Position;
import stepcounter.pedometer.stepstracker.calorieburner.R;

@RunWith(RobolectricTestRunner.class)
public class StepGoalDialogTest {

    @Test
    public void draggingTheWheelAndConfirmingReportsTheNewGoal() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so the AppCompat views in the dialog can inflate.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();

        Position profile = new Position();
        profile.accuracy = 6000;
        double[] reported = {0};
        StepGoalDialog dialog = new StepGoalDialog(activity, profile, goal -> reported[0] = goal);
        dialog.show();
        // Idling lets the dialog lay out, so the wheel has a real height to measure the drag from.
        ShadowLooper.idleMainLooper();

        WheelView wheel = dialog.findViewById(R.id.mPickerStep);
        // 500, 1000, ... so 6000 sits at index 11.
        assertEquals(11, wheel.getCurrentPosition());
        assertTrue(wheel.getHeight() > 0);

        // Drag four rows up, slowly enough that it does not fling: the wheel moves to 8000.
        int row = wheel.getHeight() / 5;
        drag(wheel, 4 * row);
        ShadowLooper.idleMainLooper();
        assertEquals(15, wheel.getCurrentPosition());
        // Index 15 gives 500 × 16 = 8000.
        assertEquals(8000, dialog.selectedSteps);

        dialog.findViewById(R.id.mTvOK).performClick();
        assertEquals(8000.0, reported[0], 0.0);
        assertFalse(dialog.isShowing());
    }

    private static void drag(WheelView wheel, int distanceUp) {
        long down = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        // The finger starts below centre by half the drag plus the 20 px slop move, so the drag
        // ends as far above centre as it began below.
        float y = wheel.getHeight() / 2f + distanceUp / 2f + 20;
        send(wheel, down, down, MotionEvent.ACTION_DOWN, x, y);
        // The first move only passes the touch slop; scrolling counts from there.
        y -= 20;
        send(wheel, down, down + 100, MotionEvent.ACTION_MOVE, x, y);
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            // Ten moves 100 ms apart spread the distance over a second, keeping the speed low.
            send(wheel, down, down + 100 + i * 100L, MotionEvent.ACTION_MOVE, x, y - distanceUp * i / (float) steps);
        }
        long end = down + 100 + steps * 100L;
        // The last point is held 500 ms before a final move and another 500 ms before lifting, so
        // there is no recent motion and the release velocity is near zero.
        send(wheel, down, end + 500, MotionEvent.ACTION_MOVE, x, y - distanceUp);
        send(wheel, down, end + 1000, MotionEvent.ACTION_UP, x, y - distanceUp);
    }

    private static void send(WheelView wheel, long downTime, long time, int action, float x, float y) {
        // Each event is recycled once dispatched, returning it to MotionEvent's pool.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        wheel.dispatchTouchEvent(event);
        event.recycle();
    }
}
