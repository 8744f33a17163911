package com.by.zhangying.adhelper.activity;

import com.by.zhangying.adhelper.helper.UMengHelper;

/**
 * UMeng login callback that keeps a reference to the LoginActivity that started it.
 */
public class LoginActivity$AuthCallback implements UMengHelper.LoginCallback {

    public final LoginActivity loginActivity;

    public LoginActivity$AuthCallback(LoginActivity activity) {
        this.loginActivity = activity;
    }

}
