/*
 * Initializes ZmdManager with the app context and the analytics app key, with its logging tied to
 * AD.isAdEnabled(). It logs start and end events and posts completion to the optional callback on
 * the main thread through LogUtil.MainThread.
 */
package com.by.zhangying.adhelper.helper;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.config.AD;
import com.syraria.nns.zmd.ZmdManager;

import util.LogUtil;

public class NnsHelper {
    public interface NnsInitCallback {
        void initComplete();
    }

    public static void init(final NnsInitCallback callback) {
        ZmdManager.setLogEnabled(AD.isAdEnabled());
        LogUtil.logEvent("UMengNNSHelper", "NNSI", true);
        ZmdManager.init(AdManager.getAppContext(), AD.getUmAppKey(), () -> {
            LogUtil.logEvent("UMengNNSHelper", "NNSIE", true);
            if (callback != null) {
                LogUtil.MainThread.post(() -> callback.initComplete());
            }
        });
    }
}
