/*
 * Makes calendarView.f visible when an animation ends. Attached to an animator, it keeps that view
 * hidden until the animation has finished rather than showing it at the start.
 */
package calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.haibin.calendarview.CalendarView;

public final class ShowWeekBarListener extends AnimatorListenerAdapter {
    public final CalendarView calendarView;

    public ShowWeekBarListener(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.calendarView.f.setVisibility(View.VISIBLE);
    }
}
