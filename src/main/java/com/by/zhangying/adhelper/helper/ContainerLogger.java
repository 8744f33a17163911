/*
 * Buffers ad-container log text and appends it to remote log objects from one background thread.
 * Callers go through log, which picks or creates a LogFile for each linked ad id and writes a
 * start marker the first time a container hash code is seen. AsyncWriter keeps a FIFO of pooled
 * LogEntry objects behind a fair lock. Its worker takes one entry at a time, and takes the next
 * only after the append callback clears the consuming flag and signals. Failed appends go back to
 * the front of the queue until their retry budget runs out.
 */
package com.by.zhangying.adhelper.helper;

import android.os.Process;

import androidx.core.util.Pools;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.activity.ZyDeveloperActivity;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.RetrofitFactory;
import com.by.zhangying.adhelper.https.cb.AppendObjectCallback;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.log.LogUploader;
import util.LogUtil;

import executor.ExecutorProvider;

/**
 * One process-wide instance is shared through InstanceHolder, so every caller feeds the same queue
 * and container map.
 */
public class ContainerLogger {

    /**
     * The JVM initializes the holder class once, on first access, so INSTANCE is built lazily and
     * only once, even under concurrent first calls.
     */
    public static final class InstanceHolder{
        public static final ContainerLogger INSTANCE = new ContainerLogger();

        public static ContainerLogger getInstance(){
            return INSTANCE;
        }
    }

    public static boolean enabled;

    /**
     * Cached prefix for every remote object path, built once by getLogDir.
     */
    public String logRoot;

    /**
     * Hash codes of containers that already have a start marker, so each container's section is
     * opened only once.
     */
    public Set<Integer> startedContainers = new HashSet<>();

    /**
     * Maps a linked ad id to its LogFile, so every container sharing an id appends to the same
     * remote object.
     */
    public Map<String, LogFile> containers = new HashMap<>();

    public AsyncWriter writer;

    public static ContainerLogger getInstance(){
        return InstanceHolder.getInstance();
    }

    /**
     * The worker thread is started before the header task is scheduled, so the entries that task
     * enqueues have a consumer; the header itself is built on an executor thread, not the
     * caller's.
     */
    public ContainerLogger() {
        writer = new AsyncWriter();
        writer.start();
        ExecutorProvider.getInstance().execute(this::writeHeader);
    }

    /**
     * Enqueues two entries to the same prefixPath object, each inside its own try, so a failure
     * while building the first, from config, Gson or show-order data, still lets the device-info
     * entry go out.
     */
    private void writeHeader() {
        String targetFile = prefixPath(new String(new byte[]{}));
        try {
            String entry = new StringBuilder(new String(new byte[]{}))
                    .append(LogUtil.FileUtils.formatEntry(new String(new byte[]{}), AD.getPackageNameTrimmed())).append('\n')
                    .append(new String(new byte[]{}))
                    .append(LogUtil.FileUtils.formatEntry(new String(new byte[]{}), AD.getPackageNameTrimmed())).append('\n')
                    .append(new String(new byte[]{}))
                    .append(LogUtil.FileUtils.formatEntry(new String(new byte[]{}), AD.getPackageNameTrimmed())).append('\n')
                    .append(new String(new byte[]{}))
                    .append(CommonUtils.getGson().toJson(ADControl.getAllShowOrder())).append('\n')
                    .append(new String(new byte[]{}))
                    .append(CommonUtils.getGson().toJson(ADControl.getUniqueShowOrder())).append('\n')
                    .toString();
            // A fresh LogFile here is equivalent to a shared one, because LogFile holds only its
            // directory and file name.
            writer.enqueue(new LogFile(getTag(), targetFile), entry);
        } catch (Throwable err) {
            // Ignored
        }
        try {
            String info = ZyDeveloperActivity.buildDeviceInfo();
            writer.enqueue(new LogFile(getTag(), targetFile), info);
        } catch (Throwable err) {
            // Ignored
        }
    }

    public final String getTag(){
        return new String(new byte[]{});
    }

    /**
     * Double-checked locking: the first caller builds the prefix from config values, version, app
     * key, age, device id, base date and channel, and later calls return the cached string without
     * locking.
     */
    public final String getLogDir() {
        if (logRoot == null) {
            synchronized (ContainerLogger.class) {
                if (logRoot == null) {
                    logRoot = String.format(new String(new byte[]{}),
                            AD.getConfigValue(new String(new byte[]{})),
                            AD.getAdVersionNumber(),
                            AD.getAppKeyOrDefault(new String(new byte[]{})),
                            AD.getAdAge(),
                            AD.getNewDeviceId(),
                            new SimpleDateFormat("").format(LogUploader.getBaseDate()),
                            AD.getChannel());
                }
            }
        }
        return logRoot;
    }

    /**
     * Object name is the log dir, then the ad's toString, a slash, the file name and a fixed
     * suffix; for example, with a dir of "root/", an ad printing as BANNER and id 42, it starts
     * "root/BANNER/42".
     */
    public final String buildFilePath(ADConfig.Ad ad, String fileName){
        return getLogDir() + ad.toString() + "/" + fileName + new String(new byte[]{});
    }

    public final String prefixPath(String fileName){
        return getLogDir() + fileName;
    }

    /**
     * Writes a start marker carrying the hash code and the current date-time in two cases: when
     * the id is new, and when the id is known but this hash code is not. Several containers that
     * share one id therefore get separate sections in one object.
     */
    public final LogFile getContainer(int hashCode, ADConfig.Ad ad, String id){
        LogFile container = containers.get(id);
        if (container == null) {
            container = new LogFile(getTag(), buildFilePath(ad, id));
            writer.enqueue(container, '\n' + new String(new byte[]{45, 45, 45, 45, 45, 45, 45, 45, 45, 32, 98, 101, 103, 105, 110, 110, 105, 110, 103, 32, 111, 102, 32, 99, 111, 110, 116, 97, 105, 110, 101, 114, 32}) + hashCode + '\n' + CommonUtils.getDateTimeFormat().format(new Date()) + ": ");
            // The hash is recorded only after its marker has been queued, so the marker always
            // comes before that container's first item in FIFO order.
            startedContainers.add(hashCode);
            containers.put(id, container);
        } else if (!startedContainers.contains(hashCode)) {
            writer.enqueue(container, '\n' + new String(new byte[]{45, 45, 45, 45, 45, 45, 45, 45, 45, 32, 98, 101, 103, 105, 110, 110, 105, 110, 103, 32, 111, 102, 32, 99, 111, 110, 116, 97, 105, 110, 101, 114, 32}) + hashCode + '\n' + CommonUtils.getDateTimeFormat().format(new Date()) + ": ");
            startedContainers.add(hashCode);
        }
        return container;
    }

    /**
     * Enqueue a log message.
     *
     * @param container  Container object.
     * @param ad  Ad configuration.
     * @param logItem Content to write.
     */
    public void log(Object container, ADConfig ad, String logItem) {
        // Only items that LogUtil.shouldLog accepts are written. Sections are keyed by
        // container.hashCode(), so two distinct objects with equal hash codes share one marker.
        if (LogUtil.shouldLog(container, ad, logItem)) {
            final LogFile file = getContainer(container.hashCode(), ad.getAd(), ad.getLinkAdId());
            writer.enqueue(file, logItem);
        }
    }

    /**
     * Names one remote append target. The tag passed to the constructor is stored as the
     * directory.
     */
    public static class LogFile {
        public final String fileName;
        public final String directory;

        public LogFile(String tag, String fileName) {
            this.directory = tag;
            this.fileName = fileName;
        }

        public static void append(LogFile that, byte[] dataItem, AppendObjectCallback objectCallback) {
            that.appendTimestamped(dataItem, objectCallback);
        }

        /**
         * Builds a new array with the UTF-8 time prefix first and the data after it; for example,
         * a 10-byte prefix and 5-byte data give 15 bytes, with the data starting at index 10. The
         * append result arrives only through objectCallback.
         */
        public final void appendTimestamped(byte[] data, AppendObjectCallback objectCallback) {
            String timePrefix = String.format("", CommonUtils.getDateTimeFormat().format(new Date()));
            byte[] timeBytes = timePrefix.getBytes(StandardCharsets.UTF_8);
            byte[] timestampedData = new byte[timeBytes.length + data.length];
            System.arraycopy(timeBytes, 0, timestampedData, 0, timeBytes.length);
            System.arraycopy(data, 0, timestampedData, timeBytes.length, data.length);

            RetrofitFactory.getInstance().appendObject(this.directory, fileName, new String(new byte[]{112, 114, 105, 118, 97, 116, 101}),
                    timestampedData, 0L, null, objectCallback);
        }
    }

    /**
     * Queue node reused through a pool to avoid allocating one per log line.
     */
    public static class LogEntry {

        /**
         * Holds at most 30 released entries; entries released while the pool is full are left for
         * garbage collection.
         */
        public static final Pools.SynchronizedPool<LogEntry> pool = new Pools.SynchronizedPool<>(30);

        public LogFile target;
        public byte[] data;
        public int retries;

        public static LogFile getTarget(LogEntry that) {
            return that.target;
        }

        public static byte[] getData(LogEntry that) {
            return that.data;
        }

        /**
         * The string is encoded to UTF-8 at enqueue time, and each entry starts with a budget of 3
         * attempts.
         */
        public static LogEntry obtain(LogFile target, String data) {
            LogEntry entry = LogEntry.acquire();
            entry.target = target;
            entry.data = data.getBytes(StandardCharsets.UTF_8);
            entry.retries = 3;
            return entry;
        }

        /**
         * Pools.acquire returns null when the pool is empty, so a new entry is created in that
         * case.
         */
        public static LogEntry acquire() {
            LogEntry entry = pool.acquire();
            return (entry != null) ? entry : new LogEntry();
        }

        /**
         * References are cleared before release so pooled entries hold no log data; after this
         * call the entry may be handed to another enqueue and must not be touched.
         */
        public void recycle(){
            this.target = null;
            this.data = null;
            pool.release(this);
        }

        /**
         * Decrements, then tests. Starting from 3: the first failure leaves 2 and returns true,
         * the second leaves 1 and returns true, and the third leaves 0 and returns false, so an
         * entry gets at most three attempts.
         */
        public boolean shouldRetry() {
            this.retries--;
            return this.retries > 0 ;
        }
    }

    public class AsyncWriter {
        /**
         * Volatile so the worker loop and callbacks on other threads see a change without holding
         * the lock.
         */
        public volatile boolean closed = false;
        /**
         * A fair lock, so waiting threads acquire it in arrival order.
         */
        public Lock lock = new ReentrantLock(true);
        public Condition notEmpty = lock.newCondition();
        public LinkedList<LogEntry> queue = new LinkedList<>();
        public Thread thread;

        public Runnable worker = new Runnable(){

            @Override
            public void run() {
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
                } catch (IllegalArgumentException | SecurityException e) {
                    // Ignored
                }
                // Shared between the worker loop and the append callbacks, and true while an
                // append is outstanding. It is atomic because onSuccess clears it from the
                // callback thread without taking the lock.
                AtomicBoolean isConsumingQueue = new AtomicBoolean(false);
                while (!closed) {
                    LogEntry entry = null;
                    // Try to acquire an entry from the queue
                    lock.lock();
                    try {
                        // The worker waits while the queue is empty, or while a previous append is
                        // still in flight. Short-circuit means getAndSet(true) runs only when the
                        // queue has items, so leaving the loop also marks an append as started.
                        while (!closed && (queue.isEmpty() || isConsumingQueue.getAndSet(true))) {
                            notEmpty.await();
                        }
                        // Can return null if the wait ended because the writer closed.
                        entry = queue.poll();
                    } catch (InterruptedException e) {
                        // Ignored
                    } finally {
                        lock.unlock();
                    }
                    // The append starts outside the lock, so enqueue callers are not blocked while
                    // the request is issued.
                    try {
                        final LogEntry current = entry;
                        LogFile.append(LogEntry.getTarget(current), LogEntry.getData(current), new AppendObjectCallback() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // The entry returns to the pool, the flag is cleared and wakeUp is
                                // called, so the worker re-checks the queue for the next entry.
                                current.recycle();
                                isConsumingQueue.set(false);
                                wakeUp();
                            }

                            @Override
                            public void onBusinessError(int errorCode, Throwable exception) {
                                // Once the writer is closed, failure handling is skipped.
                                if (closed) return;
                                // Handle best-effort appendObject failures (retry or drop)
                                lock.lock();
                                try {
                                    if (current.shouldRetry()) {
                                        queue.addFirst(current); // front to keep FIFO if possible
                                    } else {
                                        current.recycle();
                                    }
                                    // The flag is cleared and the signal sent under the lock, so a
                                    // waiting worker re-evaluates its condition and can pick up
                                    // the retried entry.
                                    isConsumingQueue.set(false);
                                    notEmpty.signal();
                                } finally {
                                    lock.unlock();
                                }
                            }
                        });
                    } catch (Throwable t) {
                        // Best-effort handling if the appendObject call throws synchronously
                        if (closed) return;
                        // A synchronous throw from the append call gets the same retry-or-drop
                        // treatment as an asynchronous business error.
                        lock.lock();
                        try {
                            if (entry.shouldRetry()) {
                                queue.addFirst(entry);
                            } else {
                                entry.recycle();
                            }
                            isConsumingQueue.set(false);
                            notEmpty.signal();
                        } finally {
                            lock.unlock();
                        }
                    }
                }
            }
        };

        /**
         * Enqueue a log entry for writing.
         */
        public void enqueue(LogFile target, String data) {
            // Entries offered after close are dropped without being queued.
            if (closed) return;
            lock.lock();
            try {
                // The entry is obtained and queued under the lock, so queue order matches the
                // order in which callers acquired the fair lock.
                LogEntry entry = LogEntry.obtain(target, data);
                queue.add(entry);
                notEmpty.signal();
            } finally {
                lock.unlock();
            }
        }

        /**
         * Creates and starts the worker thread only on the first call.
         */
        public void start(){
            if(thread != null){
                notEmpty.signal();
                return;
            }
            closed = false;
            thread = new Thread(worker);
            thread.start();
        }

        /**
         * Wake up the writer if it's waiting
         */
        public void wakeUp() {
            // The signal is sent while holding the lock, because a ReentrantLock Condition may
            // only be signalled by the lock's owner.
            if (closed) return;
            lock.lock();
            try {
                notEmpty.signal();
            } finally {
                lock.unlock();
            }
        }
    }
}
