/*
 * Tracks download progress for an app-install ad shown through a TTRewardVideoAd. Only the shared
 * downloadActive flag is written, on the RewardVideoHelper reached through
 * handler.listener.helper. The other download stages are just logged under that helper's tag.
 */
package com.by.zhangying.adhelper.helper;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import util.LogUtil;

public class RewardVideoDownloadListener implements TTAppDownloadListener {

    /**
     * The only route to the helper: every callback reads its tag or flag through
     * handler.listener.helper.
     */
    public final RewardVideoLoadHandler handler;

    public RewardVideoDownloadListener(RewardVideoLoadHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onIdle() {
        // Idle means no download is running, so the shared flag is cleared.
        RewardVideoHelper.setDownloadActive(handler.listener.helper, false);
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Progress callbacks can repeat, so the check writes the flag only on the first one after
        // it was cleared (false to true).
        if (!RewardVideoHelper.isDownloadActive(handler.listener.helper)) {
            RewardVideoHelper.setDownloadActive(handler.listener.helper, true);
        }
        LogUtil.logDebug(RewardVideoHelper.getTag(handler.listener.helper), "pangolin onDownloadActive");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtil.logDebug(RewardVideoHelper.getTag(handler.listener.helper), "pangolin onDownloadPaused");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtil.logError(RewardVideoHelper.getTag(handler.listener.helper), "pangolin onDownloadFailed ", true);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        LogUtil.logDebug(RewardVideoHelper.getTag(handler.listener.helper), "pangolin onDownloadFinished");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        LogUtil.logDebug(RewardVideoHelper.getTag(handler.listener.helper), "pangolin onInstalled");
    }
}
