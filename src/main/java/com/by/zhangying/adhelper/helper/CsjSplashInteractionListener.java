/*
 * Follows a shown CSJ splash ad through show, click and close. On show it stamps the time and
 * records an event and a statistic. On click it hands that stamp and the ad's media extra info to
 * AdStatistics. On close it ends the splash with the immediate flag. Activity, config and helper
 * are all reached through the callback's load listener.
 */
package com.by.zhangying.adhelper.helper;

import com.by.zhangying.adhelper.config.AdErrorReporter;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

import util.LogUtil;

public class CsjSplashInteractionListener implements CSJSplashAd.SplashAdListener {

    public final CsjSplashAdCallback callback;

    public CsjSplashInteractionListener(CsjSplashAdCallback callback) {
        this.callback = callback;
    }

    /**
     * Set in onSplashAdShow and read by onSplashAdClick. A click that arrives before any show
     * passes 0.
     */
    public long showTimestamp;

    @Override
    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
        showTimestamp = System.currentTimeMillis();
        AdErrorReporter.reportEvent(callback.loadListener.activity, "csj_open_show");
        LogUtil.info("AD_CoopenHelper", "JRTT onSplashAdShow " + callback.loadListener.config);
        AdStatistics.getInstance().recordClickFor(callback.loadListener.config);
    }

    @Override
    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
        AdErrorReporter.reportEvent(callback.loadListener.activity, "csj_open_click");
        LogUtil.info("AD_CoopenHelper", "JRTT onSplashAdClick ");
        AdStatistics.getInstance().recordRequestFor(
                callback.loadListener.config, showTimestamp, csjSplashAd == null ? null : csjSplashAd.getMediaExtraInfo());
    }

    @Override
    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
        LogUtil.info("AD_CoopenHelper", "JRTT onSplashAdClose " + closeType);
        // Only close type 1 is counted in the statistics, but every close type ends the round.
        if (closeType == 1) {
            AdStatistics.getInstance().recordCloseFor(callback.loadListener.config);
        }
        // true skips the minimum-display and CSJ-video waits, so the completion callback fires at
        // once.
        callback.loadListener.splashHelper.finishWithFlag(true);
    }

}
