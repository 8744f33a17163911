package com.zy.cooking.util;

import util.PrefsStore2;

/** The cooking module's settings, kept in the SharedPreferences file "cooking". */
public class SharedPreUtils extends PrefsStore2 {
    public static final String NAME = "cooking";
    private static final SharedPreUtils INSTANCE = new SharedPreUtils();

    private SharedPreUtils() {
        super(NAME);
    }

    public static SharedPreUtils getInstance() {
        return INSTANCE;
    }
}
