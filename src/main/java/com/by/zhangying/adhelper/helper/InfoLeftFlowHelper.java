/*
 * Shows an information-flow ad inside a caller's container by routing the request through an
 * AdFixLayout. The container is used if it already is one; otherwise its first child is reused if
 * that is one, and failing both a wrapper is created from the container. ADControl.isAdShowNext
 * gates the request: a refusal is logged and reported to the listener, and an approval passes the
 * config to the wrapper's triggerAdConfig.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.view.AdFixLayout;

import listener.AdListener2;
import util.LogUtil;

public class InfoLeftFlowHelper {

    public String tag="AD_InformationLeftFlowHelper";

    /**
     * The singleton is created when Holder is first initialized, which normally happens on the
     * first getInstance call.
     */
    public static final class Holder {
        public static final InfoLeftFlowHelper instance = new InfoLeftFlowHelper();

        public static InfoLeftFlowHelper getInstance() {
            return instance;
        }
    }

    public InfoLeftFlowHelper() {
    }

    public static InfoLeftFlowHelper getInstance() {
        return Holder.getInstance();
    }

    public void showInfoAd(Activity act,final ViewGroup infoLayout, ADConfig config, final AdListener2 listener) {
        LogUtil.logDebug(tag, "["+config.getLinkAdId() + "] showInfoAd "+config);
        ViewGroup parentlayout = infoLayout;
        if (!(parentlayout instanceof AdFixLayout))
            parentlayout = (infoLayout.getChildAt(0) instanceof AdFixLayout)
                    ? (AdFixLayout) infoLayout.getChildAt(0) : AdFixLayout.create(infoLayout);
        if (!ADControl.isAdShowNext(act,(AdFixLayout) parentlayout, config, listener)) {
            LogUtil.logEvent(tag, config.getLinkAdId() + " l_info off.",true);
            if (listener != null){
                // Code -10002 with "skip" marks a request that was gated off, not a load failure;
                // with a null listener nothing is reported.
                listener.onAdFailed(-10002, "skip");
            }
            return;
        }

        ((AdFixLayout) parentlayout).triggerAdConfig(act,config, listener);
    }
}
