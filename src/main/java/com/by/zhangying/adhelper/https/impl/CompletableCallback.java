package com.by.zhangying.adhelper.https.impl;

/**
 * Like a success callback, but also signals completion separately through onComplete2.
 */
public interface CompletableCallback<T> {
    void onSuccess(T data);

    void onComplete2();

    default void onError2(int errorCode, Throwable throwable) {
    }
}
