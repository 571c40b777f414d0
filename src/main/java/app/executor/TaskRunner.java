/*
 * Bundles a BackgroundExecutor wrapping the given ExecutorService with a Handler on the main
 * looper and a MainThreadExecutor bound to this runner.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import app.concurrent.BackgroundExecutor;

public final class TaskRunner implements TaskExecutor {
    public final BackgroundExecutor executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Field initializers run before the constructor body, so this receives the runner while
     * executor is still null.
     */
    public final MainThreadExecutor callbacks = new MainThreadExecutor(this);

    public TaskRunner(ExecutorService executor) {
        this.executor = new BackgroundExecutor(executor);
    }
}
