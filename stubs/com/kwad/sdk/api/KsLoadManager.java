// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not the real one: only what the project calls.
// Each load answers on the main thread: an error where the scene has no position id, else the
// placeholder ads.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adstub.Placeholder;

public class KsLoadManager {
    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    KsLoadManager() {
    }

    /**
     * Any position id of zero or below fails with this stub's own code; the real SDK requests ads
     * over the network and reports its own errors.
     */
    private static boolean noPos(KsScene scene) {
        return scene.getPosId() <= 0;
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        Placeholder.post(() -> {
            if (noPos(scene)) {
                listener.onError(Placeholder.NO_SLOT, Placeholder.NO_SLOT_MSG);
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        Placeholder.post(() -> {
            if (noPos(scene)) listener.onError(Placeholder.NO_SLOT, Placeholder.NO_SLOT_MSG);
            else listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        Placeholder.post(() -> {
            if (noPos(scene)) {
                listener.onError(Placeholder.NO_SLOT, Placeholder.NO_SLOT_MSG);
                return;
            }
            listener.onRequestResult(1);
            listener.onRewardVideoResult(Collections.singletonList(new KsRewardVideoAd()));
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        Placeholder.post(() -> {
            if (noPos(scene)) {
                listener.onError(Placeholder.NO_SLOT, Placeholder.NO_SLOT_MSG);
                return;
            }
            List<KsFeedAd> ads = new ArrayList<>();
            // At least one ad comes back even when adNum is zero or below; the real SDK may return
            // fewer ads than asked.
            for (int i = 0; i < Math.max(1, scene.getAdNum()); i++) ads.add(new KsFeedAd());
            listener.onFeedAdLoad(ads);
        });
    }
}
