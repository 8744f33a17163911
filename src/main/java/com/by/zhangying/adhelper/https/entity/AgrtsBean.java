package com.by.zhangying.adhelper.https.entity;

/**
 * The current agreements: version and the addresses of the privacy and user texts (plain and html).
 */
public class AgrtsBean {
    private int vid;
    private String yurl;
    private String yrurl;
    private String uurl;
    private String ururl;

    public int getVid() {
        return vid;
    }

    public String getYurl() {
        return yurl;
    }

    public String getYrurl() {
        return yrurl;
    }

    public String getUurl() {
        return uurl;
    }

    public String getUrurl() {
        return ururl;
    }
}
