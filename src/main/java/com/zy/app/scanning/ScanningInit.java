package com.zy.app.scanning;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Start-up and data of the scanning module: its data is the database scanning.db. */
public class ScanningInit {
    public static final String DB_NAME = "scanning.db";

    /** Creates the module's database if it is not there yet. */
    public static void init() {
        Utils.getApp().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null).close();
    }

    /** Deletes the module's stored data. */
    public static void clear() {
        Utils.getApp().deleteDatabase(DB_NAME);
    }
}
