/*
 * Wraps SharedPreferences with typed getters and with setters that commit on every write, and
 * exposes two shared instances over the "zy_default" and "zy_ad" files. The holder builds both the
 * first time it is touched. Building the default store copies every entry from the ad file once,
 * guarded by an SP_MIRROR flag kept in the ad file. Each instance reuses one Editor for all
 * writes, and the static appContext is set again by each constructor.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.by.zhangying.adhelper.AdManager;

import java.util.Map;
import java.util.Set;

public class PrefsStore2 {
    public static Context appContext;
    public SharedPreferences prefs;
    /**
     * One editor per instance, reused by every put and cleared by each commit.
     */
    public SharedPreferences.Editor editor;

    public static PrefsStore2 getDefault() {
        return PrefsHolder.getDefault();
    }

    public static PrefsStore2 getAdStore() {
        return PrefsHolder.getAdStore();
    }

    /**
     * Removes every key in this instance's file and commits at once.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultVal) {
        return prefs.getInt(key, defaultVal);
    }

    /**
     * A missing key reads as 0.
     */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public long getLong(String key, long defVal) {
        return prefs.getLong(key, defVal);
    }

    public String read(String key) {
        return getString(key);
    }

    /**
     * A missing key reads as an empty string.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultVal) {
        return prefs.getString(key, defaultVal);
    }

    public Set<String> getStringSet(String key, Set<String> defaultVal) {
        return prefs.getStringSet(key, defaultVal);
    }

    /**
     * commit writes synchronously and blocks the calling thread until the file is saved.
     */
    public void putFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void putStringSet(String key, Set<String> values) {
        editor.putStringSet(key, values);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    public PrefsStore2(String name) {
        appContext = AdManager.getAppContext();
        prefs = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Only the default store migrates; the ad store skips this block.
        if (PrefsHolder.DEFAULT.equals(name)) {
            // 首次创建默认存储时，把 zy_ad 中的数据复制过来
            SharedPreferences preferences = appContext.getSharedPreferences(PrefsHolder.AD, Context.MODE_PRIVATE);
            // The flag defaults to true when absent, so the copy runs the first time; once it is
            // set to false below, it never runs again.
            if (preferences.getBoolean("SP_MIRROR", true)) {
                Map<String, ?> map = preferences.getAll();
                if (map != null && map.size() > 0) {
                    Set<String> keys = map.keySet();
                    // Each put commits on its own, so an ad file with 10 entries causes 10
                    // separate writes.
                    for (String key : keys) {
                        Object object = map.get(key);
                        // Each value goes through the put that matches its type; values of any
                        // other type are skipped.
                        if (object instanceof String) {
                            putString(key, (String) object);
                        } else if (object instanceof Integer) {
                            putInt(key, (Integer) object);
                        } else if (object instanceof Long) {
                            putLong(key, (Long) object);
                        } else if (object instanceof Float) {
                            putFloat(key, (Float) object);
                        } else if (object instanceof Boolean) {
                            putBoolean(key, (Boolean) object);
                        } else if (object instanceof Set<?>) {
                            putStringSet(key, (Set<String>) object);
                        }
                    }
                }
                // This local editor shadows the field and writes the flag to the ad file, not the
                // default one.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("SP_MIRROR", false);
                editor.commit();
            }
        }
    }

    /**
     * 持有两个共享的存储实例，在首次使用时创建
     */
    public static class PrefsHolder {
        private static final String DEFAULT = "zy_default";
        private static final String AD = "zy_ad";
        /**
         * Static initializers run in textual order, so the default store, including its migration,
         * is built before the ad store.
         */
        public static final PrefsStore2 DEFSTORE = new PrefsStore2(DEFAULT);
        public static final PrefsStore2 ADStore = new PrefsStore2(AD);

        public static PrefsStore2 getDefault() {
            return DEFSTORE;
        }

        public static PrefsStore2 getAdStore() {
            return ADStore;
        }

    }

}
