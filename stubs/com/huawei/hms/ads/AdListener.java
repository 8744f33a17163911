// Stand-in for the Huawei ads SDK (com.huawei.hms.ads), not the real one: only what the project calls.
package com.huawei.hms.ads;

/** Ad events; the app overrides the ones it needs. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdLeave() {
    }
}
