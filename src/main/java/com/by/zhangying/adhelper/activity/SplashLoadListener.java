/*
 * Receives the result of the CSJ splash load that showAd starts. A load failure goes to the
 * activity's onLoadFail, which may fall back to another source. A load success only records fill,
 * because the ad is placed after rendering. A render failure is reported and finishes the activity
 * with no fallback. A rendered ad goes through ADControl.filterSingle, which hands its result to
 * SplashRenderCallback.
 */
package com.by.zhangying.adhelper.activity;

import com.by.zhangying.adhelper.config.AdErrorReporter;
import com.by.zhangying.adhelper.helper.ADControl;
import com.by.zhangying.adhelper.helper.AdStatistics;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import util.LogUtil;

public class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final SplashJrttActivity activity;

    public SplashLoadListener(final SplashJrttActivity activity) {
        this.activity = activity;
    }

    /**
     * Goes through the activity's static bridge, so every failure here gets onLoadFail's reporting
     * and fallback.
     */
    public final void notifyLoadFailure(final int n, final String s) {
        SplashJrttActivity.loadFailedFrom(activity, n, s);
    }

    @Override
    public void onSplashLoadFail(final CSJAdError csjAdError) {
        LogUtil.info("AD_OPEN_SplashJrttActivity", "hw onSplashLoadFail " + csjAdError.getCode() + " " + csjAdError.getMsg());
        this.notifyLoadFailure(csjAdError.getCode(), csjAdError.getMsg());
    }

    @Override
    public void onSplashLoadSuccess(final CSJSplashAd csjSplashAd) {
        LogUtil.info("AD_OPEN_SplashJrttActivity", "hw onSplashLoadSuccess ");
        AdStatistics.getInstance().recordFillFor(SplashJrttActivity.getLaunchConfig(), 1);
    }

    @Override
    public void onSplashRenderFail(final CSJSplashAd csjSplashAd, final CSJAdError csjAdError) {
        // Unlike a load failure, this reports through recordFailureFor and ends the splash without
        // trying another source.
        AdErrorReporter.reportEvent(this.activity, "csj_open_show_error");
        AdErrorReporter.reportCsjError(1, csjAdError.getCode(), csjAdError.getMsg());
        AdStatistics.getInstance().recordFailureFor(SplashJrttActivity.getLaunchConfig(), csjAdError.getCode(), csjAdError.getMsg());
        LogUtil.error("AD_OPEN_SplashJrttActivity", "csj onSplashRenderFail code: " + csjAdError.getCode() + " s : " + csjAdError.getMsg(), true);
        SplashJrttActivity.finishFromListener(this.activity, false);
    }

    @Override
    public void onSplashRenderSuccess(final CSJSplashAd csjSplashAd) {
        LogUtil.info("AD_OPEN_SplashJrttActivity", "csj onSplashRenderSuccess ");
        // A null ad becomes code -10004 and goes down the load-failure path, so the fallback chain
        // still runs.
        if (csjSplashAd == null) {
            this.notifyLoadFailure(-10004, "ad is null");
            return;
        }
        ADControl.filterSingle(new SplashRenderCallback(this), csjSplashAd);
    }

    /**
     * Static bridge that SplashRenderCallback uses to report a rejected ad.
     */
    public static void reportFailure(final SplashLoadListener splashLoadListener, final int n, final String s) {
        splashLoadListener.notifyLoadFailure(n, s);
    }
}
