package com.zy.temporalplanning.util;

import util.PrefsStore2;

/** The temporalplanning module's settings, kept in the SharedPreferences file "temporalplanning". */
public class SharedPreUtils extends PrefsStore2 {
    public static final String NAME = "temporalplanning";
    private static final SharedPreUtils INSTANCE = new SharedPreUtils();

    private SharedPreUtils() {
        super(NAME);
    }

    public static SharedPreUtils getInstance() {
        return INSTANCE;
    }
}
