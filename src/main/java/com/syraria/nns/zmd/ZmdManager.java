/*
 * Initialises an SDK in stages. init rejects a null context, an empty appkey or a call outside the
 * main process, then checks that UMConfigure can be found and has been initialised. Only after
 * those checks does it store the application context and appkey in SdkUtils and send request 201,
 * built with ZmdParams.build(), through ZmdRequest together with the listener. The static
 * LogEnabled flag gates the optional log lines, and the two disable methods forward straight to
 * SdkUtils.
 */
package com.syraria.nns.zmd;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.syraria.nns.proguard.SdkUtils;
import com.syraria.nns.proguard.ZmdRequest;
import com.syraria.nns.proguard.ZmdParams;

public class ZmdManager {
    private static final String TAG = "UM_ZMD";

    /**
     * Checked only by the optional messages; the three argument and process errors in init are
     * logged whatever its value.
     */
    private static volatile boolean LogEnabled = false;
    public static final int DEFAULT_TYPE = 0;
    /** Read by callers only to check that this class loads. */
    public static int a = DEFAULT_TYPE;

    public interface InitCompleteListener {
        void initComplete();
    }

    public static void init(Context context, String appkey, InitCompleteListener initCompleteListener) {
        if (context == null) {
            Log.e(TAG, "ZmdManager.init(): context为空，请检查传入参数!");
            return;
        }

        if (TextUtils.isEmpty(appkey)) {
            Log.e(TAG, "ZmdManager.init(): appkey为空，请检查传入参数!");
            return;
        }

        // These first three rejections return without calling the listener, unlike the later early
        // exits, which call initComplete before returning.
        if (!UMUtils.isMainProgress(context)) {
            Log.e(TAG, "ZmdManager.init(): U-Sec SDK必须在主进程中初始化。");
            return;
        }

        if (initCompleteListener == null && LogEnabled) {
            Log.i(TAG, "ZmdManager.init(): InitCompleteListener 参数未设置.");
        }

        // 检测是否集成了 Common SDK
        try {
            // Any Throwable from this lookup is swallowed, and init goes on to the status check as
            // if the class had been found.
            Class c = SdkUtils.findClass("com.umeng.commonsdk.UMConfigure");
            if (c == null) {
                if (LogEnabled)
                    Log.e(TAG, "ZmdManager.init(): 未发现友盟common SDK，请检查集成步骤是否有误.");
                if (initCompleteListener != null)
                    initCompleteListener.initComplete();
                return;
            }
        } catch (Throwable t){

        }

        // 检测是否已初始化 Common SDK
        if(!UMConfigure.getInitStatus()) {
            if (LogEnabled)
                Log.e(TAG, "ZmdManager.init(): U-Sec SDK初始化函数必须在UMConfigure.init初始化函数执行之后调用!.");
            if (initCompleteListener != null)
                initCompleteListener.initComplete();
        } else {
            // The context and appkey are stored before the send, and the send reads the context
            // back from SdkUtils rather than using the argument.
            SdkUtils.setContext(context.getApplicationContext());
            SdkUtils.setAppkey(appkey);
            ZmdRequest.send(SdkUtils.getContext(), 201, ZmdParams.build(), initCompleteListener);
        }
    }

    public static void setLogEnabled(boolean enable) {
        LogEnabled = enable;
    }

    public static boolean isLogEnabled() {
        return LogEnabled;
    }

    public static void disableCollectAid() {
        SdkUtils.disableAidCollection();
    }

    public static void disableCollectOaid() {
        SdkUtils.disableOaidCollection();
    }
}
