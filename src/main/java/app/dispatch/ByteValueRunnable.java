/*
 * Defers a call that hands the stored byte to target, chosen when run: kind 0 casts target to cd
 * and calls cd.a, and any other kind casts it to l0_2 and calls l0_2$c.a. A target of the wrong
 * type throws ClassCastException.
 */
package app.dispatch;

import com.inmobi.media.cd;
import com.inmobi.media.l0_2;
import com.inmobi.media.l0_2$c;

public final class ByteValueRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final byte value;

    public ByteValueRunnable(Object target, byte value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                cd.a((cd) target, value);
                break;
            default:
                l0_2$c.a((l0_2) target, value);
                break;
        }
    }
}
