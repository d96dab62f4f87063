/*
 * ThreadExecutor subclass whose static method only reads SuspensionState.COROUTINE_SUSPENDED into
 * a local.
 */
package app.coroutine;

import executors.ThreadExecutor;

public final class CoroutineSuspendHelper extends ThreadExecutor {
    public static final void readSuspendedMarker() {
        SuspensionState state = SuspensionState.COROUTINE_SUSPENDED;
    }
}
