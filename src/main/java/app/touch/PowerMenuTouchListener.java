/*
 * Touch listener that dispatches by type. Types 0 and 1 call InMobiAdActivity.b and .d on the
 * target. Any other type treats the target as an AbstractPowerMenu: a touch outside its window
 * calls e and consumes the event when j is false. Every other case returns false, so the event
 * continues to other handlers.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;
import com.skydoves.powermenu.AbstractPowerMenu;

public final class PowerMenuTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int type;

    public PowerMenuTouchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (this.type) {
            case 0:
                return InMobiAdActivity.b((InMobiAdActivity) target, v, event);
            case 1:
                return InMobiAdActivity.d((InMobiAdActivity) target, v, event);
            default:
                AbstractPowerMenu menu = (AbstractPowerMenu) target;
                // Android delivers ACTION_OUTSIDE only to windows that ask to watch outside
                // touches, so for any other window this branch never matches.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        if (!menu.j) {
                            menu.e();
                            return true;
                        }
                        break;
                }
                return false;
        }
    }
}
