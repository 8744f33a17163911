/*
 * Passes a splash ad's show, click and close callbacks to event reporting and AdStatistics. It
 * reaches the activity through the render callback and then the load listener. Show and click
 * share showTimeMillis: show stores the time, and a later click sends it along with the ad's media
 * extra info. Close finishes the activity with its transition.
 */
package com.by.zhangying.adhelper.activity;

import com.by.zhangying.adhelper.config.AdErrorReporter;
import com.by.zhangying.adhelper.helper.AdStatistics;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

import util.LogUtil;

public class SplashAdEventListener implements CSJSplashAd.SplashAdListener {
    /**
     * Set only in onSplashAdShow, so it is still 0 if a click arrives before any show callback.
     */
    public long showTimeMillis;
    public final SplashRenderCallback renderCallback;

    public SplashAdEventListener(final SplashRenderCallback renderCallback) {
        this.renderCallback = renderCallback;
    }

    @Override
    public void onSplashAdClick(final CSJSplashAd csjSplashAd) {
        LogUtil.info("AD_OPEN_SplashJrttActivity", "csj onSplashAdClick ");
        AdErrorReporter.reportEvent(this.renderCallback.loadListener.activity, "csj_open_click");
        AdStatistics.getInstance().recordRequestFor(SplashJrttActivity.getLaunchConfig(), this.showTimeMillis, (csjSplashAd == null) ? null : csjSplashAd.getMediaExtraInfo());
    }

    @Override
    public void onSplashAdClose(final CSJSplashAd csjSplashAd, final int n) {
        LogUtil.info("AD_OPEN_SplashJrttActivity", "csj onSplashAdClose ");
        // Only a close type of 1 is counted, but every close finishes the activity on the next
        // line.
        if (n == 1) {
            AdStatistics.getInstance().recordCloseFor(SplashJrttActivity.getLaunchConfig());
        }
        SplashJrttActivity.finishFromListener(this.renderCallback.loadListener.activity, true);
    }

    @Override
    public void onSplashAdShow(final CSJSplashAd csjSplashAd) {
        LogUtil.info("AD_OPEN_SplashJrttActivity", "csj onSplashAdShow ");
        this.showTimeMillis = System.currentTimeMillis();
        AdErrorReporter.reportEvent(this.renderCallback.loadListener.activity, "csj_open_show");
        AdStatistics.getInstance().recordClickFor(SplashJrttActivity.getLaunchConfig());
    }
}
