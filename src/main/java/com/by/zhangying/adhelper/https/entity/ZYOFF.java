package com.by.zhangying.adhelper.https.entity;

import java.util.Map;

/**
 * The ad configuration the server sends for this app and channel.
 */
public class ZYOFF {
    private int code;
    private Map<String, Object> data;

    public int getCode() {
        return code;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
