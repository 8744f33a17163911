package com.by.zhangying.adhelper.https.impl;

/**
 * Reports either the parsed data or an error code with its cause.
 */
public interface SuccessCallback<T> {
    void onSuccess(T data);

    void onFailure(int errorCode, Throwable throwable);
}
