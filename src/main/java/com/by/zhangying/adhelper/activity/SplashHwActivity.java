/*
 * Shows an HMS Ads splash ad full-screen and, when it cannot be shown, hands off to the next ad
 * source or closes. start stores the context and ADConfig in static fields and launches the
 * activity. onCreate then loads the ad at once, falls back, or polls the AD flags until the SDK
 * setup settles. loadSplashAd runs the global and per-config checks, attaches a SplashView and
 * arms a main-thread timeout. The finished flag is shared by the timeout, the dismissal callback
 * and the lifecycle methods. Load failures go through reportLoadError to fallbackToNextAd, which
 * walks alternate configs by show type.
 */
package com.by.zhangying.adhelper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdErrorReporter;
import com.by.zhangying.adhelper.helper.ContainerLogger;
import com.by.zhangying.adhelper.helper.AdStatistics;
import com.by.zhangying.adhelper.helper.SplashAdHelper;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import ads.AdSdkInitializer;
import loader.AdLoadController;
import io.reactivex.Flowable;
import schedulers.ThreadPools;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import util.LogUtil;

public class SplashHwActivity extends AppCompatActivity {

    public FrameLayout splashContainer;
    /**
     * Written by start and read by every later step, including fallbacks. onCreate uses adConfig
     * without a null check, so start must run before the activity is created. A fallback to show
     * type 4 calls start again and overwrites both for the new instance.
     */
    public static Context appContext;
    public static ADConfig adConfig;
    /**
     * Set by finishSplash, finishOnce and onStop, and cleared only by onRestart. While it is true,
     * finishOnce does nothing.
     */
    public boolean finished = false;
    /**
     * Holds the init-polling subscription so the poll can cancel itself once the flags settle and
     * onDestroy can cancel it. It stays null when no poll was started.
     */
    public Disposable disposable;

    public static void start(Context context, ADConfig config) {
        appContext = context;
        adConfig = config;
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(context, config, String.format("start[%s]→", config.describeShowType()));
        }
        Intent mainAct = new Intent(context, SplashHwActivity.class);
        context.startActivity(mainAct);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(SplashRequestActivity.splashTheme);
        // A launcher background id of 0 or less means none is set, so the decor view keeps the
        // theme background.
        if (RequestApplication.getLauncherBgResId() > 0) {
            getWindow().getDecorView().setBackgroundResource(RequestApplication.getLauncherBgResId());
        }
        overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
        // AdManager's hook sees the activity before and after the layout is inflated. The
        // container lookup below must follow setContentView, or findViewById would find nothing.
        AdManager.getHook().beforeSetContentView(this);
        setContentView(R.layout.activity_splash_hw);
        AdManager.getHook().afterSetContentView(this);
        splashContainer = (FrameLayout) findViewById(R.id.splash_container);

        AdStatistics.getInstance().recordTotalFor(adConfig);

        // Three paths: flag B set means loading starts now; flag C set without B is logged as a
        // skipped init and falls back; with neither set, the init is started and the flags are
        // polled.
        if (AD.hasFlagB(128)) {
            loadSplashAd();
        } else {
            LogUtil.info("AD_Open_SplashHwActivity", "hw not init waiting");
            if (AD.isFlagSetC(128)) {
                LogUtil.info("AD_Open_SplashHwActivity", "hw not init skip");
                fallbackToNextAd();
            } else {
                AdSdkInitializer.initHwAd();
                // Polls every 100 ms (up to 50 times) until the HW SDK has finished initializing.
                disposable = Flowable.intervalRange(0L, 50L, 0L, 100L, TimeUnit.MILLISECONDS)
                        .doOnError(throwable -> {
                            // An error in the poll stream is logged and handled like a failed
                            // init.
                            LogUtil.exception("AD_Open_SplashHwActivity", "hw Flowable error skip", throwable, true);
                            fallbackToNextAd();
                        })
                        .subscribeOn(ThreadPools.scheduler())
                        .observeOn(ThreadPools.mainThread())
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // Each tick checks flag C. The first tick that sees it disposes
                                // the poll, so no later tick or completion runs loading a second
                                // time, and flag B then picks load or fallback.
                                if (AD.isFlagSetC(128)) {
                                    LogUtil.info("AD_Open_SplashHwActivity", "hw init end");
                                    disposable.dispose();
                                    if (AD.hasFlagB(128)) {
                                        LogUtil.info("AD_Open_SplashHwActivity", "hw init success skip");
                                        loadSplashAd();
                                    } else {
                                        LogUtil.info("AD_Open_SplashHwActivity", "hw init error skip");
                                        fallbackToNextAd();
                                    }
                                }
                            }
                        })
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Reached after all 50 ticks, about 4.9 s after subscribing since
                                // the first tick is at 0 ms and the last at 49 × 100 ms, and only
                                // if no tick saw flag C. The flags are read once more because they
                                // can change after the last tick.
                                LogUtil.info("AD_Open_SplashHwActivity", "hw init timeout");
                                if (AD.isFlagSetC(128)) {
                                    if (AD.hasFlagB(128)) {
                                        LogUtil.info("AD_Open_SplashHwActivity", "hw init success skip");
                                        loadSplashAd();
                                    } else {
                                        LogUtil.info("AD_Open_SplashHwActivity", "hw init error skip");
                                        fallbackToNextAd();
                                    }
                                } else {
                                    LogUtil.info("AD_Open_SplashHwActivity", "hw not init timeout skip");
                                    fallbackToNextAd();
                                }
                            }
                        })
                        .subscribe();

            }
        }
    }

    /**
     * The isFinishing guard keeps repeated calls from calling finish and
     * SplashAdHelper.finishDirect a second time. The same animation choice is passed to
     * finishDirect.
     */
    public final void finishSplash(boolean showAnim) {
        finished = true;
        if (isFinishing()) {
            return;
        }
        finish();
        if (showAnim) {
            overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
        }
        SplashAdHelper.getInstance().finishDirect(showAnim);
    }

    /**
     * Lets the timeout or the ad's dismissal close the splash at most once, and never after
     * onStop.
     */
    public final void finishOnce() {
        if (!finished) {
            finished = true;
            finishSplash(true);
        }
    }

    /**
     * Returns early if the activity is already finishing, so a late callback cannot start a second
     * splash. When the config allows a retry, createAnother gives the next config, and its show
     * type picks the activity to launch: 1, 2 and 3 open other splash activities, and 4 restarts
     * this one. Otherwise the splash closes without animation.
     */
    public final void fallbackToNextAd() {
        if (isFinishing()) {
            return;
        }
        if (adConfig.shouldRetry()) {
            LogUtil.warn("AD_Open_SplashHwActivity", "splash hw error, change the other one ");
            ADConfig config = adConfig.createAnother();
            if (ContainerLogger.enabled) {
                ContainerLogger.getInstance().log(appContext, adConfig, String.format("重[%s]→", config.describeShowType()));
            }
            switch (config.getShowType()) {
                case 1:
                    if (AD.csjEnabled) {
                        overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
                        SplashJrttActivity.start(appContext, config);
                        finish();
                        return;
                    }
                    break;
                case 2:
                    if (AD.txEnabled) {
                        overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
                        SplashTencentActivity.startSplash(appContext, config);
                        finish();
                        return;
                    }
                    break;
                case 3:
                    if (AD.ksEnabled) {
                        overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
                        SplashKsActivity.startSplash(appContext, config);
                        finish();
                        return;
                    }
                    break;
                case 4:
                    if (AD.hwEnabled) {
                        overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
                        start(appContext, config);
                        finish();
                        return;
                    }
                    break;
            }
            // For example, type 2 with AD.txEnabled false leaves the switch; if the new config
            // allows a retry, it becomes adConfig and the recursion tries the config after it. The
            // same happens for any type not matched by the switch.
            if (config.shouldRetry()) {
                adConfig = config;
                fallbackToNextAd();
                return;
            }
        }
        finishSplash(false);
    }

    /**
     * Failures of the global check or of the id length end the splash without trying another
     * source. Failures from AdLoadController's check or from the SDK go through reportLoadError
     * and so fall back.
     */
    public void loadSplashAd() {
        if (!AD.checkAllPassed(new AD.CheckListener() {
            @Override
            public void onCheckFailed(int eCode, String errorMsg) {
                AdErrorReporter.reportEvent(SplashHwActivity.this, "hw_open_show_error");
                AdErrorReporter.reportHwError(1, eCode, errorMsg);
                AdStatistics.getInstance().recordLoadOnce(adConfig, eCode, errorMsg);
                LogUtil.failure("AD_Open_SplashHwActivity", String.format("hw LoadSplashADFail, eCode=%d, errorMsg=%s", eCode, errorMsg), true);
                finishSplash(false);
            }
        })) {
            return;
        }
        if (!adConfig.isIdLengthValid()) {
            String errorMsg = String.format("广告位[%s %s]，广告ID[%s]不可用，跳过请求。", AD.getAdValue(adConfig.getModuleId(), adConfig.getAdId()), adConfig.getLinkAdId(), adConfig.getId());
            AdErrorReporter.reportEvent(SplashHwActivity.this, "hw_open_show_error");
            // -10000 is the code this class reports for an ad id that fails the length check.
            AdErrorReporter.reportHwError(1, -10000, errorMsg);
            AdStatistics.getInstance().recordLoadOnce(adConfig, -10000, errorMsg);
            LogUtil.failure("AD_Open_SplashHwActivity", String.format("hw LoadSplashADFail, eCode=%d, errorMsg=%s", -10000, errorMsg), true);
            finishSplash(false);
            return;
        }
        String adId = adConfig.getId();
        Long index = adConfig.getAdIndex();
        if (ContainerLogger.enabled) {
            // A null ad index is logged as -1.
            ContainerLogger.getInstance().log(appContext, adConfig, String.format("请[%s-%d:%s:%s:%s]→", adConfig.getAd(), index == null ? -1L : index, adConfig.getLinkAdId(), adConfig.describeShowType(), adId));
        }

        // Refusals are routed through reportLoadError. When checkCanLoad returns false, no view is
        // attached and no request is made.
        if (!AdLoadController.getInstance().checkCanLoad(adConfig, (eCode, errorMsg) -> {
            reportLoadError(eCode, errorMsg);
        })) {
            return;
        }

        SplashView splashView = new SplashView(SplashHwActivity.this);
        // -1, -1 are MATCH_PARENT for width and height, so the ad view fills the container.
        splashContainer.addView(splashView, -1, -1);
        splashView.setAdDisplayListener(new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {
            }

            @Override
            public void onAdClick() {
            }
        });
        splashView.setAudioFocusType(1);

        AdErrorReporter.reportEvent(SplashHwActivity.this, "hw_open_req");
        AdStatistics.getInstance().recordShowFor(adConfig, 1);
        splashView.load(adId, 1, new AdParam.Builder().build(), new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                reportLoadError(errorCode, "");
            }

            @Override
            public void onAdLoaded() {
                AdStatistics.getInstance().recordFillFor(adConfig, 1);
                // Once the ad is loaded the timeout is cancelled, and the splash closes only
                // through onAdDismissed or the lifecycle methods.
                timeoutHandler.removeMessages(0);
            }

            @Override
            public void onAdDismissed() {
                finishOnce();
            }
        });
        // The timeout is armed after load starts. Any earlier message is removed first, so only
        // one is pending. AD.maxWaitMs is the delay in milliseconds.
        timeoutHandler.removeMessages(0);
        timeoutHandler.sendEmptyMessageDelayed(0, AD.maxWaitMs);
    }

    // Closes the splash when the ad has not finished within the timeout.
    public Handler timeoutHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Without window focus the message is dropped and not posted again, so the splash
            // stays until dismissal, onRestart or another close.
            if (hasWindowFocus()) {
                finishOnce();
            }
            return false;
        }
    });

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning to a stopped splash closes it at once with animation. The isFinishing guard in
        // finishSplash still applies.
        finished = false;
        finishSplash(true);
    }

    @Override
    public void onStop() {
        // Cancels the pending timeout and marks the splash done, so neither the timeout nor a
        // later dismissal closes it through finishOnce.
        timeoutHandler.removeMessages(0);
        finished = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the init poll if it is still running, so its callbacks do not run against a
        // destroyed activity.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the splash is shown.
    }

    /**
     * Shared failure path for controller refusals and SDK load failures. It reports the error to
     * each sink and lets AdLoadController record the failure for this config. Then it tries the
     * next source.
     */
    public final void reportLoadError(int eCode, String errorMsg) {
        LogUtil.error("AD_Open_SplashHwActivity", "hw 开屏广告显示错误 " + eCode + " extra " + errorMsg);

        AdErrorReporter.reportEvent(SplashHwActivity.this, "hw_open_show_error");
        AdErrorReporter.reportHwError(1, eCode, errorMsg);
        AdStatistics.getInstance().recordLoadOnce(adConfig, eCode, errorMsg);
        LogUtil.failure("AD_Open_SplashHwActivity", String.format("HW LoadSplashADFail, eCode=%d, errorMsg=%s", eCode, errorMsg), true);
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(appContext, adConfig, "失败" + eCode + "→");
        }
        AdLoadController.getInstance().onLoadFailed(adConfig, eCode, errorMsg);

        fallbackToNextAd();
    }
}
