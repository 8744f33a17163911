// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not the real one: only what the project calls.
// showInterstitialAd covers the activity with the placeholder, reports onAdShow, and closes after
// Placeholder.showMillis; a click on it reports onAdClicked.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

import adstub.Placeholder;

public class KsInterstitialAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    KsInterstitialAd() {
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        listener = l;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        View cover = Placeholder.cover(activity, v -> listener.onAdClicked());
        Placeholder.post(listener::onAdShow);
        Placeholder.later(() -> {
            Placeholder.remove(cover);
            listener.onAdClosed();
            listener.onPageDismiss();
        });
    }
}
