/*
 * Second stage of the full-screen video path. CsjFullScreenLoadListener passes its cached
 * TTFullScreenVideoAd through ADControl.filterSingle to this callback. The callback then either
 * fails the request or attaches a CsjInteractionListener and shows the ad on the listener's
 * activity.
 */
package com.by.zhangying.adhelper.helper;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Receives the cached ad from ADControl.filterSingle and shows it on the listener's activity.
 */
public class CsjAdReadyCallback implements ADControl.Callback2<TTFullScreenVideoAd> {
    public final CsjFullScreenLoadListener loadListener;

    public CsjAdReadyCallback(CsjFullScreenLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onResult(TTFullScreenVideoAd ttFullScreenVideoAd) {
        // A null result is reported as -10003 through the load listener. That path reaches
        // ScreenAdHelper.handleLoadError, so it releases the showAfterClose gate and may retry
        // with a fallback config.
        if (ttFullScreenVideoAd == null)
        {
            loadListener.onError(-10003, "ad is verify fail");
            return;
        }

        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance()
                    .log(loadListener.activity, loadListener.config,
                            "成功→");
        }
        AdStatistics.getInstance().recordFillFor(loadListener.config, 1);
        // The interaction listener is attached before the show call so that show, close, click and
        // skip callbacks update the gate and AdStatistics.
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new CsjInteractionListener(this, ttFullScreenVideoAd));
        ttFullScreenVideoAd.showFullScreenVideoAd(loadListener.activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
    }
}
