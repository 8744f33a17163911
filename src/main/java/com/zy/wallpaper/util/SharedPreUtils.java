package com.zy.wallpaper.util;

import util.PrefsStore2;

/** The wallpaper module's settings, kept in the SharedPreferences file "wallpaper". */
public class SharedPreUtils extends PrefsStore2 {
    public static final String NAME = "wallpaper";
    private static final SharedPreUtils INSTANCE = new SharedPreUtils();

    private SharedPreUtils() {
        super(NAME);
    }

    public static SharedPreUtils getInstance() {
        return INSTANCE;
    }
}
