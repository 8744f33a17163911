/*
 * Acts as the entry point of an ad SDK helper: a static pre-initialization gate, a full start-up
 * routine and instance methods that show splash, info-flow, left info-flow, screen and
 * reward-video ads. preDelayInit2 queues ReadyCallbacks in pendingCallbacks until two start-up
 * steps set bits 0x1 and 0x2 in initState, or until a 1500 ms timeout forces both bits. Each show
 * method builds an ADConfig from the instance's config and hands it to a helper singleton. It
 * first checks AD.initRunning and that the activity or container is non-null, and logs an error
 * otherwise. The with* methods either change this instance's config or, when it is null (as for
 * getInstance), return a new AdManager.
 */
package com.by.zhangying.adhelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdErrorReporter;
import com.by.zhangying.adhelper.helper.ADControl;
import com.by.zhangying.adhelper.helper.InfoFlowAdHelper;
import com.by.zhangying.adhelper.helper.InfoLeftFlowHelper;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.by.zhangying.adhelper.helper.ScreenAdHelper;
import com.by.zhangying.adhelper.helper.SplashAdHelper;
import com.by.zhangying.adhelper.helper.UMengHelper;
import com.by.zhangying.adhelper.helper.AdStatistics;
import com.by.zhangying.adhelper.helper.LogUploader;
import com.by.zhangying.adhelper.helper.UiLogHelper;

import ads.AdSdkInitializer;
import ads.AppLogger;
import ads.GdtInitManager;
import ads.HwAdManager;
import ads.KsAdManager;
import ads.TtAdInitializer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.AppStartup;
import util.LogUtil;
import util.SystemBarHelper;

import listener.AdListener2;
import callback.ReadyCallback;

/**
 * 广告管理类，提供各种广告展示接口
 */
public class AdManager {

    // bit 0x1: first pre-init step done, bit 0x2: UMeng pre-init done
    public static int initState = 0;
    /**
     * Stays null until the first preDelayInit2 call that finds start-up incomplete. After that it
     * is never reset to null, so later calls only enqueue. The completion handlers and the timeout
     * empty it.
     */
    public static List<ReadyCallback> pendingCallbacks;
    public static String logTag = "ADHelper";
    /**
     * May be null; getHook then returns defaultHook instead.
     */
    public static ActivityHook customHook;
    /**
     * Set by initContext to the application context when one exists; getAppContext asks
     * AD.checkContext to fill it when it is still null.
     */
    public static Context appContext;
    /**
     * Null for the shared instance from getInstance. The show methods fall back to a freshly built
     * ADConfig, and the with* methods create a new AdManager instead of mutating.
     */
    public final ADConfig config;

    /**
     * Runs the deferred UMeng start on the huawei channel. The callback has already been called
     * once in preInitUm, so when it is onPreInitUmDone, this second call finds bit 0x2 set and
     * does nothing.
     */
    public static void runUmengInit(ReadyCallback callback) {
        UMengHelper.preInit();
        UMengHelper.fetchOaid(oaid -> notifyCallbackDone(callback, oaid));
    }

    /**
     * The fetched oaid is ignored; only the completion signal is passed on.
     */
    public static void notifyUmengDone(ReadyCallback callback, String oaid) {
        callback.onCallback();
    }

    /**
     * Fallback hook that sets up immersive system bars before the activity's content view is set
     * and does nothing afterwards.
     */
    public static ActivityHook defaultHook = new ActivityHook() {
        @Override
        public void beforeSetContentView(Activity activity) {
            SystemBarHelper.setupImmersive(activity);
        }

        @Override
        public void afterSetContentView(Activity activity) {
        }
    };

    /**
     * Target of the retry Runnable handed to RetryableShowCallback.onRetry. It replays the video
     * with the adReady and skipPermission values computed on the first attempt.
     */
    private void retryPlayVideo(Activity activity, ADConfig config, boolean allowSkip, boolean skipPermission, boolean adReady, RewardVideoHelper.ShowCallback callback) {
        playVideoWrapped(activity, config, allowSkip, skipPermission, adReady, callback);
    }

    public static void initConfig() {
        AdErrorReporter.reportKillProcess(getAppContext());
    }

    /**
     * Completion callback for the splash (open) ads. It is also what gets passed on when the ad
     * cannot be shown.
     */
    public interface Callback2 {
        void onDone();
    }

    /**
     * Used by InstanceHolder, so the shared instance always has a null config.
     */
    public AdManager() {
        this.config = null;
        if (appContext == null) {
            AD.checkContext();
        }
    }

    public AdManager(ADConfig config) {
        this.config = config;
    }

    // Runs the callback once both pre-init steps have finished, or after a 1.5 s timeout
    public static void preDelayInit2(@NonNull ReadyCallback callback) {
        LogUtil.debug(logTag, "preDelayInit() called START");
        // Off-main-thread calls are re-posted through LogUtil.handler and re-enter here via
        // preDelayInitAgain. As a result, initState and pendingCallbacks are only changed when
        // isMainThread is true.
        if (LogUtil.handler.isMainThread()) {
            if ((initState & 0x3) == 0x3) {
                LogUtil.debug(logTag, "preDelayInit() called 1 END");
                callback.onCallback();
            } else if (pendingCallbacks == null) {
                LogUtil.debug(logTag, "preDelayInit() called 2");
                pendingCallbacks = new ArrayList<>();
                pendingCallbacks.add(callback);
                preInitStepOne(() -> onPreInitStepOneDone());
                preInitUm(() -> onPreInitUmDone());
                // The timeout is always scheduled. If both steps finish first, onPreInitTimeout
                // sees initState 0x3 and does nothing.
                LogUtil.handler.postDelayed(() -> onPreInitTimeout(), 1500);
            } else {
                pendingCallbacks.add(callback);
            }
        } else {
            LogUtil.handler.post(() -> preDelayInitAgain(callback));
        }
    }

    /**
     * The callback passed in is called when AD.checkDeviceId signals completion.
     */
    public static void preInitStepOne(ReadyCallback callback) {
        LogUtil.debug(logTag, "preDelayInitO1() called");
        AD.checkDeviceId(callback);
    }

    /**
     * Calls the callback once on every branch, counting only the first signal. Without flag 0x20,
     * or without the UMeng SDK, it is called at the end. On the huawei channel it is called
     * immediately, and UMeng runs later after AD.delayMillis. Otherwise it is called when the oaid
     * fetch completes.
     */
    public static void preInitUm(ReadyCallback callback) {
        LogUtil.debug(logTag, "preDelayInitUm() called");
        boolean needWait = false;
        if (AD.hasFlagU(0x20)) {
            if (AD.isUmengSdkPresent()) {
                UMengHelper.submitPolicyGrant(true);
                // needWait is set only on this branch. The final callback.onCallback is then
                // skipped because a call is already made or pending here.
                if (AD.flagNotSetC(0x20) || AD.isFlagClearB(0x20)) {
                    if (AD.isChannelNamed("huawei")) {
                        LogUtil.handler.postDelayed(() -> runUmengInit(callback), AD.delayMillis);
                        callback.onCallback();
                    } else {
                        UMengHelper.fetchOaid(oaid -> notifyUmengDone(callback, oaid));
                    }
                    needWait = true;
                }
            } else {
                // UMeng is requested but its SDK is not present, so flag 0x20 is cleared and the
                // callback runs at the end.
                AD.clearFlagA(0x20);
            }
        }
        if (!needWait) {
            callback.onCallback();
        }
    }

    /**
     * Sets bit 0x1 once; repeat calls see the bit and return. For example, if initState was 0x2 it
     * becomes 0x3 and the queue is run and emptied. If it was 0 it becomes 0x1, and the queue
     * waits for the UMeng step or the timeout.
     */
    public static void onPreInitStepOneDone() {
        LogUtil.debug(logTag, "preDelayInit() called o1 end");
        if ((initState & 0x1) < 1) {
            initState |= 0x1;
            if ((initState & 0x3) == 0x3) {
                LogUtil.debug(logTag, "preDelayInit() called o1 end callback END");
                // Each queued callback is removed through the iterator right after it runs, so the
                // list is empty afterwards.
                Iterator<ReadyCallback> iterator = pendingCallbacks.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onCallback();
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Mirror of onPreInitStepOneDone for bit 0x2. The queue is only flushed when this call
     * completes the pair to 0x3.
     */
    public static void onPreInitUmDone() {
        LogUtil.debug(logTag, "preDelayInit() called um end");
        if ((initState & 0x2) < 2) {
            initState |= 0x2;
            if ((initState & 0x3) == 0x3) {
                LogUtil.debug(logTag, "preDelayInit() called um end callback END");
                Iterator<ReadyCallback> iterator = pendingCallbacks.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onCallback();
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Forces initState to 0x3 when either step is still pending. For example, if step one finished
     * (0x1) but UMeng had not by 1500 ms, the queue is flushed now. A late UMeng completion then
     * finds bit 0x2 set and does nothing.
     */
    public static void onPreInitTimeout() {
        LogUtil.debug(logTag, "preDelayInit() called timeout end");
        if ((initState & 0x3) < 0x3) {
            LogUtil.debug(logTag, "preDelayInit() called timeout end callback END");
            initState = 0x3;
            Iterator<ReadyCallback> iterator = pendingCallbacks.iterator();
            while (iterator.hasNext()) {
                iterator.next().onCallback();
                iterator.remove();
            }
        }
    }

    // 正常流程的初始化
    public static void initAll() {
        doInit();
    }

    /**
     * Target of the re-post in preDelayInit2, so the gate logic runs again on the handler's
     * thread.
     */
    public static void preDelayInitAgain(ReadyCallback readyCallback) {
        preDelayInit2(readyCallback);
    }

    /**
     * Contexts rejected by TaskRunner.isValid leave appContext unchanged. The application context
     * is preferred so that an activity is not held by the static field.
     */
    public static void initContext(Context context) {
        if (LogUtil.TaskRunner.isValid(context)) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getAppContext() {
        if (appContext == null) {
            AD.checkContext();
        }
        return appContext;
    }

    /**
     * Each network (bits 0x01, 0x02, 0x40, 0x80) is updated only when its SDK check passes and its
     * bit is set in both flag sets C and B. AD.setPersonalPermission receives the value on every
     * call, whatever the network checks return.
     */
    public static void applyDebugMode(boolean enabled) {
        if (AD.isDealEnabled() && AD.isFlagSetC(0x01) && AD.hasFlagB(0x01)) {
            GdtInitManager.updatePersonalizedState(enabled);
        }
        if (AD.isAlwaysTrue() && AD.isFlagSetC(0x02) && AD.hasFlagB(0x02)) {
            TtAdInitializer.updateConfig(enabled);
        }
        if (AD.hasKsSdk() && AD.isFlagSetC(0x40) && AD.hasFlagB(0x40)) {
            KsAdManager.updatePersonalizedState(enabled);
        }
        if (AD.isAdSdkPresent() && AD.isFlagSetC(0x80) && AD.hasFlagB(0x80)) {
            HwAdManager.updatePersonalizedState(enabled);
        }
        AD.setPersonalPermission(enabled);
    }

    /**
     * The logger starts only if the application asks for it. Queued logs and statistics are
     * uploaded before the ad config is loaded, or the ad flags are cleared. Control and start-up
     * initialization run before any SDK is touched.
     */
    public static void doInit() {
        if (RequestApplication.getRequestApplication().initLogManager()) {
            AppLogger.init(getAppContext());
            AppLogger.scanCrashFiles();
        }
        LogUploader.getInstance().uploadNow();
        AdStatistics.getInstance().uploadNow();
        UiLogHelper.getInstance().uploadNow();
        if (AD.checkAllPassNull()) {
            ADControl.loadAdConfig();
        } else {
            AD.clearAdFlags();
        }
        ADControl.initAdControl();
        AppStartup.init();

        // Set when the UMeng start is deferred by AD.delayMillis. In that case AD.initSdks is not
        // called on this path.
        boolean ummeng = false;
        if (AD.hasFlagU(0x20)) {
            if (AD.isUmengSdkPresent()) {
                UMengHelper.submitPolicyGrant(true);
                if (AD.flagNotSetC(0x20) || AD.isFlagClearB(0x20)) {
                    LogUtil.handler.postDelayed(() -> initUmengAfterDelay(), AD.delayMillis);
                    ummeng = true;
                }
            } else {
                AD.clearFlagA(0x20);
            }
        }

        if (!ummeng) {
            AD.initSdks();
        }
        AdSdkInitializer.initGdtAd();
        AdSdkInitializer.initOtherAd();
        AdSdkInitializer.initKsAd();
        AdSdkInitializer.initHwAd();
        AdSdkInitializer.reinitGdtAd();
        AdSdkInitializer.reinitOtherAd();
        // The default network settings are reloaded only when AD.networkReload is set.
        if (AD.networkReload) {
            AD.reloadNetworkAgrtsDefault();
        }
    }

    /**
     * On the huawei channel, preInit runs before initAndFetchOaid. Other channels go straight to
     * initAndFetchOaid.
     */
    public static void initUmengAfterDelay() {
        if (AD.isChannelNamed("huawei")) {
            UMengHelper.preInit();
        }
        UMengHelper.initAndFetchOaid();
    }

    public static boolean isContextValid() {
        return LogUtil.TaskRunner.isValid(appContext);
    }

    public static ActivityHook getHook() {
        return customHook == null ? defaultHook : customHook;
    }

    /**
     * The oaid is ignored; this only forwards completion to the callback.
     */
    public static void notifyCallbackDone(ReadyCallback callback, String oaid) {
        callback.onCallback();
    }

    public static AdManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Holder class: the shared AdManager is created when get or instance is first used, and its
     * config is null.
     */
    public static class InstanceHolder {
        public static final AdManager instance = new AdManager();

        public static AdManager get() {
            return instance;
        }
    }

    public static String getTag() {
        return logTag;
    }

    /**
     * Static accessor the anonymous ReadyCallbacks use to read the enclosing instance's config.
     */
    public static ADConfig getConfig(AdManager manager) {
        return manager.config;
    }

    // 以下为暴露的功能方法
    public ADConfig buildAdConfig(ADConfig.Ad ad, String prefix) {
        ADConfig cfg = this.config;
        String id = cfg == null ? null : cfg.getAdId();
        return buildConfigWith(id, ad, prefix);
    }

    /**
     * When this.config exists, it is mutated and returned, so later calls on the same instance see
     * the new ad and id. Otherwise a fresh config is used. The id is set first and the ad type
     * second. The id is then replaced by ADControl.buildAdId(prefix, cfg), which sees both values;
     * the info path uses prefix "i_" with Ad.INFO.
     */
    public ADConfig buildConfigWith(String id, ADConfig.Ad ad, String prefix) {
        ADConfig cfg = this.config;
        if (cfg == null) {
            cfg = ADConfig.builder().build();
        }
        return cfg.setAdId(id).setAd(ad).setAdId(ADControl.buildAdId(prefix, cfg));
    }

    /**
     * Only calls the splash helper's checkStartStamp.
     */
    public void releaseAd() {
        SplashAdHelper.getInstance().checkStartStamp();
    }

    /**
     * Waits for the pre-init gate before showing the splash, so this may run later on the
     * handler's thread.
     */
    public void openAppAd(Activity activity, Callback2 callback) {
        preDelayInit2(new ReadyCallback() {
            @Override
            public void onCallback() {
                if (AD.initRunning.get() && activity != null) {
                    LogUtil.info(getTag(), "open start");
                    ADConfig cfg = getConfig(AdManager.this);
                    if (cfg == null) {
                        cfg = ADConfig.builder().build();
                    }
                    // An empty ad id falls back to DEFAULT_MODULE and "_$COOPEN" before the "c_"
                    // prefix is applied.
                    if (LogUtil.isEmpty(cfg.getAdId())) {
                        cfg.setModuleId("DEFAULT_MODULE");
                        cfg.setAdId("_$COOPEN");
                    }
                    SplashAdHelper.getInstance().show(activity, callback, cfg.setAd(ADConfig.Ad.COOPEN).setAdId(ADControl.buildAdId("c_", cfg)));
                } else {
                    // Even when the splash cannot be shown, the callback still goes to the splash
                    // helper's finishWithCallback, after allowCallback.
                    SplashAdHelper.getInstance().allowCallback();
                    SplashAdHelper.getInstance().finishWithCallback(callback);
                    if (AD.initRunning.get()) {
                        LogUtil.error(getTag(), "open activity = null", true);
                    } else {
                        LogUtil.error(getTag(), "open SDK未初始化", true);
                    }
                }
            }
        });
    }

    public void showInfo(Activity activity, ViewGroup adContainer) {
        showInfoAt(activity, adContainer, 0);
    }

    /**
     * All overloads of showInfo lead to showInfoNamed and then showInfoWithConfig.
     */
    public void showInfoAt(Activity activity, ViewGroup adContainer, int pos) {
        showInfoWithListener(activity, adContainer, pos, null);
    }

    public void showInfoNamed(Activity activity, ViewGroup adContainer, int pos, String adId, AdListener2 listener) {
        // Builds the config, which changes this.config, before showInfoWithConfig checks
        // AD.initRunning and the arguments.
        ADConfig cfg = buildConfigWith(adId, ADConfig.Ad.INFO, "i_");
        showInfoWithConfig(activity, adContainer, cfg, listener);
    }

    public void showInfoWithListener(Activity activity, ViewGroup adContainer, int pos, AdListener2 listener) {
        ADConfig cfg = this.config;
        showInfoNamed(activity, adContainer, pos, cfg == null ? null : cfg.getAdId(), listener);
    }

    /**
     * The given config is passed to the info-flow helper as is.
     */
    public void showInfoWithConfig(Activity activity, ViewGroup adContainer, ADConfig config, AdListener2 listener) {
        if (AD.initRunning.get() && activity != null && adContainer != null) {
            LogUtil.info(getTag(), "info start");
            InfoFlowAdHelper.getInstance().showInfoFlowAd(activity, adContainer, config, listener);
        } else {
            if (AD.initRunning.get()) {
                LogUtil.error(getTag(), "info activity = null 或adContainer = null", true);
            } else {
                LogUtil.error(getTag(), "info SDK未初始化", true);
            }
        }
    }

    public void showInfoWithCallback(Activity activity, ViewGroup adContainer, AdListener2 listener) {
        showInfoWithListener(activity, adContainer, 0, listener);
    }

    public void showLinfo(Activity activity, ViewGroup adContainer) {
        showLinfoAt(activity, adContainer, 0);
    }

    public void showLinfoAt(Activity activity, ViewGroup adContainer, int pos) {
        showLinfoWithListener(activity, adContainer, pos, null);
    }

    /**
     * Unlike the info path, the config is built, and this.config changed, only after the
     * initialization and null checks pass.
     */
    public void showLinfoNamed(Activity activity, ViewGroup adContainer, int pos, String adId, AdListener2 listener) {
        if (AD.initRunning.get() && activity != null && adContainer != null) {
            LogUtil.info(getTag(), "infol start");
            ADConfig cfg = buildConfigWith(adId, ADConfig.Ad.LINFO, "l_");
            InfoLeftFlowHelper.getInstance().showInfoAd(activity, adContainer, cfg, listener);
        } else {
            if (AD.initRunning.get()) {
                LogUtil.error(getTag(), "infol activity = null 或 adContainer = null", true);
            } else {
                LogUtil.error(getTag(), "infol SDK未初始化", true);
            }
        }
    }

    public void showLinfoWithListener(Activity activity, ViewGroup adContainer, int pos, AdListener2 listener) {
        ADConfig cfg = this.config;
        showLinfoNamed(activity, adContainer, pos, cfg == null ? null : cfg.getAdId(), listener);
    }

    /**
     * The given config is passed through as is, without the "l_" id step.
     */
    public void showLinfoWithConfig(Activity activity, ViewGroup adContainer, ADConfig config, AdListener2 listener) {
        if (AD.initRunning.get() && activity != null && adContainer != null) {
            LogUtil.info(getTag(), "infol start");
            InfoLeftFlowHelper.getInstance().showInfoAd(activity, adContainer, config, listener);
        } else {
            if (AD.initRunning.get()) {
                LogUtil.error(getTag(), "infol activity = null 或 adContainer = null", true);
            } else {
                LogUtil.error(getTag(), "infol SDK未初始化", true);
            }
        }
    }

    public void showLinfoWithCallback(Activity activity, ViewGroup adContainer, AdListener2 listener) {
        showLinfoWithListener(activity, adContainer, 0, listener);
    }

    public void openAdInLayout(Activity activity, ViewGroup adContainer, Callback2 callback) {
        preDelayInit2(new ReadyCallback() {
            // Detaches the temporary overlay from android.R.id.content and then calls the caller's
            // callback, if any.
            private static void removeLayout(Activity activity, FrameLayout container, Callback2 callback) {
                ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
                root.removeView(container);
                if (callback != null) {
                    callback.onDone();
                }
            }

            @Override
            public void onCallback() {
                // Runs after the pre-init gate, as openAppAd does.
                if (AD.initRunning.get() && activity != null) {
                    LogUtil.info(getTag(), "open start");
                    ViewGroup container = adContainer;
                    Callback2 cb = callback;
                    ADConfig cfg = getConfig(AdManager.this);
                    if (cfg == null) {
                        cfg = ADConfig.builder().build();
                    }
                    // Empty ad ids fall back to DEFAULT_MODULE and "_$COOPEN_NEW".
                    if (LogUtil.isEmpty(cfg.getAdId())) {
                        cfg.setModuleId("DEFAULT_MODULE");
                        cfg.setAdId("_$COOPEN_NEW");
                    }
                    if (container == null) {
                        // No container given: overlay a temporary full-screen layout, removed when the ad finishes
                        FrameLayout tmp = new FrameLayout(activity);
                        container = tmp;
                        container.setBackgroundColor(Color.WHITE);
                        ViewGroup decor = (ViewGroup) activity.findViewById(android.R.id.content);
                        // The two -1 sizes are MATCH_PARENT, so the white overlay covers the whole
                        // content area.
                        decor.addView(container, -1, -1);
                        // Replaces the callback so the overlay is removed before the caller is
                        // notified.
                        cb = () -> removeLayout(activity, tmp, callback);
                    } else if (container.getChildCount() > 0) {
                        // Old views are cleared so the splash is the only child of a reused
                        // container.
                        container.removeAllViews();
                    }
                    // Only the ad type is set here; unlike openAppAd, the id does not go through
                    // ADControl.buildAdId.
                    SplashAdHelper.getInstance().showInContainer(activity, container, cb, cfg.setAd(ADConfig.Ad.COOPEN));
                } else {
                    SplashAdHelper.getInstance().allowCallback();
                    SplashAdHelper.getInstance().finishWithCallback(callback);
                    if (AD.initRunning.get()) {
                        LogUtil.error(getTag(), "open activity or adLayout = null", true);
                    } else {
                        LogUtil.error(getTag(), "open SDK未初始化", true);
                    }
                }
            }
        });
    }

    /**
     * w and h are passed to the screen helper unchanged. The id is built with prefix "i_" and
     * Ad.SCREEN.
     */
    public void showSplashScreen(Activity activity, int w, int h) {
        if (AD.initRunning.get() && activity != null) {
            LogUtil.info(getTag(), "lscr start");
            ADConfig cfg = this.config;
            if (cfg == null) {
                cfg = ADConfig.builder().build();
            }
            ScreenAdHelper.getInstance().showScreen(activity, w, h, cfg.setAd(ADConfig.Ad.SCREEN).setAdId(ADControl.buildAdId("i_", cfg)));
        } else {
            if (AD.initRunning.get()) {
                LogUtil.error(getTag(), "lscr activity = null", true);
            } else {
                LogUtil.error(getTag(), "lscr SDK未初始化", true);
            }
        }
    }

    @Deprecated
    public void showVideoWithCallback(Activity activity, RewardVideoHelper.SimpleCallback simpleCallback) {
        showVideoWithListener(activity, new RewardVideoHelper.ShowCallback() {
            @Override
            public void onSuccess() {
                if (simpleCallback != null) {
                    simpleCallback.onComplete();
                }
            }

            @Override
            public void onError(int code, Throwable error) {
            }
        });
    }

    /**
     * No skipping and no permissions, so the wrapped video reports errors as success.
     */
    public void showVideoWithListener(Activity activity, RewardVideoHelper.ShowCallback callback) {
        showVideoWithPermissions(activity, false, null, callback);
    }

    /**
     * adReady and skipPermission are computed once. skipPermission is only true when allowSkip is
     * true and AD.getPermissionFlag grants it for this module and id.
     */
    public void showVideoWithPermissions(Activity activity, boolean allowSkip, @Nullable String[] permissions, RewardVideoHelper.ShowCallback callback) {
        ADConfig cfg = buildAdConfig(ADConfig.Ad.VIDEO, "r_");

        boolean adReady = AD.checkAdReady(cfg.getModuleId(), cfg.getAdId());
        boolean skipPermission = allowSkip && AD.getPermissionFlag(cfg.getModuleId(), cfg.getAdId(), permissions);
        // A RetryableShowCallback decides when to play. It receives both flags and a Runnable that
        // calls retryPlayVideo with the same values.
        if (callback instanceof RewardVideoHelper.RetryableShowCallback) {
            AdManager self = this;
            ((RewardVideoHelper.RetryableShowCallback) callback).onRetry(adReady, skipPermission,
                    () -> self.retryPlayVideo(activity, cfg, allowSkip, skipPermission, adReady, callback));
        } else {
            playVideoWrapped(activity, cfg, allowSkip, skipPermission, adReady, callback);
        }
    }

    /**
     * When the activity is null after initialization, primary mode reports onError(-1) and other
     * modes report success. Before initialization, success is reported.
     */
    public final void playVideoInternal(Activity activity, ADConfig config, RewardVideoHelper.ShowCallback callback) {
        if (AD.initRunning.get() && activity != null) {
            LogUtil.info(getTag(), "video start");
            RewardVideoHelper.getInstance().showRewardVideo(activity, callback, config);
        } else {
            if (AD.initRunning.get()) {
                if (callback != null) {
                    if (AD.isPrimaryMode()) {
                        callback.onError(-1, new Exception("video activity = null"));
                    } else {
                        callback.onSuccess();
                    }
                }
                LogUtil.error(getTag(), "video activity = null", true);
            } else {
                if (callback != null) {
                    callback.onSuccess();
                }
                LogUtil.error(getTag(), "video SDK未初始化", true);
            }
        }
    }

    /**
     * AD.vjump is 1 when skipping with permission, 2 when skipping without it, and otherwise left
     * unchanged. It is restored in both outcomes. The wrapper calls callback directly, so callback
     * must not be null.
     */
    public final void playVideoWrapped(Activity activity, ADConfig config, boolean allowSkip, boolean skipPermission, boolean adReady, RewardVideoHelper.ShowCallback callback) {
        int previous = AD.vjump;
        AD.vjump = allowSkip ? (skipPermission ? 1 : 2) : previous;
        playVideoInternal(activity, config, new RewardVideoHelper.ShowCallback() {
            @Override
            public void onSuccess() {
                AD.vjump = previous;
                if (allowSkip && skipPermission) {
                    AD.clearPermissionFlag(config.getModuleId(), config.getAdId());
                }
                callback.onSuccess();
            }

            @Override
            public void onError(int code, Throwable error) {
                AD.vjump = previous;
                // Errors become success after the permission flag is cleared, except when
                // allowSkip is true and skipPermission is false. For example, allowSkip=true with
                // skipPermission=false forwards onError, while allowSkip=false turns it into
                // onSuccess.
                if (!allowSkip || skipPermission) {
                    AD.clearPermissionFlag(config.getModuleId(), config.getAdId());
                    callback.onSuccess();
                } else {
                    callback.onError(code, error);
                }
            }
        });
    }

    public AdManager withPage(String moduleId, String adId) {
        return withPageAndExtra(moduleId, adId, null);
    }

    public AdManager withPageAndExtra(String moduleId, String adId, String extra) {
        return applyPageConfig(moduleId, adId, ADConfig.PageType.NORMAL, extra);
    }

    /**
     * Fixed exit-dialog identity: DEFAULT_MODULE, "_$EXIT_D", DIALOG_EXIT and position 0.
     */
    public AdManager withExitDialog() {
        return applyPageConfig("DEFAULT_MODULE", "_$EXIT_D", ADConfig.PageType.DIALOG_EXIT, null);
    }

    /**
     * With a null config, as on the shared instance, this returns a new AdManager that carries the
     * value in its flags and leaves this instance untouched.
     */
    public AdManager withDelay(int delay) {
        ADConfig cfg = this.config;
        if (cfg == null) {
            return new AdManager(ADConfig.builder().setFlags(delay).build());
        }
        cfg.setFlags(delay);
        return this;
    }

    @Deprecated
    public AdManager withListPageLegacy(int pos, String moduleId, String adId) {
        return withListPage(moduleId, adId, pos);
    }

    public AdManager withListPage(String moduleId, String adId, int pageSize) {
        return withListPageNamed(moduleId, adId, null, pageSize);
    }

    public AdManager withListPageNamed(String moduleId, String adId, String extra, int pageSize) {
        return applyListPageConfig(moduleId, adId, ADConfig.PageType.LIST, pageSize, extra);
    }

    /**
     * Either builds a new AdManager with these values or overwrites them in this.config and
     * returns this. Callers should use the returned object.
     */
    public final AdManager applyListPageConfig(String moduleId, String adId, ADConfig.PageType type, int pageSize, String extra) {
        ADConfig cfg = this.config;
        if (cfg == null) {
            return new AdManager(ADConfig.builder()
                .setModuleId(moduleId)
                .setAdId(adId)
                .setPageTypeAndPosition(type, pageSize)
                .setSecondaryIdentifier(extra)
                .build());
        }
        cfg.setModuleId(moduleId).setAdId(adId).setPageType(type).setPosition(pageSize).setSecondaryIdentifier(extra);
        return this;
    }

    /**
     * Non-list pages always use position 0.
     */
    public final AdManager applyPageConfig(String moduleId, String adId, ADConfig.PageType type, String extra) {
        return applyListPageConfig(moduleId, adId, type, 0, extra);
    }

    /**
     * Callbacks around setContentView. getHook returns customHook, or defaultHook when customHook
     * is null.
     */
    public interface ActivityHook {
        void beforeSetContentView(Activity activity);

        void afterSetContentView(Activity activity);
    }
}
