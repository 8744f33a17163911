/*
 * Runs queued callbacks one at a time, handing each one a shared key string and letting it pass an
 * updated key to the next. enqueueOn pushes a task and its executor onto two paired stacks.
 * runNext pops both only when it can flip idle from true to false, so the last one enqueued runs
 * first. A running task must call onResult or end on its listener; that sets idle back to true and
 * starts the next task. The key is fetched lazily from UserManager.
 */
package com.by.zhangying.adhelper.helper;

import androidx.annotation.NonNull;

import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

import account.UserManager;
import executor.TaskExecutor;
import schedulers.ThreadPools;

public class TaskQueue {
    public static String currentKey = null;
    /**
     * The two stacks are pushed and popped together under the pendingTasks lock in enqueueOn and
     * runNext, so each executor stays paired with its task.
     */
    public final static Stack<TaskCallback> pendingTasks = new Stack<>();
    public final static Stack<TaskExecutor> pendingExecutors = new Stack<>();
    public final static AtomicBoolean idle = new AtomicBoolean(true);
    public interface TaskCallback {
        void run(String key, TaskListener listener);
    }
    public interface TaskListener {
        void onResult(String key);

        void end();
    }
    public static AtomicBoolean isIdle() { return idle; }
    public static void drainQueue() { runNext(); }

    public static void runNext() {
        final TaskCallback task;
        final TaskExecutor executor;
        synchronized (pendingTasks) {
            if (pendingTasks.empty()) return;
            // If a task is already running, the new one stays queued; the running task's listener
            // picks it up through drainQueue when it finishes.
            if (! isIdle().compareAndSet(true, false)) return;
            task = pendingTasks.pop();
            executor = pendingExecutors.pop();
        }
        // The task runs outside the lock on its own executor and gets the key current at its
        // start.
        executor.execute(() -> task.run(getKey(), new ChainedTaskListener()));
    }

    private static class ChainedTaskListener implements TaskListener {
        @Override
        public void onResult(String key) {
            // The key is updated before idle is released, so the next task popped sees the new
            // key.
            TaskQueue.setKey(key);
            TaskQueue.isIdle().set(true);
            TaskQueue.drainQueue();
        }

        @Override
        public void end() {
            // setKey ignores null, so end keeps the current key and only moves the queue on.
            onResult(null);
        }
    }

    public static void enqueue(@NonNull TaskCallback cb) {
        enqueueOn(cb, ThreadPools.defaultExecutor());
    }

    public static void enqueueOn(@NonNull TaskCallback cb, @NonNull TaskExecutor executor) {
        synchronized (pendingTasks) {
            pendingTasks.add(cb);
            pendingExecutors.add(executor);
        }
        runNext();
    }

    /**
     * Pops the top task and runs it on the calling thread without the idle check. Stack.pop throws
     * EmptyStackException when nothing is queued.
     */
    public static void runTask() {
        pendingTasks.pop().run(getKey(), new ChainedTaskListener());
    }

    public static String getKey() {
        // Double-checked lazy load: the token is read from UserManager only while no key is set.
        if (currentKey == null) synchronized (TaskQueue.class) {
            if (currentKey == null) currentKey = UserManager.getInstance().getDToken();
        }
        return currentKey;
    }

    public static void setKey(String k) {
        // A null key or one equal to the current key leaves it unchanged.
        if (k == null || k.equals(getKey())) return;
        currentKey = k;
    }
}
