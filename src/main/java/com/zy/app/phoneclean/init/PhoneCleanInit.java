package com.zy.app.phoneclean.init;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/** Start-up and data of the phone clean module: its data is the database phoneclean.db and the folder files/phoneclean. */
public class PhoneCleanInit {
    public static final String DB_NAME = "phoneclean.db";
    public static final String DIR_NAME = "phoneclean";

    private static final PhoneCleanInit INSTANCE = new PhoneCleanInit();

    public static PhoneCleanInit getInstance() {
        return INSTANCE;
    }

    /** Creates the module's database if it is not there yet. */
    public void init() {
        Utils.getApp().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null).close();
    }

    /** Creates the module's folder for its files. */
    public void delayInit() {
        new File(Utils.getApp().getFilesDir(), DIR_NAME).mkdirs();
    }

    /** Deletes the module's stored data. */
    public void clearAll() {
        Utils.getApp().deleteDatabase(DB_NAME);
        FileUtils.delete(new File(Utils.getApp().getFilesDir(), DIR_NAME));
    }
}
