/*
 * Tracks the lifecycle of one shown full-screen video ad. Showing claims the
 * ADControl.showAfterClose gate and stamps showTime. Closing releases the gate and calls
 * ADControl.onScreenDismissed, so another screen ad may start. Clicks and skips are forwarded to
 * AdStatistics against the config held by the originating load listener, reached through
 * readyCallback.
 */
package com.by.zhangying.adhelper.helper;

import com.by.zhangying.adhelper.config.AdErrorReporter;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import util.LogUtil;

public class CsjInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final CsjAdReadyCallback readyCallback;
    public final TTFullScreenVideoAd fullScreenAd;
    /**
     * Stays 0 until onAdShow runs, so a bar click arriving earlier passes 0 to recordRequestFor.
     */
    public long showTime;

    public CsjInteractionListener(CsjAdReadyCallback csjAdReadyCallback, TTFullScreenVideoAd fullScreenAd) {
        this.readyCallback = csjAdReadyCallback;
        this.fullScreenAd = fullScreenAd;
    }

    @Override
    public void onAdClose() {
        // The gate must be true again here; otherwise the next ScreenAdHelper.showWithFallback
        // call fails at once with -9999.
        ADControl.showAfterClose.set(true);
        LogUtil.logDebug("AD_ScreenHelper", "onAdClose ");
        ADControl.onScreenDismissed();
    }

    @Override
    public void onAdShow() {
        ADControl.showAfterClose.set(false);
        LogUtil.logDebug("AD_ScreenHelper", "onAdShow ");
        showTime = System.currentTimeMillis();
        AdErrorReporter.reportEvent(readyCallback.loadListener.activity, "csj_lscr_show");
        // A show is counted through recordClickFor, and a bar click through recordRequestFor with
        // showTime and the ad's media extra info.
        AdStatistics.getInstance().recordClickFor(readyCallback.loadListener.config);
    }

    @Override
    public void onAdVideoBarClick() {
        LogUtil.logDebug("AD_ScreenHelper", "onAdVideoBarClick ");
        AdErrorReporter.reportEvent(readyCallback.loadListener.activity, "csj_lscr_click");
        AdStatistics.getInstance().recordRequestFor(readyCallback.loadListener.config, showTime, fullScreenAd.getMediaExtraInfo());
    }

    @Override
    public void onSkippedVideo() {
        LogUtil.logDebug("AD_ScreenHelper", "onSkippedVideo ");
        AdStatistics.getInstance().recordSkipFor(readyCallback.loadListener.config);
    }

    @Override
    public void onVideoComplete() {
        LogUtil.logDebug("AD_ScreenHelper", "onVideoComplete ");
    }
}
