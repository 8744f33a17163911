/*
 * Generic base that hands whatever response value arrives, null included, directly to onSuccess
 * with no code check, while network and business errors both end in onError2, network ones as
 * -1200.
 */
package com.by.zhangying.adhelper.https.cb;

import com.by.zhangying.adhelper.https.impl.IDisposableObserver;
import com.by.zhangying.adhelper.https.impl.SuccessCallback;

public abstract class ZYBaseCallback<T> extends IDisposableObserver<T> implements SuccessCallback<T> {

    @Override
    public void onBusinessError(int errorCode, Throwable throwable) {
        onError2(errorCode, throwable);
    }

    @Override
    public void onNetworkError(Throwable throwable) {
        onError2(-1200, throwable);
    }

    @Override
    public void onResponse(T result) {
        onSuccess(result);
    }
}
