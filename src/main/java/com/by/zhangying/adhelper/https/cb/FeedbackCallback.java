/*
 * Handles the response to a feedback submission and keeps FeedbackManager in step with it. Each
 * failure reaches FeedbackManager.onFailure first and then onError2: network (-1200), null
 * response (-1100), null data (-1101), a server code other than 1, or a throw from onSuccess
 * (-1998). On code 1 with data, the returned string is stored through FeedbackManager.addFeedback
 * before the listener sees it.
 */
package com.by.zhangying.adhelper.https.cb;

import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.entity.ResultBean;
import com.by.zhangying.adhelper.https.impl.IDisposableObserver;
import com.by.zhangying.adhelper.https.impl.SuccessCallback;

import account.FeedbackManager;

public abstract class FeedbackCallback extends IDisposableObserver<ResultBean<String>> implements SuccessCallback<String> {

    @Override
    public void onBusinessError(int errorCode, Throwable throwable) {
        FeedbackManager.onFailure(errorCode, throwable);
        onError2(errorCode, throwable);
    }

    @Override
    public void onNetworkError(Throwable throwable) {
        FeedbackManager.onFailure(-1200, throwable);
        onError2(-1200, throwable);
    }

    @Override
    public void onResponse(ResultBean<String> result) {
        if (result == null) {
            onBusinessError(-1100, CommonUtils.emptyDataException);
        } else if (result.getCode() == 1) { // 反馈成功
            if (result.getData() == null) {
                onBusinessError(-1101, CommonUtils.emptyResultException);
            } else {
                // Stored even if onSuccess later throws and the request is reported as -1998.
                FeedbackManager.addFeedback(result.getData()); // 反馈结果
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
