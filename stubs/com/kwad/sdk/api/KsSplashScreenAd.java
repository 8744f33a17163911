// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not the real one: only what the project calls.
// getView gives the placeholder: once on screen it reports onAdShowStart, and onAdShowEnd after
// Placeholder.showMillis; a click on it reports onAdClicked.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstub.Placeholder;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd() {
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View v = Placeholder.view(context, x -> listener.onAdClicked());
        v.post(() -> {
            listener.onAdShowStart();
            Placeholder.later(listener::onAdShowEnd);
        });
        return v;
    }
}
