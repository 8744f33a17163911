package com.zy.app.calendar;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Start-up and data of the calendar module: its data is the database calendar.db. */
public class CalendarInit {
    public static final String DB_NAME = "calendar.db";

    /** Creates the module's database if it is not there yet. */
    public static void delayInit() {
        Utils.getApp().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null).close();
    }

    /** Deletes the module's stored data. */
    public static void clear() {
        Utils.getApp().deleteDatabase(DB_NAME);
    }
}
