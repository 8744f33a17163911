// Stand-in for the Huawei ads SDK (com.huawei.hms.ads), not the real one: only what the project calls.
// load fills the view with the placeholder and reports loaded and showed (or onAdFailedToLoad for an
// empty ad id), then onAdDismissed after Placeholder.showMillis; a click on it reports onAdClick.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;

import adstub.Placeholder;

public class SplashView extends FrameLayout {
    private SplashAdDisplayListener displayListener = new SplashAdDisplayListener() {
    };
    private int audioFocusType;

    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }

    public SplashView(Context context) {
        super(context);
    }

    public void setAdDisplayListener(SplashAdDisplayListener l) {
        displayListener = l;
    }

    public void setAudioFocusType(int type) {
        audioFocusType = type;
    }

    public void load(String adId, int orientation, AdParam param, SplashAdLoadListener listener) {
        Placeholder.post(() -> {
            if (Placeholder.noSlot(adId)) {
                listener.onAdFailedToLoad(Placeholder.NO_SLOT);
                return;
            }
            removeAllViews();
            addView(Placeholder.view(getContext(), v -> displayListener.onAdClick()),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onAdLoaded();
            displayListener.onAdShowed();
            Placeholder.later(listener::onAdDismissed);
        });
    }
}
