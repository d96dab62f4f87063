/*
 * Touch listener that fires the handler on press-down only (action 0 is ACTION_DOWN) and returns
 * true for every event, so the view's own touch and click handling never runs.
 */
package app.home;

import android.view.MotionEvent;
import android.view.View;

import app.spotlight.AlarmHelper;

public final class TouchFeedbackListener implements View.OnTouchListener {
    public final AlarmHelper clickHandler;

    public TouchFeedbackListener(AlarmHelper clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == 0) {
            clickHandler.trigger();
        }
        return true;
    }
}
