/*
 * Records one collected signal: stores its value in the shared result holder, keeps the signal
 * object in cache when one is given, and counts down the shared counter, running its callback when
 * the count reaches zero or below.
 */
package signals;

import androidx.lifecycle.r_2;

import java.util.Map;

import sync.CompletionCounter;

import results.SignalCallback;

public final class SignalSink<T> {
    public final CompletionCounter latch;
    public final r_2 cache;
    public final SignalCallback holder;

    public SignalSink(CompletionCounter latch, r_2 cache, SignalCallback holder) {
        this.latch = latch;
        this.cache = cache;
        this.holder = holder;
    }

    public final void recordSignal(String key, String value, T signal) {
        ((Map) this.holder.data).put(key, value);
        if (this.cache != null) {
            this.cache.a.put(key, signal);
        }
        CompletionCounter latch = this.latch;
        // Locking on the counter, as failUnsupported does, keeps concurrent decrements from being
        // lost.
        synchronized (latch) {
            int count = latch.count - 1;
            latch.count = count;
            if (count <= 0) {
                Runnable cb = (Runnable) latch.callback;
                if (cb != null) {
                    cb.run();
                }
            }
        }
    }
}
