/*
 * Receives the load callbacks for one full-screen video request issued by
 * ScreenAdHelper.requestCsjInterstitial. It keeps the activity, size and config that the retry and
 * show steps need. Errors go back to ScreenAdHelper.handleLoadError through its static bridge.
 * Only the cached callback that carries an ad moves the flow forward, by passing the ad through
 * ADControl.filterSingle to a CsjAdReadyCallback; the other load callbacks only log.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;

import com.by.zhangying.adhelper.ADConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import util.LogUtil;

public class CsjFullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {
    /**
     * The owning helper is kept so that errors can return to its handleLoadError. Activity, width,
     * height and config are kept so that a retry can rebuild the same request with
     * config.createAnother().
     */
    public final ScreenAdHelper screenHelper;
    public final Activity activity;
    public final int width;
    public final int height;
    public final ADConfig config;

    public CsjFullScreenLoadListener(ScreenAdHelper screenHelper, final Activity activity, int width, int height,
            ADConfig config) {
        this.screenHelper = screenHelper;
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.config = config;
    }

    @Override
    public void onError(int code, String msg) {
        // handleLoadError releases the showAfterClose gate, reports and records the code, and
        // retries while config.shouldRetry() holds.
        ScreenAdHelper.dispatchLoadError(screenHelper, activity, width, height, config, code, msg);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        LogUtil.logDebug("AD_ScreenHelper", "screen onFullScreenVideoAdLoad---------ads");
    }

    @Override
    public void onFullScreenVideoCached() {
        LogUtil.logDebug("AD_ScreenHelper", "screen: onFullScreenVideoCached---------");
    }

    @Override
    public void onFullScreenVideoCached(final TTFullScreenVideoAd ttFullScreenVideoAd) {
        LogUtil.logDebug("AD_ScreenHelper", "screen: onFullScreenVideoCached---------ttFullScreenVideoAd");

        // A null ad fails with -10004, distinct from the -10003 used after
        // ADControl.filterSingle.
        if (ttFullScreenVideoAd == null)
        {
            onError(-10004, "ad is null");
            return;
        }
        // Display is started only from this cached callback, not from onFullScreenVideoAdLoad, so
        // the ad shows only after its video has been cached.
        ADControl.filterSingle(new CsjAdReadyCallback(this), ttFullScreenVideoAd);
    }
}
