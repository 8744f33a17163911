// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), not the real one: only what the project calls.
package com.kwad.sdk.api;

import android.content.Context;

import adstub.Placeholder;

public class KsAdSDK {
    private static SdkConfig config;
    private static boolean personalRecommend = true, programmaticRecommend = true;

    /** Keeps the config and answers its init callback with success on the main thread. */
    public static boolean init(Context ctx, SdkConfig cfg) {
        config = cfg;
        if (cfg.initCallback != null) Placeholder.post(cfg.initCallback::onSuccess);
        return true;
    }

    /** Answers the start callback: success once init has run. */
    public static void start() {
        if (config != null && config.startCallback != null) Placeholder.post(config.startCallback::onSuccess);
    }

    public static void setPersonalRecommend(boolean v) {
        personalRecommend = v;
    }

    public static void setProgrammaticRecommend(boolean v) {
        programmaticRecommend = v;
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }

    public static String getSDKVersion() {
        return "0-stand-in";
    }
}
