// Stand-in for UMeng's common SDK (the served com.umeng.umsdk:common 9.8.9 is bytecode without
// stack map frames, which this JVM's verifier rejects). It keeps the init state the app sets:
// app key and channel, the policy grant, and whether init ran. No OAID provider exists here.
package com.umeng.commonsdk;

import android.content.Context;
import android.provider.Settings;

import com.umeng.commonsdk.debug.UMLog;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static UMLog umDebugLog = new UMLog();
    static volatile Context context;
    static volatile String appKey;
    static volatile String channel;
    /** Analytics records only while the user's grant stands. */
    public static volatile boolean policyGranted;
    static volatile boolean initialized;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setProcessEvent(boolean enabled) {
    }

    public static void setEncryptEnabled(boolean enabled) {
    }

    public static void preInit(Context ctx, String key, String channelName) {
        context = ctx.getApplicationContext();
        appKey = key;
        channel = channelName;
    }

    public static void submitPolicyGrantResult(Context ctx, boolean granted) {
        context = ctx.getApplicationContext();
        policyGranted = granted;
    }

    public static void init(Context ctx, String key, String channelName, int deviceType, String pushSecret) {
        preInit(ctx, key, channelName);
        init(ctx, deviceType, pushSecret);
    }

    /** Init uses the key from preInit; without a key or a granted policy nothing starts. */
    public static void init(Context ctx, int deviceType, String pushSecret) {
        context = ctx.getApplicationContext();
        initialized = policyGranted && appKey != null && !appKey.isEmpty();
    }

    public static boolean getInitStatus() {
        return initialized;
    }

    /** Answers on a background thread; this device has no OAID provider, so the answer is empty. */
    public static void getOaid(Context ctx, OnGetOaidListener listener) {
        new Thread(() -> listener.onGetOaid(""), "um-oaid").start();
    }

    public static String getUmengZID(Context ctx) {
        if (!initialized) return "";
        String deviceId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes((appKey + deviceId).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
