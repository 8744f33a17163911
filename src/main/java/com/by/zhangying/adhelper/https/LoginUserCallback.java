/*
 * Adapts a login reply to a TaskQueue task. A failure ends the task and is forwarded as
 * onBusinessError. A success reports the user's dtoken to the queue through onResult and then
 * passes the user on. The wrapped callback may be null; the listener may not.
 */
package com.by.zhangying.adhelper.https;

import com.by.zhangying.adhelper.helper.TaskQueue;
import com.by.zhangying.adhelper.https.cb.UserCallback;
import com.by.zhangying.adhelper.https.entity.UserBean;

public class LoginUserCallback extends UserCallback {
    private final RetrofitFactory retrofitFactory;
    private final TaskQueue.TaskListener listener;
    private final UserCallback callback;

    public LoginUserCallback(RetrofitFactory retrofitFactory, TaskQueue.TaskListener listener, UserCallback callback) {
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
        // A null user throws NullPointerException here, before either the queue or the wrapped
        // callback is told.
        listener.onResult(user.getDtoken());
        if (callback != null) {
            callback.onSuccess(user);
        }
    }
}
