/*
 * Shows an information-flow ad inside a caller's view group through a lazily created singleton. It
 * finds or creates an AdFixLayout container, then asks ADControl.isAdShowNext whether this ad may
 * show now. It then either reports a -10002 skip to the listener or hands the activity, config and
 * listener to the container's triggerAdConfig.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.view.AdFixLayout;

import util.LogUtil;

import listener.AdListener2;

public class InfoFlowAdHelper {
    public String tag = "AD_InformationFlowHelper";


    public static InfoFlowAdHelper getInstance() {
        return InfoFlowAdHelperHolder.getInstance();
    }

    private InfoFlowAdHelper() {
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which happens
     * on the first getInstance call, and the JVM runs that initialization once.
     */
    private static final class InfoFlowAdHelperHolder {

        private static final InfoFlowAdHelper INSTANCE = new InfoFlowAdHelper();

        private static InfoFlowAdHelper getInstance() {
            return InfoFlowAdHelperHolder.INSTANCE;
        }

    }

    /**
     * 描述:展示信息流广告
     */
    public void showInfoFlowAd(Activity act, ViewGroup viewGroup, final ADConfig config,
            AdListener2 listener) {
        // config must not be null, because it is dereferenced here before any check.
        LogUtil.logVerbose(tag, "[" + config.getLinkAdId() + "] showInfoAd " + config);
        // 查找或创建广告容器
        AdFixLayout adFixLayout;
        // The view group itself is used if it is an AdFixLayout, otherwise its first child if that
        // is one. An empty group returns null from getChildAt(0), which fails instanceof, so a new
        // container is created.
        if (!(viewGroup instanceof AdFixLayout)) {
            if (!(viewGroup.getChildAt(0) instanceof AdFixLayout)) {
                adFixLayout = AdFixLayout.create(viewGroup);
            } else {
                adFixLayout = (AdFixLayout) viewGroup.getChildAt(0);
            }
        } else {
            adFixLayout = (AdFixLayout) viewGroup;
        }
        if (!ADControl.isAdShowNext(act, adFixLayout, config, listener)) {
            LogUtil.logWarning(tag, "[" + config.getLinkAdId() + "] showInfoAd off.", true);
            // listener may be null; in that case a skip leaves only the warning log.
            if (listener != null) {
                listener.onAdFailed(-10002, "skip");
            }
            return;
        }
        adFixLayout.triggerAdConfig(act, config, listener);
    }
}
