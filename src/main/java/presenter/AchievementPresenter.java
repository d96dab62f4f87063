/*
 * Runs each task's background step on one daemon worker thread that all tasks share and that is
 * made on first use, in the order the tasks were submitted. Results come back through a Handler on
 * the main looper. The volatile active flag is read on the main thread just before run() or the
 * error toast.
 */
package presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a screen's BackgroundTask: doInBackground() on a worker thread, then run() on the main
 * thread. Tasks of one presenter run one after another. Once active is cleared (the screen is
 * destroyed) finished tasks no longer call run(). A task that throws shows its message as a toast
 * and skips run().
 */
public final class AchievementPresenter {
    public final Context context;
    /**
     * volatile because it is read from runnables posted to the main thread; start() sets it true
     * again.
     */
    public volatile boolean active = true;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public AchievementPresenter(Context context) {
        this.context = context;
    }

    public void start() {
        active = true;
        // Makes the worker early; execute would also make it on first use.
        worker();
    }

    public void execute(final BackgroundTask task) {
        worker().execute(() -> {
            try {
                task.doInBackground();
            } catch (final Throwable error) {
                mainHandler.post(() -> {
                    if (active) {
                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                // Returns, so run() is never posted for a task that failed.
                return;
            }
            mainHandler.post(() -> {
                if (active) {
                    task.run();
                }
            });
        });
    }

    /**
     * synchronized so two first calls can't make two executors, which would break the
     * one-at-a-time order.
     */
    private synchronized ExecutorService worker() {
        if (executor == null) {
            // A daemon thread, so the queue does not keep the process alive.
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "AchievementPresenter");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    public abstract static class BackgroundTask {
        public abstract void doInBackground();

        public abstract void run();
    }
}
