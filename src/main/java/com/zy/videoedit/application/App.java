package com.zy.videoedit.application;

import com.blankj.utilcode.util.Utils;
import com.zy.videoedit.db.VideoDb;

/** Start-up of the video edit module. */
public class App {
    /** Opens (and on first run creates) the module's database. */
    public static void init() {
        VideoDb.getInstance(Utils.getApp()).getWritableDatabase();
    }
}
