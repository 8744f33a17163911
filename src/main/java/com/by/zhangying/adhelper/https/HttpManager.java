package com.by.zhangying.adhelper.https;

import com.by.zhangying.adhelper.callback.RequestCallback;

import account.DoneCallback;

/**
 * Start-up requests: loads the ad config from the server and then lets the caller go on.
 */
public class HttpManager {
    private static final HttpManager instance = new HttpManager();

    public static HttpManager getInstance() {
        return instance;
    }

    /**
     * The callback is told once the config has loaded or failed.
     */
    public void requestConfig(RequestCallback callback) {
        RetrofitFactory.getInstance().refreshConfig(new DoneCallback() {
            @Override
            public void onDone() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }
}
