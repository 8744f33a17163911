/*
 * On code 1, passes the response's data string into a new Ma of the caller's type T and hands that
 * to onSuccess. Other codes go to onError2 with the server's code and message, and network
 * failures use -1200.
 */
package com.by.zhangying.adhelper.https.cb;

import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.entity.Ma;
import com.by.zhangying.adhelper.https.entity.ResultBean;
import com.by.zhangying.adhelper.https.impl.IDisposableObserver;
import com.by.zhangying.adhelper.https.impl.SuccessCallback;

public abstract class MaCallback<T> extends IDisposableObserver<ResultBean<String>> implements SuccessCallback<Ma<T>> {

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
                // Null data is not rejected here. Because Ma is constructed inside the try, any
                // exception it throws is reported as -1998.
                onSuccess(new Ma<>(result.getData()));
            } catch (Exception e) {
                onBusinessError(-1998, e);
            }
        } else {
            onBusinessError(result.getCode(), new Exception(result.getMessage()));
        }
    }
}
