package com.by.zhangying.adhelper;

import android.app.Activity;

import com.by.zhangying.adhelper.helper.ADControl;

/** Entry of the ad library for the launcher: binds its context and keeps ads off its resumes. */
public class AdHelper {
    private static final AdHelper INSTANCE = new AdHelper();

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    public void initActivity(Activity activity) {
        AdManager.initContext(activity);
    }

    /** The launcher's resumes never replay pending feed ads. */
    public void registerActivity(Activity activity) {
        ADControl.markNoResume(activity);
    }

    /** Releases the callbacks of every ad slot (before the process ends). */
    public static void releaseAll() {
        ADControl.flushSplash();
    }
}
