/*
 * Takes the ad handed on through ADControl.filterSingle and turns a null result into error -10003
 * via RewardVideoLoadListener.onError. Otherwise it records the fill, attaches the interaction and
 * download listeners, and shows the ad on the listener's activity.
 */
package com.by.zhangying.adhelper.helper;

import android.widget.Toast;

import com.by.zhangying.adhelper.AdManager;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import util.LogUtil;

public class RewardVideoLoadHandler implements ADControl.Callback2<TTRewardVideoAd> {
    public final RewardVideoLoadListener listener;

    public RewardVideoLoadHandler(RewardVideoLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(TTRewardVideoAd ad) {
        // A null here goes down the same handleLoadError path as a load failure, including any
        // retry.
        if (ad == null) {
            listener.onError(-10003, "ad is verify fail");
            return;
        }
        if (ContainerLogger.enabled) {
            ContainerLogger logger = ContainerLogger.getInstance();
            logger.log(listener.activity, listener.config, "成功→");
        }
        AdStatistics.getInstance().recordFillFor(listener.config, 1);
        Toast.makeText(AdManager.getAppContext(), "加载中，请稍后", Toast.LENGTH_SHORT).show();
        LogUtil.logDebug(RewardVideoHelper.getTag(listener.helper), "pangolin onRewardVideoAdLoad");
        // Both listeners are attached before showRewardVideoAd, so they receive this ad's show,
        // reward, close and download events.
        ad.setRewardAdInteractionListener(new RewardVideoInteractionListener(this, ad));
        ad.setDownloadListener(new RewardVideoDownloadListener(this));
        ad.showRewardVideoAd(listener.activity);
    }
}
