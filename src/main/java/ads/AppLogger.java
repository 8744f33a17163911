/*
 * Writes timestamped app log lines, a copy of this process's logcat output and crash reports into
 * files under the app's private files directory, and uploads the crash reports. initDir must run
 * first because every file path is built from logDir. init then turns on writeLog and may start a
 * thread that copies logcat lines into sys_ files. App lines go to log_ files, which rotate at
 * maxFileSize, and each rotation schedules trimLogFiles to hold the directory near maxDirSize. A
 * main-looper timer keeps crashHandler installed as the default handler and collects any handler
 * it displaces so crashes are still forwarded to it.
 */
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.https.cb.AppendObjectCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import util.LogUtil;
import util.PrefsStore2;
import executor.ExecutorProvider;

/**
 * 日志工具类：写入应用日志、系统日志与崩溃日志
 */
public class AppLogger {

    /** 日志目录相对路径 */
    private static final String logFileName = "zyLog" + File.separator + ".log";
    /** 单个文件最大 10 MB */
    public static int maxFileSize = 10 * 1024 * 1024;
    /** 总大小上限 50 MB */
    public static int maxDirSize  = 50 * 1024 * 1024;

    /** 全局启用开关 */
    private static volatile boolean enabled = false;

    /**
     * Assigned once by initDir; every log, sys and crash file is resolved against it, and
     * listCrashFiles, scanCrashFiles and trimLogFiles call listFiles on it, so they need initDir
     * to have run.
     */
    private static File logDir;
    /**
     * The app-log file and its open writer are replaced together by rotateLogFile, which runs only
     * under fileLock via appendToLogFile.
     */
    private static File currentLogFile;
    private static final Object fileLock = new Object();
    private static FileWriter currentLogWriter;
    /**
     * The same pair for the logcat copy, guarded by its own sysLock so the two streams never wait
     * on each other.
     */
    private static File currentSysLogFile;
    private static final Object sysLock = new Object();
    private static FileWriter currentSysWriter;
    /**
     * Set only when a LogcatReader was built; init checks it so a repeat call doesn't start a
     * second logcat process, and if the constructor throws it stays null and a later init tries
     * again.
     */
    private static LogcatReader logcatReader;

    /**
     * SimpleDateFormat is not thread-safe, so within this class each format is used only inside a
     * synchronized block on the format object itself.
     */
    public static final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SSS", Locale.CHINA);
    private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);

    // 其他已注册的异常处理器，崩溃时转发给它们
    private static final Set<Thread.UncaughtExceptionHandler> crashHandlers = new HashSet<>();

    // 主异常处理器
    private static final Thread.UncaughtExceptionHandler crashHandler = new Thread.UncaughtExceptionHandler() {

        // The last thread and throwable handled; a repeat delivery of the same pair is dropped
        // instead of being written and forwarded a second time.
        Thread lastThread;
        Throwable lastThrowable;

        @Override
        public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
            if (Objects.equals(t, lastThread) && Objects.equals(e, lastThrowable)) return;
            // The report is cached and written to its own crash file before forwarding, because
            // the displaced default handler commonly ends the process; the append to the log file
            // comes last.
            String report = formatCrash(t, e);
            saveCrashCache(report);
            lastThread = t;
            lastThrowable = e;
            // 将异常转发给所有已注册的其他处理器
            Set<Thread.UncaughtExceptionHandler> handlers = new HashSet<>(getCrashHandlers());
            for (Thread.UncaughtExceptionHandler h : handlers) {
                h.uncaughtException(t, e);
            }
            appendToLogFile(report);
        }
    };

    // 监控计时器 - 确保异常处理器正确设置
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * First posted by initDir, this task re-posts itself on the main looper: every 2 s while
     * loggingActive is true, and every 10 s after. Each run reinstalls crashHandler if another
     * handler has become the default and keeps that other handler for forwarding. loggingActive
     * turns false once the clock passes expireTime, 60 s after initDir.
     */
    private static final Runnable monitorTask = new Runnable() {
        @Override
        public void run() {
            Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();

            // 检查当前异常处理器是否为我们的处理器
            if (!Objects.equals(currentHandler, getCrashHandler())) {
                // 设置为我们的处理器
                Thread.setDefaultUncaughtExceptionHandler(getCrashHandler());
                // 添加到第三方处理器集合，让我们能转发给它
                if (currentHandler != null) getCrashHandlers().add(currentHandler);
            }

            // 监控日志运行状态
            if (isLoggingActive()) {
                // 更新运行状态
                setLoggingActive(System.currentTimeMillis() < getExpireTime());
                // 继续运行监控
                getMainHandler().postDelayed(this, 2000);
            } else {
                // 定期检查状态，但不再频繁执行
                getMainHandler().postDelayed(this, 10000);
            }
        }
    };

    /**
     * Limits scanCrashFiles to one run per process.
     */
    private static boolean crashScanned = false;

    /**
     * 初始化方法
     * @param ctx 用于获取应用私有目录
     */
    public static void init(Context ctx) {
        // initDir does nothing after its first call, so init can be repeated; enabled is set only
        // after logDir is assigned.
        initDir(ctx);
        enabled = true;

        // 开始读取系统日志
        if (logcatReader==null && (AD.isAdEnabled() || AD.isTestChannel()))
            try {
                Thread loggerThread = new Thread(logcatReader = new LogcatReader());
                loggerThread.start();
            } catch (Exception e) {
            }
    }

    /**
     * 写 info 级别日志
     * @param tag 标记
     * @param msg 消息内容
     */
    public static void info(String tag, String msg) {
        writeLog(Log.INFO, tag, msg, null);
    }

    /**
     * 写 warn 级别日志（带异常）
     * @param tag 标记
     * @param msg 消息
     * @param e   异常对象
     */
    public static void warn(String tag, String msg, Throwable e) {
        writeLog(Log.WARN, tag, msg, e);
    }

    /**
     * 写 error 级别日志
     */
    public static void error(String tag, String msg) {
        writeLog(Log.ERROR, tag, msg, null);
    }

    /**
     * 写 error 级别日志（带异常）
     */
    public static void errorWithTrace(String tag, String msg, Throwable e) {
        writeLog(Log.ERROR, tag, msg, e);
    }

    /**
     * 写 debug 级别日志
     */
    public static void debug(String tag, String msg) {
        writeLog(Log.DEBUG, tag, msg, null);
    }

    /**
     * 快捷写 warn 日志，含完整堆栈
     * @param tag 标记
     * @param e   异常对象
     */
    public static void warnWithTrace(String tag, Throwable e) {
        // The stack trace becomes the message itself, so the line carries only the tag and the
        // trace, with no separate message text.
        String trace = Log.getStackTraceString(e);
        writeLog(Log.WARN, tag, trace, null);
    }

    /** 初始化并创建日志目录 */
    public static void initDir(Context ctx) {
        if (logDir == null) {
            // The relative path logFileName under getFilesDir is used as the directory and is
            // created with mkdirs on the first call.
            logDir = new File(ctx.getFilesDir(), logFileName);
            logDir.mkdirs();

            // 恢复缓存的崩溃日志
            restoreCrashCache();
            // 设置日志活跃状态并启动监控
            setLoggingActive(true);
            // monitorTask compares against this value to drop from 2 s to 10 s polling about a
            // minute after start-up.
            expireTime = System.currentTimeMillis()+ 60*1000L;
            mainHandler.post(monitorTask);
        }
    }

    /** 核心写文件方法（同步写入） */
    private static void writeLog(int level, String tag, String msg, Throwable tr) {
        // 未启用时不执行任何操作
        if (!enabled) return;

        // The line reads timestamp, thread name, a dash, thread id, level letter, then tag and
        // message, e.g. "<timestamp> worker-57 W Net: timeout"; a throwable's stack follows on the
        // next lines.
        String line = formatLog(level, tag, msg, tr);
        // 同步写入
        appendToLogFile(line);
    }

    private static String formatLog(int level, String tag, String msg, Throwable tr) {
        String ts;
        synchronized (timestampFormat) {
            ts = timestampFormat.format(new Date());
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ts).append(' ')
                .append(Thread.currentThread().getName()).append('-')
                .append(Thread.currentThread().getId()).append(' ')
                .append(levelChar(level)).append(' ')
                .append(tag).append(": ")
                .append(msg);
        if (tr != null) {
            sb.append('\n').append(Log.getStackTraceString(tr));
        }
        sb.append('\n');
        return sb.toString();
    }

    /**
     * Maps android.util.Log priority constants to one letter; any other int prints '?'.
     */
    private static char levelChar(int level) {
        switch (level) {
            case Log.VERBOSE:
                return 'V';
            case Log.DEBUG:
                return 'D';
            case Log.INFO:
                return 'I';
            case Log.WARN:
                return 'W';
            case Log.ERROR:
                return 'E';
            case Log.ASSERT:
                return 'A';
            default:
                return '?';
        }
    }

    private static void appendToLogFile(String line) {
        // Holding fileLock across rotation, write and flush keeps each line whole in one file and
        // stops two threads from rotating at once. Each line is flushed, and any IO error drops
        // only that line.
        synchronized (fileLock) {
            try {
                FileWriter fw = getLogWriter();
                fw.write(line);

                fw.flush();
            } catch (Exception ignored) {
            }
        }
    }

    /* ----------------------------------------------------------------------- */
    /*  崩溃日志处理 - 先缓存到本地存储，再写入文件                                   */
    /* ----------------------------------------------------------------------- */

    /**
     * 保存崩溃日志到缓存
     */
    private static void saveCrashCache(String report) {
        // 优先保存到缓存，确保不会丢失
        PrefsStore2.getAdStore().putString("SP_LOG_CRASH_CACHE", report);

        // 在当前线程立即尝试创建文件
        if (writeCrashFile(report, 3)) {
            // 文件创建成功后立即删除缓存
            PrefsStore2.getAdStore().remove("SP_LOG_CRASH_CACHE");
        }
    }

    /**
     * 将崩溃信息写入文件
     * 如果写入失败，则在当前线程重试
     */
    private static boolean writeCrashFile(String report, int attempts) {
        // The name uses the current millisecond, so each retry targets a new file. With attempts =
        // 3 there are up to four tries (3, 2, 1, 0) before false is returned.
        File crashFile = new File(logDir, "crash_" + System.currentTimeMillis() + ".log");
        try {
            // The result and any error are ignored because the FileWriter below creates the file
            // when it can.
            crashFile.createNewFile();
        } catch (IOException e) {
            // 创建文件失败，但继续尝试写入
        }
        try {
            try (FileWriter fw = new FileWriter(crashFile, true)) {
                fw.write(report);
                fw.flush();
                // Upload starts only after the report is flushed; its success callback renames the
                // file with an uploaded_ prefix, so scanCrashFiles no longer matches it.
                uploadContent(crashFile, report);
            }
            return true;
        } catch (IOException e) {
            // 如果还有尝试次数，在当前线程重试
            if (attempts > 0) {
                return writeCrashFile(report, attempts-1);
            }
            return false;
        }
    }

    /**
     * 恢复缓存的崩溃日志
     */
    private static void restoreCrashCache() {
        String cached = PrefsStore2.getAdStore().getString("SP_LOG_CRASH_CACHE", null);
        if (cached != null) {
            // 尝试在当前线程创建文件
            if (writeCrashFile(cached, 3)) {
                // 成功后删除缓存
                PrefsStore2.getAdStore().remove("SP_LOG_CRASH_CACHE");
            }
        }
    }

    /**
     * 格式化崩溃信息为字符串
     * @param t 线程对象
     * @param e 异常信息
     * @return 格式化后的崩溃报告字符串
     */
    public static String formatCrash(Thread t, Throwable e) {
        return buildCrashReport(t, e);
    }

    /**
     * 将崩溃信息格式化为报告字符串
     */
    private static String buildCrashReport(Thread t, Throwable e) {
        // The time is raw epoch milliseconds, not formatted like the log lines.
        long timestamp = System.currentTimeMillis();
        String threadName = t.getName();
        long threadId = t.getId();

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        String stackTrace = sw.toString();
        pw.close();

        return "---------- CRASH ----------\n" +
                "Time: " + timestamp + "\n" +
                "Thread: " + threadName + " (id=" + threadId + ")\n" +
                stackTrace;
    }

    private static void appendToSysLog(String line) {
        synchronized (sysLock) {
            try {
                FileWriter fw = getSysWriter();
                fw.write(line);
                fw.flush();
            } catch (Exception ignored) {
            }
        }
    }

    private static FileWriter getSysWriter() throws IOException {
        rotateSysLogFile();
        return currentSysWriter;
    }

    /**
     * Works like rotateLogFile, but for sys_ files under sysLock.
     */
    private static void rotateSysLogFile() throws IOException {
        if (currentSysLogFile == null ||
                currentSysWriter == null ||
                currentSysLogFile.length() >= maxFileSize) {

            if (currentSysWriter != null) {
                try {
                    currentSysWriter.close();
                    currentSysWriter = null;
                } catch (Exception ignored) {
                }
            }
            String ts;
            synchronized (fileNameFormat) {
                ts = fileNameFormat.format(new Date());
            }
            currentSysLogFile = new File(logDir, "sys_" + ts + ".log");
            currentSysWriter = new FileWriter(currentSysLogFile, true);

            ExecutorProvider.getInstance().execute(AppLogger::trimLogFiles);
        }
    }

    private static FileWriter getLogWriter() throws IOException {
        // 直接检查并轮转
        rotateLogFile();
        return currentLogWriter;
    }

    /** 日志文件轮转 */
    private static void rotateLogFile() throws IOException {
        // Rotates when there is no file yet, no writer, or the file has reached maxFileSize (10 MB
        // by default). The size is checked before each write, so a file can end above the limit by
        // up to one line.
        if (currentLogFile == null ||
                currentLogWriter == null ||
                currentLogFile.length() >= maxFileSize) {

            // The old writer is closed before a new file is opened; a close failure is ignored and
            // the field is overwritten below.
            if (currentLogWriter != null) {
                try {
                    currentLogWriter.close();
                    currentLogWriter = null;
                } catch (Exception ignored) {
                }
            }
            String ts;
            synchronized (fileNameFormat) {
                ts = fileNameFormat.format(new Date());
            }
            // Each rotation names the file from the current time to the millisecond; append mode
            // keeps earlier content if two rotations get the same name.
            currentLogFile = new File(logDir, "log_" + ts + ".log");
            currentLogWriter = new FileWriter(currentLogFile, true);

            // Trimming runs on the shared executor, so listing and sorting the directory does not
            // happen while fileLock is held.
            ExecutorProvider.getInstance().execute(AppLogger::trimLogFiles);
        }
    }

    /**
     * 按修改时间从新到旧累计文件大小，超出总大小上限后删除较旧的文件（只有一个文件时不处理）
     */
    private static void trimLogFiles() {
        // Every file in the directory counts: log, sys and crash files alike. With maxDirSize at
        // 50 MB and files of 30, 15 and 10 MB, newest first, the running totals are 30, 45 and 55,
        // so only the 10 MB file is deleted. The total keeps growing after a deletion, so every
        // file older than that one goes too.
        File[] files = logDir.listFiles();
        // A lone file is never trimmed, whatever its size.
        if (files == null || files.length == 1) return;
        Arrays.sort(files, AppLogger::compareNewestFirst);
        long total = 0L;
        for (File f : files) {
            total += f.length();
            if (total > maxDirSize) f.delete();
        }
    }

    private static int compareNewestFirst(File f1, File f2) {
        return Long.compare(f2.lastModified(), f1.lastModified());
    }

    /**
     * Lists both pending crash_ files and uploaded_crash_ files, newest first, and returns an
     * empty array when the directory can't be listed.
     */
    public static File[] listCrashFiles() {
        File[] all = logDir.listFiles((dir, name) ->
                name.startsWith("crash_") || name.startsWith("uploaded_crash_"));
        if (all == null) return new File[0];
        return sortNewestFirst(all);
    }

    private static File[] sortNewestFirst(File[] files) {
        // Sorts the given array in place and returns that same array.
        Arrays.sort(files, (f1, f2) -> compareLatestFirst(f1, f2));
        return files;
    }

    private static int compareLatestFirst(File f1, File f2) {
        return Long.compare(f2.lastModified(), f1.lastModified());
    }

    // 只执行一次：延迟上传每个尚未上传的崩溃文件
    public static void scanCrashFiles() {
        if (crashScanned) return;
        crashScanned = true;
        // Only names that start with crash_ match, so files already renamed to uploaded_crash_ are
        // skipped.
        File[] crashFiles = logDir.listFiles((dir, name) -> isCrashFile(dir, name));
        if (crashFiles != null)
            for (File file : crashFiles)
                ExecutorProvider.getInstance().postDelayed(()->uploadCrashFile(file),300, TimeUnit.MILLISECONDS);
    }

    private static boolean isCrashFile(File dir, String name) {
        return name.startsWith("crash_");
    }

    private static void uploadCrashFile(File trace) {
        uploadFile(trace);
    }

    // 捕获logcat日志的类
    private static class LogcatReader implements Runnable {
        /**
         * Runs "logcat --pid=<this pid>" as a child process and reads its output line by line
         * until the stream ends or running is false.
         */
        private final Process logcatProcess;
        private final BufferedReader reader;
        private boolean running = true;

        /**
         * Throws IOException if the process can't be started, and init swallows it.
         */
        public LogcatReader() throws IOException {
            // 构建命令：捕获本进程的日志
            String pid = String.valueOf(android.os.Process.myPid());
            String command = "logcat --pid=" + pid;
            logcatProcess = Runtime.getRuntime().exec(command);

            // 获取日志输入流
            reader = new BufferedReader(new InputStreamReader(logcatProcess.getInputStream()));
        }

        /**
         * A repeat call does nothing; destroying the process closes its output, which ends the
         * read loop.
         */
        public void stop() {
            if (running) {
                running = false;
                logcatProcess.destroy();
            }
        }

        @Override
        public void run() {
            try {
                String line;
                // readLine is evaluated before running, so a line read after stop is discarded; a
                // failure on one line is ignored so capture goes on.
                while ((line = reader.readLine()) != null && running) {
                    try {
                        appendSysLine(line);
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            } finally {
                // Destroys the logcat process whenever reading ends, including after an exception.
                stop();
            }
        }
    }

    private static void appendSysLine(String line) {
        appendToSysLog(line + "\n");
    }

    private static void uploadFile(File file) {
        uploadContent(file, LogUtil.FileUtils.readFile(file));
    }

    private static void uploadContent(final File file, String content) {
        // Every upload uses the name crash.log whatever the file is called. On success the file is
        // renamed with an uploaded_ prefix in the same directory. On error nothing changes, so a
        // later process's scanCrashFiles picks the file up again.
        LogUtil.uploader.upload("crash.log", content, new AppendObjectCallback() {
            @Override
            public void onSuccess(Void data) {
                file.renameTo(new File(file.getParentFile(), "uploaded_" + file.getName()));
            }

            @Override
            public void onBusinessError(int errorCode, Throwable error) {
            }
        });
    }

    /**
     * Returns the live set, not a copy; monitorTask adds displaced handlers straight into it.
     */
    public static Set getCrashHandlers() {
        return crashHandlers;
    }
    public static Thread.UncaughtExceptionHandler getCrashHandler() {
        return crashHandler;
    }
    public static boolean isLoggingActive() {
        return loggingActive;
    }
    public static boolean setLoggingActive(boolean loggingActive) {
        AppLogger.loggingActive = loggingActive;
        return loggingActive;
    }
    public static Handler getMainHandler() {
        return mainHandler;
    }
    public static long getExpireTime() {
        return expireTime;
    }

    /**
     * Set first in initDir, then read and updated by monitorTask; these flags only change how
     * often the monitor polls.
     */
    private static boolean loggingActive;
    private static long expireTime;
}
