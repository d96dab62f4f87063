/*
 * Turns collected results into listener callbacks and lets a collector report an unsupported
 * feature. failUnsupported records an error and counts down the shared counter.
 * CollectedSignalsNotifier reads the shared holder and reports the JSON of the collected data, an
 * empty success, or the error.
 */
package signals;

import java.util.Map;

import org.json.JSONObject;

import sync.CompletionCounter;

import results.SignalCallback;

public abstract class BaseSignalCollector implements SignalCollector {

    public final class CollectedSignalsNotifier implements Runnable {
        public final SignalsListener callback;
        public final SignalCallback holder;

        public CollectedSignalsNotifier(SignalsListener callback, SignalCallback holder) {
            this.callback = callback;
            this.holder = holder;
        }

        @Override
        public final void run() {
            SignalCallback holder = this.holder;
            Map data = (Map) holder.data;
            // Collected data takes precedence: if any value was recorded, success is reported even
            // when an error was set.
            if (data.size() > 0) {
                JSONObject results = new JSONObject(data);
                callback.onSignalsCollected(results.toString());
            } else if (holder.error == null) {
                callback.onSignalsCollected("");
            } else {
                callback.onSignalsCollectionFailed((String) holder.error);
            }
        }
    }

    public static void failUnsupported(String featureName, CompletionCounter latch, SignalCallback holder) {
        holder.error = String.format("Operation Not supported: %s.", featureName);
        synchronized (latch) {
            int count = latch.count - 1;
            latch.count = count;
            // The counter's callback runs when this decrement reaches zero or below; with three
            // pending sources, the third completion triggers it.
            if (count <= 0) {
                Runnable cb = (Runnable) latch.callback;
                if (cb != null) {
                    cb.run();
                }
            }
        }
    }
}
