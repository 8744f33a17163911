package com.zy.app.expresscheck.init;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Start-up and data of the express check module: its data is the database expresscheck.db. */
public class ExpressCheckInit {
    public static final String DB_NAME = "expresscheck.db";

    private static final ExpressCheckInit INSTANCE = new ExpressCheckInit();

    public static ExpressCheckInit getInstance() {
        return INSTANCE;
    }

    /** Deletes the module's stored data. */
    public void clearAll() {
        Utils.getApp().deleteDatabase(DB_NAME);
    }
}
