// Stand-in for the ByteDance CSJ ad SDK (com.bytedance.sdk.openadsdk), not the real one: only what the project calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adstub.Placeholder;

public class TTAdSdk {
    public static final int SDK_VERSION_CODE = 0;
    public static final String SDK_VERSION_NAME = "0-stand-in";
    private static TTAdConfig config;
    private static TTAdManager manager;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig cfg) {
        config = cfg;
        manager = new TTAdManager(context.getApplicationContext());
    }

    /** Answers success on the main thread once init has run. */
    public static void start(Callback callback) {
        Placeholder.post(() -> {
            if (manager == null) callback.fail(4000, "init not called");
            else callback.success();
        });
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    public static void updateAdConfig(TTAdConfig cfg) {
        config = cfg;
    }
}
