package com.zy.beautycamera.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The beautycamera module's settings, kept in the SharedPreferences file "beautycamera". */
public class SharedPreUtils {
    public static final String NAME = "beautycamera";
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
