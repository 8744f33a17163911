/*
 * Handles the show, click, reward and close events of one displayed TTRewardVideoAd. Video
 * completion or a valid reward sets the helper's shared rewardGranted flag. On close that flag
 * picks between success and the close error for the request's callbacks. ADControl.showAfterClose
 * is cleared on show and set on close or video error.
 */
package com.by.zhangying.adhelper.helper;

import android.os.Bundle;

import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdErrorReporter;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import util.LogUtil;

public class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final RewardVideoLoadHandler handler;
    public final TTRewardVideoAd ad;
    /**
     * Time of onAdShow, sent with the click in onAdVideoBarClick; it stays 0 if a click comes
     * before any show.
     */
    public long shownAt;

    public RewardVideoInteractionListener(RewardVideoLoadHandler handler, TTRewardVideoAd ad) {
        this.handler = handler;
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        // 广告已展示，重置 showAfterClose
        ADControl.showAfterClose.set(false);
        LogUtil.logDebug(RewardVideoHelper.getTag(handler.listener.helper), "pangolin onAdShow");
        shownAt = System.currentTimeMillis();
        AdErrorReporter.reportEvent(handler.listener.activity, "csj_video_show");
        AdStatistics.getInstance().recordClickFor(handler.listener.config);
    }

    @Override
    public void onAdVideoBarClick() {
        AdErrorReporter.reportEvent(handler.listener.activity, "csj_video_click");
        LogUtil.logDebug(RewardVideoHelper.getTag(handler.listener.helper), "pangolin onAdVideoBarClick");
        AdStatistics.getInstance().recordRequestFor(handler.listener.config, shownAt, ad.getMediaExtraInfo());
    }

    @Override
    public void onAdClose() {
        // 广告已关闭
        ADControl.showAfterClose.set(true);
        LogUtil.logDebug(RewardVideoHelper.getTag(handler.listener.helper), "pangolin onAdClose");
        // loadCsjAd reset this flag, and onVideoComplete or onRewardArrived set it, so true means
        // this ad earned its reward.
        if (RewardVideoHelper.isRewardGranted(handler.listener.helper)) {
            if (handler.listener.showCallback != null) {
                handler.listener.showCallback.onSuccess();
            }
            if (handler.listener.adCallback != null) {
                handler.listener.adCallback.onSuccess();
            }
        } else {
            AdStatistics.getInstance().recordCloseFor(handler.listener.config);
            // An early close counts as an error only in primary mode; otherwise showCallback still
            // gets onSuccess. adCallback always gets onFailure with closeMsg.
            if (handler.listener.showCallback != null) {
                if (AD.isPrimaryMode()) {
                    handler.listener.showCallback.onError(-1, new Exception(RewardVideoHelper.getCloseMsg(handler.listener.helper)));
                } else {
                    handler.listener.showCallback.onSuccess();
                }
            }
            if (handler.listener.adCallback != null) {
                handler.listener.adCallback.onFailure(RewardVideoHelper.getCloseMsg(handler.listener.helper));
            }
        }
    }

    @Override
    public void onVideoComplete() {
        // The reward counts once: if onRewardArrived already granted it, no second end event or
        // skip record is made.
        if (!RewardVideoHelper.isRewardGranted(handler.listener.helper)) {
            RewardVideoHelper.setRewardGranted(handler.listener.helper, true);
            AdErrorReporter.reportEvent(handler.listener.activity, "csj_video_end");
            LogUtil.logDebug(RewardVideoHelper.getTag(handler.listener.helper), "pangolin onVideoComplete");
            AdStatistics.getInstance().recordSkipFor(handler.listener.config);
        }
    }

    @Override
    public void onVideoError() {
        // 视频出错
        ADControl.showAfterClose.set(true);
        // Reports and records the error with code 0 and message "no message", but calls neither
        // showCallback nor adCallback.
        AdErrorReporter.reportEvent(handler.listener.activity, "csj_video_show_error");
        AdErrorReporter.reportCsjError(4, 0, "no message");
        AdStatistics.getInstance().recordFailureFor(handler.listener.config, 0, "no message");
        LogUtil.logError(RewardVideoHelper.getTag(handler.listener.helper), "pangolin onVideoError", true);
    }

    @Override
    public void onSkippedVideo() {
        LogUtil.logDebug(RewardVideoHelper.getTag(handler.listener.helper), "pangolin onSkippedVideo");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {

    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        String message = "isRewardValid:" + isRewardValid + " rewardType:" + rewardType + " extraInfo:" + extraInfo;
        LogUtil.logDebug(RewardVideoHelper.getTag(handler.listener.helper), "onRewardArrived Callback --> " + message);
        // Only a valid reward grants. It shares the once-only guard with onVideoComplete, so
        // whichever of the two comes first records it.
        if (isRewardValid && !RewardVideoHelper.isRewardGranted(handler.listener.helper)) {
            RewardVideoHelper.setRewardGranted(handler.listener.helper, true);
            AdErrorReporter.reportEvent(handler.listener.activity, "csj_video_end");
            LogUtil.logDebug(RewardVideoHelper.getTag(handler.listener.helper), "pangolin onVideoComplete");
            AdStatistics.getInstance().recordSkipFor(handler.listener.config);
        }
    }
}
