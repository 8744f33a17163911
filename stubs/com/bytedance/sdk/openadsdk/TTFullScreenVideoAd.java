// Stand-in for the ByteDance CSJ ad SDK (com.bytedance.sdk.openadsdk), not the real one: only what the project calls.
// showFullScreenVideoAd covers the activity with the placeholder, reports onAdShow, and after
// Placeholder.showMillis completes and closes; a click on it reports onAdVideoBarClick.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import adstub.Placeholder;

public class TTFullScreenVideoAd {
    private final Map<String, Object> extraInfo = new HashMap<>();
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd() {
        extraInfo.put("request_id", UUID.randomUUID().toString());
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
        listener = l;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        View cover = Placeholder.cover(activity, v -> listener.onAdVideoBarClick());
        Placeholder.post(listener::onAdShow);
        Placeholder.later(() -> {
            listener.onVideoComplete();
            Placeholder.remove(cover);
            listener.onAdClose();
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extraInfo;
    }
}
