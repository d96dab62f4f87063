/*
 * Defers one of three static calls on an m1_2 target, chosen by kind when run: 0 calls m1_2.d, 1
 * calls m1_2.c and any other value calls m1_2.g.
 */
package app.dispatch;

import com.inmobi.media.m1_2;

public final class MetricsTaskRunnable implements Runnable {
    public final int kind;
    public final m1_2 target;

    public MetricsTaskRunnable(m1_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                m1_2.d(target);
                break;
            case 1:
                m1_2.c(target);
                break;
            default:
                m1_2.g(target);
                break;
        }
    }
}
