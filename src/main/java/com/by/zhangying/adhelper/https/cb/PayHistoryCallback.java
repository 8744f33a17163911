/*
 * Handles a page of payment history. Code 1 with a list goes to onSuccess, code 0 ends the
 * sequence through onComplete2, and other codes reach onError2 with the server's code and message.
 * Network failures are reported as -1200 and a null response as -1100. Listener throws are kept
 * apart by code: -1998 from onSuccess and -1997 from onComplete2.
 */
package com.by.zhangying.adhelper.https.cb;

import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.entity.PayHistoryBean;
import com.by.zhangying.adhelper.https.entity.ResultBean;
import com.by.zhangying.adhelper.https.impl.CompletableCallback;
import com.by.zhangying.adhelper.https.impl.IDisposableObserver;

import java.util.List;

public abstract class PayHistoryCallback extends IDisposableObserver<ResultBean<List<PayHistoryBean>>> implements CompletableCallback<List<PayHistoryBean>> {

    @Override
    public void onBusinessError(int errorCode, Throwable throwable) {
        onError2(errorCode, throwable);
    }

    @Override
    public void onNetworkError(Throwable throwable) {
        onError2(-1200, throwable);
    }

    @Override
    public void onResponse(ResultBean<List<PayHistoryBean>> result) {
        if (result == null) {
            onBusinessError(-1100, CommonUtils.emptyDataException);
        } else if (result.getCode() == 1) {
            // Null data under code 1 is an error (-1101), whereas an empty list is passed on as it
            // is.
            if (result.getData() == null) {
                onBusinessError(-1101, CommonUtils.emptyResultException);
            } else {
                try {
                    onSuccess(result.getData());
                } catch (Exception e) {
                    onBusinessError(-1998, e);
                }
            }
        } else if (result.getCode() == 0) { // 没有更多了
            try {
                onComplete2();
            } catch (Exception e) {
                onBusinessError(-1997, e);
            }
        } else {
            onBusinessError(result.getCode(), new Exception(result.getMessage()));
        }
    }
}
