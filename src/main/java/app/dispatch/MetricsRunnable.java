/*
 * Defers a static call on an m1_2 target chosen by kind when run: 0 calls m1_2.f, and every other
 * value calls m1_2.e.
 */
package app.dispatch;

import com.inmobi.media.m1_2;

public final class MetricsRunnable implements Runnable {
    public final int kind;
    public final m1_2 target;

    public MetricsRunnable(m1_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                m1_2.f(target);
                break;
            default:
                m1_2.e(target);
                break;
        }
    }
}
