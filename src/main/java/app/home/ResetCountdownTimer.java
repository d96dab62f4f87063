/*
 * Ten-second timer whose one-second ticks do nothing. On finish it posts MainRunnable with code 8
 * to the UI thread, but only if the activity is not finishing and the view binding still exists.
 */
package app.home;

import android.os.CountDownTimer;

import app.tasks.MainRunnable;

public final class ResetCountdownTimer extends CountDownTimer {
    public final HomeFragment fragment;

    public ResetCountdownTimer(HomeFragment fragment) {
        super(10000L, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        int i2 = HomeFragment.DEFAULT_CODE;
        if (!this.fragment.listener.isFinishing() && this.fragment.binding != null) {
            String tag = this.fragment.tag;
            this.fragment.listener.runOnUiThread(new MainRunnable(this, 8));
        }
    }

    @Override
    public void onTick(long l) {
    }
}
