/*
 * Declares the two entry points of a signal source; each receives the shared completion counter
 * and result holder used to report back.
 */
package signals;

import android.content.Context;

import sync.CompletionCounter;

import results.SignalCallback;

public interface SignalCollector {
    void generateSignal(Context context, String placementId, boolean getSignalTokenInTest, CompletionCounter mSignalLatch, SignalCallback sink);
    void reportMissingPlacement(Context context, boolean getSignalTokenInTest, CompletionCounter mSignalLatch, SignalCallback sink);
}
