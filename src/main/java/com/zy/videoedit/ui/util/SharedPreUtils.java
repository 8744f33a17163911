package com.zy.videoedit.ui.util;

import util.PrefsStore2;

/** The videoedit module's settings, kept in the SharedPreferences file "videoedit". */
public class SharedPreUtils extends PrefsStore2 {
    public static final String NAME = "videoedit";
    private static final SharedPreUtils INSTANCE = new SharedPreUtils();

    private SharedPreUtils() {
        super(NAME);
    }

    public static SharedPreUtils getInstance() {
        return INSTANCE;
    }
}
