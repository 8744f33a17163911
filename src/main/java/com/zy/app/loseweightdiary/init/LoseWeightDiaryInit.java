package com.zy.app.loseweightdiary.init;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Start-up and data of the lose-weight diary module: its data is the database loseweightdiary.db. */
public class LoseWeightDiaryInit {
    public static final String DB_NAME = "loseweightdiary.db";

    private static final LoseWeightDiaryInit INSTANCE = new LoseWeightDiaryInit();

    public static LoseWeightDiaryInit getInstance() {
        return INSTANCE;
    }

    /** Deletes the module's stored data. */
    public void clearAll() {
        Utils.getApp().deleteDatabase(DB_NAME);
    }
}
