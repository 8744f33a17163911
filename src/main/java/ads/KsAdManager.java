/*
 * Initializes and starts KsAdSDK, queueing callbacks while start-up runs and answering them from
 * the SDK's init and start callbacks. init uses AD flags with 64 to decide whether a start is
 * needed, queues the callback and calls initSdk when no attempt is in progress. initSdk sets the
 * recommendation switches, builds an SdkConfig and calls KsAdSDK.init then start. A start success
 * updates the flags and answers true; either failure resets both guards, updates the flags and
 * answers false. The custom controller refuses location, MAC, network state, installed packages,
 * phone state and OAID, and returns null for every identifier.
 */
package ads;

import android.content.Context;
import android.location.Location;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.config.AD;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;
import callback.AdCallback;
import util.LogUtil;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

public class KsAdManager {
    /**
     * Set by init before initSdk and cleared by the start success or either failure callback;
     * while it is true, new init calls only queue their callback.
     */
    private static volatile boolean initializing = false;
    /**
     * Set on the first initSdk call and cleared only when init or start fails, so KsAdSDK init and
     * start run again only on a retry after a failure.
     */
    private static AtomicBoolean initStarted = new AtomicBoolean(false);
    private static final Queue<AdCallback> pendingCallbacks = new LinkedList<>();
    /**
     * Both switches are fixed at true here and are read only when the SDK is set up.
     */
    private static boolean showNotification = true;//是否显示通知栏
    private static boolean programmaticRecommend = true;//是否允许程序化广告推荐

    private static void initSdk(Context context) {
        // 只初始化一次
        if (initStarted.getAndSet(true)) return;
        KsAdSDK.setPersonalRecommend(AD.isPersonalAllowed());//是否允许SDK展示个性化推荐广告
        KsAdSDK.setProgrammaticRecommend(programmaticRecommend);//是否允许使用程序化广告
        // The init callback's success does nothing, so queued callbacks are answered only by the
        // start callback or by a failure.
        KsAdSDK.init(context, buildConfig(context));
        KsAdSDK.start();
    }

    private static SdkConfig buildConfig(final Context context) {
        SdkConfig sdkConfig = new SdkConfig.Builder()
                .appId(AD.ksAppId)
                .appName(context.getString(R.string.app_name))
                .showNotification(showNotification)
                .debug(AD.isAdEnabled())
                .setInitCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onFail(int code, String message) {
                        // Both guards are reset, and the queue is copied and cleared before
                        // answering, so a callback that calls init again joins a fresh attempt.
                        initStarted.set(false);
                        AD.removeFlagB(64);
                        AD.addFlagC(64);
                        initializing = false;
                        Queue<AdCallback> drained = new LinkedList<>(pendingCallbacks);
                        pendingCallbacks.clear();
                        AdCallback cb;
                        while ((cb = drained.poll()) != null) cb.onResult(false);
                    }
                })
                .setStartCallback(new KsInitCallback(){
                    @Override
                    public void onSuccess() {
                        // Flags and initializing are updated before the queue is drained, so the
                        // state is final when callbacks run.
                        AD.addFlagB(64);
                        AD.addFlagC(64);
                        initializing = false;
                        AdCallback cb;
                        while ((cb = pendingCallbacks.poll()) != null) cb.onResult(true);
                    }
                    @Override
                    public void onFail(int code, String message) {
                        // Same recovery as an init failure.
                        initStarted.set(false);
                        AD.removeFlagB(64);
                        AD.addFlagC(64);
                        initializing = false;
                        Queue<AdCallback> drained = new LinkedList<>(pendingCallbacks);
                        pendingCallbacks.clear();
                        AdCallback cb;
                        while ((cb = drained.poll()) != null) cb.onResult(false);
                    }
                })
                .customController(new KsCustomController() {
                    // Every boolean here returns false and every getter returns null, so this
                    // controller gives the SDK none of these values.
                    @Override
                    public boolean canReadLocation() {
                        return false;
                    }
                    @Override
                    public Location getLocation() {
                        return null;
                    }
                    @Override
                    public boolean canUseMacAddress() {
                        return false;
                    }
                    @Override
                    public boolean canUseNetworkState() {
                        return false;
                    }
                    @Override
                    public boolean canReadInstalledPackages() {
                        return false;
                    }
                    @Override
                    public boolean canUsePhoneState() {
                        return false;
                    }
                    @Override
                    public String getImei() {
                        return null;
                    }
                    @Override
                    public boolean canUseOaid() {
                        return false;
                    }
                    @Override
                    public String getOaid() {
                        return null;
                    }
                    @Override
                    public String getAndroidId() {
                        return null;
                    }
                })
                .build();
        return sdkConfig;
    }

    public static void init(AdCallback cb) {
        if (AD.flagNotSetC(64) || AD.isFlagClearB(64)) {
            LogUtil.debug("INIT_KsAdManager", "ks init", true);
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
        // Acts only when AD.hasFlagB(64) holds; before that, initSdk applies
        // AD.isPersonalAllowed() itself.
        if (AD.hasFlagB(64)) {
            KsAdSDK.setPersonalRecommend(boo);
        }
    }
}
