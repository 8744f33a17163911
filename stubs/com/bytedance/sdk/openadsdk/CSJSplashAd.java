// Stand-in for the ByteDance CSJ ad SDK (com.bytedance.sdk.openadsdk), not the real one: only what the project calls.
// The splash view is the placeholder: once it is on screen it reports onSplashAdShow, and closes
// with type 2 (countdown over) after Placeholder.showMillis; a click on it reports onSplashAdClick.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import adstub.Placeholder;

public class CSJSplashAd {
    private final Context context;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private View splashView;
    private SplashAdListener listener;
    private TTAppDownloadListener downloadListener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context) {
        this.context = context;
        extraInfo.put("request_id", UUID.randomUUID().toString());
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = Placeholder.view(context, v -> {
                if (listener != null) listener.onSplashAdClick(this);
            });
            splashView.post(() -> {
                if (listener != null) listener.onSplashAdShow(this);
                Placeholder.later(() -> {
                    if (listener != null) listener.onSplashAdClose(this, 2);
                });
            });
        }
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener l) {
        listener = l;
    }

    /** 3 opens a landing page; the placeholder is no download (4). */
    public int getInteractionType() {
        return 3;
    }

    public void setDownloadListener(TTAppDownloadListener l) {
        downloadListener = l;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extraInfo;
    }
}
