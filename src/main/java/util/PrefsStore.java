/*
 * Single shared access point to the private preferences file "zy_agrts". One editor is created
 * with the store and reused by every write. Each put or remove commits at once, while batch lets a
 * PrefsBatch queue several changes through wrappers and commit them together at the end. Reads go
 * straight to SharedPreferences with the caller's default.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.by.zhangying.adhelper.AdManager;

public class PrefsStore {
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    public static Context appContext;

    public static abstract class PrefsBatch {
        /**
         * These wrappers are static, so they are created on the first batch and reused by every
         * later one, still bound to the first prefs and editor passed. PrefsStore always passes
         * its own pair.
         */
        public static EditorWrapper editorWrapper;
        public static PrefsReader readerWrapper;

        public abstract void apply(PrefsReader reader, EditorWrapper editor);

        private final void execute(SharedPreferences prefs, SharedPreferences.Editor editor) {
            if (editorWrapper == null)
                editorWrapper = new EditorWrapper(editor);
            if (readerWrapper == null)
                readerWrapper = new PrefsReader(prefs);
            apply(readerWrapper, editorWrapper);
            // One commit for everything apply queued; commit writes synchronously on the calling
            // thread.
            editor.commit();
        }

        public static class PrefsReader {
            public SharedPreferences prefs;

            public PrefsReader(SharedPreferences prefs) {
                this.prefs = prefs;
            }

            public String getString(String key, String defaultValue) {
                return prefs.getString(key, defaultValue);
            }

            public String getStringOrEmpty(String key) {
                return getString(key, "");
            }

            public int getInt(String key, int defaultValue) {
                return prefs.getInt(key, defaultValue);
            }
        }

        public static class EditorWrapper {
            public SharedPreferences.Editor editor;

            public EditorWrapper(SharedPreferences.Editor editor) {
                this.editor = editor;
            }

            public void putString(String key, String value) {
                editor.putString(key, value);
            }

            public void putInt(String key, int value) {
                editor.putInt(key, value);
            }

            public void remove(String key) {
                editor.remove(key);
            }
        }
    }

    /**
     * Runs once, from SingletonHolder, so AdManager.getAppContext must already return a context at
     * the first getInstance call.
     */
    private PrefsStore() {
        appContext = AdManager.getAppContext();
        prefs = appContext.getSharedPreferences("zy_agrts", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static PrefsStore getInstance() {
        return SingletonHolder.getInstance();
    }

    // 在当前类内部使用单例Holder
    public static class SingletonHolder {
        /**
         * Created when the JVM initializes this holder class, which happens once, on first access.
         */
        public static final PrefsStore INSTANCE = new PrefsStore();

        public static PrefsStore getInstance() {
            return INSTANCE;
        }
    }

    public boolean hasKey(String key) {
        return prefs.contains(key);
    }

    public void batch(PrefsBatch batch) {
        batch.execute(prefs, editor);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public String getString(String key) {
        return getStringOrDefault(key, "");
    }

    public boolean contains(String key) {
        return hasKey(key);
    }

    public String read(String key) {
        return getString(key);
    }

    public String getString(String key, String defaultValue) {
        return getStringOrDefault(key, defaultValue);
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Commits on every call; batch groups several writes into a single commit.
     */
    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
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
}
