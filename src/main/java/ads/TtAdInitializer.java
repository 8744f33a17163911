/*
 * Starts the TTAdSdk ad library on demand and reports the outcome to every caller that is waiting.
 * initIfNeeded queues the caller's AdCallback and, if no attempt is running, calls init, which
 * builds a TTAdConfig with buildConfig, initializes the SDK and starts it. The start callback goes
 * to handleSuccess or handleFailure, which move to the main thread, update the AD flags, clear
 * initializing and answer the queued callbacks. The static fields initialized, initializing and
 * pendingCallbacks carry state between these steps, and updateConfig pushes a rebuilt config only
 * while AD flag B(2) is set.
 */
package ads;

import android.content.Context;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.config.AD;
import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONObject;

import callback.AdCallback;
import app.client.ClientManager;
import util.LogUtil;
import dpwidget.DrawWidgetFactory;

public class TtAdInitializer {
    @Deprecated
    public static boolean legacyFlag = true;
    /**
     * Read each time buildConfig runs, so a change reaches the SDK only through a later init or
     * updateConfig.
     */
    public static boolean allowShowNotify = true;
    public static boolean multiProcess = false;
    /**
     * Set by init once start is requested; getAdManager checks it.
     */
    public static boolean initialized;
    /**
     * True from the first initIfNeeded that calls init until handleSuccess or handleFailure clears
     * it, so later callers only queue.
     */
    public static volatile boolean initializing;
    /**
     * Callbacks waiting for the current attempt; flushPendingCallbacks answers and empties them.
     */
    public static final Queue<AdCallback> pendingCallbacks = new LinkedList<>();

    /**
     * Entry points for the start callback; both delegate to handlers that move to the main thread
     * first.
     */
    public static void notifySuccess(Context context) {
        handleSuccess(context);
    }

    public static void notifyFailure(Context context, int code, String msg) {
        handleFailure(context, code, msg);
    }

    public static TTAdConfig defaultConfig(Context context) {
        return buildConfig(context, AD.isPersonalAllowed());
    }

    public static TTAdConfig buildConfig(Context context, boolean isPersonal) {
        // An empty app_name falls back to the literal "NAME".
        String appName = context.getString(R.string.app_name);
        if (LogUtil.isEmpty(appName)) {
            appName = "NAME";
        }

        return new TTAdConfig.Builder()
                .appId(AD.csjAppId)
                .appName(appName)
                .allowShowNotify(allowShowNotify)
                .debug(AD.isAdEnabled())
                .supportMultiProcess(multiProcess)
                .customController(new TTCustomController() {
                    // Every isCanUse and alist answer follows AD.hasPrivacyFlag(); the get
                    // overrides return the superclass default, except getDevOaid.
                    @Override
                    public boolean alist() {
                        return AD.hasPrivacyFlag();
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return AD.hasPrivacyFlag();
                    }

                    @Override
                    public String getMacAddress() {
                        return super.getMacAddress();
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return AD.hasPrivacyFlag();
                    }

                    @Override
                    public String getDevImei() {
                        return super.getDevImei();
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return AD.hasPrivacyFlag();
                    }

                    @Override
                    public LocationProvider getTTLocation() {
                        return super.getTTLocation();
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return AD.hasPrivacyFlag();
                    }

                    @Override
                    public String getAndroidId() {
                        return super.getAndroidId();
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return AD.hasPrivacyFlag();
                    }

                    @Override
                    public boolean isCanUsePermissionRecordAudio() {
                        return AD.hasPrivacyFlag();
                    }

                    @Override
                    public String getDevOaid() {
                        LogUtil.logDebug("INIT_TTAdManagerHolder", "getDevOaid"); // 获取oaid
                        // AD.getOaid() is used when non-null; otherwise the SDK's own default is
                        // returned.
                        if (AD.getOaid() == null)
                            return super.getDevOaid();
                        return AD.getOaid();
                    }
                }).data(buildPersonalAdsJson(isPersonal ? "1" : "0"))
                .build();

    }

    /**
     * The guard also passes when AD flag B(2) is clear, which handleFailure causes, so init runs
     * again after a failed start even though initialized is already true.
     */
    public static void init(Context context) {
        if (!initialized || AD.isFlagClearB(2)) {
            // An empty app id goes through the normal failure path, so queued callbacks get false
            // and initializing is reset.
            if (LogUtil.isEmpty(AD.csjAppId)) {
                notifyFailure(context, -1, "jrtt appid is null");
                return;
            }
            ClientManager.getInstance().sendPrivacy(6);
            TTAdConfig cfg = defaultConfig(context);
            try {
                TTAdSdk.init(context, cfg);
            } catch (NoSuchMethodError e) {
                LogUtil.logInfo("INIT_TTAdManagerHolder", "jrtt init catch " + e.getLocalizedMessage(), true);
                // fall back to a reflective call when the linked signature differs
                try {
                    java.lang.reflect.Method m = TTAdSdk.class.getMethod("init", Context.class, TTAdConfig.class);
                    m.invoke(null, context, cfg);
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
                    // Reflective failures leave init as an unchecked exception before initialized
                    // is set or start is called.
                    throw new RuntimeException(ex);
                }
            }
            // Set as soon as start is requested, before success or fail arrive. A failed start
            // clears flag B(2), so a later init runs again.
            initialized = true;
            // success and fail may arrive off the main thread; the handlers re-post themselves.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    notifySuccess(context);
                }

                @Override
                public void fail(int code, String msg) {
                    notifyFailure(context, code, msg);
                }
            });
        }
    }


    /**
     * Passing this check only means start was requested, not that it succeeded.
     */
    public static TTAdManager getAdManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    /**
     * For "1" the result is [{"name":"personal_ads_type","value":"1"}]; if building throws, the
     * empty string is returned.
     */
    public static String buildPersonalAdsJson(String value) {
        try {
            JSONArray array = new JSONArray();
            JSONObject obj = new JSONObject();
            obj.put("name", "personal_ads_type");
            obj.put("value", value);
            array.put(obj);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Answers true at once when the done check holds, queues and starts an attempt when
     * AD.hasFlagU(14), and otherwise answers false at once.
     */
    public static void initIfNeeded(AdCallback callback) {
        if (!AD.flagNotSetC(14) && !AD.isFlagClearB(14)) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }

        if (AD.hasFlagU(4)) {
            // Flag 4 is set when the file named AD.appKey plus ".json" has content, and cleared
            // otherwise.
            AD.setFlagOrClear(4, LogUtil.hasContent(LogUtil.FileUtils.readFile(AD.appKey + ".json")));
        }
        LogUtil.logInfo("INIT_TTAdManagerHolder", "jrtt init", true);
        if (AD.hasFlagU(14)) {
            if (callback != null) {
                pendingCallbacks.add(callback);
            }
            // Only the first caller of an attempt calls init; the rest wait in the queue for the
            // same outcome.
            if (!initializing) {
                initializing = true;
                init(AdManager.getAppContext());
            }
        } else if (callback != null) {
            callback.onResult(false);
        }

    }

    /**
     * Off the main thread it posts retryFailure and returns, so the flag updates and callback
     * flush always run on the main thread.
     */
    public static void handleFailure(Context context, int code, String msg) {
        if (!LogUtil.MainThread.isMainThread()) {
            LogUtil.MainThread.post(() -> retryFailure(context, code, msg));
            return;
        }
        LogUtil.logError("INIT_TTAdManagerHolder", "jrtt init fail " + code + " " + msg, true);
        // Removing B(2) reopens init's guard for the next attempt; C(2) is added on both outcomes.
        AD.removeFlagB(2);
        AD.addFlagC(2);
        // initializing is cleared before the flush, so a callback that calls initIfNeeded starts a
        // fresh attempt instead of waiting forever.
        initializing = false;
        flushPendingCallbacks(false);
        // The video and novel steps run after a failure as well as after a success.
        if (AD.hasFlagU(4)) {
            DrawWidgetFactory.getInstance().init(context);
            LogUtil.logInfo("INIT_TTAdManagerHolder", "jrtt-video init", true);
        }
        if (AD.hasFlagU(8)) {
            AD.clearFlagA(8);
            AD.removeFlagB(8);
            AD.addFlagC(8);
            LogUtil.logInfo("INIT_TTAdManagerHolder", "jrtt-novel init", true);
        }


    }



    /**
     * Mirrors handleFailure but adds B(2), which lets init skip and updateConfig proceed.
     */
    public static void handleSuccess(Context context) {
        if (!LogUtil.MainThread.isMainThread()) {
            LogUtil.MainThread.post(() -> retrySuccess(context));
            return;
        }
        LogUtil.logInfo("INIT_TTAdManagerHolder", "jrtt init success " + (AD.isAdEnabled() ? AD.dpScheme : ""), true);
        AD.addFlagB(2);
        AD.addFlagC(2);
        initializing = false;
        flushPendingCallbacks(true);
        if (AD.hasFlagU(4)) {
            DrawWidgetFactory.getInstance().init(context);
            LogUtil.logInfo("INIT_TTAdManagerHolder", "jrtt-video init", true);
        }
        if (AD.hasFlagU(8)) {
            AD.clearFlagA(8);

            AD.removeFlagB(8);
            AD.addFlagC(8);
            LogUtil.logInfo("INIT_TTAdManagerHolder", "jrtt-novel init", true);
        }
        LogUtil.logInfo("INIT_TTAdManagerHolder", "jrtt init success", true);
    }

    /**
     * Drains the callbacks queued so far, each once. One that a callback queues again waits for
     * the next attempt.
     */
    private static void flushPendingCallbacks(boolean ok) {
        Queue<AdCallback> drained = new LinkedList<>(pendingCallbacks);
        pendingCallbacks.clear();
        AdCallback cb;
        while ((cb = drained.poll()) != null) {
            cb.onResult(ok);
        }
    }

    /**
     * Returns unless AD.hasFlagU(14). Without AD.isAlwaysTrue(), only clearFlagA(14)
     * runs.
     */
    public static void reopenInit() {
        if (!AD.hasFlagU(14)) {
            return;
        }
        if (AD.isAlwaysTrue()) {
            // When the done check holds, the config is rebuilt with the current personal setting,
            // and the video and novel steps run only if their own done checks fail.
            if (!AD.flagNotSetC(14) && !AD.isFlagClearB(14)) {
                LogUtil.logInfo("INIT_TTAdManagerHolder", "jrtt reOpenInit", true);
                updateConfig(AD.isPersonalAllowed());
                if (AD.hasFlagU(4) && (AD.flagNotSetC(4) || AD.isFlagClearB(4))) {
                    DrawWidgetFactory.getInstance().init(AdManager.getAppContext());
                    LogUtil.logInfo("INIT_TTAdManagerHolder", "jrtt-video init", true);
                }
                if (AD.hasFlagU(8) && (AD.flagNotSetC(8) || AD.isFlagClearB(8))) {

                    AD.clearFlagA(8);
                    AD.removeFlagB(8);
                    AD.addFlagC(8);
                    LogUtil.logInfo("INIT_TTAdManagerHolder", "jrtt-novel init", true);
                }
            } else {
                // Otherwise only flag 4 is refreshed from the json file's content.
                if (AD.hasFlagU(4))
                    AD.setFlagOrClear(4, LogUtil.hasContent(LogUtil.FileUtils.readFile(AD.appKey + ".json")));

            }
        } else {
            AD.clearFlagA(14);
        }
    }

    public static void updateConfig(boolean isPersonalAllowed) {
        if (AD.hasFlagB(2)) {
            TTAdSdk.updateAdConfig(buildConfig(AdManager.getAppContext(), isPersonalAllowed));
        }
    }


    /**
     * Targets of the main-thread post; they re-enter the handlers, which now pass the thread
     * check.
     */
    public static void retryFailure(Context context, int code, String msg) {
        handleFailure(context, code, msg);
    }

    public static void retrySuccess(Context context) {
        handleSuccess(context);
    }
}
