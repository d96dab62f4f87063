/*
 * post runs a Runnable on the serial executor; the default casts this to MainThreadDispatcher.
 */
package app.executor;

import androidx.annotation.NonNull;

public interface TaskDispatcher {
    default void post(@NonNull Runnable r) {
        ((MainThreadDispatcher) this).serialExecutor.execute(r);
    }
}
