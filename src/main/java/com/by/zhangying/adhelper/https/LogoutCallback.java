/*
 * Adapts a logout reply to a TaskQueue task. Both outcomes end the task first, and errors are
 * forwarded as onBusinessError. A result of exactly Boolean.TRUE also removes the
 * SP_LOGIN_PRE_UNAME entry from the ad store before the wrapped callback, which may be null, sees
 * it.
 */
package com.by.zhangying.adhelper.https;

import com.by.zhangying.adhelper.helper.TaskQueue;
import com.by.zhangying.adhelper.https.cb.BooleanCallback;

import java.util.Objects;

import util.PrefsStore2;

public class LogoutCallback extends BooleanCallback {
    private final RetrofitFactory retrofitFactory;
    private final TaskQueue.TaskListener listener;
    private final BooleanCallback callback;

    public LogoutCallback(RetrofitFactory retrofitFactory, TaskQueue.TaskListener listener, BooleanCallback callback) {
        this.listener = listener;
        this.retrofitFactory = retrofitFactory;
        this.callback = callback;
    }

    @Override
    public void onError2(int code, Throwable throwable) {
        listener.end();
        if (callback != null) {
            callback.onBusinessError(code, throwable);
        }
    }

    @Override
    public void onSuccess(Boolean success) {
        listener.end();
        // Objects.equals lets a null or false result through without clearing anything; that
        // result is still passed on to the wrapped callback.
        if (Objects.equals(success, Boolean.TRUE)) {
            // clear the remembered login name after a successful logout
            PrefsStore2.getAdStore().remove("SP_LOGIN_PRE_UNAME");
        }
        if (callback != null) {
            callback.onSuccess(success);
        }
    }
}
