// Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real one: only what the project calls.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

/** Keeps the settings the app hands over. */
public class GlobalSetting {
    private static final Map<String, Object> settings = new HashMap<>();

    public static void setChannel(int channel) {
        settings.put("channel", channel);
    }

    public static void setPersonalizedState(int state) {
        settings.put("personalized_state", state);
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
        settings.put("privacy_strategy", agree);
    }

    public static void setAgreeReadAndroidId(boolean agree) {
        settings.put("android_id", agree);
    }

    public static void setAgreeReadDeviceId(boolean agree) {
        settings.put("device_id", agree);
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        settings.put("app_install_status", enable);
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        settings.putAll(info);
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        settings.putAll(info);
    }
}
