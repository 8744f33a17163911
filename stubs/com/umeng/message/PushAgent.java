// Stand-in for UMeng push's PushAgent (the SDK at the version the code uses is not served).
// Registration answers with a token made from the device id; no messages arrive.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.message.api.UPushRegisterCallback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;
    private String resourcePackageName;
    private String registrationId;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    /** Answers on the main thread with a token derived from the device id. */
    public void register(UPushRegisterCallback callback) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (deviceId == null || deviceId.isEmpty()) {
                if (callback != null) callback.onFailure("-1", "no device id");
                return;
            }
            registrationId = UUID.nameUUIDFromBytes((context.getPackageName() + deviceId)
                    .getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            if (callback != null) callback.onSuccess(registrationId);
        });
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }
}
