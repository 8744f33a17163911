package com.by.zhangying.adhelper.https.impl;

/**
 * Like a success callback, but also signals completion separately through onComplete.
 */
public interface CompletableCallback<T> {
    void onSuccess(T data);

    void onComplete();

    void onError(int errorCode, Throwable throwable);
}
