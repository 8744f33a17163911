/*
 * Handles a ResultBean<Boolean> response. Code 1 hands the data, which may be null, to onSuccess,
 * and any other code goes to onError2 with the server's code and message. When the request's
 * payload is the logout tag, UserManager is notified before the listener runs.
 */
package com.by.zhangying.adhelper.https.cb;

import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.entity.ResultBean;
import com.by.zhangying.adhelper.https.impl.IDisposableObserver;
import com.by.zhangying.adhelper.https.impl.SuccessCallback;

import account.UserManager;

public abstract class BooleanCallback extends IDisposableObserver<ResultBean<Boolean>> implements SuccessCallback<Boolean> {

    @Override
    public void onBusinessError(int errorCode, Throwable throwable) {
        onError2(errorCode, throwable);
    }

    @Override
    public void onNetworkError(Throwable throwable) {
        onError2(-1200, throwable);
    }

    @Override
    public void onResponse(ResultBean<Boolean> result) {
        if (result == null) {
            onBusinessError(-1100, CommonUtils.emptyDataException);
        } else if (result.getCode() == 1) {
            if ("zy_tag_logout".equals(getPayload())) { // 退出登录
                // Runs before onSuccess and outside its try, so a throw here is not turned into
                // -1998.
                UserManager.onLogout(result.getData());
            }
            try {
                onSuccess(result.getData());
            } catch (Exception e) {
                onBusinessError(-1998, e);
            }
        } else {
            onBusinessError(result.getCode(), new Exception(result.getMessage()));
        }
    }
}
