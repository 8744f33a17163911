package com.zy.voicechanger.application;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.zy.voicechanger.util.SharedPreUtils;

/** Start-up of the voicechanger module. */
public class App {
    /** Loads the module's settings. */
    public static void initApp() {
        Utils.getApp().getSharedPreferences(SharedPreUtils.NAME, Context.MODE_PRIVATE);
    }
}
