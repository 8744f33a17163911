/*
 * Reports any delivered String response as success with no value, without reading the body, and
 * sends network errors to onError2 as -1200.
 */
package com.by.zhangying.adhelper.https.cb;

import com.by.zhangying.adhelper.https.impl.IDisposableObserver;
import com.by.zhangying.adhelper.https.impl.SuccessCallback;

public abstract class AppendObjectCallback extends IDisposableObserver<String> implements SuccessCallback<Void> {

    @Override
    public void onBusinessError(int errorCode, Throwable throwable) {
        onError2(errorCode, throwable);
    }

    @Override
    public void onNetworkError(Throwable throwable) {
        onError2(-1200, throwable);
    }

    @Override
    public void onResponse(String result) {
        try {
            onSuccess(null);
        } catch (Exception e) {
            // Only a throw from onSuccess turns a delivered response into an error, coded -1998.
            onBusinessError(-1998, e);
        }
    }
}
