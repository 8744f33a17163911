/*
 * Wraps the string data of a code-1 response in a new GetK and passes it to onSuccess. Other codes
 * reach onError2 with the server's code and message, and network failures with -1200.
 */
package com.by.zhangying.adhelper.https.cb;

import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.entity.GetK;
import com.by.zhangying.adhelper.https.entity.ResultBean;
import com.by.zhangying.adhelper.https.impl.IDisposableObserver;
import com.by.zhangying.adhelper.https.impl.SuccessCallback;

public abstract class GetKCallback extends IDisposableObserver<ResultBean<String>> implements SuccessCallback<GetK> {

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
                // The GetK constructor runs inside the try, so a failure while building it is
                // reported as -1998, just like a throw from onSuccess.
                onSuccess(new GetK(result.getData()));
            } catch (Exception e) {
                onBusinessError(-1998, e);
            }
        } else {
            onBusinessError(result.getCode(), new Exception(result.getMessage()));
        }
    }
}
