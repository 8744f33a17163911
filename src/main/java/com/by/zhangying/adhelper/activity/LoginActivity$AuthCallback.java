package com.by.zhangying.adhelper.activity;

import com.by.zhangying.adhelper.helper.LoadingDialogHelper;
import com.by.zhangying.adhelper.helper.UMengHelper;
import com.by.zhangying.adhelper.https.RetrofitFactory;
import com.by.zhangying.adhelper.https.cb.UserCallback;
import com.by.zhangying.adhelper.https.entity.UserBean;

import util.ErrorReporter;

/**
 * UMeng login callback that keeps a reference to the LoginActivity that started it.
 */
public class LoginActivity$AuthCallback implements UMengHelper.LoginCallback {

    public final LoginActivity loginActivity;

    public LoginActivity$AuthCallback(LoginActivity activity) {
        this.loginActivity = activity;
    }

    /**
     * One-key login passed: the phone whose password failed (pendingUname) signs in with the
     * token the one-key SDK answered (msg), then sets a new password in the modify dialog.
     */
    @Override
    public void onPass(int loginType, String msg, String cacheJson, String token) {
        RetrofitFactory.getInstance().login(loginActivity.pendingUname, msg, new UserCallback() {
            @Override
            public void onSuccess(UserBean user) {
                loginActivity.showModifyDialog(user, LoginActivity.AuthType.UMeng);
            }

            @Override
            public void onError4(int code, Throwable t) {
                LoadingDialogHelper.getInstance().dismissAfterMinTime();
                UMengHelper.hideLoginLoading();
                ErrorReporter.report(code, t);
            }
        });
    }
}
