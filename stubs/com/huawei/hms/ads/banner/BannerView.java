// Stand-in for the Huawei ads SDK (com.huawei.hms.ads), not the real one: only what the project calls.
// loadAd fills the view with the placeholder and reports onAdLoaded (or onAdFailed for an empty ad
// id); the impression follows once it is on screen, a click on it reports onAdClicked.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

import adstub.Placeholder;

public class BannerView extends FrameLayout {
    private String adId;
    private BannerAdSize size = BannerAdSize.BANNER_SIZE_ADVANCED;
    private AdListener listener = new AdListener() {
    };

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String id) {
        adId = id;
    }

    public void setBannerAdSize(BannerAdSize s) {
        size = s;
    }

    public void setAdListener(AdListener l) {
        listener = l;
    }

    public void loadAd(AdParam param) {
        Placeholder.post(() -> {
            if (Placeholder.noSlot(adId)) {
                listener.onAdFailed(Placeholder.NO_SLOT);
                return;
            }
            removeAllViews();
            int height = (int) (size.heightDp * getResources().getDisplayMetrics().density);
            addView(Placeholder.view(getContext(), v -> listener.onAdClicked()), ViewGroup.LayoutParams.MATCH_PARENT, height);
            listener.onAdLoaded();
            post(listener::onAdImpression);
        });
    }
}
