package com.zy.temporalplanning.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The temporalplanning module's settings, kept in the SharedPreferences file "temporalplanning". */
public class SharedPreUtils {
    public static final String NAME = "temporalplanning";
    private static final SharedPreUtils INSTANCE = new SharedPreUtils();

    public static SharedPreUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences getSp() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    /** Removes every setting of the module. */
    public void clear() {
        getSp().edit().clear().apply();
    }
}
