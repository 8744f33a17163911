// Stand-in for the ByteDance CSJ ad SDK (com.bytedance.sdk.openadsdk), not the real one: only what the project calls.
// showRewardVideoAd covers the activity with the placeholder, reports onAdShow, and after
// Placeholder.showMillis completes, grants the reward and closes; a click reports onAdVideoBarClick.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import adstub.Placeholder;

public class TTRewardVideoAd {
    private final Map<String, Object> extraInfo = new HashMap<>();
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    TTRewardVideoAd() {
        extraInfo.put("request_id", UUID.randomUUID().toString());
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        listener = l;
    }

    /** No download runs behind the placeholder, so the listener hears it is idle. */
    public void setDownloadListener(TTAppDownloadListener l) {
        downloadListener = l;
        Placeholder.post(l::onIdle);
    }

    public void showRewardVideoAd(Activity activity) {
        View cover = Placeholder.cover(activity, v -> listener.onAdVideoBarClick());
        Placeholder.post(listener::onAdShow);
        Placeholder.later(() -> {
            listener.onVideoComplete();
            listener.onRewardVerify(true, 0, "", 0, "");
            listener.onRewardArrived(true, 0, new Bundle());
            Placeholder.remove(cover);
            listener.onAdClose();
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extraInfo;
    }
}
