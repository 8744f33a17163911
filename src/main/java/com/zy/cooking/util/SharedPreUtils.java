package com.zy.cooking.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The cooking module's settings, kept in the SharedPreferences file "cooking". */
public class SharedPreUtils {
    public static final String NAME = "cooking";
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
