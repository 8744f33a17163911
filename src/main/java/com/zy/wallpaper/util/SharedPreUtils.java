package com.zy.wallpaper.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The wallpaper module's settings, kept in the SharedPreferences file "wallpaper". */
public class SharedPreUtils {
    public static final String NAME = "wallpaper";
    private static final SharedPreUtils INSTANCE = new SharedPreUtils();

    public static SharedPreUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences getSp() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Removes every setting of the module. */
    public void clear() {
        getSp().edit().clear().apply();
    }
}
