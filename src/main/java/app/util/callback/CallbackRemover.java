/*
 * Wraps a pending Runnable as a Disposable; dispose asks the host's handler to remove that
 * callback, so a post not yet run is dropped.
 */
package app.util.callback;

import rx.Disposable;

public final class CallbackRemover implements Disposable
{
    public final CallbackHost view;

    public final Runnable callback;

    public CallbackRemover(CallbackHost view, Runnable callback)
    {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void dispose()
    {
        view.handler.removeCallbacks(callback);
    }
}
