// Stand-in for the U-Sec security SDK's internals (not served): holds the context, app key and
// collection switches ZmdManager sets.
package com.syraria.nns.proguard;

import android.content.Context;

public class SdkUtils {
    private static Context context;
    private static String appkey;
    public static boolean aidCollection = true;
    public static boolean oaidCollection = true;

    public static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static void setAppkey(String key) {
        appkey = key;
    }

    public static String getAppkey() {
        return appkey;
    }

    public static void disableAidCollection() {
        aidCollection = false;
    }

    public static void disableOaidCollection() {
        oaidCollection = false;
    }
}
