/*
 * Receives the load result of the request started by RewardVideoHelper.loadCsjAd. It keeps that
 * request's helper, activity, callbacks and config so the handler and interaction listener can
 * reach them later through this object. Load errors go to RewardVideoHelper.handleLoadError, and a
 * loaded ad goes through ADControl.filterSingle to a RewardVideoLoadHandler.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;

import com.by.zhangying.adhelper.ADConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import util.LogUtil;

public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {

    public final RewardVideoHelper helper;

    public final Activity activity;
    public final RewardVideoHelper.ShowCallback showCallback;
    public final RewardVideoHelper.AdCallback adCallback;
    public final ADConfig config;

    public RewardVideoLoadListener(RewardVideoHelper helper, Activity activity, RewardVideoHelper.ShowCallback showCallback, RewardVideoHelper.AdCallback adCallback, ADConfig config) {
        this.helper = helper;
        this.activity = activity;
        this.showCallback = showCallback;
        this.adCallback = adCallback;
        this.config = config;
    }

    @Override
    public void onError(int code, String message) {
        // Routes into handleLoadError, which either retries with another config or finishes the
        // callbacks.
        RewardVideoHelper.handleVideoError(helper, activity, showCallback, adCallback, config, code, message);
    }

    @Override
    public void onRewardVideoCached() {
        LogUtil.logDebug(RewardVideoHelper.getTag(helper), "pangolin onRewardVideoCached");
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        LogUtil.logDebug(RewardVideoHelper.getTag(helper), "pangolin onRewardVideoCached - TTRewardVideoAd");
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // A null ad becomes load failure -10004 here instead of being passed to the filter.
        if (ad == null) {
            onError(-10004, "ad is null");
            return;
        }
        ADControl.filterSingle(new RewardVideoLoadHandler(this), ad);
    }
}
