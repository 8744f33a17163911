/*
 * Keeps permission state two ways, chosen by key prefix: keys starting with "zy.permission." are
 * booleans in a private SharedPreferences file, and any other key is checked with XXPermissions
 * against the system. Changes from grant, revoke and the system's answer to request all go through
 * notifyChanged to per-permission listener sets. These sets live in a static map guarded by the
 * class lock. Every call needs AdManager's app context; request and openSettings also need
 * RequestApplication's current activity.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.hjq.permissions.XXPermissions;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import listener.ZyItemListener;

/**
 * Permission state for the privacy screens. The app's own "zy.permission." switches are stored here
 * and granted until revoked; Android permissions are asked of the system through XXPermissions.
 */
public class PermissionUtils {
    private static final String PREFS = "zy_permissions";
    private static final String OWN = "zy.permission.";
    /**
     * Listener sets keyed by permission string; a LinkedHashSet calls listeners in the order they
     * were added and holds a listener added twice only once.
     */
    private static final Map<String, Set<ZyItemListener>> LISTENERS = new HashMap<>();

    private static SharedPreferences prefs() {
        return AdManager.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isGranted(String permission) {
        if (permission.startsWith(OWN)) {
            // A switch never written reads as true, so it counts as granted until revoke stores
            // false.
            return prefs().getBoolean(permission, true);
        }
        return XXPermissions.isGranted(AdManager.getAppContext(), permission);
    }

    public static void grant(String permission) {
        prefs().edit().putBoolean(permission, true).apply();
        // grant and revoke write whatever key they get, but isGranted reads the file only for keys
        // with the own prefix.
        notifyChanged(permission, true);
    }

    public static void revoke(String permission) {
        prefs().edit().putBoolean(permission, false).apply();
        notifyChanged(permission, false);
    }

    /** Asks Android for the permission from the current screen; listeners hear the answer. */
    public static void request(String permission) {
        Activity activity = RequestApplication.getCurrentActivity();
        // With no current activity the request is dropped and listeners hear nothing.
        if (activity != null) {
            // The system's answer goes only to listeners; nothing is written to the preferences
            // file.
            XXPermissions.with(activity).permission(permission)
                    .request(granted -> notifyChanged(permission, granted));
        }
    }

    public static void openSettings(String permission) {
        Activity activity = RequestApplication.getCurrentActivity();
        if (activity != null) {
            XXPermissions.startPermissionActivity(activity, permission);
        }
    }

    public static synchronized void addListener(String permission, ZyItemListener listener) {
        Set<ZyItemListener> set = LISTENERS.get(permission);
        if (set == null) {
            LISTENERS.put(permission, set = new LinkedHashSet<>());
        }
        set.add(listener);
    }

    public static synchronized void removeListener(String permission, ZyItemListener listener) {
        Set<ZyItemListener> set = LISTENERS.get(permission);
        if (set != null) {
            // An emptied set stays in the map.
            set.remove(listener);
        }
    }

    public static void clearData() {
        // After clearing, every own switch reads as granted again, and no listener is told.
        prefs().edit().clear().apply();
    }

    private static void notifyChanged(String permission, boolean granted) {
        Set<ZyItemListener> set;
        synchronized (PermissionUtils.class) {
            // Copying under the lock lets a listener add or remove itself during its callback, and
            // callbacks run outside the lock.
            set = LISTENERS.containsKey(permission) ? new LinkedHashSet<>(LISTENERS.get(permission)) : null;
        }
        if (set != null) {
            for (ZyItemListener listener : set) {
                listener.onPermissionChanged(granted);
            }
        }
    }
}
