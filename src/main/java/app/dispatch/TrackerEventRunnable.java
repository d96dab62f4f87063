/*
 * Defers a static call on a d6 target chosen by kind when run: 0 calls d6.d, and every other value
 * calls d6.b.
 */
package app.dispatch;

import com.inmobi.media.d6;

public final class TrackerEventRunnable implements Runnable {
    public final int kind;
    public final d6 target;

    public TrackerEventRunnable(d6 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                d6.d(target);
                break;
            default:
                d6.b(target);
                break;
        }
    }
}
