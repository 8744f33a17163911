package com.by.zhangying.adhelper.https.entity;

import java.util.Map;

/**
 * A signed-in user as the server returns it; ext holds extra data ("self", "vips").
 */
public class UserBean {
    private String uid;
    private String uname;
    private String dtoken;
    private boolean modify;
    private Map<String, Object> ext;

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getDtoken() {
        return dtoken;
    }

    public boolean isModify() {
        return modify;
    }

    public Map<String, Object> getExt() {
        return ext;
    }
}
