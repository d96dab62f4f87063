/*
 * An Executor that posts each command to the dispatcher's main-looper Handler, so commands run on
 * the main thread in the order they are posted.
 */
package app.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {

    public final MainThreadDispatcher dispatcher;

    public HandlerExecutor(MainThreadDispatcher executor) {
        dispatcher = executor;
    }

    @Override public final void execute(@NonNull Runnable command) {
        dispatcher.mainHandler.post(command);
    }
}
