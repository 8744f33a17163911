package com.zy.app.driving2.util;

import com.blankj.utilcode.util.Utils;
import com.zy.app.driving2.dbmanage.DbController;

/** Data of the driving-test module. */
public class DrivingInit {
    private static final DrivingInit INSTANCE = new DrivingInit();

    public static DrivingInit getInstance() {
        return INSTANCE;
    }

    /** Deletes the stored questions and answers (driving.db). */
    public void clearAll() {
        DbController.getInstance(Utils.getApp()).deleteAll();
    }
}
