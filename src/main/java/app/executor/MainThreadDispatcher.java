/*
 * Holds a Handler on the main looper, a HandlerExecutor that posts to it, and a SerialExecutor
 * wrapping the given ExecutorService; TaskDispatcher.post uses the SerialExecutor.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;

import concurrent.SerialExecutor;

public final class MainThreadDispatcher implements TaskDispatcher {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final HandlerExecutor mainExecutor;
    public final SerialExecutor serialExecutor;

    public MainThreadDispatcher(@NonNull ExecutorService executor) {
        final SerialExecutor sExecutor = new SerialExecutor(executor);
        // mainHandler is set by its initializer before this body runs, and HandlerExecutor reads
        // it only in execute.
        final HandlerExecutor hExecutor = new HandlerExecutor(this);

        serialExecutor = sExecutor;
        mainExecutor = hExecutor;
    }
}
