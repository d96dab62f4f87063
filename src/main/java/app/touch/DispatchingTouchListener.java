/*
 * One touch listener class serving several targets, chosen by type. Types 0 and 1 call
 * InMobiAdActivity.a and .c with the target cast to InMobiAdActivity. Any other type calls
 * MRAIDAdWidget.a with the target cast to MRAIDAdWidget.d_2. The target must match its type, or
 * the cast throws ClassCastException on the first touch.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;
import com.vungle.ads.internal.ui.view.MRAIDAdWidget;

public final class DispatchingTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int type;

    public DispatchingTouchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (this.type) {
            case 0:
                return InMobiAdActivity.a((InMobiAdActivity) target, v, event);
            case 1:
                return InMobiAdActivity.c((InMobiAdActivity) target, v, event);
            default:
                return MRAIDAdWidget.a((MRAIDAdWidget.d_2) target, v, event);
        }
    }
}
