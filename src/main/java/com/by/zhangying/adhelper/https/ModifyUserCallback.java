/*
 * Works like the login adapter, for a user modification reply. An error ends the TaskQueue task
 * and goes to onBusinessError. A success reports the returned user's dtoken through onResult
 * before the wrapped callback, if there is one, receives the user.
 */
package com.by.zhangying.adhelper.https;

import com.by.zhangying.adhelper.helper.TaskQueue;
import com.by.zhangying.adhelper.https.cb.UserCallback;
import com.by.zhangying.adhelper.https.entity.UserBean;

public class ModifyUserCallback extends UserCallback {
    private final RetrofitFactory retrofitFactory;
    private final TaskQueue.TaskListener listener;
    private final UserCallback callback;

    public ModifyUserCallback(RetrofitFactory retrofitFactory, TaskQueue.TaskListener listener, UserCallback callback) {
        this.listener = listener;
        this.retrofitFactory = retrofitFactory;
        this.callback = callback;
    }

    @Override
    public void onError4(int code, Throwable throwable) {
        listener.end();
        if (callback != null) {
            callback.onBusinessError(code, throwable);
        }
    }

    @Override
    public void onSuccess(UserBean user) {
        // A null user throws NullPointerException here, so neither the queue nor the wrapped
        // callback hears of the reply.
        listener.onResult(user.getDtoken());
        if (callback != null) {
            callback.onSuccess(user);
        }
    }
}
