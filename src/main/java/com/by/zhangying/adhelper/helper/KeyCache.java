/*
 * Caches one GetK entry per key string, in memory and in the ad preference store, until a fixed
 * daily reset time. of() hands out a single shared instance per key. getAsyncOn runs fetchOrCache
 * on the shared work executor. That returns the stored entry if it has not expired; otherwise it
 * fetches remotely with FetchCallback, which stores the entry's getO() under SP_K_<key> and the
 * expiry millis under SP_K_<key>_EXPIRES. Success and error results all reach the listener through
 * the callback executor chosen in getAsyncOn.
 */
package com.by.zhangying.adhelper.helper;

import androidx.annotation.NonNull;

import com.by.zhangying.adhelper.https.RetrofitFactory;
import com.by.zhangying.adhelper.https.entity.GetK;
import com.by.zhangying.adhelper.https.cb.GetKCallback;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import executor.TaskExecutor;
import app.log.LogUploader;
import executor.ExecutorProvider;
import schedulers.ThreadPools;
import util.LogUtil;
import util.PrefsStore2;

public class KeyCache {
    public interface Listener<T> {
        void onSuccess(T value);
        void onError(int code, Throwable throwable);
    }
    /**
     * Registry behind of(); instances are never removed, so each key keeps its in-memory entry for
     * the life of the process.
     */
    public static Map<String, KeyCache> cache = new HashMap<>(5, 1);
    public static TaskExecutor executor = ExecutorProvider.workExecutor();
    /**
     * Number of days ahead the expiry is pushed; values below 1 are treated as 1.
     */
    public static int version = 1;
    /**
     * Daily reset time as {hour, minute}; null or an array shorter than two falls back to 00:01.
     */
    public static int[] resetHourMinute = new int[] {0, 1};

    public final String key;
    /**
     * Expiry in epoch millis; null means it has not been loaded from the store yet.
     */
    public Long expires;
    public GetK entry;

    public static KeyCache of(@NonNull String key) {
        if (cache.containsKey(key)) return cache.get(key);
        KeyCache item = new KeyCache(key);
        cache.put(key, item);
        return item;
    }

    public KeyCache(@NonNull String key) {
        this.key = key;
    }

    private static class FetchCallback extends GetKCallback {

        private final KeyCache owner;
        private final Listener listener;
        private final TaskExecutor callbackExecutor;

        private static void notifyError(Listener listener, int code, Throwable t) { listener.onError(code, t); }
        /**
         * Reads owner.entry when the task runs, which is the entry just stored by onSuccess.
         */
        private void notifySuccess(Listener listener) { listener.onSuccess(owner.entry); }

        public FetchCallback(KeyCache owner, Listener listener, TaskExecutor callbackExecutor) {
            this.owner = owner;
            this.listener = listener;
            this.callbackExecutor = callbackExecutor;
        }

        @Override
        public void onError2(int errcode, Throwable t) {
            if (listener != null) callbackExecutor.execute(() ->notifyError(listener, errcode, t));
        }

        @Override
        public void onSuccess(GetK entry) {
            try {
                owner.entry = entry;
                // Example with version 1 and reset 00:01: at 10:30 the hour is past 0, so one day
                // is added and the entry expires tomorrow at 00:01. At 00:00 the reset has not
                // passed and after is 1, so it expires today at 00:01. With version 2 at 00:00 it
                // expires tomorrow at 00:01.
                int after = Math.max(version, 1);
                int[] resetTime = resetHourMinute;
                if (resetTime == null || resetTime.length < 2) resetTime = new int[] {0, 1};

                Calendar calendar = Calendar.getInstance(Locale.CHINA);
                // The expiry is computed from the server clock, while getCachedEntry compares it
                // against System.currentTimeMillis.
                calendar.setTimeInMillis(LogUploader.currentServerMillis());
                int hour = calendar.get(Calendar.HOUR_OF_DAY), minute = calendar.get(Calendar.MINUTE);
                if (hour > resetTime[0] || (hour == resetTime[0] && minute >= resetTime[1])) {
                    calendar.add(Calendar.DAY_OF_MONTH, after);
                } else if (after > 1) {
                    calendar.add(Calendar.DAY_OF_MONTH, after - 1);
                }
                calendar.set(Calendar.HOUR_OF_DAY, resetTime[0]);
                calendar.set(Calendar.MINUTE, resetTime[1]);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                PrefsStore2.getAdStore().putString(String.format("SP_K_%s", owner.key), owner.entry.getO());
                PrefsStore2.getAdStore().putLong(String.format("SP_K_%s_EXPIRES", owner.key), (owner.expires = calendar.getTimeInMillis()));
            } catch (Exception e) {
                owner.entry = null;
                owner.expires = null;
                onError2(-1, e);
                return;
            }
            if (listener != null) callbackExecutor.execute(() ->notifySuccess(listener));
        }
    }

    /**
     * Runs on the static work executor, so the store read in getCachedEntry happens off the
     * caller's thread. A null listener still triggers the fetch, which refreshes the cache without
     * any notification.
     */
    private void fetchOrCache(Listener listener, TaskExecutor callbackExecutor) {
        GetK entry = getCachedEntry();
        if (entry != null) {
            if (listener != null) callbackExecutor.execute(() ->listener.onSuccess(entry));
            return;
        }
        RetrofitFactory
            .newClientBuilder()
            .subscribeOn(executor)
            .observeOn(callbackExecutor)
            .build()
            .fetchKey((key), new FetchCallback(this, listener, callbackExecutor));
    }

    /**
     * Loads the entry and its expiry from the store lazily, once each. Returns null when nothing
     * is stored or when the expiry has passed. An expired entry stays in memory but is not
     * returned until a fetch replaces it.
     */
    public GetK getCachedEntry() {
        if (entry == null) {
            String json = PrefsStore2.getAdStore().getString(String.format("SP_K_%s", key));
            if (LogUtil.isEmpty(json)) return null;
            entry = new GetK(json);
        }
        if (expires == null) expires = PrefsStore2.getAdStore().getLong(String.format("SP_K_%s_EXPIRES", key));
        if (System.currentTimeMillis() > expires) return null;
        return entry;
    }

    public void getAsync(Listener<GetK> cb) {
        getAsyncOn(cb, null);
    }
    public void getAsyncOn(Listener<GetK> cb, TaskExecutor executor) {
        // A null executor sends callbacks to ThreadPools.defaultExecutor.
        TaskExecutor callbackExecutor = executor == null ? ThreadPools.defaultExecutor() : executor;
        // this.executor is the static work executor field, not the executor parameter, which only
        // chooses where callbacks run.
        this.executor.execute(() -> fetchOrCache(cb, callbackExecutor));
    }
}
