// Stand-in for UMeng's one-key login SDK (UMVerify, not served): one-key login is unavailable
// here, so every check, preload and token request answers with a failure and the app's own
// phone and password login runs.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    static final String UNAVAILABLE = "{\"code\":\"unavailable\",\"msg\":\"one-key login is unavailable\"}";
    private static UMVerifyHelper instance;
    private final UMTokenResultListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) instance = new UMVerifyHelper(listener);
        return instance;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void checkEnvAvailable(int type) {
        fail();
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener preListener) {
        if (preListener != null) main.post(() -> preListener.onTokenFailed("", UNAVAILABLE));
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private void fail() {
        if (listener != null) main.post(() -> listener.onTokenFailed(UNAVAILABLE));
    }
}
