/*
 * Receives the ad after ADControl.filterSingle and puts its splash view in the activity's
 * container. It then attaches the show, click and close listener, plus a download listener when
 * the interaction type is 4. A null result counts as a failed verification (code -10003) and takes
 * the load-failure path.
 */
package com.by.zhangying.adhelper.activity;

import android.view.View;

import com.by.zhangying.adhelper.helper.ADControl;
import com.by.zhangying.adhelper.helper.ContainerLogger;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashRenderCallback implements ADControl.Callback2<CSJSplashAd> {
    public final SplashLoadListener loadListener;

    public SplashRenderCallback(final SplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onResult(final CSJSplashAd csjSplashAd) {
        if (csjSplashAd == null) {
            SplashLoadListener.reportFailure(this.loadListener, -10003, "ad is verify fail");
            return;
        }
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(SplashJrttActivity.getLaunchContext(), SplashJrttActivity.getLaunchConfig(), "成功→");
        }
        final View splashView = csjSplashAd.getSplashView();
        // A missing view, or an activity that is already finishing, ends the splash with no
        // transition. The listeners below are still attached in that case.
        if (splashView != null && !this.loadListener.activity.isFinishing()) {
            // Cleared first so the container holds only this ad's view.
            this.loadListener.activity.splashContainer.removeAllViews();
            this.loadListener.activity.splashContainer.addView(splashView);
        } else {
            SplashJrttActivity.finishFromListener(this.loadListener.activity, false);
        }
        csjSplashAd.setSplashAdListener(new SplashAdEventListener(this));
        if (csjSplashAd.getInteractionType() == 4) {
            csjSplashAd.setDownloadListener(new SplashDownloadListener(this));
        }
    }
}
