// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not the real one: only what the project calls.
package com.kwad.sdk.api;

public class SdkConfig {
    public final String appId, appName;
    public final boolean showNotification, debug;
    /**
     * The stub KsAdSDK answers both callbacks with success whatever appId holds; the real SDK
     * checks the app id and can call onFail.
     */
    final KsInitCallback initCallback, startCallback;
    public final KsCustomController customController;

    SdkConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        showNotification = b.showNotification;
        debug = b.debug;
        initCallback = b.initCallback;
        startCallback = b.startCallback;
        customController = b.customController;
    }

    public static class Builder {
        String appId, appName;
        boolean showNotification, debug;
        KsInitCallback initCallback, startCallback;
        KsCustomController customController;

        public Builder appId(String v) {
            appId = v;
            return this;
        }

        public Builder appName(String v) {
            appName = v;
            return this;
        }

        public Builder showNotification(boolean v) {
            showNotification = v;
            return this;
        }

        public Builder debug(boolean v) {
            debug = v;
            return this;
        }

        public Builder setInitCallback(KsInitCallback v) {
            initCallback = v;
            return this;
        }

        public Builder setStartCallback(KsInitCallback v) {
            startCallback = v;
            return this;
        }

        public Builder customController(KsCustomController v) {
            customController = v;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
