/*
 * Saves an uncaught exception's class name, time and stack trace to the ad preference store so
 * that a later run can report it, then decides how the crash ends. uncaughtException saves first,
 * then calls AdManager.initConfig and sends the stack trace as an error log message through
 * ClientManager. It then lets the listener consume the crash, or else passes it to defaultHandler
 * or kills the process. sendSavedCrash reads the three keys back, reports them and deletes them.
 * There is a single slot, so a second crash saved before sending overwrites the first.
 */
package com.by.zhangying.adhelper.helper;

import android.os.Process;
import android.util.Log;

import androidx.annotation.NonNull;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.config.AdErrorReporter;
import com.by.zhangying.adhelper.easytest.entity.ClientMessage;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Date;

import app.client.ClientManager;
import util.LogUtil;
import util.PrefsStore2;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Both fields are public and start as null; the caller sets them, and a null value selects the
     * fallback paths in uncaughtException.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    public CrashCallback listener;

    public static interface CrashCallback {
        boolean onCrash(Thread t, Throwable e);
    }

    public static final class Holder {
        public static final CrashHandler INSTANCE = new CrashHandler();

        public static CrashHandler get() {
            return INSTANCE;
        }
    }

    public static CrashHandler getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * Walks the whole cause chain first: if any link is an UnknownHostException, no trace is kept,
     * so an IllegalStateException caused by one returns "". A null throwable also returns "".
     */
    public static String stackTraceToString(Throwable throwable) {
        PrintWriter pw = null;
        try {
            if (throwable != null) {
                Throwable cause = throwable;
                while (cause != null) {
                    if (cause instanceof UnknownHostException) return "";
                    cause = cause.getCause();
                }
                StringWriter sw = new StringWriter();
                pw = new PrintWriter(sw);
                throwable.printStackTrace(pw);
                return sw.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The writer is closed in finally, so it is released on the early return as well as
            // after an exception.
            if (pw != null) pw.close();
        }
        return "";
    }

    /**
     * The title key acts as the flag for a pending crash. The keys are removed only after
     * reportCrash returns, so if it throws they stay stored and are sent again on the next call.
     */
    public void sendSavedCrash() {
        String title = PrefsStore2.getAdStore().getString("crash_title"), stamp, message;
        if (LogUtil.isNotEmpty(title)) {
            stamp = PrefsStore2.getAdStore().getString("crash_stamp");
            message = PrefsStore2.getAdStore().getString("crash_message");
            AdErrorReporter.reportCrash(title, stamp, message);
            PrefsStore2.getAdStore().remove("crash_title");
            PrefsStore2.getAdStore().remove("crash_stamp");
            PrefsStore2.getAdStore().remove("crash_message");
        }
    }

    public final void saveCrashInfo(Throwable ex) {
        String key, reason;
        if (ex == null) {
            key = null;
            reason = null;
        } else {
            key = ex.getClass().getCanonicalName();
            reason = stackTraceToString(ex);
        }
        // Covers a null throwable and classes whose getCanonicalName is null, such as anonymous
        // classes.
        if (LogUtil.isEmpty(key)) key = "AndroidRuntime";
        PrefsStore2.getAdStore().putString("crash_title", key);
        PrefsStore2.getAdStore().putString("crash_stamp", AdErrorReporter.errorTimeFormat.format(new Date()));
        PrefsStore2.getAdStore().putString("crash_message", reason);
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        // The crash is saved before any other step, so it survives even if initConfig or the
        // message send fails.
        saveCrashInfo(e);
        AdManager.initConfig();

        ClientManager.getInstance().trySendMessage(ClientMessage.createLogE("CrashLogHelper", Log.getStackTraceString(e)));
        // A listener that returns true consumes the crash, so neither the default handler runs nor
        // the process is killed.
        if (listener == null || ! listener.onCrash(t, e)) {
            if (defaultHandler == null) {
                Process.killProcess(Process.myPid());
            } else {
                defaultHandler.uncaughtException(t, e);
            }
        }
    }
}
