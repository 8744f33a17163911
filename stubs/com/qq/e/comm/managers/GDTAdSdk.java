// Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real one: only what the project calls.
package com.qq.e.comm.managers;

import android.content.Context;

import adstub.Placeholder;

public class GDTAdSdk {
    private static Context context;
    private static String appId;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context ctx, String id) {
        context = ctx;
        appId = id;
    }

    /** Answers success on the main thread once initWithoutStart has run. */
    public static void start(OnStartListener listener) {
        Placeholder.post(() -> {
            if (context == null) listener.onStartFailed(new IllegalStateException("initWithoutStart not called"));
            else listener.onStartSuccess();
        });
    }
}
