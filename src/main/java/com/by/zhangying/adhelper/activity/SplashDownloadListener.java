/*
 * Logs the download progress of a splash ad whose interaction type is 4, and does nothing else.
 * onIdle ignores its callback. SplashRenderCallback.onResult creates a new listener for each
 * rendered ad, so the once-only state below applies per ad.
 */
package com.by.zhangying.adhelper.activity;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import util.LogUtil;

public class SplashDownloadListener implements TTAppDownloadListener {
    public final SplashRenderCallback renderCallback;
    /**
     * Makes onDownloadActive log only the first of its repeated progress callbacks. Nothing resets
     * it, so a download that resumes after a pause is not logged again.
     */
    public boolean activeLogged;

    public SplashDownloadListener(final SplashRenderCallback renderCallback) {
        this.renderCallback = renderCallback;
        this.activeLogged = false;
    }

    @Override
    public void onDownloadActive(final long n, final long n2, final String s, final String s2) {
        if (!this.activeLogged) {
            LogUtil.info("AD_OPEN_SplashJrttActivity", "csj onDownloadActive loading");
            this.activeLogged = true;
        }
    }

    @Override
    public void onDownloadFailed(final long n, final long n2, final String s, final String s2) {
        LogUtil.info("AD_OPEN_SplashJrttActivity", "csj onDownloadFailed");
    }

    @Override
    public void onDownloadFinished(final long n, final String s, final String s2) {
        LogUtil.info("AD_OPEN_SplashJrttActivity", "csj onDownloadFinished");
    }

    @Override
    public void onDownloadPaused(final long n, final long n2, final String s, final String s2) {
        LogUtil.info("AD_OPEN_SplashJrttActivity", "csj onDownloadPaused ");
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onInstalled(final String s, final String s2) {
        LogUtil.info("AD_OPEN_SplashJrttActivity", "csj onInstalled ");
    }
}
