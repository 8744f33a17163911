package com.zy.beautycamera.ui.sticker;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.zy.beautycamera.util.SharedPreUtils;

/** Start-up of the beautycamera module. */
public class App {
    /** Loads the module's settings. */
    public static void initApp() {
        Utils.getApp().getSharedPreferences(SharedPreUtils.NAME, Context.MODE_PRIVATE);
    }
}
