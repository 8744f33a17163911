/*
 * Each call asks PrefsStore2.getDefault() afresh, so these helpers keep no store of their own;
 * clearDefault empties that default store.
 */
package app.util;

import util.PrefsStore2;

/** Static access to the app's default preferences store. */
public class SpStatic {
    public static boolean getBoolean(String key, boolean defaultValue) {
        return PrefsStore2.getDefault().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        PrefsStore2.getDefault().putBoolean(key, value);
    }

    public static void clearDefault() {
        PrefsStore2.getDefault().clear();
    }
}
