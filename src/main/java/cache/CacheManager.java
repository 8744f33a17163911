/*
 * Reads and writes strings in the private preferences file cache_manager, fetched from the app
 * context on each call; a missing key reads as an empty string. Writes use apply, so they are
 * saved in the background while a read straight after already sees the new value.
 */
package cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The host app's own key-value store (password lock and the like) in its preferences. */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("cache_manager", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void clear() {
        prefs().edit().clear().apply();
    }
}
