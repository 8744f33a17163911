package executor;

import java.util.concurrent.Executor;

import io.reactivex.Scheduler;

/**
 * An Rx scheduler that also runs plain tasks, backed by another scheduler.
 */
public class TaskExecutor extends Scheduler implements Executor {
    private final Scheduler scheduler;

    public TaskExecutor(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }

    @Override
    public void execute(Runnable task) {
        scheduler.scheduleDirect(task);
    }
}
