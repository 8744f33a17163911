/*
 * Wires the modify-password dialog for a user who has just signed in. The close icon cancels the
 * dialog, and both the keyboard Done action and the submit icon send the typed password with the
 * user's name and dtoken. On success the returned name is stored as the last login, the loading
 * dialog closes, the one-key page is left when authType is UMeng, the login activity finishes and
 * LoginActivity.loginListener receives the user. On a business error the loading dialog closes and
 * the code is reported. Dismissing the dialog hides the one-key loading for UMeng.
 */
package com.by.zhangying.adhelper.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.by.zhangying.adhelper.helper.LoadingDialogHelper;
import com.by.zhangying.adhelper.helper.UMengHelper;
import com.by.zhangying.adhelper.https.RetrofitFactory;
import com.by.zhangying.adhelper.https.cb.UserCallback;
import com.by.zhangying.adhelper.https.entity.UserBean;
import com.by.zhangying.adhelper.view.ClearEditText;
import com.by.zhangying.adhelper.view.CustomDialog;

import util.ErrorReporter;
import util.LogUtil;
import util.PrefsStore2;

class LoginActivity$4 extends DialogConfig.DialogViewDelegate {

    public final LoginActivity loginActivity;
    public final UserBean user;
    public final LoginActivity.AuthType authType;

    /**
     * activity is the page finished after success; user supplies the uname and dtoken for the
     * modify request; authType decides whether the one-key page must also be closed.
     */
    public LoginActivity$4(LoginActivity activity, UserBean user, LoginActivity.AuthType authType) {
        this.loginActivity = activity;
        this.user = user;
        this.authType = authType;
    }

    @Override
    public void onViewCreated(CustomDialog.DialogBridge dialogBridge) {
        ImageView closeView = (ImageView) dialogBridge.findViewById(R.id.iv_zy_login_modify_close);
        ClearEditText passwordInput = (ClearEditText) dialogBridge.findViewById(R.id.et_zy_login_modify_psd);
        ImageView submitView = (ImageView) dialogBridge.findViewById(R.id.iv_zy_login_modify_submit);

        closeView.setOnClickListener(view2 -> dialogBridge.getDialog().cancel());
        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Done is handled. Returning true consumes it, while any other action returns
                // false so the editor keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    final String pwd = passwordInput.getText().toString();
                    // A blank password only shows a toast and sends nothing, so no loading dialog
                    // is opened that would need closing.
                    if (LogUtil.isBlank(pwd)) {
                        LogUtil.showFormattedToast(R.string.zy_login_modify_hint_psd_empty);
                    } else {
                        LoadingDialogHelper.getInstance().show(R.string.zy_login_modify_waiting);
                        RetrofitFactory.getInstance().modifyUserSimple(user.getUname(), pwd, user.getDtoken(),
                                new UserCallback() {
                                    @Override
                                    public void onSuccess(UserBean user) {
                                        // The name comes from the server's answer rather than from
                                        // the input, and LoginActivity pre-fills it on its next
                                        // launch.
                                        PrefsStore2.getAdStore().putString("SP_LOGIN_PRE_UNAME", user.getUname());
                                        LoadingDialogHelper.getInstance().dismissAfterMinTime();
                                        if (authType == LoginActivity.AuthType.UMeng) UMengHelper.quitLoginPage();
                                        // The activity is asked to finish before the listener
                                        // runs, so the listener receives the user while the login
                                        // page is already closing.
                                        loginActivity.finish();
                                        if (LoginActivity.loginListener != null) LoginActivity.loginListener.onLoginSuccess(user);
                                    }
                                    @Override
                                    public void onBusinessError(int code, Throwable t) {
                                        LoadingDialogHelper.getInstance().dismissAfterMinTime();
                                        ErrorReporter.report(code, t);
                                    }
                                });
                    }

                    return true;
                }
                return false;
            }
        });
        // This is the same flow as the Done action above, so any change to one path needs the same
        // change in the other.
        submitView.setOnClickListener(view2 -> {
            final String pwd = passwordInput.getText().toString();
            if (LogUtil.isBlank(pwd)) {
                LogUtil.showFormattedToast(R.string.zy_login_modify_hint_psd_empty);
            } else {
                LoadingDialogHelper.getInstance().show(R.string.zy_login_modify_waiting);
                RetrofitFactory.getInstance().modifyUserSimple(user.getUname(), pwd, user.getDtoken(), new UserCallback() {
                    @Override
                    public void onSuccess(UserBean user) {
                        PrefsStore2.getAdStore().putString("SP_LOGIN_PRE_UNAME", user.getUname());
                        LoadingDialogHelper.getInstance().dismissAfterMinTime();
                        if (authType == LoginActivity.AuthType.UMeng) UMengHelper.quitLoginPage();
                        loginActivity.finish();
                        if (LoginActivity.loginListener != null) LoginActivity.loginListener.onLoginSuccess(user);
                    }
                    @Override
                    public void onBusinessError(int code, Throwable t) {
                        LoadingDialogHelper.getInstance().dismissAfterMinTime();
                        ErrorReporter.report(code, t);
                    }
                });
            }
        });
    }

    @Override
    public void onDismiss(CustomDialog.DialogBridge dialog) {
        // Only UMeng logins hide the one-key loading here, so dismissing the dialog in other flows
        // leaves the SDK untouched.
        if (authType == LoginActivity.AuthType.UMeng) UMengHelper.hideLoginLoading();
    }
}
