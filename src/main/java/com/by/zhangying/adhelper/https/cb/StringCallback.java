/*
 * Passes the string data of a code-1 response straight to onSuccess, and sends every other code to
 * onError2 with the server's code and message. A null response becomes -1100 and a network failure
 * -1200.
 */
package com.by.zhangying.adhelper.https.cb;

import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.entity.ResultBean;
import com.by.zhangying.adhelper.https.impl.IDisposableObserver;
import com.by.zhangying.adhelper.https.impl.SuccessCallback;

public abstract class StringCallback extends IDisposableObserver<ResultBean<String>> implements SuccessCallback<String> {

    @Override
    public void onBusinessError(int errorCode, Throwable throwable) {
        onError2(errorCode, throwable);
    }

    @Override
    public void onNetworkError(Throwable throwable) {
        onError2(-1200, throwable);
    }

    @Override
    public void onResponse(ResultBean<String> result) {
        if (result == null) {
            onBusinessError(-1100, CommonUtils.emptyDataException);
        } else if (result.getCode() == 1) {
            try {
                // Null data is passed through rather than reported as -1101; a throw from
                // onSuccess becomes -1998.
                onSuccess(result.getData());
            } catch (Exception e) {
                onBusinessError(-1998, e);
            }
        } else {
            onBusinessError(result.getCode(), new Exception(result.getMessage()));
        }
    }
}
