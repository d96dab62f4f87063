/*
 * Defers one of two static calls on an n6_2 target, chosen by kind when run: 0 calls n6_2.c, and
 * every other value calls n6_2.a.
 */
package app.dispatch;

import com.inmobi.media.n6_2;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final n6_2 target;

    public CallbackRunnable(n6_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                n6_2.c(target);
                break;
            default:
                n6_2.a(target);
                break;
        }
    }
}
