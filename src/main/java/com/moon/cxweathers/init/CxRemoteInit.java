package com.moon.cxweathers.init;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Start-up and data of the remote control (cx) module: its data is the database cxremote.db. */
public class CxRemoteInit {
    public static final String DB_NAME = "cxremote.db";

    private static final CxRemoteInit INSTANCE = new CxRemoteInit();

    public static CxRemoteInit getInstance() {
        return INSTANCE;
    }

    /** Deletes the module's stored data. */
    public void clearAll() {
        Utils.getApp().deleteDatabase(DB_NAME);
    }
}
