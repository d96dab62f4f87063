/*
 * Receives the outcome of Google Mobile Ads query-info generation and feeds it into a SignalSink.
 * On success, the query string and the QueryInfo object are recorded under the ad unit id. On
 * failure, the reason is stored on the sink's holder and the shared CompletionCounter is
 * decremented, running its completion callback once the count reaches zero or below. Every action
 * value runs the same steps in both callbacks.
 */
package app.ads.scar2;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signals.SignalSink;

import app.concurrent.CompletionCounter;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    /**
     * Selects a switch branch, but the branches in onFailure and onSuccess are identical, so the
     * value does not change behavior.
     */
    public final int action;
    public final String adUnitId;
    public final SignalSink listener;

    public QueryInfoCallback(String adUnitId, SignalSink listener, int i) {
        this.action = i;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public final void onFailure(String reason) {
        int i = action;
        SignalSink listener = this.listener;
        switch (i) {
            case 0: {
                // The reason is stored before the count drops, so a completion callback that runs
                // inside this same call can already read it.
                listener.holder.error = reason;
                CompletionCounter latch = listener.latch;
                // Locking on the counter makes the decrement and the zero test one step relative
                // to other callers that lock the same object.
                synchronized (latch) {
                    // The last pending signal runs the completion callback
                    if (--latch.count <= 0) {
                        Runnable onComplete = latch.onComplete;
                        // A counter without a completion callback is still decremented.
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                }
                return;
            }
            case 1: {
                listener.holder.error = reason;
                CompletionCounter latch = listener.latch;
                synchronized (latch) {
                    // Because the test is <= 0, a failure arriving after the count reached zero
                    // runs the callback again; a count of 1 hit by two failures runs it twice.
                    if (--latch.count <= 0) {
                        Runnable onComplete = latch.onComplete;
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                }
                return;
            }
            default: {
                listener.holder.error = reason;
                CompletionCounter latch = listener.latch;
                synchronized (latch) {
                    if (--latch.count <= 0) {
                        Runnable onComplete = latch.onComplete;
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        int i = action;
        String adUnitId = this.adUnitId;
        SignalSink listener = this.listener;
        switch (i) {
            case 0:
                // Unlike onFailure, this path does not touch the latch itself; it only hands the
                // query string and QueryInfo to recordSignal.
                listener.recordSignal(adUnitId, queryInfo.getQuery(), queryInfo);
                return;
            case 1:
                listener.recordSignal(adUnitId, queryInfo.getQuery(), queryInfo);
                return;
            default:
                listener.recordSignal(adUnitId, queryInfo.getQuery(), queryInfo);
                return;
        }
    }
}
