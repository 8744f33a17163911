/*
 * Places a CSJ splash ad that has come back from the filter step into the container held by its
 * CsjSplashLoadListener. A null ad is reported as load failure -10003, which goes into the
 * helper's retry-or-finish path. Otherwise the container is cleared and shown, the ad view is
 * added, and the interaction listener is attached. A download listener is added only for
 * interaction type 4.
 */
package com.by.zhangying.adhelper.helper;

import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class CsjSplashAdCallback implements ADControl.Callback2<CSJSplashAd> {

    public final CsjSplashLoadListener loadListener;

    public CsjSplashAdCallback(CsjSplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onResult(CSJSplashAd csjSplashAd) {
        if (csjSplashAd == null) {
            loadListener.loadFail(-10003, "ads is verify fail");
            return;
        }
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(loadListener.activity, loadListener.config, "成功→");
        }
        if (loadListener.container.getChildCount() > 0) {
            loadListener.container.removeAllViews();
        }
        loadListener.container.setVisibility(View.VISIBLE);
        View splashView = csjSplashAd.getSplashView();
        // With no view, or with the activity already finishing, the round ends through
        // finishNoAwait. That path still waits out the rest of the minimum display time, and the
        // listeners below are attached anyway.
        if (splashView != null && !loadListener.activity.isFinishing()) {
            loadListener.container.addView(splashView);
        } else {
            loadListener.splashHelper.finishNoAwait();
        }
        csjSplashAd.setSplashAdListener(new CsjSplashInteractionListener(this));
        if (csjSplashAd.getInteractionType() == 4) {
            csjSplashAd.setDownloadListener(new CsjDownloadListener(this));
        }
    }

}
