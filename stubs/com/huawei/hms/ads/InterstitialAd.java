// Stand-in for the Huawei ads SDK (com.huawei.hms.ads), not the real one: only what the project calls.
// loadAd answers onAdLoaded (or onAdFailed for an empty ad id); show covers the activity with the
// placeholder, reports opened and impression, and closes after Placeholder.showMillis.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import adstub.Placeholder;

public class InterstitialAd {
    private final Context context;
    private String adId;
    private AdListener listener = new AdListener() {
    };
    private VideoConfiguration videoConfiguration;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdId(String id) {
        adId = id;
    }

    public void setAdListener(AdListener l) {
        listener = l;
    }

    public void setVideoConfiguration(VideoConfiguration v) {
        videoConfiguration = v;
    }

    public void loadAd(AdParam param) {
        Placeholder.post(() -> {
            if (Placeholder.noSlot(adId)) {
                listener.onAdFailed(Placeholder.NO_SLOT);
                return;
            }
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded || !(context instanceof Activity)) return;
        loaded = false;
        View cover = Placeholder.cover((Activity) context, v -> listener.onAdClicked());
        Placeholder.post(() -> {
            listener.onAdOpened();
            listener.onAdImpression();
        });
        Placeholder.later(() -> {
            Placeholder.remove(cover);
            listener.onAdClosed();
        });
    }
}
