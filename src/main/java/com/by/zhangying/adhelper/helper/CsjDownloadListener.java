/*
 * Logs download progress for a CSJ splash ad whose interaction type calls for an app download.
 * Only the first onDownloadActive call logs, while pause, failure, finish and install log on every
 * call.
 */
package com.by.zhangying.adhelper.helper;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import util.LogUtil;

public class CsjDownloadListener implements TTAppDownloadListener {

    public final CsjSplashAdCallback callback;
    /**
     * Starts false and is set by the first onDownloadActive call. Later progress calls on this
     * instance skip the log.
     */
    public boolean downloadingLogged;

    public CsjDownloadListener(CsjSplashAdCallback callback) {
        this.callback = callback;
        downloadingLogged = false;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long l, long l1, String s, String s1) {
        if (!downloadingLogged) {
            LogUtil.info("AD_CoopenHelper", "JRTT onDownloadActive loading");
            downloadingLogged = true;
        }
    }

    @Override
    public void onDownloadPaused(long l, long l1, String s, String s1) {
        LogUtil.info("AD_CoopenHelper", "JRTT onDownloadPaused ");
    }

    @Override
    public void onDownloadFailed(long l, long l1, String s, String s1) {
        LogUtil.error("AD_CoopenHelper", "JRTT onDownloadFailed", true);
    }

    @Override
    public void onDownloadFinished(long l, String s, String s1) {
        LogUtil.info("AD_CoopenHelper", "JRTT onDownloadFinished");
    }

    @Override
    public void onInstalled(String s, String s1) {
        LogUtil.info("AD_CoopenHelper", "JRTT onInstalled ");
    }

}
