package com.by.zhangying.adhelper.https.cb;

import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.entity.ResultBean;
import com.by.zhangying.adhelper.https.entity.UserBean;
import com.by.zhangying.adhelper.https.impl.IDisposableObserver;
import com.by.zhangying.adhelper.https.impl.UserCallback2;

import account.UserManager;

/**
 * 用来处理用户相关结果: code=1
 */
public abstract class UserCallback extends IDisposableObserver<ResultBean<UserBean>> implements UserCallback2 {

    @Override
    public void onBusinessError(int errorCode, Throwable throwable) {
        // Every failure reaches UserManager first, including -1101 for null data and -1998 from
        // onSuccess.
        UserManager.onError(errorCode, throwable);
        onError4(errorCode, throwable);
    }

    @Override
    public void onNetworkError(Throwable throwable) {
        UserManager.onError(-1200, throwable);
        onError4(-1200, throwable);
    }

    @Override
    public void onResponse(ResultBean<UserBean> result) {
        if (result == null) {
            onBusinessError(-1100, CommonUtils.emptyDataException);
        } else if (result.getCode() == 1) {
            if (result.getData() == null) {
                onBusinessError(-1101, CommonUtils.emptyResultException);
            } else {
                // The tag update runs before onSuccess, with the payload as tag, so
                // UserManager's state changes even if the listener throws.
                UserManager.onTagUpdate(getPayload(), result.getData());
                try {
                    onSuccess(result.getData());
                } catch (Exception e) {
                    onBusinessError(-1998, e);
                }
            }
        } else {
            // Codes other than 1, including 0, are errors.
            onBusinessError(result.getCode(), new Exception(result.getMessage()));
        }
    }
}
