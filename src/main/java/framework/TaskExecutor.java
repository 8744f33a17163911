/*
 * Interface for running Runnable tasks and shutting the runner down.
 */
package framework;

public interface TaskExecutor {
    void execute(Runnable runnable);

    void shutdown();
}
