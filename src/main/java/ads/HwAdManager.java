/*
 * Initializes HwAds with the same queue-and-flag pattern as the other managers, but synchronously.
 * HwAds.init runs on the calling thread, and on success or any Throwable the AD flags with 128 are
 * updated, initializing is cleared and the queue, including the caller's callback, is answered.
 * The current personalization choice is then pushed to the HwAds request options.
 */
package ads;

import android.content.Context;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.config.AD;
import com.huawei.hms.ads.HwAds;
import callback.AdCallback;
import util.LogUtil;

import java.util.LinkedList;
import java.util.Queue;

public class HwAdManager {
    private static volatile boolean initializing = false;
    private static final Queue<AdCallback> pendingCallbacks = new LinkedList<>();

    private static void initSdk(Context context) {
        try {
            //初始化华为SDK
            HwAds.init(context);
            LogUtil.info("INIT_HwAdManager", "HwAdSDK启动成功");
            AD.addFlagB(128);
            AD.addFlagC(128);
            initializing = false;
            AdCallback cb;
            while ((cb = pendingCallbacks.poll()) != null) cb.onResult(true);
        } catch (Throwable e) {
            LogUtil.exception("INIT_HwAdManager", "HwAdSDK初始化失败--->", e);
            AD.removeFlagB(128);
            AD.addFlagC(128);
            initializing = false;
            AdCallback cb;
            while ((cb = pendingCallbacks.poll()) != null) cb.onResult(false);
        }
        // Runs after either outcome, but changes HwAds only when AD.hasFlagB(128) holds.
        updatePersonalizedState(AD.isPersonalAllowed());
    }

    public static void init(AdCallback cb) {
        if (AD.flagNotSetC(128) || AD.isFlagClearB(128)) {
            LogUtil.debug("INIT_HwAdManager", "hw init", true);
            if (cb != null) pendingCallbacks.add(cb);
            if (!initializing) {
                initializing = true;
                initSdk(AdManager.getAppContext());
            }
        } else {
            if (cb != null) cb.onResult(true);
        }
    }

    public static void updatePersonalizedState(boolean boo) {
        if (AD.hasFlagB(128)) {
            // All three non-personalized options are set to 1 when personalization is refused and
            // 0 when it is allowed; toBuilder keeps the other existing request options.
            HwAds.setRequestOptions(
                    HwAds.getRequestOptions().toBuilder()
                            .setNonPersonalizedAd(boo ? 0 : 1)
                            .setHwNonPersonalizedAd(boo ? 0 : 1)
                            .setThirdNonPersonalizedAd(boo ? 0 : 1)
                            .build());
        }
    }
}
