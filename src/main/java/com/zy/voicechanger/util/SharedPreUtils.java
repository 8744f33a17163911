package com.zy.voicechanger.util;

import util.PrefsStore2;

/** The voicechanger module's settings, kept in the SharedPreferences file "voicechanger". */
public class SharedPreUtils extends PrefsStore2 {
    public static final String NAME = "voicechanger";
    private static final SharedPreUtils INSTANCE = new SharedPreUtils();

    private SharedPreUtils() {
        super(NAME);
    }

    public static SharedPreUtils getInstance() {
        return INSTANCE;
    }
}
