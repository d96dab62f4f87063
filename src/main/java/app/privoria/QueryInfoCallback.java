/*
 * Receives the result of one QueryInfo generation for a request id. On success it passes the
 * result to a SignalSink. On failure it records the error and counts down the sink's shared latch.
 */
package app.privoria;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signals.SignalSink;

import sync.CompletionCounter;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    public final String       requestId;
    public final SignalSink signalCallback;

    public QueryInfoCallback(String requestId, SignalSink signalCallback) {
        this.requestId = requestId;
        this.signalCallback = signalCallback;
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        signalCallback.recordSignal(requestId, queryInfo.getQuery(), queryInfo);
    }

    @Override
    public final void onFailure(String error) {
        signalCallback.holder.cache = error;
        CompletionCounter latch = signalCallback.latch;
        synchronized (latch) {
            // Each decrement that leaves the count at or below zero runs onComplete, so a count of
            // 1 runs it on this call; holding the latch lock keeps concurrent callbacks from
            // losing a decrement.
            if (--latch.count <= 0) {
                Runnable callback = (Runnable) latch.onComplete;
                if (callback != null) {
                    callback.run();
                }
            }
        }
    }
}
