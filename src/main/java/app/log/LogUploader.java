/*
 * Keeps per-day log files in a device directory and sends them to a storage bucket. Subclasses
 * supply the content, naming and encoding. checkAndUpload, driven by scheduleRetry, loads that
 * content under a fair lock, encrypts it and writes the current day's file. upload picks the
 * pending files, merges them into one encrypted JSON object and sends it with retries. Companion
 * '.lock' and '.upload' files beside each '.log' mark its state. Static fields hold a base date,
 * time offsets and cached IDs that all instances share.
 */
package app.log;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.activity.ZySplashActivity;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.RetrofitFactory;
import com.by.zhangying.adhelper.https.cb.PutObjectCallback;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import util.CryptoUtil;
import util.LogUtil;

import executor.ExecutorProvider;

public abstract class LogUploader {

    /**
     * upload reads and sets this flag in one atomic step, so a call that finds it already set is
     * refused.
     */
    public AtomicBoolean uploading = new AtomicBoolean(false);
    /**
     * Fair lock around initConfig and loadPendingContent. checkAndUpload only tries it and
     * reschedules when it is held.
     */
    public Lock lock = new ReentrantLock(true);
    /**
     * True while checkAndUpload is working, so a tick that arrives meanwhile returns at once.
     */
    public volatile boolean running;
    /**
     * Token of the most recent scheduleRetry. An older tick whose token no longer matches does
     * nothing.
     */
    public volatile int pendingToken;
    public File logDir;
    public File currentLogFile;

    public LogUploader() {
        // initConfig runs from this constructor, before the subclass's field initializers have
        // run, so it cannot rely on them.
        getLock().lock();
        try {
            initConfig();
        } finally {
            getLock().unlock();
        }
    }

    /**
     * Holds minus the local time at the base date, so adding the current time gives the
     * milliseconds elapsed since then.
     */
    public static long startTimeOffset;

    public static Date baseDate;

    /**
     * Server time minus local time. Only setServerTime sets it, and it is zero until then.
     */
    public static long serverTimeOffset;

    public abstract void initConfig();

    /** Reads the current log again into memory, under the lock as in the constructor. */
    public void reload() {
        getLock().lock();
        try {
            initConfig();
        } finally {
            getLock().unlock();
        }
    }

    public boolean useCacheDir() {
        return true;
    }

    public boolean shouldTrimLogs() {
        return true;
    }

    /** 对日志进行编码 */
    public abstract String encodeContent(String content);

    /** 加载需要上传的日志内容 */
    public abstract String loadPendingContent();

    public int getLogVersion() {
        return 0;
    }

    /** 获取日志子目录名称 */
    public abstract String getSubDirName();

    public abstract String getLogCategory();

    public abstract String getDateFormat();

    public static Date getBaseDate() {
        // Double-checked lazy start: the first caller fixes the base date to now, and
        // setServerTime has no effect afterwards.
        if (baseDate == null) {
            synchronized (LogUploader.class) {
                if (baseDate == null) {
                    baseDate = new Date();
                    startTimeOffset = -baseDate.getTime();
                }
            }
        }
        return baseDate;
    }

    public File getLogDir() {
        // Cached after the first call as <cache or files dir>/zyLog/<sub dir>, so useCacheDir and
        // getSubDirName are consulted only once.
        if (logDir == null) {
            logDir = new File(useCacheDir() ? AdManager.getAppContext().getCacheDir()
                    : AdManager.getAppContext().getFilesDir(),
                    "zyLog" + File.separator + getSubDirName());
        }
        return logDir;
    }

    public Lock getLock() {
        return lock;
    }

    public File getCurrentLogFile() {
        if (currentLogFile == null) {
            // The field is assigned before trimming because the filter in trimOldLogs reads
            // currentLogFile directly and would fail on null.
            currentLogFile = new File(getLogDir(), createLogFileName());
            if (shouldTrimLogs()) {
                trimOldLogs();
            }
        }
        return currentLogFile;
    }

    public String createLogFileName() {
        // The name comes from the fixed base date rather than the current time, so it does not
        // change once cached.
        return new SimpleDateFormat(getDateFormat(), Locale.CHINA)
                .format(getBaseDate()) + ".log";
    }

    public static String dateKey;

    public static String getDateKey() {
        if (dateKey == null) {
            synchronized (LogUploader.class) {
                if (dateKey == null) {
                    // Formatted from the fixed base date, so the key marks the day the base date
                    // was set, not the current day.
                    dateKey = CommonUtils.getDateFormat().format(getBaseDate());
                }
            }
        }
        return dateKey;
    }

    public String getDefaultBucket() {
        return BUCKET;
    }

    private static final String FORMAT = "android/logs/%s/%d/%s/%d/%s/";

    public String buildLogFileName() {
        // Remote object name relative to remoteDir, e.g. <date key>/<category>.log, so every
        // upload for one date key and category uses the same name.
        return getDateKey() + "/" + getLogCategory() + ".log";
    }

    public String buildRemoteDir() {
        // Fills the path template with the config sid, version number, app ID, ad age and device
        // ID, each at its own directory level.
        return String.format(FORMAT, AD.getConfigValue("sid"),
                AD.getAdVersionNumber(), getAppId(), AD.getAdAge(),
                getDeviceId());
    }

    public boolean hasLockFile(String logFile) {
        // Companion naming: 'x.log' maps to 'x.lock' in the log directory.
        return new File(getLogDir(), logFile.replace(".log", ".lock")).exists();
    }

    public static long getElapsedMillis() {
        return System.currentTimeMillis() + startTimeOffset;
    }

    public static int compareOldestFirst(File file, File other) {
        return Long.compare(file.lastModified(), other.lastModified());
    }

    public static int compareClosedNewestFirst(File file, File other) {
        return Long.compare(other.lastModified(), file.lastModified());
    }

    public static int comparePendingNewestFirst(File file, File other) {
        return Long.compare(other.lastModified(), file.lastModified());
    }

    public File[] listClosedLogs() {
        File dir = getLogDir();
        if (!dir.exists() || !dir.isDirectory()) {
            return new File[0];
        }
        // Accepts only non-empty '.log' files other than the current log file.
        File[] dayLog = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (pathname == null)
                    return false;
                if (pathname.isFile() && pathname.length() > 0l) {
                    String name = pathname.getName();
                    return name.endsWith(".log")
                            && !name.equals(getCurrentLogFile().getName());
                }
                return false;
            }
        });
        if (dayLog == null || dayLog.length <= 0) {
            return new File[0];
        }
        Arrays.sort(
                dayLog,
                (File o1, File o2) -> compareClosedNewestFirst(o1, o2));
        return dayLog;
    }

    /**
     * 获取当前日志文件内容
     */
    public String readCurrentLog() {
        return readLogContent(getCurrentLogFile());
    }

    /**
     * 获取日志的数据内容
     * @param logFile 日志文件
     * @return 日志内容
     */
    public String readLogContent(File logFile) {
        String content = LogUtil.FileUtils.readFile(logFile).trim();
        // JSON text is returned as is. Base64 text that does not start with '{' is decrypted with
        // the package-name key, the same key checkAndUpload encrypts with.
        if (LogUtil.isBase64(content) && !content.startsWith("{")) {
            return CryptoUtil.decrypt(AD.getPackageNameTrimmed(), content);
        }
        return content;
    }

    public File[] listPendingLogs() {
        File dir = getLogDir();
        if (!dir.exists() || !dir.isDirectory()) {
            return new File[0];
        }
        File[] dayLog = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (pathname == null)
                    return false;
                if (pathname.isFile()) {
                    String name = pathname.getName();
                    // A log of any length is pending when it starts with today's key or has no
                    // '.upload' marker yet, so today's file is sent again on every upload.
                    return name.endsWith(".log")
                            && (name.startsWith(getDateKey())
                            || !new File(getLogDir(), name.replace(".log",
                            ".upload")).exists());
                }
                return false;
            }
        });
        if (dayLog == null || dayLog.length <= 0) {
            return new File[0];
        }
        Arrays.sort(
                dayLog,
                (File o1, File o2) -> comparePendingNewestFirst(o1, o2));
        return dayLog;
    }

    public boolean tryAcquireLock(String logFile) {
        // Acts as a toggle. An existing lock file is deleted and false is returned. Otherwise the
        // file is created and true is returned, or false if creation fails.
        boolean locked = hasLockFile(logFile);
        File lockFile = new File(getLogDir(), logFile.replace(".log", ".lock"));
        if (locked) {
            lockFile.delete();
        } else {
            try {
                if (!lockFile.getParentFile().exists()) {
                    lockFile.getParentFile().mkdirs();
                }
                lockFile.createNewFile();
            } catch (IOException e) {
                return false;
            }
        }
        return !locked;
    }

    public static long currentServerMillis() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    public static Date currentServerDate() {
        return new Date(currentServerMillis());
    }

    /**
     * Takes effect only before the base date is fixed. Example: server time 1000 and local time
     * 900 give serverTimeOffset 100 and startTimeOffset -900, so elapsed time counts from the
     * local moment of the call while the base date is the server's time.
     */
    public static void setServerTime(long serverMillis) {
        if (baseDate == null) {
            synchronized (LogUploader.class) {
                if (baseDate == null) {
                    serverTimeOffset = serverMillis - System.currentTimeMillis();
                    startTimeOffset = serverTimeOffset - serverMillis;
                    baseDate = new Date(serverMillis);
                }
            }
        }
    }

    public void scheduleRetry() {
        // A fresh random token replaces any earlier one, so of several quick calls only the last
        // tick still matches when it runs 200 ms later.
        int token = pendingToken = CommonUtils.getRandom().nextInt();
        ExecutorProvider.getInstance().schedule(() -> onRetryTick(token), 200, TimeUnit.MILLISECONDS);
    }

    private void onRetryTick(int token) {
        checkAndUpload(token);
    }

    public final void checkAndUpload(int token) {
        // A stale token, or re-entry while running, is dropped without rescheduling.
        if (pendingToken != token || running) {
            return;
        }
        running = true;
        // tryLock keeps this from waiting on initConfig. If the lock is busy, the work is retried
        // under a new token.
        if (getLock().tryLock()) {
            String content = null;
            try {
                content = loadPendingContent();
            } finally {
                getLock().unlock();
            }
            // Encryption and writing happen after the lock is released, with the trimmed package
            // name as key, which readLogContent reverses.
            content = CryptoUtil.encrypt(AD.getPackageNameTrimmed(), content);
            if (!LogUtil.FileUtils.writeFile(content, getCurrentLogFile())) {
                // A failed write schedules another attempt, and its new token supersedes this one.
                scheduleRetry();
            }
        } else {
            scheduleRetry();
        }
        running = false;
    }

    public String bucket;

    public String remoteDir;

    public static String deviceId;

    public static String getDeviceId() {
        // Fetched once on first use and shared by all uploaders through the static field.
        if (deviceId == null) {
            synchronized (LogUploader.class) {
                if (deviceId == null) {
                    deviceId = AD.getNewDeviceId();
                }
            }
        }
        return deviceId;
    }

    public static String appId;

    public static String getAppId() {
        // Fetched once on first use and shared by all uploaders; it also serves as the batch
        // encryption key.
        if (appId == null) {
            synchronized (LogUploader.class) {
                if (appId == null) {
                    appId = AD.getAppKeyOrDefault("appid");
                }
            }
        }
        return appId;
    }

    public void uploadNow() {
        upload(null);
    }

    public void upload(PutObjectCallback callback) {
        // getAndSet raises the flag even when the first-install check then blocks scheduling. In
        // either blocked case a given callback gets the busy error. The delay is random, from 500
        // to 1499 ms.
        if (!uploading.getAndSet(true) && !ZySplashActivity.cachedFirstInstallStart()) {
            ExecutorProvider.getInstance().schedule(() -> uploadPending(callback),
                    CommonUtils.getRandom().nextInt(1000) + 500,
                    TimeUnit.MILLISECONDS);
        } else if (callback != null) {
            callback.onError2(-1, new Exception("upload is busy"));
        }
    }

    private void uploadPending(PutObjectCallback callback) {
        File[] files = listPendingLogs();
        if (files != null && files.length > 0) {
            // Bucket and remote path are computed on first use and kept, so the config values read
            // by buildRemoteDir are fixed from then on.
            if (bucket == null) {
                bucket = getDefaultBucket();
            }
            if (remoteDir == null) {
                remoteDir = buildRemoteDir();
            }
            uploadBatch(files, callback);
        } else if (callback != null) {
            callback.onError2(-1, new Exception("no pending logs"));
        }
    }

    /**
     * Needs a non-empty array, since files[0] is read before the loop.
     */
    public final void uploadBatch(File[] files, final PutObjectCallback callback) {
        List<String> list = new ArrayList<>();
        StringBuilder data = new StringBuilder();
        // Builds one JSON object keyed by file name without '.log', e.g. a.log and b.log give
        // {"a":<a>,"b":<b>}. Each value is inserted raw, so it must already be JSON text.
        data.append('{');
        File logFile = files[0];
        String date = logFile.getName().replace(".log", "");
        data.append('\"').append(date).append("\":")
                .append(readLogContent(logFile));

        list.add(date);
        for (int i = 1; i < files.length; i++) {
            logFile = files[i];
            date = logFile.getName().replace(".log", "");
            data.append(',').append('\"').append(date).append("\":")
                    .append(readLogContent(logFile));
            list.add(date);
        }
        data.append('}');
        // The batch is encrypted with the app ID as key, while single files use the package name.
        // Line breaks are stripped before the UTF-8 bytes are sent.
        String content = CryptoUtil.encrypt(getAppId(), data.toString());
        final byte[] bytes = content.replaceAll("\r|\n", "").getBytes(
                StandardCharsets.UTF_8);
        putObject(bytes, 0, new PutObjectCallback() {
            @Override
            public void onSuccess(Void response) {
                try {
                    for (String dateKey : list) {
                        // Today's key gets no '.upload' marker, so the current day stays pending
                        // and is sent again next time.
                        if (!getDateKey().equals(dateKey)) {
                            new File(getLogDir(), dateKey + ".upload").createNewFile();
                        }
                    }
                } catch (IOException e) {
                    // A marker that cannot be created leaves that day pending, yet the caller
                    // still gets success.
                    e.printStackTrace();
                }
                if (callback != null)
                    callback.onSuccess(response);
            }

            @Override
            public void onError2(int apiErrorCode, Throwable error) {
                if (callback != null)
                    callback.onError2(apiErrorCode, error);
            }
        });
    }

    private static final String BUCKET = "zyapp";

    public String encodeLogFile(File logFile) {
        return encodeContent(readLogContent(logFile));
    }

    public final void putObject(final byte[] bytes, final int retryCount, final PutObjectCallback callback) {

        // The object path is remoteDir plus buildLogFileName, so bucket and remoteDir must be set
        // first, as uploadPending does. callback must not be null here.
        RetrofitFactory.getInstance().putPrivateObject(bucket, remoteDir + buildLogFileName(), bytes,
                new PutObjectCallback() {
                    @Override
                    public void onSuccess(Void response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError2(int apiErrorCode, Throwable error) {
                        // retryCount starts at 0, so a failing put is tried four times in all
                        // before the error reaches the callback.
                        if (retryCount < 3) {
                            retryPut(LogUploader.this, bytes, retryCount + 1, callback);
                        } else {
                            callback.onError2(apiErrorCode, error);
                        }
                    }

                });
    }

    public static void retryPut(LogUploader logUploader, byte[] bytes, int i, PutObjectCallback callback) {
        logUploader.putObject(bytes, i, callback);
    }

    public long trimOldLogs() {
        long trimCount = 0;
        File dir = getLogDir();
        if (dir.exists() && dir.isDirectory()) {
            File[] logs = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if (pathname == null)
                        return false;
                    if (pathname.isFile()) {
                        String name = pathname.getName();
                        return name.endsWith(".log")
                                && !name.equals(currentLogFile.getName());
                    }
                    return false;
                }
            });
            if (logs != null) {
                // Trimming proceeds only when the excess over 5120 is itself above 5120. E.g.
                // 12000 logs give an excess of 6880, and up to 6880 are deleted. 9000 logs give
                // 3880, and nothing is removed.
                int maxCount = 5 * 1024;
                int count = logs.length - maxCount;
                if (count <= maxCount)
                    return trimCount;

                // Oldest first, so deletions fall on the oldest files.
                Arrays.sort(
                        logs,
                        (File o1, File o2) -> compareOldestFirst(o1, o2));
                List<File> pendingLogs = new ArrayList<>();
                for (int i = 0; i < logs.length && count > 0; i++) {
                    String name = logs[i].getName();
                    // A log with a lock file is never deleted here.
                    if (new File(getLogDir(), name.replace(".log", ".lock"))
                            .exists()) {
                        continue;
                    }

                    File uploadFile = new File(getLogDir(), name.replace(".log", ".upload"));
                    // Uploaded logs from earlier days are deleted first, together with their
                    // markers. The rest are kept as fallback candidates.
                    if (uploadFile.exists() && !name.startsWith(getDateKey())) {
                        logs[i].delete();
                        uploadFile.delete();
                        trimCount++;
                        count--;
                    } else {
                        pendingLogs.add(logs[i]);
                    }
                }

                // If the uploaded logs did not cover the excess, not-yet-uploaded logs are deleted
                // oldest first until it is met.
                for (File log : pendingLogs) {
                    if (count <= 0) {
                        break;
                    }
                    count--;

                    /*合并日志过多了,也只能删除了*/
                    log.delete();
                    trimCount++;
                }
            }
        }
        return trimCount;
    }

    public void deleteLog(File logFile) {
        // Removes the log and both companion markers, so no stale lock or upload state stays
        // behind under that name.
        String name = logFile.getName();
        logFile.delete();
        new File(getLogDir(), name.replace(".log", ".lock")).delete();
        new File(getLogDir(), name.replace(".log", ".upload")).delete();
    }
}
