package com.by.zhangying.adhelper.https.impl;

import com.by.zhangying.adhelper.https.entity.UserBean;

/**
 * The user a request returned, or the error code and cause.
 */
public interface UserCallback2 {
    void onSuccess(UserBean user);

    default void onError4(int code, Throwable throwable) {
    }
}
