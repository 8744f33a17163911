/*
 * Keeps two process-wide task executors, one on the Android main-thread scheduler and one on
 * RxJava's computation scheduler, and hands them out through static accessors. The singleton's
 * post method sends work to the main one.
 */
package schedulers;

import executor.TaskExecutor;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The main-thread executor and the default pool.
 */
public final class ThreadPools {
    private static final ThreadPools INSTANCE = new ThreadPools();
    private static final TaskExecutor MAIN = new TaskExecutor(AndroidSchedulers.mainThread());
    private static final TaskExecutor DEFAULT = new TaskExecutor(Schedulers.computation());

    public static ThreadPools getInstance() {
        return INSTANCE;
    }

    /** Runs the task on the main thread. */
    public void post(Runnable task) {
        MAIN.execute(task);
    }

    /**
     * Returns the same main-thread executor as mainThread() and mainExecutor(), typed as an RxJava
     * Scheduler, so Rx chains and direct callers share one object.
     */
    public static Scheduler scheduler() {
        return MAIN;
    }

    public static Scheduler mainThread() {
        return MAIN;
    }

    public static TaskExecutor mainExecutor() {
        return MAIN;
    }

    public static TaskExecutor defaultExecutor() {
        return DEFAULT;
    }
}
