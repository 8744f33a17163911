// Stand-in for the Huawei ads SDK (com.huawei.hms.ads), not the real one: only what the project calls.
// loadAds hands each placeholder ad to the loaded listener, then reports onAdLoaded to the ad
// listener (or only onAdFailed for an empty ad id).
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

import adstub.Placeholder;

public class NativeAdLoader {
    private final Builder b;

    NativeAdLoader(Builder b) {
        this.b = b;
    }

    public void loadAds(AdParam param, int count) {
        Placeholder.post(() -> {
            if (Placeholder.noSlot(b.adId)) {
                b.adListener.onAdFailed(Placeholder.NO_SLOT);
                return;
            }
            for (int i = 0; i < Math.max(1, count); i++) b.loadedListener.onNativeAdLoaded(new NativeAd());
            b.adListener.onAdLoaded();
        });
    }

    public static class Builder {
        final String adId;
        NativeAd.NativeAdLoadedListener loadedListener = ad -> {
        };
        AdListener adListener = new AdListener() {
        };
        NativeAdConfiguration options;

        public Builder(Context context, String adId) {
            this.adId = adId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener l) {
            loadedListener = l;
            return this;
        }

        public Builder setAdListener(AdListener l) {
            adListener = l;
            return this;
        }

        public Builder setNativeAdOptions(NativeAdConfiguration o) {
            options = o;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
