/*
 * Checks a feedback record and reports the outcome both to FeedbackManager, keyed by the request
 * payload, and to the listener. Code 0 means there is no record: the listener's onComplete2 runs
 * and FeedbackManager.onResult gets the payload with null. Code 1 with data passes the
 * FeedbackBean to FeedbackManager.onResult and then to onSuccess. Every error path goes through
 * FeedbackManager.onError before onError2, with -1200 for network failures.
 */
package com.by.zhangying.adhelper.https.cb;

import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.entity.FeedbackBean;
import com.by.zhangying.adhelper.https.entity.ResultBean;
import com.by.zhangying.adhelper.https.impl.CompletableCallback;
import com.by.zhangying.adhelper.https.impl.IDisposableObserver;

import account.FeedbackManager;

public abstract class FeedbackCheckCallback extends IDisposableObserver<ResultBean<FeedbackBean>> implements CompletableCallback<FeedbackBean> {

    @Override
    public void onBusinessError(int errorCode, Throwable throwable) {
        FeedbackManager.onError(errorCode, throwable);
        onError2(errorCode, throwable);
    }

    @Override
    public void onNetworkError(Throwable throwable) {
        FeedbackManager.onError(-1200, throwable);
        onError2(-1200, throwable);
    }

    @Override
    public void onResponse(ResultBean<FeedbackBean> result) {
        if (result == null) {
            onBusinessError(-1100, CommonUtils.emptyDataException);
        } else if (result.getCode() == 0) {
            // Not wrapped in a try, so a throw from onComplete2 skips the onResult call below.
            onComplete2();
            FeedbackManager.onResult(getPayload(), null);
        } else if (result.getCode() == 1) {
            if (result.getData() == null) {
                onBusinessError(-1101, CommonUtils.emptyResultException);
            } else {
                FeedbackManager.onResult(getPayload(), result.getData());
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
