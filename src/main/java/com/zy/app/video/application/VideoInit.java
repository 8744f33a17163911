package com.zy.app.video.application;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/** Start-up and data of the video module: its data is the database video.db and the folder files/video. */
public class VideoInit {
    public static final String DB_NAME = "video.db";
    public static final String DIR_NAME = "video";

    /** Creates the module's database if it is not there yet. */
    public static void init() {
        Utils.getApp().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null).close();
    }

    /** Creates the module's folder for its files. */
    public static void delayInit() {
        new File(Utils.getApp().getFilesDir(), DIR_NAME).mkdirs();
    }

    /** Deletes the module's stored data. */
    public static void clearAll() {
        Utils.getApp().deleteDatabase(DB_NAME);
        FileUtils.delete(new File(Utils.getApp().getFilesDir(), DIR_NAME));
    }
}
