// Stand-in for the Huawei ads SDK (com.huawei.hms.ads), not the real one: only what the project calls.
// loadAd answers onRewardedLoaded (or onRewardAdFailedToLoad for an empty ad id); show covers the
// activity with the placeholder, reports opened, then after Placeholder.showMillis the reward and close.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;

import adstub.Placeholder;

public class RewardAd {
    private final String adId;
    private VideoConfiguration videoConfiguration;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void setVideoConfiguration(VideoConfiguration v) {
        videoConfiguration = v;
    }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        Placeholder.post(() -> {
            if (Placeholder.noSlot(adId)) {
                listener.onRewardAdFailedToLoad(Placeholder.NO_SLOT);
                return;
            }
            listener.onRewardedLoaded();
        });
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        View cover = Placeholder.cover(activity, null);
        Placeholder.post(listener::onRewardAdOpened);
        Placeholder.later(() -> {
            listener.onRewarded(new Reward("", 1));
            Placeholder.remove(cover);
            listener.onRewardAdClosed();
        });
    }
}
