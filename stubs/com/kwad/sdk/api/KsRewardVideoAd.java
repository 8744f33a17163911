// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not the real one: only what the project calls.
// showRewardVideoAd covers the activity with the placeholder, reports show and play start, and
// after Placeholder.showMillis play end, reward and dismissal; a click on it reports onAdClicked.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

import adstub.Placeholder;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onPageDismiss();

        void onPageDismiss(int reason);

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int what, int extra);

        void onVideoSkipToEnd(long skipTimeMillis);

        void onSkippedVideo();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int taskType, int currentTaskStatus);
    }

    KsRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        listener = l;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        View cover = Placeholder.cover(activity, v -> listener.onAdClicked());
        Placeholder.post(() -> {
            listener.onAdShow();
            listener.onVideoPlayStart();
        });
        Placeholder.later(() -> {
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            Placeholder.remove(cover);
            listener.onPageDismiss();
        });
    }
}
