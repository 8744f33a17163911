package com.by.zhangying.adhelper.https.entity;

/**
 * One product on sale; module names the part of the app it unlocks.
 */
public class PayListBean {
    private String module;

    public String getModule() {
        return module;
    }
}
