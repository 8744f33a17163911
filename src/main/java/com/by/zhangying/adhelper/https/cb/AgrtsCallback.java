/*
 * Turns a ResultBean<AgrtsBean> response into either an onSuccess call with its data or an
 * onError2 call with a numeric code. Both network and business failures end in onError2, network
 * ones under the fixed code -1200. Client-side cases get their own codes: -1100 for a null
 * response, -1101 for a null payload under code 1, and -1998 when onSuccess itself throws.
 */
package com.by.zhangying.adhelper.https.cb;

import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.entity.AgrtsBean;
import com.by.zhangying.adhelper.https.entity.ResultBean;
import com.by.zhangying.adhelper.https.impl.IDisposableObserver;
import com.by.zhangying.adhelper.https.impl.SuccessCallback;

/**
 * 用来处理正常的返回结果: code=1
 */
public abstract class AgrtsCallback extends IDisposableObserver<ResultBean<AgrtsBean>> implements SuccessCallback<AgrtsBean> {

    @Override
    public void onBusinessError(int errorCode, Throwable throwable) {
        onError2(errorCode, throwable);
    }

    @Override
    public void onNetworkError(Throwable throwable) {
        onError2(-1200, throwable);
    }

    @Override
    public void onResponse(ResultBean<AgrtsBean> result) {
        if (result == null) {
            onBusinessError(-1100, CommonUtils.emptyDataException);
        } else if (result.getCode() == 1) {
            if (result.getData() == null) {
                onBusinessError(-1101, CommonUtils.emptyResultException);
            } else {
                try {
                    onSuccess(result.getData());
                } catch (Exception e) {
                    onBusinessError(-1998, e);
                }
            }
        } else if(result.getCode() == 0) {
            // Code 0 reaches onError2 with a null throwable, so error handlers here must accept
            // null.
            onBusinessError(result.getCode(), null);
        } else {
            onBusinessError(result.getCode(), new Exception(result.getMessage()));
        }
    }
}
