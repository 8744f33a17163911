/*
 * Receives the CSJ SDK's load and render results for one splash request and routes them. Load
 * failures and a null rendered ad go to SplashAdHelper.onLoadFail, which may retry with another
 * config. A rendered ad goes through ADControl.filterSingle to a new CsjSplashAdCallback that
 * displays it. A render failure is reported and ends the round without a retry. Activity, config,
 * container and helper are public finals so the callback and interaction listener can reach them.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.config.AdErrorReporter;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import util.LogUtil;

public class CsjSplashLoadListener implements TTAdNative.CSJSplashAdListener {

    public final SplashAdHelper splashHelper;
    public final Activity activity;
    public final ADConfig config;
    public final ViewGroup container;

    public CsjSplashLoadListener(SplashAdHelper splashHelper, ADConfig config, Activity activity, ViewGroup container) {
        this.splashHelper = splashHelper;
        this.config = config;
        this.activity = activity;
        this.container = container;
    }

    /**
     * The helper reports the code and message, then either dispatches the next config or finishes
     * with the delayed callback.
     */
    public final void loadFail(int code, String msg) {
        splashHelper.onLoadFail(activity, container, config, code, msg);
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        loadFail(csjAdError.getCode(), csjAdError.getMsg());
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        LogUtil.info("AD_CoopenHelper", "JRTT onSplashRenderSuccess ");
        // -10004 marks a render success that delivered no ad object.
        if (csjSplashAd == null) {
            loadFail(-10004, "ad is null");
        } else {
            // CsjSplashAdCallback receives the ad after ADControl.filterSingle.
            ADControl.filterSingle(new CsjSplashAdCallback(this), csjSplashAd);
        }
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        AdErrorReporter.reportEvent(activity, "csj_open_show_error");
        AdErrorReporter.reportCsjError(1, csjAdError.getCode(), csjAdError.getMsg());
        AdStatistics.getInstance().recordFailureFor(config, csjAdError.getCode(), csjAdError.getMsg());
        LogUtil.error("AD_CoopenHelper",
                "JRTT onSplashRenderFail code: " + csjAdError.getCode() + " s : " + csjAdError.getMsg(), true);
        // Unlike loadFail, no other config is tried here. The round ends after any remaining
        // minimum display time.
        splashHelper.finishNoAwait();
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        LogUtil.info("AD_CoopenHelper", "JRTT onSplashLoadSuccess ");
        // Only the fill is counted here, and nothing is shown yet; display starts from
        // onSplashRenderSuccess.
        AdStatistics.getInstance().recordFillFor(config, 1);
    }

}
