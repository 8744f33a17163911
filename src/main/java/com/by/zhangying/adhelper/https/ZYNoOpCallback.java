/*
 * An AdConfigCallback that ignores both the loaded config and any failure, for callers that need
 * no result.
 */
package com.by.zhangying.adhelper.https;

import listener.AdConfigCallback;

import com.by.zhangying.adhelper.https.entity.ZYOFF;

public class ZYNoOpCallback implements AdConfigCallback {
    @Override
    public void onLoaded(ZYOFF config) {}

    @Override
    public void onFailed(int code, String msg) {}
}
