/*
 * Handles payment responses and mirrors every failure into UserManager.onError before onError2,
 * using -1200 for network failures. Code 1 passes the PayResultBean to onSuccess. A null response
 * gives -1100, a throw from onSuccess gives -1998, and other codes pass through with the server's
 * message.
 */
package com.by.zhangying.adhelper.https.cb;

import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.entity.PayResultBean;
import com.by.zhangying.adhelper.https.entity.ResultBean;
import com.by.zhangying.adhelper.https.impl.IDisposableObserver;
import com.by.zhangying.adhelper.https.impl.SuccessCallback;

import account.UserManager;

public abstract class PayCallback extends IDisposableObserver<ResultBean<PayResultBean>> implements SuccessCallback<PayResultBean> {

    @Override
    public void onBusinessError(int errorCode, Throwable throwable) {
        UserManager.onError(errorCode, throwable);
        onError2(errorCode, throwable);
    }

    @Override
    public void onNetworkError(Throwable throwable) {
        UserManager.onError(-1200, throwable);
        onError2(-1200, throwable);
    }

    @Override
    public void onResponse(ResultBean<PayResultBean> result) {
        if (result == null) {
            onBusinessError(-1100, CommonUtils.emptyDataException);
        } else if (result.getCode() == 1) {
            // payload "3" accepts an empty result
            if (!"3".equals(getPayload()) && result.getData() == null) {
                onBusinessError(-1101, CommonUtils.emptyResultException);
            } else {
                try {
                    onSuccess(result.getData());
                } catch (Exception e) {
                    onBusinessError(-1998, e);
                }
            }
        } else {
            onBusinessError(result.getCode(), new Exception(result.getMessage()));
        }
    }
}
