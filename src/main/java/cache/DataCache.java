/*
 * Keeps strings and ints in the private preferences file data_cache, fetched from the app context
 * on each call. A missing string reads as empty and a missing int as the given default. Writes use
 * apply, so a read straight after already sees the new value.
 */
package cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Key-value cache of the quiz (progress, totals, ratios) in the app's preferences.
 */
public class DataCache {
    private static final DataCache INSTANCE = new DataCache();

    public static DataCache getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("data_cache", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * SharedPreferences throws ClassCastException here if the key already holds a string rather
     * than an int.
     */
    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
