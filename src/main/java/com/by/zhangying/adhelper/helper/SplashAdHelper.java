/*
 * Singleton that runs the splash-ad round for four SDKs chosen by config.getShowType(): 1 CSJ, 2
 * TX, 3 KS, 4 HW. show starts a provider-specific splash activity. showInContainer waits for that
 * SDK to initialize, loads the ad into a given ViewGroup, and sends failures to onLoadFail, which
 * retries with config.createAnother() while shouldRetry() allows. Every end path reaches
 * finishSplash, which either calls back at once or, in a background task, first sleeps out the
 * rest of minShowMillis since startStamp and a bounded CSJ-video wait. invokeCallbackOnce then
 * fires onDone at most once per round, guarded by the static callbackPending flag that
 * checkStartStamp and allowCallback re-arm.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.activity.SplashHwActivity;
import com.by.zhangying.adhelper.activity.SplashJrttActivity;
import com.by.zhangying.adhelper.activity.SplashKsActivity;
import com.by.zhangying.adhelper.activity.SplashTencentActivity;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdErrorReporter;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.SplashAdExtraData;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import ads.AdSdkInitializer;
import ads.TtAdInitializer;
import loader.AdLoadController;
import ui.dialog.DownloadConfirmFactory;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import schedulers.ThreadPools;
import util.AsyncTasks;
import util.LogUtil;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class SplashAdHelper {

    /**
     * Minimum time in ms from the start of a round to its completion callback on the delayed
     * finish path. It is also the largest delay finishSplash will sleep.
     */
    public static long minShowMillis = 1500;
    /**
     * Lifecycle watcher for the current HW request. loadHw replaces it on each request, and the
     * lifecycle and timeout handlers unregister it through this field.
     */
    public RequestApplication.ActivityLifecycleAdapter lifecycleCallback;
    /**
     * Wall-clock start of the current round, or 0 when none is running. checkStartStamp sets it
     * and invokeCallbackOnce clears it through resetStartStamp.
     */
    public long startStamp;
    /**
     * invokeCallbackOnce clears it with getAndSet(false), so only the first finish of a round
     * reaches onDone. Being static, it is shared by every caller.
     */
    public static AtomicBoolean callbackPending = new AtomicBoolean(true); //回调是否可执行
    /**
     * Activity and config of the most recent showSplash or dispatchSplash attempt, retries
     * included. The END log in finishSplash and the invalid-id message in dispatchSplash read
     * them.
     */
    public static Context currentActivity;
    public static ADConfig currentConfig;
    /**
     * CSJ loader rebuilt from the current activity for each loadCsj request, overwriting the
     * previous one.
     */
    public TTAdNative adNative;

    private SplashAdHelper() {
    }

    public static SplashAdHelper getInstance() {
        return Holder.get();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, thread-safely, when Holder is first
     * initialized.
     */
    public static class Holder {
        public static final SplashAdHelper INSTANCE = new SplashAdHelper();

        public static SplashAdHelper get() {
            return INSTANCE;
        }
    }

    /**
     * Entry for the activity-based flow, where each provider shows its splash in its own activity.
     * A null callback keeps the one stored earlier. showSplash receives the argument as given and
     * falls back to the stored callback only when it finishes.
     */
    public void show(Activity activity, AdManager.Callback2 callback, ADConfig config) {
        checkStartStamp();//记录开屏启动时间
        if (callback != null) {
            this.callback = callback;
        }
        showSplash(activity, callback, config);
    }

    //判断是否超过时间
    public void checkStartStamp() {
        // The first call starts a round, and later calls within minShowMillis keep the original
        // stamp so they share one window. Example with 1500: stamp at t=0; a call at t=1000 keeps
        // it; a call at t=2000 clears it to 0, so that round finishes with no wait and the next
        // call starts a new stamp.
        if (startStamp <= 0) {
            startStamp = System.currentTimeMillis();
        } else {
            long now = System.currentTimeMillis();
            if (now - startStamp > minShowMillis) {
                startStamp = 0;
            }
        }
        // Re-arms the one-shot callback even when the previous round already fired it.
        callbackPending.set(true);
        LogUtil.debug("AD_CoopenHelper", "checkSetStarStamp() mStartStamp " + startStamp);
    }

    /**
     * Tries one config. An enabled provider type starts its splash activity and returns. An
     * unknown type or a disabled SDK falls through to the retry chain, which recurses with
     * config.createAnother() until shouldRetry() is false, then finishes with the delayed
     * callback.
     */
    public final void showSplash(Activity activity, AdManager.Callback2 callback, ADConfig config) {
        // Recorded before anything else so the finish log and the invalid-id message refer to this
        // attempt.
        currentActivity = activity;
        currentConfig = config;
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(activity, config, String.format("Show[%s]→", config.describeShowType()));
        }
        switch (config.getShowType()) {
            case 1:
                if (AD.csjEnabled) {
                    LogUtil.info("AD_CoopenHelper", "open on, go on");
                    SplashJrttActivity.start(activity, config);
                    return;
                }
                break;
            case 2:
                if (AD.txEnabled) {
                    LogUtil.info("AD_CoopenHelper", "open on, go on");
                    SplashTencentActivity.startSplash(activity, config);
                    return;
                }
                break;
            case 3:
                if (AD.ksEnabled) {
                    LogUtil.info("AD_CoopenHelper", "open on, go on");
                    SplashKsActivity.startSplash(activity, config);
                    return;
                }
                break;
            case 4:
                if (AD.hwEnabled) {
                    LogUtil.info("AD_CoopenHelper", "open on, go on");
                    SplashHwActivity.start(activity, config);
                    return;
                }
                break;
        }
        if (config.shouldRetry()) {
            if (ContainerLogger.enabled) {
                ContainerLogger.getInstance().log(activity, config, "重→");
            }
            showSplash(activity, callback, config.createAnother());
        } else {
            finishWithCallback(callback);
        }
    }

    /**
     * Entry for the in-place flow, where the ad is drawn into container inside the caller's
     * activity. A non-null activity is stored so invokeCallbackOnce can finish it after onDone.
     */
    public void showInContainer(Activity activity, ViewGroup container, AdManager.Callback2 callback, ADConfig config) {
        checkStartStamp();
        if (callback != null) {
            this.callback = callback;
        }
        if (activity != null) {
            this.activity = activity;
        }
        dispatchSplash(activity, container, callback, config);
    }

    /**
     * Like showSplash, but each provider first waits for its SDK init and then loads into
     * container. If nothing is dispatched and no retry is left, finishNoAwait ends the round with
     * the minimum-display wait.
     */
    public final void dispatchSplash(Activity activity, ViewGroup container, AdManager.Callback2 callback, ADConfig config) {
        currentActivity = activity;
        currentConfig = config;
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(activity, config, String.format("ShowNew[%s]→", config.describeShowType()));
        }
        // An id that fails isIdLengthValid goes to onLoadFail with -10000. onLoadFail itself
        // retries or finishes, so this method returns without reaching the switch.
        if (!config.isIdLengthValid()) {
            onLoadFail(activity, container, config, -10000,
                    String.format("广告位[%s %s]，广告ID[%s]不可用，跳过请求。",
                            AD.getAdValue(currentConfig.getModuleId(), currentConfig.getAdId()), currentConfig.getLinkAdId(), currentConfig.getId()));
            return;
        }
        switch (config.getShowType()) {
            case 1:
                if (AD.csjEnabled) {
                    waitJrttInitThenLoad(activity, container, config);
                    return;
                }
                break;
            case 2:
                if (AD.txEnabled) {
                    waitTxInitThenLoad(activity, container, config);
                    return;
                }
                break;
            case 3:
                if (AD.ksEnabled) {
                    waitKsInitThenLoad(activity, container, config);
                    return;
                }
                break;
            case 4:
                if (AD.hwEnabled) {
                    waitHwInitThenLoad(activity, container, config);
                    return;
                }
                break;
        }
        if (config.shouldRetry()) {
            if (ContainerLogger.enabled) {
                ContainerLogger.getInstance().log(activity, config, "重→");
            }
            dispatchSplash(activity, container, callback, config.createAnother());
        } else {
            finishNoAwait();
        }
    }

    /**
     * Completion callback and host activity of the current round. invokeCallbackOnce clears both
     * after firing, and onLoadFail passes the stored callback on every retry.
     */
    public AdManager.Callback2 callback;
    public Activity activity;

    /**
     * Delayed finish with an explicit callback; a null argument falls back to the stored one.
     */
    public void finishWithCallback(AdManager.Callback2 callback) {
        finishSplash(callback == null ? this.callback : callback, false);
    }

    /**
     * Takes the delayed path (immediately = false), so the callback still waits for the rest of
     * minShowMillis and the CSJ-video check.
     */
    public void finishNoAwait() {
        finishWithFlag(false);
    }

    /**
     * Delayed finish with the stored callback. The init-wait methods use it when an SDK cannot be
     * used or the wait fails.
     */
    public void finishDirect(boolean start) {
        finishSplash(callback, false);
    }

    /**
     * The dismiss, close, skip and show-end callbacks pass true, which skips every wait. false
     * behaves like finishNoAwait.
     */
    public void finishWithFlag(boolean immediately) {
        finishSplash(callback, immediately);
    }

    /**
     * Both branches end in invokeCallbackOnce, so however many finish calls race within one round,
     * onDone runs at most once.
     */
    public void finishSplash(final AdManager.Callback2 callback, boolean immediately) {
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(currentActivity, currentConfig, "END→");
        }
        if (immediately) {
            invokeCallbackOnce(callback);
        } else {
            // Remaining part of the minimum window. A round started 400 ms ago gives 1500 - 400 =
            // 1100 ms of sleep. One started 2000 ms ago gives -500, so no sleep. No active round
            // (startStamp 0) gives 0.
            final long postDelayed = startStamp > 0 ? minShowMillis - (System.currentTimeMillis() - startStamp) : 0;
            // The waits run in doInBackground so the caller is not held up; the callback is fired
            // from onPostExecute.
            AsyncTasks.execute(new AsyncTasks.BackgroundTask<Void>() {
                @Override
                public Void doInBackground() {
                    // The upper bound skips the sleep when startStamp lies in the future. Elapsed
                    // time is then negative and the delay would exceed minShowMillis.
                    if (postDelayed > 0 && postDelayed <= minShowMillis) {
                        LogUtil.debug("AD_CoopenHelper", "callback await: " + postDelayed);
                        try {
                            TimeUnit.MILLISECONDS.sleep(postDelayed);
                        } catch (InterruptedException e) {
                            // An interrupt only cuts this sleep short; the CSJ-video check and the
                            // callback still follow.
                            e.printStackTrace();
                        }
                    }
                    //等待jrtt视频初始化结束，最多41次，每次50ms
                    if (AD.hasFlagU(1 << 2) && !AD.hasFlagB((1 << 2))) {
                        // Entered only when flag U has bit 1<<2 and flag B lacks it. The loop
                        // stops early once B gains that bit or isFlagClearB reports it, so the
                        // worst case adds 41 × 50 = 2050 ms after the minimum-window sleep.
                        LogUtil.debug("AD_CoopenHelper", "callback await jrtt-video");
                        for (int i = 40; i >= 0; i--) {
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (AD.hasFlagB((1 << 2)) || AD.isFlagClearB((1 << 2))) {
                                break;
                            }
                        }
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void result) {
                    // Runs after both waits, whatever their outcome.
                    invokeCallbackOnce(callback);
                }
            });
        }
    }

    /**
     * getAndSet checks and clears in one atomic step, so concurrent finishes cannot both fire. A
     * passed callback wins over the stored one. The stored activity, which only showInContainer
     * sets, is finished unless it is already finishing. Both references are then dropped.
     * startStamp is reset on every call, even when the callback had already fired.
     */
    public final void invokeCallbackOnce(AdManager.Callback2 callback) {
        if (callbackPending.getAndSet(false)) {
            if (callback != null) {
                callback.onDone();
            } else if (this.callback != null) {
                this.callback.onDone();
            }
            if (this.activity != null) {
                if (!this.activity.isFinishing()) {
                    this.activity.finish();
                }
                this.activity = null;
            }
            this.callback = null;
        }
        resetStartStamp();
    }

    public void resetStartStamp() {
        startStamp = 0;
    }

    /**
     * Re-arms the one-shot callback without touching startStamp.
     */
    public void allowCallback() {
        callbackPending.set(true);
    }

    public void waitJrttInitThenLoad(final Activity activity, final ViewGroup container, final ADConfig config) {
        // Bit 1<<1 is the CSJ bit in flags B and C. If B has it, the load starts at once. If C has
        // it while B lacks it, the SDK is given up and the round ends. Otherwise init is triggered
        // and polled.
        if (AD.hasFlagB((1 << 1))) {
            loadCsj(activity, container, config);
            return;
        }
        LogUtil.debug("AD_CoopenHelper", "jrtt not init waiting");
        if (AD.isFlagSetC((1 << 1))) {
            LogUtil.debug("AD_CoopenHelper", "jrtt not init skip");
            finishDirect(false);
        } else {
            AdSdkInitializer.initOtherAd();
            // Holds the subscription so the onNext handler can dispose the stream it runs in. It
            // is filled from the value subscribe returns.
            AtomicReference<Disposable> disposable = new AtomicReference<>();
            // intervalRange(0, 50, 0, 100 ms) emits 50 ticks at 0, 100, …, 4900 ms. The wait
            // therefore lasts about 4.9 s at most before doOnComplete runs.
            disposable.set(Flowable.intervalRange(0L, 50L, 0L, 100L, TimeUnit.MILLISECONDS)
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.errorWithThrowable("AD_CoopenHelper", "Flowable error skip", throwable, true);
                            // A stream error ends the round without trying another config.
                            finishDirect(false);
                        }
                    })
                    .subscribeOn(ThreadPools.scheduler())
                    .observeOn(ThreadPools.scheduler())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // The first tick that sees the bit in flag C settles the outcome and
                            // disposes the stream. doOnComplete then never runs, so loadCsj or
                            // finishDirect happens only once.
                            if (AD.isFlagSetC((1 << 1))) {
                                LogUtil.debug("AD_CoopenHelper", "jrtt init end");
                                disposable.get().dispose();
                                if (AD.hasFlagB((1 << 1))) {
                                    loadCsj(activity, container, config);
                                } else {
                                    LogUtil.debug("AD_CoopenHelper", "jrtt not init skip");
                                    finishDirect(false);
                                }
                            }
                        }
                    }).doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            LogUtil.debug("AD_CoopenHelper", "jrtt init timeout");
                            // One last check after the final tick catches an init that ended
                            // between ticks. If C still lacks the bit, the round ends as a
                            // timeout.
                            if (AD.isFlagSetC((1 << 1))) {
                                LogUtil.debug("AD_CoopenHelper", "jrtt init end");
                                if (AD.hasFlagB((1 << 1))) {
                                    loadCsj(activity, container, config);
                                } else {
                                    LogUtil.debug("AD_CoopenHelper", "jrtt not init skip");
                                    finishDirect(false);
                                }
                            } else {
                                LogUtil.debug("AD_CoopenHelper", "jrtt not init timeout skip");
                                finishDirect(false);
                            }

                        }
                    })
                    .subscribe());
        }
    }

    //load init ks
    public void waitKsInitThenLoad(final Activity activity, final ViewGroup container, final ADConfig config) {
        // Same scheme as waitJrttInitThenLoad for KS. It uses bit 1<<6 in flags B and C and
        // AdSdkInitializer.initKsAd, with the same 50 ticks of 100 ms observed on
        // ThreadPools.scheduler().
        if (AD.hasFlagB((1 << 6))) {
            loadKs(activity, container, config);
            return;
        }
        LogUtil.debug("AD_CoopenHelper", "ks not init waiting");
        if (AD.isFlagSetC((1 << 6))) {
            LogUtil.debug("AD_CoopenHelper", "ks not init skip");
            finishDirect(false);
        } else {
            AdSdkInitializer.initKsAd();
            AtomicReference<Disposable> disposable = new AtomicReference<>();
            disposable.set(Flowable.intervalRange(0L, 50L, 0L, 100L, TimeUnit.MILLISECONDS)
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.errorWithThrowable("AD_CoopenHelper", "Flowable error skip", throwable, true);
                            finishDirect(false);
                        }
                    })
                    .subscribeOn(ThreadPools.scheduler())
                    .observeOn(ThreadPools.scheduler())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (AD.isFlagSetC((1 << 6))) {
                                LogUtil.debug("AD_CoopenHelper", "ks init end");
                                disposable.get().dispose();
                                if (AD.hasFlagB((1 << 6))) {
                                    loadKs(activity, container, config);
                                } else {
                                    LogUtil.debug("AD_CoopenHelper", "ks not init skip");
                                    finishDirect(false);
                                }
                            }
                        }
                    }).doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            LogUtil.debug("AD_CoopenHelper", "ks init timeout");
                            if (AD.isFlagSetC((1 << 6))) {
                                LogUtil.debug("AD_CoopenHelper", "ks init end");
                                if (AD.hasFlagB((1 << 6))) {
                                    loadKs(activity, container, config);
                                } else {
                                    LogUtil.debug("AD_CoopenHelper", "ks not init skip");
                                    finishDirect(false);
                                }
                            } else {
                                LogUtil.debug("AD_CoopenHelper", "ks not init timeout skip");
                                finishDirect(false);
                            }

                        }
                    })
                    .subscribe());
        }
    }

    //load init hw
    public void waitHwInitThenLoad(final Activity activity, final ViewGroup container, final ADConfig config) {
        // Same scheme for HW with bit 1<<7 and AdSdkInitializer.initHwAd.
        if (AD.hasFlagB((1 << 7))) {
            loadHw(activity, container, config);
            return;
        }
        LogUtil.debug("AD_CoopenHelper", "hw not init waiting");
        if (AD.isFlagSetC((1 << 7))) {
            LogUtil.debug("AD_CoopenHelper", "hw not init skip");
            finishDirect(false);
        } else {
            AdSdkInitializer.initHwAd();
            AtomicReference<Disposable> disposable = new AtomicReference<>();
            disposable.set(Flowable.intervalRange(0L, 50L, 0L, 100L, TimeUnit.MILLISECONDS)
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.errorWithThrowable("AD_CoopenHelper", "Flowable error skip", throwable, true);
                            finishDirect(false);
                        }
                    })
                    .subscribeOn(ThreadPools.scheduler())
                    .observeOn(ThreadPools.mainThread())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (AD.isFlagSetC((1 << 7))) {
                                LogUtil.debug("AD_CoopenHelper", "hw init end");
                                disposable.get().dispose();
                                if (AD.hasFlagB((1 << 7))) {
                                    loadHw(activity, container, config);
                                } else {
                                    LogUtil.debug("AD_CoopenHelper", "hw not init skip");
                                    finishDirect(false);
                                }
                            }
                        }
                    }).doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            LogUtil.debug("AD_CoopenHelper", "hw init timeout");
                            if (AD.isFlagSetC((1 << 7))) {
                                LogUtil.debug("AD_CoopenHelper", "hw init end");
                                if (AD.hasFlagB((1 << 7))) {
                                    loadHw(activity, container, config);
                                } else {
                                    LogUtil.debug("AD_CoopenHelper", "hw not init skip");
                                    finishDirect(false);
                                }
                            } else {
                                LogUtil.debug("AD_CoopenHelper", "hw not init timeout skip");
                                finishDirect(false);
                            }

                        }
                    })
                    .subscribe());
        }
    }

    //load init tx
    public void waitTxInitThenLoad(final Activity activity, final ViewGroup container, final ADConfig config) {
        // Same scheme for TX with bit 1 (1<<0) and AdSdkInitializer.initGdtAd. Ticks are observed
        // on ThreadPools.mainThread() as in the HW wait, since loadTx clears and shows container
        // itself.
        if (AD.hasFlagB(1)) {
            loadTx(activity, container, config);
            return;
        }
        LogUtil.debug("AD_CoopenHelper", "tx not init waiting");
        if (AD.isFlagSetC(1)) {
            LogUtil.debug("AD_CoopenHelper", "tx not init skip");
            finishDirect(false);
        } else {
            AdSdkInitializer.initGdtAd();
            AtomicReference<Disposable> disposable = new AtomicReference<>();
            disposable.set(Flowable.intervalRange(0L, 50L, 0L, 100L, TimeUnit.MILLISECONDS)
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.errorWithThrowable("AD_CoopenHelper", "Flowable error skip", throwable, true);
                            finishDirect(false);
                        }
                    })
                    .subscribeOn(ThreadPools.scheduler())
                    .observeOn(ThreadPools.mainThread())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (AD.isFlagSetC(1)) {
                                LogUtil.debug("AD_CoopenHelper", "tx init end");
                                disposable.get().dispose();
                                if (AD.hasFlagB(1)) {
                                    loadTx(activity, container, config);
                                } else {
                                    LogUtil.debug("AD_CoopenHelper", "tx not init skip");
                                    finishDirect(false);
                                }
                            }
                        }
                    }).doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            LogUtil.debug("AD_CoopenHelper", "tx init timeout");
                            if (AD.isFlagSetC(1)) {
                                LogUtil.debug("AD_CoopenHelper", "tx init end");
                                if (AD.hasFlagB(1)) {
                                    loadTx(activity, container, config);
                                } else {
                                    LogUtil.debug("AD_CoopenHelper", "tx not init skip");
                                    finishDirect(false);
                                }
                            } else {
                                LogUtil.debug("AD_CoopenHelper", "tx not init timeout skip");
                                finishDirect(false);
                            }

                        }
                    })
                    .subscribe());
        }
    }

    public final void loadCsj(final Activity activity, final ViewGroup container, final ADConfig config) {
        // Counted before any gate, so attempts refused below are included in the total.
        AdStatistics.getInstance().recordTotalFor(config);
        // A failed AD.checkAllPassed is reported as a CSJ render error and ends the round through
        // finishNoAwait. Unlike SDK load failures, it does not try another config.
        if (!AD.checkAllPassed(new AD.CheckListener() {
            @Override
            public void onCheckFailed(final int code, final String s) {
                AdErrorReporter.reportEvent(activity, "csj_open_show_error");
                AdErrorReporter.reportCsjError(1, code, s);
                AdStatistics.getInstance().recordFailureFor(config, code, s);
                LogUtil.error("AD_CoopenHelper",
                        "JRTT onSplashRenderFail code: " + code + " s : " + s, true);
                finishNoAwait();
            }
        })) {
            return;
        }
        String codeId = config.getId();
        if (ContainerLogger.enabled) {
            // A null index is logged as -1.
            Long index = config.getAdIndex();
            ContainerLogger.getInstance().log(activity, config, String
                    .format("请[%s-%d:%s:%s:%s]→", config.getAd(), index == null ? -1L : index, config.getLinkAdId(), config.describeShowType(), codeId));
        }
        // When AdLoadController refuses, the request stops here. Any failure it passes to the
        // lambda goes through handleCsjFail to onLoadFail and may retry.
        if (!AdLoadController.getInstance().checkAndLoad(config, (code, msg) -> handleCsjFail(activity, container, config, code, msg))) {
            return;
        }
        // Each request builds a fresh loader from the current activity.
        adNative = TtAdInitializer.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(LogUtil.ScreenUtils.getExpressWidth(), LogUtil.ScreenUtils.getExpressHeight())
                .setImageAcceptedSize(LogUtil.ScreenUtils.getImageWidth(), LogUtil.ScreenUtils.getImageHeight())
                .build();
        AdErrorReporter.reportEvent(activity, "csj_open_req");
        // Recorded right before the SDK request, once every gate has passed.
        AdStatistics.getInstance().recordShowFor(config, 1);
        // Results arrive in CsjSplashLoadListener. AD.loadTimeoutMs is handed to the SDK as its load
        // timeout.
        adNative.loadSplashAd(adSlot, new CsjSplashLoadListener(SplashAdHelper.this, config, activity, container), AD.loadTimeoutMs);
    }

    /**
     * Routes CSJ failures reported by AdLoadController into the shared retry path.
     */
    private void handleCsjFail(Activity activity, ViewGroup container, ADConfig config, int code, String msg) {
        onLoadFail(activity, container, config, code, msg);
    }

    /**
     * Same gates as loadCsj with TX reporting. The SplashAD is then created and shown into
     * container, and its listener drives the statistics and the end of the round.
     */
    public final void loadTx(final Activity activity, final ViewGroup container, final ADConfig config) {
        AdStatistics.getInstance().recordTotalFor(config);
        if (!AD.checkAllPassed(new AD.CheckListener() {
            @Override
            public void onCheckFailed(int code, String s) {
                AdErrorReporter.reportEvent(activity, "tx_open_show_error");
                AdErrorReporter.reportTxError(1, code, s);
                AdStatistics.getInstance().recordFailureFor(config, code, s);
                String sss = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", code, s);
                LogUtil.error("AD_CoopenHelper", sss, true);
                CommonUtils.logTagged("ad_tx_error", "AD_CoopenHelper", sss);
                finishNoAwait();
            }
        })) {
            return;
        }
        String codeId = config.getId();
        if (ContainerLogger.enabled) {
            Long index = config.getAdIndex();
            ContainerLogger.getInstance().log(activity, config, String
                    .format("请[%s-%d:%s:%s:%s]→", config.getAd(), index == null ? -1L : index, config.getLinkAdId(), config.describeShowType(), codeId));
        }
        if (!AdLoadController.getInstance().checkAndLoad(config, (code, msg) -> loadFail(activity, container, config, code, msg))) {
            return;
        }
        // Stored in the field that onADClicked and onADLoaded read back. A later TX request
        // replaces it.
        splashAd = new SplashAD(activity, config.getId(), new SplashADListener() {
            // Exposure time, passed with a click to recordRequestFor. It stays 0 if a click comes
            // before exposure.
            long fetchStamp;
            // Last remaining countdown reported by onADTick, in ms. It stays 0 if no tick arrived.
            long tickLeft;

            @Override
            public void onADDismissed() {
                LogUtil.info("AD_CoopenHelper", "SplashADDismissed");
                // A dismiss with countdown time left is counted as a close. A last tick of 2000 ms
                // is recorded; no tick, or a tick of 0, is not. Either way the round ends
                // immediately.
                if (tickLeft > 0) {
                    AdStatistics.getInstance().recordCloseFor(config);
                }
                finishWithFlag(true);
            }

            @Override
            public void onNoAD(AdError adError) {
                // No fill goes through onLoadFail, so another config may be tried.
                onLoadFail(activity, container, config, adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onADPresent() {
                LogUtil.info("AD_CoopenHelper", "SplashADPresent");
            }

            @Override
            public void onADClicked() {
                AdErrorReporter.reportEvent(activity, "tx_open_click");
                LogUtil.info("AD_CoopenHelper", "onADClicked");
                AdStatistics.getInstance().recordRequestFor(config, fetchStamp, splashAd.getExtraInfo());
            }

            @Override
            public void onADExposure() {
                fetchStamp = System.currentTimeMillis();
                AdErrorReporter.reportEvent(activity, "tx_open_show");
                LogUtil.info("AD_CoopenHelper", "SplashADExposure");
                AdStatistics.getInstance().recordClickFor(config);
            }

            @Override
            public void onADTick(long l) {
                LogUtil.info("AD_CoopenHelper", "SplashADTick " + l + "ms");
                tickLeft = l;
            }

            @Override
            public void onADLoaded(long l) {
                LogUtil.info("AD_CoopenHelper", "SplashADFetch expireTimestamp:" + l);
                AdStatistics.getInstance().recordFillFor(config, 1);
                // The download confirm listener is attached only when AD.getTencentSec() returns
                // 1.
                if (splashAd != null && AD.getTencentSec() == 1) {
                    splashAd.setDownloadConfirmListener(DownloadConfirmFactory.downloadConfirmListener);
                }
                if (ContainerLogger.enabled) {
                    ContainerLogger.getInstance().log(activity, config, "成功→");
                }
            }
        }, AD.loadTimeoutMs);
        AdErrorReporter.reportEvent(activity, "tx_open_req");
        // Children from earlier attempts are removed, and the container is made visible before the
        // ad is shown into it.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        container.setVisibility(View.VISIBLE);
        splashAd.fetchAdOnly();
        splashAd.showAd(container);
        // Unlike loadCsj, the show statistic is recorded after the request has been started.
        AdStatistics.getInstance().recordShowFor(config, 1);
    }

    public SplashAD splashAd;

    /**
     * Routes TX failures from AdLoadController into onLoadFail.
     */
    private void loadFail(Activity activity, ViewGroup container, ADConfig config, int code, String msg) {
        onLoadFail(activity, container, config, code, msg);
    }

    /**
     * Shared failure path for container loads. It reports per provider, records the failure, logs
     * (TX also to the tagged log), and tells AdLoadController. While shouldRetry() holds, it then
     * calls dispatchSplash with config.createAnother() and the stored callback, which re-runs the
     * init wait for the new config's type. Otherwise the round ends with the delayed finish.
     */
    public final void onLoadFail(Activity activity, ViewGroup container, ADConfig config, int code, String msg) {
        reportShowError(activity, config, code, msg);
        AdStatistics.getInstance().recordFailureFor(config, code, msg);
        LogUtil.error("AD_CoopenHelper",
                config.describeShowType() + " onSplashLoadFail code: " + code + " s : " + msg, true);
        if (config.getShowType() == 2) {
            CommonUtils.logTagged("ad_tx_error", "AD_CoopenHelper",
                    config.describeShowType() + " onSplashLoadFail code: " + code + " s : " + msg);
        }
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(activity, config, "失败" + code + "→");
        }
        AdLoadController.getInstance().reportFailure(config, code, msg);
        if (config.shouldRetry()) {
            LogUtil.info("AD_CoopenHelper", config.describeShowType() + " splash error, change the other one ");
            if (ContainerLogger.enabled) {
                ContainerLogger.getInstance().log(activity, config, "重→");
            }
            dispatchSplash(activity, container, callback, config.createAnother());
        } else {
            finishNoAwait();
        }
    }

    /**
     * Same gates as loadCsj with HW reporting. A failed request can be settled by three events:
     * onAdFailedToLoad, the AD.maxWaitMs timeout, or an activity start that follows a stop.
     * handle[0] lets only the first of them act.
     */
    public void loadHw(final Activity activity, final ViewGroup container, final ADConfig config) {
        AdStatistics.getInstance().recordTotalFor(config);
        if (!AD.checkAllPassed(new AD.CheckListener() {
            @Override
            public void onCheckFailed(int code, String s) {
                AdErrorReporter.reportEvent(activity, "hw_open_show_error");
                AdErrorReporter.reportHwError(1, code, s);
                AdStatistics.getInstance().recordFailureFor(config, code, s);
                String sss = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", code, s);
                LogUtil.error("AD_CoopenHelper", sss, true);
                finishNoAwait();
            }
        })) {
            return;
        }
        String codeId = config.getId();
        if (ContainerLogger.enabled) {
            Long index = config.getAdIndex();
            ContainerLogger.getInstance().log(activity, config, String
                    .format("请[%s-%d:%s:%s:%s]→", config.getAd(), index == null ? -1L : index, config.getLinkAdId(), config.describeShowType(), codeId));
        }
        if (!AdLoadController.getInstance().checkAndLoad(config, (code, msg) -> handleHwFail(activity, container, config, code, msg))) {
            return;
        }
        // One-element array so the anonymous listeners and the delayed lambda can share and change
        // the flag: 0 means unsettled, 1 settled.
        final int[] handle = new int[1];
        lifecycleCallback = new RequestApplication.ActivityLifecycleAdapter() {
            // Set once an activity stop is seen. The next start then unregisters the watcher and
            // ends the round immediately, so coming back after leaving the app does not wait for
            // the SDK.
            boolean stopped;

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                RequestApplication.ActivityLifecycleAdapter.super.onActivityStopped(activity);
                stopped = true;
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                RequestApplication.ActivityLifecycleAdapter.super.onActivityStarted(activity);
                if (stopped) {
                    RequestApplication.unregisterActivityLifecycleCallbacks(activity, lifecycleCallback);
                    handle[0] = 1;
                    LogUtil.info("AD_CoopenHelper", "HW onActivityStarted");
                    finishWithFlag(true);
                }
            }
        };
        // The SplashView fills container after earlier children are removed.
        SplashView splashView = new SplashView(activity);
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        container.setVisibility(View.VISIBLE);
        container.addView(splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        splashView.setAdDisplayListener(new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {
                LogUtil.info("AD_CoopenHelper", "HW onAdShowed");
                AdErrorReporter.reportEvent(activity, "hw_open_show");
            }

            @Override
            public void onAdClick() {
                LogUtil.info("AD_CoopenHelper", "HW onAdClick");
                AdErrorReporter.reportEvent(activity, "hw_open_click");
            }
        });
        AdErrorReporter.reportEvent(activity, "hw_open_req");
        AdStatistics.getInstance().recordShowFor(config, 1);
        // A fill is only counted and a dismiss ends the round at once. A failure, if nothing
        // settled first, unregisters the watcher and goes through loadFail into onLoadFail, which
        // may retry.
        splashView.load(codeId, 1, new AdParam.Builder().build(), new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                LogUtil.info("AD_CoopenHelper", "HW onAdLoaded");
                AdStatistics.getInstance().recordFillFor(config, 1);
            }
            @Override
            public void onAdDismissed() {
                LogUtil.info("AD_CoopenHelper", "HW onAdDismissed");
                finishWithFlag(true);
            }
            @Override
            public void onAdFailedToLoad(int errCode) {
                if (handle[0] == 0) {
                    handle[0] = 1;
                    RequestApplication.unregisterActivityLifecycleCallbacks(activity, lifecycleCallback);
                    loadFail(activity, container, config, errCode, "hw onAdFailedToLoad");
                }
            }
        });
        // After AD.maxWaitMs, reports -10001 unless handle[0] was already set.
        LogUtil.scheduler.postDelayed(() -> onHwTimeout(handle, activity, container, config), AD.maxWaitMs);
        // Registered after the load and the timeout are set up, so stops before this point are not
        // seen.
        RequestApplication.registerActivityLifecycleCallbacks(activity, lifecycleCallback);
    }

    /**
     * Routes HW failures from AdLoadController into onLoadFail.
     */
    private void handleHwFail(Activity activity, ViewGroup container, ADConfig config, int code, String msg) {
        onLoadFail(activity, container, config, code, msg);
    }

    /**
     * Runs on LogUtil.scheduler once AD.maxWaitMs has passed. -10001 marks the HW timeout in
     * reports, and it then follows the same retry-or-finish path as an SDK failure.
     */
    private void onHwTimeout(int[] handle, Activity activity, ViewGroup container, ADConfig config) {
        if (handle[0] == 0) {
            handle[0] = 1;
            LogUtil.info("AD_CoopenHelper", "HW onAdTimeout ");
            RequestApplication.unregisterActivityLifecycleCallbacks(activity, lifecycleCallback);
            onLoadFail(activity, container, config, -10001, "hw onAdFailedToLoad");
        }
    }

    /**
     * Same gates as loadCsj with KS reporting. The KS scene takes the id as a long from
     * config.getIdAsLong().
     */
    public void loadKs(final Activity activity, final ViewGroup container, final ADConfig config) {
        AdStatistics.getInstance().recordTotalFor(config);
        if (!AD.checkAllPassed(new AD.CheckListener() {
            @Override
            public void onCheckFailed(int code, String s) {
                AdErrorReporter.reportEvent(activity, "ks_open_show_error");
                AdErrorReporter.reportKsError(1, code, s);
                AdStatistics.getInstance().recordFailureFor(config, code, s);
                String sss = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", code, s);
                LogUtil.error("AD_CoopenHelper", sss, true);
                finishNoAwait();
            }
        })) {
            return;
        }
        String codeId = config.getId();
        if (ContainerLogger.enabled) {
            Long index = config.getAdIndex();
            ContainerLogger.getInstance().log(activity, config, String
                    .format("请[%s-%d:%s:%s:%s]→", config.getAd(), index == null ? -1L : index, config.getLinkAdId(), config.describeShowType(), codeId));
        }
        if (!AdLoadController.getInstance().checkAndLoad(config, (code, msg) -> handleKsFail(activity, container, config, code, msg))) {
            return;
        }
        SplashAdExtraData splashAdExtraData = new SplashAdExtraData();
        // Turns off the shake interaction through the splash extra data.
        splashAdExtraData.setDisableShakeStatus(true);
        KsScene scene = new KsScene.Builder(config.getIdAsLong()).setSplashExtraData(splashAdExtraData).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Load errors go through onLoadFail and may retry another config.
                onLoadFail(activity, container, config, code, msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
                // A null ad ends the round without trying another config.
                if (splashScreenAd == null) {
                    finishNoAwait();
                    return;
                }
                AdStatistics.getInstance().recordFillFor(config, 1);
                // A show error still goes through onLoadFail, so another config may be tried even
                // after a fill. Show end and skip both end the round at once. Clicks only log, and
                // the download-tip dialog callbacks do nothing.
                View view = splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogUtil.info("AD_CoopenHelper", "KS onAdClicked");
                    }

                    @Override
                    public void onAdShowError(int code, String extra) {
                        onLoadFail(activity, container, config, code, extra);
                    }

                    @Override
                    public void onAdShowEnd() {
                        finishWithFlag(true);
                    }

                    @Override
                    public void onAdShowStart() {
                        LogUtil.info("AD_CoopenHelper", "KS onAdShowStart");
                    }

                    @Override
                    public void onSkippedAd() {
                        finishWithFlag(true);
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {
                    }
                });
                // The view is built first; then the container is cleared, shown, and given the
                // view at full size.
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.setVisibility(View.VISIBLE);
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });
    }

    /**
     * Routes KS failures from AdLoadController into onLoadFail.
     */
    private void handleKsFail(Activity activity, ViewGroup container, ADConfig config, int code, String msg) {
        onLoadFail(activity, container, config, code, msg);
    }

    /**
     * Sends the show-error event and error report of the config's provider, with 1 as the first
     * argument. A show type outside 1 to 4 reports nothing.
     */
    public static void reportShowError(Activity activity, ADConfig config, int code, String msg) {
        switch (config.getShowType()) {
            case 1:
                AdErrorReporter.reportEvent(activity, "csj_open_show_error");
                AdErrorReporter.reportCsjError(1, code, msg);
                break;
            case 2:
                AdErrorReporter.reportEvent(activity, "tx_open_show_error");
                AdErrorReporter.reportTxError(1, code, msg);
                break;
            case 3:
                AdErrorReporter.reportEvent(activity, "ks_open_show_error");
                AdErrorReporter.reportKsError(1, code, msg);
                break;
            case 4:
                AdErrorReporter.reportEvent(activity, "hw_open_show_error");
                AdErrorReporter.reportHwError(1, code, msg);
                break;
        }
    }

}
