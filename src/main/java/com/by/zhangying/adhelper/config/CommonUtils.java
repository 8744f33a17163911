/*
 * Holds process-wide helpers: lazily created shared objects, prebuilt exception instances and
 * tag-filtered logging. Each getter uses double-checked locking on CommonUtils.class. The first
 * caller creates the object, and later callers that see it already set return it without taking
 * the lock. Logging reaches LogUtil.logger only for tags that have been added to enabledTags.
 */
package com.by.zhangying.adhelper.config;

import android.os.Handler;
import android.os.Looper;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.qrcode.QrCodeEncoder;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

import util.LogUtil;

public class CommonUtils {
    public static Gson gson;
    public static Handler mainHandler;
    public static Pattern passwordPattern;
    public static QrCodeEncoder manager;
    public static Random random;
    public static SimpleDateFormat dateFormat;
    public static SimpleDateFormat dateTimeFormat;

    /**
     * Each constant is one shared object created when the class loads, so its stack trace points
     * at class initialisation rather than where it is later thrown. emptyDataException and
     * emptyResultException carry the same message and differ only by identity.
     */
    public static final Exception emptyDataException = new Exception("返回数据为空。");
    public static final Exception emptyResultException = new Exception("返回数据为空。");
    public static final Exception loginRequiredException = new Exception("请先登录。");
    public static final Exception gsonConvertException = new Exception("GSON类型转换错误，请检查后再试。");
    public static final Exception gsonConvertRetryException = new Exception("GSON类型转换错误，请检查后再试。");
    public static final Exception urlEmptyException=new Exception("url不能为空。");
    public static final Exception iconEmptyException=new Exception("icon文件不能为空。");
    public static final Exception iconFormatException=new Exception("icon仅支持png/jpg/jpeg文件类型。");
    public static final Exception iconTooLargeException=new Exception("icon文件压缩后仍过大。");
    public static final IllegalArgumentException lambdaUsageException=new IllegalArgumentException("请勿使用Lambda（如：()->{}或this::onUserEvent）或匿名内部类, Please don't use Lambda or Anonymous Classes.");

    /**
     * Empty by default, so logTagged prints nothing until a tag is added. Only tag is matched
     * against the set; methodTag and msg are what reach the logger.
     */
    public static Set<String> enabledTags=new HashSet<>();

    public static void logTagged(String tag, String methodTag, String msg) {
        logTaggedWithThrowable(tag, methodTag, msg, null);
    }

    /**
     * tr may be null, as it is when called from logTagged.
     */
    public static void logTaggedWithThrowable(String tag, String methodTag, String msg, Throwable tr) {
        if (enabledTags.contains(tag)) {
            LogUtil.logger.log(methodTag, msg, tr);
        }
    }

    public static Gson getGson() {
        if (gson == null) {
            synchronized (CommonUtils.class) {
                if (gson == null) {
                    // serializeNulls makes null fields appear as JSON null instead of being left
                    // out.
                    gson = new GsonBuilder().serializeNulls()
                            .create();
                }
            }
        }
        return gson;
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (CommonUtils.class) {
                if (mainHandler == null) {
                    // Bound to the main looper, so posted work runs on the UI thread whichever
                    // thread first calls this getter.
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static Pattern getPasswordPattern() {
        if (passwordPattern == null) {
            synchronized (CommonUtils.class) {
                if (passwordPattern == null) {
                    // The pattern text comes from an app string resource. It is compiled once on
                    // the first call and kept fixed after that, which needs
                    // AdManager.getAppContext() to be usable at that moment.
                    passwordPattern = Pattern.compile(AdManager.getAppContext().getString(R.string.zy_error_psd_pattern));
                }
            }
        }
        return passwordPattern;
    }

    public static QrCodeEncoder getManager() {
        if (manager == null) {
            synchronized (CommonUtils.class) {
                if (manager == null) {
                    manager = new QrCodeEncoder();
                }
            }
        }
        return manager;
    }

    public static Random getRandom() {
        if (random == null) {
            synchronized (CommonUtils.class) {
                if (random == null) {
                    random = new Random();
                }
            }
        }
        return random;
    }

    public static SimpleDateFormat getDateFormat() {
        if (dateFormat == null) {
            synchronized (CommonUtils.class) {
                if (dateFormat == null) {
                    // Like the date-time format below, this is one instance handed to every
                    // caller.
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                }
            }
        }
        return dateFormat;
    }

    public static SimpleDateFormat getDateTimeFormat() {
        if (dateTimeFormat == null) {
            synchronized (CommonUtils.class) {
                if (dateTimeFormat == null) {
                    dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                }
            }
        }
        return dateTimeFormat;
    }
}
