/*
 * Handles a response that carries no data. Code 1 calls onSuccess with the response's Void data,
 * which can only be null, and every other code reaches onError2 with the server's code and
 * message. A null response maps to -1100 and a network failure to -1200.
 */
package com.by.zhangying.adhelper.https.cb;

import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.entity.ResultBean;
import com.by.zhangying.adhelper.https.impl.IDisposableObserver;
import com.by.zhangying.adhelper.https.impl.SuccessCallback;

public abstract class ResRecordCallback extends IDisposableObserver<ResultBean<Void>> implements SuccessCallback<Void> {

    @Override
    public void onBusinessError(int errorCode, Throwable throwable) {
        onError2(errorCode, throwable);
    }

    @Override
    public void onNetworkError(Throwable throwable) {
        onError2(-1200, throwable);
    }

    @Override
    public void onResponse(ResultBean<Void> result) {
        if (result == null) {
            onBusinessError(-1100, CommonUtils.emptyDataException);
        } else if (result.getCode() == 1) {
            onSuccess(result.getData());
        } else {
            onBusinessError(result.getCode(), new Exception(result.getMessage()));
        }
    }
}
