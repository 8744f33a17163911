package com.zy.beautycamera.util;

import util.PrefsStore2;

/** The beautycamera module's settings, kept in the SharedPreferences file "beautycamera". */
public class SharedPreUtils extends PrefsStore2 {
    public static final String NAME = "beautycamera";
    private static final SharedPreUtils INSTANCE = new SharedPreUtils();

    private SharedPreUtils() {
        super(NAME);
    }

    public static SharedPreUtils getInstance() {
        return INSTANCE;
    }
}
