package com.zy.voicechanger.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The voicechanger module's settings, kept in the SharedPreferences file "voicechanger". */
public class SharedPreUtils {
    public static final String NAME = "voicechanger";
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
