/*
 * Reports a loaded UserBean, or a failure with its code and throwable.
 */
package com.by.zhangying.adhelper.https.impl;

import com.by.zhangying.adhelper.https.entity.UserBean;

public interface UserCallback {

    void onUserLoaded(UserBean user);

    void onLoadFailed(int errorCode, Throwable throwable);
}
