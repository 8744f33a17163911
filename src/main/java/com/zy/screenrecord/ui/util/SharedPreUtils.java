package com.zy.screenrecord.ui.util;

import util.PrefsStore2;

/** The screenrecord module's settings, kept in the SharedPreferences file "screenrecord". */
public class SharedPreUtils extends PrefsStore2 {
    public static final String NAME = "screenrecord";
    private static final SharedPreUtils INSTANCE = new SharedPreUtils();

    private SharedPreUtils() {
        super(NAME);
    }

    public static SharedPreUtils getInstance() {
        return INSTANCE;
    }
}
