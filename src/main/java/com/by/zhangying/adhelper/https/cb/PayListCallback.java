/*
 * Loads a list of payment entries and, when a subclass names a module, trims the list to that
 * module before handing it to onSuccess. Code 0 ends the sequence through onComplete2, other codes
 * go to onError2 with the server's message, and network failures use -1200. Throws are kept apart
 * by code: -1998 covers both the filtering and onSuccess, and -1997 covers onComplete2.
 */
package com.by.zhangying.adhelper.https.cb;

import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.entity.PayListBean;
import com.by.zhangying.adhelper.https.entity.ResultBean;
import com.by.zhangying.adhelper.https.impl.CompletableCallback;
import com.by.zhangying.adhelper.https.impl.IDisposableObserver;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import util.LogUtil;

public abstract class PayListCallback extends IDisposableObserver<ResultBean<List<PayListBean>>> implements CompletableCallback<List<PayListBean>> {

    @Override
    public void onBusinessError(int errorCode, Throwable throwable) {
        onError2(errorCode, throwable);
    }

    @Override
    public void onNetworkError(Throwable throwable) {
        onError2(-1200, throwable);
    }

    @Override
    public void onResponse(ResultBean<List<PayListBean>> result) {
        if (result == null) {
            onBusinessError(-1100, CommonUtils.emptyDataException);
        } else if (result.getCode() == 1) {
            if (result.getData() == null) {
                onBusinessError(-1101, CommonUtils.emptyResultException);
            } else {
                try {
                    String module = getModule2();
                    // keep only the entries of the requested module
                    if (LogUtil.isNotEmpty(module)) {
                        Iterator<PayListBean> iterator = result.getData().iterator();
                        while (iterator.hasNext()) {
                            if (!Objects.equals(module, iterator.next().getModule())) {
                                iterator.remove();
                            }
                        }
                    }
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

    /**
     * Hook for subclasses to name the module whose entries the filter keeps; the default returns
     * null.
     */
    public String getModule2() {
        return null;
    }
}
