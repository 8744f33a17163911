// Stand-in for the ByteDance CSJ ad SDK (com.bytedance.sdk.openadsdk), not the real one: only what the project calls.
package com.bytedance.sdk.openadsdk;

/**
 * This stub exposes the settings as public final fields with no getters, unlike the real
 * TTAdConfig, which offers getters such as getAppId.
 */
public class TTAdConfig {
    public final String appId, appName, data;
    public final boolean allowShowNotify, debug, supportMultiProcess;
    public final TTCustomController customController;

    TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        data = b.data;
        allowShowNotify = b.allowShowNotify;
        debug = b.debug;
        supportMultiProcess = b.supportMultiProcess;
        customController = b.customController;
    }

    public static class Builder {
        String appId, appName, data;
        boolean allowShowNotify, debug, supportMultiProcess;
        TTCustomController customController;

        public Builder appId(String v) {
            appId = v;
            return this;
        }

        public Builder appName(String v) {
            appName = v;
            return this;
        }

        public Builder allowShowNotify(boolean v) {
            allowShowNotify = v;
            return this;
        }

        public Builder debug(boolean v) {
            debug = v;
            return this;
        }

        public Builder supportMultiProcess(boolean v) {
            supportMultiProcess = v;
            return this;
        }

        public Builder customController(TTCustomController v) {
            customController = v;
            return this;
        }

        public Builder data(String v) {
            data = v;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
