/*
 * Holds two process-wide TaskExecutors, one over Rx's io pool and one over its single thread. The
 * io() and background() methods and all four instance methods use the io pool; only workExecutor
 * runs tasks one at a time.
 */
package executor;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

/**
 * Background executors: io and background for requests, a single work thread for serial work.
 */
public final class ExecutorProvider {
    private static final ExecutorProvider INSTANCE = new ExecutorProvider();
    private static final TaskExecutor IO = new TaskExecutor(Schedulers.io());
    /**
     * Schedulers.single uses one shared thread, so tasks given here run in the order they were
     * submitted.
     */
    private static final TaskExecutor WORK = new TaskExecutor(Schedulers.single());

    public static ExecutorProvider getInstance() {
        return INSTANCE;
    }

    public static TaskExecutor io() {
        return IO;
    }

    public static TaskExecutor background() {
        // The same object as io(), not a separate pool.
        return IO;
    }

    public static TaskExecutor workExecutor() {
        return WORK;
    }

    public void execute(Runnable task) {
        IO.execute(task);
    }

    public void post(Runnable task) {
        // The same as execute: the task runs on the io pool, not on the main thread.
        IO.execute(task);
    }

    public void schedule(Runnable task, long delay, TimeUnit unit) {
        // The delay is measured by the io scheduler; schedule and postDelayed do the same thing.
        IO.scheduleDirect(task, delay, unit);
    }

    public void postDelayed(Runnable task, long delay, TimeUnit unit) {
        IO.scheduleDirect(task, delay, unit);
    }
}
