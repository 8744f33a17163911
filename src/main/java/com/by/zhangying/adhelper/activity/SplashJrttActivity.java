/*
 * Shows the CSJ splash ad. The activity waits for the ad SDK flags, builds an AdSlot from the
 * static launch config and requests the ad; SplashLoadListener and its render chain then take
 * over. If a request cannot go on, it either moves to another ad source picked by the config or
 * finishes. The launch context and config are static: start sets them before the activity exists
 * and the listener classes read them, so a fallback that calls start again replaces them for every
 * later callback. finishSplash is the one exit that disposes the poll and tells SplashAdHelper.
 */
package com.by.zhangying.adhelper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdErrorReporter;
import com.by.zhangying.adhelper.helper.AdStatistics;
import com.by.zhangying.adhelper.helper.ContainerLogger;
import com.by.zhangying.adhelper.helper.SplashAdHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import ads.AdSdkInitializer;
import ads.TtAdInitializer;
import loader.AdLoadController;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import schedulers.ThreadPools;
import util.LogUtil;
import util.LogUtil.ScreenUtils;

public class SplashJrttActivity extends AppCompatActivity {
    /**
     * Written only by start and by the retry loop in tryNextSource. All instances and the listener
     * classes share it through the static getters.
     */
    public static Context launchContext;
    public static ADConfig launchConfig;
    /**
     * Set once onStop runs. onResume then ends the splash instead of showing it again.
     */
    public boolean stopped;
    /**
     * Subscription to the SDK-ready poll. It is disposed when the poll sees the flag change, in
     * finishSplash and in onDestroy, so no tick acts after the activity leaves.
     */
    public Disposable initDisposable;

    public FrameLayout splashContainer;
    public TTAdNative adNative;

    /**
     * Back presses are ignored, so the splash ends only through finishSplash or a fallback.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Stores the context and config statically before launching, because the Intent carries no
     * extras and onCreate and the listeners read them from here.
     */
    public static void start(final Context context, final ADConfig configure) {
        launchContext = context;
        launchConfig = configure;
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(launchContext, launchConfig, String.format("start[%s]→", launchConfig.describeShowType()));
        }
        final Intent intent = new Intent(context, SplashJrttActivity.class);
        context.startActivity(intent);
    }

    /**
     * The isFinishing guard turns repeat calls into no-ops, so SplashAdHelper.finishDirect runs
     * once even if several callbacks end the splash. When b is true the shared transition is
     * applied and true is passed on. Every error path passes false; the ad close and a resume
     * after stop pass true.
     */
    public final void finishSplash(final boolean b) {
        if (!this.isFinishing()) {
            if (this.initDisposable != null) {
                this.initDisposable.dispose();
            }
            this.finish();
            if (b) {
                this.overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
            }
            SplashAdHelper.getInstance().finishDirect(b);
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The theme is set before setContentView so the inflated layout uses it.
        this.setTheme(SplashRequestActivity.splashTheme);
        // Only a positive resource id is applied; 0 leaves the background the theme gave.
        if (RequestApplication.getLauncherBgResId() > 0) {
            this.getWindow().getDecorView().setBackgroundResource(RequestApplication.getLauncherBgResId());
        }
        this.overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
        AdManager.getHook().beforeSetContentView(this);
        this.setContentView(R.layout.activity_splash_jrtt);
        AdManager.getHook().afterSetContentView(this);
        this.splashContainer = this.findViewById(R.id.splash_container);
        // Counted once per instance, before the SDK flags decide between showing and falling back.
        AdStatistics.getInstance().recordTotalFor(launchConfig);
        // There are three cases. If hasFlagB(2) is already true, the ad is shown at once. If
        // isFlagSetC(2) is true without it, the activity falls back at once. If neither is true,
        // initOtherAd is called and the flags are polled.
        if (AD.hasFlagB(2)) {
            this.showAd();
        } else {
            LogUtil.debug("AD_OPEN_SplashJrttActivity", "csj not init waiting");
            if (AD.isFlagSetC(2)) {
                LogUtil.debug("AD_OPEN_SplashJrttActivity", "csj not init skip");
                this.tryNextSource();
            } else {
                AdSdkInitializer.initOtherAd();
                // Wait for the CSJ SDK to finish initializing before showing the ad
                this.initDisposable = Flowable.intervalRange(0L, 50L, 0L, 100L, TimeUnit.MILLISECONDS).doOnError(this::onInitError).subscribeOn(ThreadPools.mainThread()).observeOn(ThreadPools.mainThread()).doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(final Long n) throws Exception {
                        if (AD.isFlagSetC(2)) {
                            LogUtil.debug("AD_OPEN_SplashJrttActivity", "csj init end");
                            // Disposed before acting, so later ticks and the completion handler
                            // cannot show the ad or fall back a second time.
                            SplashJrttActivity.this.initDisposable.dispose();
                            if (AD.hasFlagB(2)) {
                                LogUtil.debug("AD_OPEN_SplashJrttActivity", "csj init success skip");
                                showAd();
                            } else {
                                LogUtil.debug("AD_OPEN_SplashJrttActivity", "csj init error skip");
                                tryNextSource();
                            }
                        }
                    }
                }).doOnComplete(() -> {
                    // Reached only if no tick saw isFlagSetC(2). The flags are read once more, so
                    // a change after the last tick still counts; otherwise the activity falls
                    // back.
                    LogUtil.debug("AD_OPEN_SplashJrttActivity", "csj init timeout");
                    if (AD.isFlagSetC(2)) {
                        if (AD.hasFlagB(2)) {
                            LogUtil.debug("AD_OPEN_SplashJrttActivity", "csj init success skip");
                            showAd();
                        } else {
                            LogUtil.debug("AD_OPEN_SplashJrttActivity", "csj init error skip");
                            tryNextSource();
                        }
                    } else {
                        LogUtil.debug("AD_OPEN_SplashJrttActivity", "csj not init timeout skip");
                        tryNextSource();
                    }
                }).subscribe();
            }
        }
    }

    /**
     * An error in the poll chain is logged and handled like a failed init, by falling back to the
     * next source.
     */
    private void onInitError(final Throwable t) throws Exception {
        LogUtil.exception("AD_OPEN_SplashJrttActivity", "csj Flowable error skip", t, true);
        tryNextSource();
    }

    @Override
    public void onResume() {
        // A resume after onStop finishes the splash with its transition. Checked before
        // super.onResume.
        if (this.stopped) {
            this.finishSplash(true);
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.stopped = true;
    }

    @Override
    public void onDestroy() {
        if (this.initDisposable != null) {
            this.initDisposable.dispose();
        }
        super.onDestroy();
    }

    public final void showAd() {
        // If the check fails, the listener reports with the given code and finishes without trying
        // another source, unlike onLoadFail. A false result stops showAd.
        if (!AD.checkAllPassed(new AD.CheckListener() {
            @Override
            public void onCheckFailed(final int n, final String s) {
                AdErrorReporter.reportEvent(SplashJrttActivity.this, "csj_open_show_error");
                AdErrorReporter.reportCsjError(1, n, s);
                AdStatistics.getInstance().recordLoadOnce(SplashJrttActivity.launchConfig, n, s);
                LogUtil.error("AD_OPEN_SplashJrttActivity", "csj onSplashRenderFail code: " + n + " s : " + s, true);
                SplashJrttActivity.this.finishSplash(false);
            }
        })) {
            return;
        }
        // An id that fails isIdLengthValid is reported with code -10000 and a message naming
        // module, linked ad id and id. The activity then finishes with no fallback.
        if (!launchConfig.isIdLengthValid()) {
            final String s = String.format("广告位[%s %s]，广告ID[%s]不可用，跳过请求。", AD.getAdValue(launchConfig.getModuleId(), launchConfig.getAdId()), launchConfig.getLinkAdId(), launchConfig.getId());
            AdErrorReporter.reportEvent(this, "csj_open_show_error");
            AdErrorReporter.reportCsjError(1, -10000, s);
            AdStatistics.getInstance().recordLoadOnce(launchConfig, -10000, s);
            LogUtil.error("AD_OPEN_SplashJrttActivity", "csj onSplashRenderFail code: -10000 s : " + s, true);
            this.finishSplash(false);
            return;
        }
        final String id = launchConfig.getId();
        final Long adIndex = launchConfig.getAdIndex();
        if (ContainerLogger.enabled) {
            // A null ad index is logged as -1.
            ContainerLogger.getInstance().log(launchContext, launchConfig, String.format("请[%s-%d:%s:%s:%s]→", launchConfig.getAd(), adIndex == null ? -1L : adIndex, launchConfig.getLinkAdId(), launchConfig.describeShowType(), id));
        }
        // AdLoadController can refuse the load. Its error callback goes through onConfigError into
        // onLoadFail, which falls back; a false result stops showAd.
        if (!AdLoadController.getInstance().canLoad(launchConfig, (n, s2) -> onConfigError(n, s2))) {
            return;
        }
        this.adNative = TtAdInitializer.getAdManager().createAdNative(this);
        LogUtil.verbose("AD_OPEN_SplashJrttActivity", "csj splash adid : " + id);
        // The ad is requested in LOAD mode with express and image sizes from ScreenUtils. The
        // request event and show statistic are recorded before the load call. AD.splashTimeout is
        // cast to int for the SDK timeout argument.
        final AdSlot build = new AdSlot.Builder().setCodeId(id).setAdLoadType(TTAdLoadType.LOAD).setExpressViewAcceptedSize(ScreenUtils.getExpressWidth(), ScreenUtils.getExpressHeight()).setImageAcceptedSize(ScreenUtils.getImageWidth(), ScreenUtils.getImageHeight()).build();
        AdErrorReporter.reportEvent(this, "csj_open_req");
        AdStatistics.getInstance().recordShowFor(launchConfig, 1);
        this.adNative.loadSplashAd(build, new SplashLoadListener(this), (int) AD.splashTimeout);
    }

    private void onConfigError(final int n, final String s) {
        this.onLoadFail(n, s);
    }

    /**
     * Shared path for load errors, a null rendered ad and a failed verification. It reports, tells
     * AdLoadController, then tries another source rather than finishing directly.
     */
    public final void onLoadFail(final int n, final String str) {
        AdErrorReporter.reportEvent(this, "csj_open_show_error");
        AdErrorReporter.reportCsjError(1, n, str);
        AdStatistics.getInstance().recordLoadOnce(launchConfig, n, str);
        LogUtil.error("AD_OPEN_SplashJrttActivity", "csj onSplashLoadFail code: " + n + " " + str, true);
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(launchContext, launchConfig, "失败" + n + "→");
        }
        AdLoadController.getInstance().onLoadFailed(launchConfig, n, str);
        this.tryNextSource();
    }

    /**
     * createAnother gives the next config. If its show type matches an enabled source, that
     * activity starts with the shared transition and this one finishes. Otherwise, if that config
     * can retry, it becomes launchConfig and the method recurses. For example, show type 2 with
     * txEnabled false and shouldRetry true moves on to the config after it. When no retry is left,
     * the splash finishes with no transition.
     */
    public final void tryNextSource() {
        if (launchConfig.shouldRetry()) {
            LogUtil.info("AD_OPEN_SplashJrttActivity", "splash csj error, change the other one ");
            final ADConfig anotherAdConfig = launchConfig.createAnother();
            if (ContainerLogger.enabled) {
                ContainerLogger.getInstance().log(launchContext, launchConfig, String.format("重[%s]→", anotherAdConfig.describeShowType()));
            }
            switch (anotherAdConfig.getShowType()) {
                case 4: {
                    if (AD.hwEnabled) {
                        this.overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
                        SplashHwActivity.start(launchContext, anotherAdConfig);
                        this.finish();
                        return;
                    }
                    break;
                }
                case 1: {
                    if (AD.csjEnabled) {
                        this.overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
                        // Show type 1 starts this activity class again. start overwrites the
                        // static config before this instance finishes.
                        start(launchContext, anotherAdConfig);
                        this.finish();
                        return;
                    }
                    break;
                }
                case 3: {
                    if (AD.ksEnabled) {
                        this.overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
                        SplashKsActivity.startSplash(launchContext, anotherAdConfig);
                        this.finish();
                        return;
                    }
                    break;
                }
                case 2: {
                    if (AD.txEnabled) {
                        this.overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
                        SplashTencentActivity.startSplash(launchContext, anotherAdConfig);
                        this.finish();
                        return;
                    }
                    break;
                }
            }
            if (anotherAdConfig.shouldRetry()) {
                launchConfig = anotherAdConfig;
                this.tryNextSource();
                return;
            }
        }
        this.finishSplash(false);
    }

    public static ADConfig getLaunchConfig() {
        return launchConfig;
    }

    public static Context getLaunchContext() {
        return launchContext;
    }

    /**
     * These static bridges let the listener classes, which hold only an instance reference, call
     * into the activity.
     */
    public static void proceedToShow(final SplashJrttActivity splashJrttActivity) {
        splashJrttActivity.showAd();
    }

    public static void fallbackToNext(final SplashJrttActivity splashJrttActivity) {
        splashJrttActivity.tryNextSource();
    }

    public static Disposable getInitDisposable(final SplashJrttActivity splashJrttActivity) {
        return splashJrttActivity.initDisposable;
    }

    public static void finishFromListener(final SplashJrttActivity splashJrttActivity, final boolean b) {
        splashJrttActivity.finishSplash(b);
    }

    public static void loadFailedFrom(final SplashJrttActivity splashJrttActivity, final int n, final String s) {
        splashJrttActivity.onLoadFail(n, s);
    }
}
