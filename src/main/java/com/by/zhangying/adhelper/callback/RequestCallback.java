package com.by.zhangying.adhelper.callback;

/**
 * Told when a request has finished, whatever its outcome.
 */
public interface RequestCallback {
    void onFinish();
}
