/*
 * Callback with success and error hooks that both default to no-ops.
 */
package com.by.zhangying.adhelper.https.impl;

public interface SuccessCallback<T> {
    default void onSuccess(T data) {
    }

    default void onError2(int errorCode, Throwable throwable) {
    }
}
