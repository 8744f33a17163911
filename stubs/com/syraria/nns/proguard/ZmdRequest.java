// Stand-in for the U-Sec security SDK's init request (the SDK and its server are not served):
// nothing is sent; the init completes on a background thread and calls the listener back.
package com.syraria.nns.proguard;

import android.content.Context;

import com.syraria.nns.zmd.ZmdManager;

public class ZmdRequest {
    public static void send(Context context, int type, ZmdParams params, ZmdManager.InitCompleteListener listener) {
        new Thread(() -> {
            if (listener != null) listener.initComplete();
        }, "zmd-init").start();
    }
}
