/*
 * Shows one splash ad through the SplashAD class of the com.qq.e SDK and, on failure, hands off to
 * the next configured splash activity or closes. Startup mirrors SplashKsActivity: startSplash
 * sets the static config, then onCreate loads at once, skips, or starts SDK initialization and
 * polls the bit-1 flags on the main thread. loadSplashAd gates the request and lets SplashAD fetch
 * and show into the container, with this activity as its listener. Dismissal is tied to the
 * lifecycle through the resumed flag, so the splash closes only while it is in the foreground.
 */
package com.by.zhangying.adhelper.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdErrorReporter;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.helper.AdStatistics;
import com.by.zhangying.adhelper.helper.ContainerLogger;
import com.by.zhangying.adhelper.helper.SplashAdHelper;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import loader.AdLoadController;

import ads.AdSdkInitializer;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.reactivex.Flowable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import ui.dialog.DownloadConfirmFactory;

import util.LogUtil;

public class SplashTencentActivity extends AppCompatActivity implements SplashADListener {
    public static ADConfig adConfig;
    public static Context appContext;
    public ViewGroup container;
    public SplashAD splashAd;
    /**
     * Wall-clock time of the exposure callback. It is passed with a click to recordRequestFor, and
     * stays 0 if no exposure arrived.
     */
    public long exposureTime;
    /**
     * Last countdown value from onADTick, in milliseconds; onADDismissed records a close only if
     * it is above 0.
     */
    public long remainingTime;
    public Disposable initTimer;
    /**
     * Changed by onPause and onResume and by dismissal; finishIfResumed shows how the two combine.
     */
    public boolean resumed = false;

    public static void startSplash(Context appContext, ADConfig adConfig) {
        SplashTencentActivity.appContext = appContext;
        SplashTencentActivity.adConfig = adConfig;
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(appContext, adConfig, String.format("start[%s]→", adConfig.describeShowType()));
        }
        appContext.startActivity(new Intent(appContext, SplashTencentActivity.class));
    }

    /**
     * Static wrappers called from the poll's anonymous callbacks.
     */
    public static void loadAdAfterInit(SplashTencentActivity tencentActivity) {
        tencentActivity.loadAd();
    }

    public static void fallbackAfterInit(SplashTencentActivity tencentActivity) {
        tencentActivity.switchToNextAd();
    }

    public static ADConfig getAdConfig() {
        return adConfig;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 导和开是透明主题。
        setTheme(SplashRequestActivity.splashTheme);
        // 设置开屏图(在透明主题情况下)
        if ((RequestApplication.getLauncherBgResId()) > 0) {
            getWindow().getDecorView().setBackgroundResource(RequestApplication.getLauncherBgResId());
        }
        overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
        AdManager.getHook().beforeSetContentView(this);
        setContentView(R.layout.activity_splash_tencent);
        AdManager.getHook().afterSetContentView(this);
        container = findViewById(R.id.splash_container);
        AdStatistics.getInstance().recordTotalFor(adConfig);
        // Same three-way start as the KS splash, but on the bit-1 flags. If B is set, the ad loads
        // now; if only C is set, the next ad is tried; if neither is set, initialization starts
        // and a poll begins.
        if (AD.hasFlagB(1)) {
            // 初始化成功，显示广告
            loadAd();
        } else {
            LogUtil.logDebug("AD_OPEN_SplashTencentActivity", "tx not init waiting");
            // 尚未初始化或初始化中
            if (AD.isFlagSetC(1)) {
                // 初始化已完成，但是失败了
                LogUtil.logDebug("AD_OPEN_SplashTencentActivity", "tx not init skip");
                switchToNextAd();
            } else {
                // 初始化尚未完成
                AdSdkInitializer.initGdtAd();
                // The poll sends 50 ticks 100 ms apart, the first at once, so the wait ends near
                // 4.9 s. A tick that sees C set disposes the poll, which also keeps doOnComplete
                // from running.
                initTimer = Flowable.intervalRange(0, 50, 0, 100, TimeUnit.MILLISECONDS).doOnError(SplashTencentActivity.this::onInitError)
                        .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (AD.isFlagSetC(1)) {
                                    LogUtil.logDebug("AD_OPEN_SplashTencentActivity", "tx init end");
                                    getInitTimer(SplashTencentActivity.this).dispose();
                                    if (AD.hasFlagB(1)) {
                                        LogUtil.logDebug("AD_OPEN_SplashTencentActivity", "tx init success skip");
                                        loadAdAfterInit(SplashTencentActivity.this);
                                    } else {
                                        LogUtil.logDebug("AD_OPEN_SplashTencentActivity", "tx init error skip");
                                        fallbackAfterInit(SplashTencentActivity.this);
                                    }
                                }
                            }
                        }).doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                LogUtil.logDebug("AD_OPEN_SplashTencentActivity", "tx init timeout");
                                // Checked once more in case initialization ended after the last
                                // tick; with no result the wait counts as a failure.
                                if (AD.isFlagSetC(1)) { // 超时退出时检查最新状态
                                    if (AD.hasFlagB(1)) {
                                        LogUtil.logDebug("AD_OPEN_SplashTencentActivity", "tx init success skip");
                                        loadAdAfterInit(SplashTencentActivity.this);
                                    } else {
                                        LogUtil.logDebug("AD_OPEN_SplashTencentActivity", "tx init error skip");
                                        fallbackAfterInit(SplashTencentActivity.this);
                                    }
                                } else {
                                    LogUtil.logDebug("AD_OPEN_SplashTencentActivity", "tx not init timeout skip");
                                    fallbackAfterInit(SplashTencentActivity.this);
                                }
                            }
                        }).subscribe();
            }
        }
    }

    /**
     * AdLoadController refusals share the SDK failure path.
     */
    private void onAdError(int eCode, String msg) {
        handleLoadFailure(eCode, msg);
    }

    /**
     * Reached if the poll stream fails; the next ad is tried.
     */
    private void onInitError(Throwable e) throws Exception {
        LogUtil.logErrorThrowableImpl("AD_OPEN_SplashTencentActivity", "tx Flowable error skip", e, true);
        switchToNextAd();
    }

    public static Disposable getInitTimer(SplashTencentActivity tencentActivity) {
        return tencentActivity.initTimer;
    }

    public final void loadAd() {
        // AD.loadTimeoutMs goes straight to the SplashAD constructor as its fetch delay.
        loadSplashAd(this, container, this, AD.loadTimeoutMs);
    }

    /**
     * The gates run in order: global checks, ID validity, then AdLoadController. The first two end
     * the splash without a fallback, while a controller refusal falls back through
     * handleLoadFailure. listener receives the SDK callbacks, and loadAd passes this activity.
     */
    public final void loadSplashAd(Activity activity, ViewGroup adContainer, SplashADListener listener, int fetchDelay) {
        boolean canLoad = AD.checkAllPassed(new AD.CheckListener() {
            @Override
            public void onCheckFailed(int eCode, String errorMsg) {
                AdErrorReporter.reportEvent(SplashTencentActivity.this, "tx_open_show_error");
                AdErrorReporter.reportTxError(1, eCode, errorMsg);
                AdStatistics.getInstance().recordLoadOnce(adConfig, eCode, errorMsg);
                String detail = String.format("tx LoadSplashADFail, eCode=%d, errorMsg=%s", eCode, errorMsg);
                LogUtil.logErrorImpl("AD_OPEN_SplashTencentActivity", detail, true);
                CommonUtils.logTagged("ad_tx_error", "AD_OPEN_SplashTencentActivity", detail);
                dismissSplash(SplashTencentActivity.this, false);
            }
        });
        if (!canLoad) {
            return;
        }
        if (!adConfig.isIdLengthValid()) {
            // ID不可用时直接跳过
            String tip = String.format("广告位[%s %s]，广告ID[%s]不可用，跳过请求。",
                    AD.getAdValue(adConfig.getModuleId(), adConfig.getAdId()),
                    adConfig.getLinkAdId(), adConfig.getId());
            AdErrorReporter.reportEvent(SplashTencentActivity.this, "tx_open_show_error");
            AdErrorReporter.reportTxError(1, -10000, tip);
            AdStatistics.getInstance().recordLoadOnce(adConfig, -10000, tip);
            String detail = String.format("tx LoadSplashADFail, eCode=%d, errorMsg=%s", -10000, tip);
            LogUtil.logErrorImpl("AD_OPEN_SplashTencentActivity", detail, true);
            CommonUtils.logTagged("ad_tx_error", "AD_OPEN_SplashTencentActivity", detail);
            finishSplash(false);
            return;
        }
        String mAppId = adConfig.getId();
        Long adIndexLong = adConfig.getAdIndex();
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(appContext, adConfig,
                    String.format("请[%s-%d:%s:%s:%s]→", adConfig.getAd(), adIndexLong == null ? -1 : adIndexLong, adConfig.getLinkAdId(),
                            adConfig.describeShowType(), mAppId));
        }
        if (!AdLoadController.getInstance().canRequest(adConfig, (eCode, eMsg) -> onAdError(eCode, eMsg))) {
            return;
        }
        // The SplashAD instance is kept so the click and load callbacks can read from it.
        splashAd = new SplashAD(activity, adConfig.getId(), listener, fetchDelay);
        AdErrorReporter.reportEvent(SplashTencentActivity.this, "tx_open_req");
        // The fetch starts before showAd attaches the ad to adContainer. The show is recorded
        // right after these calls return, before any exposure callback.
        splashAd.fetchAdOnly();
        splashAd.showAd(adContainer);
        AdStatistics.getInstance().recordShowFor(adConfig, 1);
    }

    @Override
    public void onADExposure() {
        LogUtil.logInfo("AD_OPEN_SplashTencentActivity", "tx SplashADExposure");
        // Stamped here so onADClicked can pass the exposure time along; the exposure itself is
        // counted through recordClickFor.
        exposureTime = System.currentTimeMillis();
        AdErrorReporter.reportEvent(SplashTencentActivity.this, "tx_open_show");
        AdStatistics.getInstance().recordClickFor(adConfig);
    }

    @Override
    public void onADClicked() {
        LogUtil.logInfo("AD_OPEN_SplashTencentActivity", "tx onADClicked");
        AdErrorReporter.reportEvent(SplashTencentActivity.this, "tx_open_click");
        AdStatistics.getInstance().recordRequestFor(adConfig, exposureTime, splashAd.getExtraInfo());
    }

    @Override
    public void onADTick(long l) {
        LogUtil.logInfo("AD_OPEN_SplashTencentActivity", "tx SplashADTick " + l + "ms");
        remainingTime = l;
    }

    @Override
    public void onADDismissed() {
        LogUtil.logInfo("AD_OPEN_SplashTencentActivity", "tx SplashADDismissed");
        // A positive last tick means the ad was dismissed before its countdown ran out. Example:
        // if the last tick was 1200, a close is recorded; if there was no tick, or the last tick
        // was 0, nothing is recorded.
        if (remainingTime > 0) {
            AdStatistics.getInstance().recordCloseFor(adConfig);
        }
        finishIfResumed();
    }

    /**
     * Closes only in the foreground. If resumed is true the splash finishes now; otherwise the
     * flag is set, so the next onResume sees true and finishes. Trace: a click opens another
     * screen, onPause clears the flag, dismissal sets it, and returning to this activity closes
     * the splash.
     */
    public final void finishIfResumed() {
        if (resumed) {
            finishSplash(true);
        } else {
            resumed = true;
        }
    }

    public static void dismissSplash(SplashTencentActivity tencentActivity, boolean animated) {
        tencentActivity.finishSplash(animated);
    }

    /**
     * Unlike the KS version, the transition is applied whatever animated says, and animated only
     * reaches SplashAdHelper.finishDirect. The isFinishing guard makes repeat calls do nothing.
     */
    public final void finishSplash(boolean animated) {
        if (!isFinishing()) {
            finish();
            overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
            SplashAdHelper.getInstance().finishDirect(animated);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtil.logInfo("AD_OPEN_SplashTencentActivity", "tx onNoAD " + adError.getErrorCode() + " " + adError.getErrorMsg());
        CommonUtils.logTagged("ad_tx_error", "AD_OPEN_SplashTencentActivity", "tx onNoAD " + adError.getErrorCode() + " " + adError.getErrorMsg());
        handleLoadFailure(adError.getErrorCode(), adError.getErrorMsg());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that a dismissal while paused defers the close to the next onResume.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // True here only after a dismissal arrived while the activity was not resumed; the first
        // onResume normally finds it false.
        if (resumed) {
            finishIfResumed();
        }
        resumed = true;
    }

    @Override
    public void onDestroy() {
        // Stops the poll so its callbacks cannot act on a destroyed activity.
        if (initTimer != null) {
            initTimer.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onADPresent() {
        LogUtil.logInfo("AD_OPEN_SplashTencentActivity", "tx SplashADPresent");
    }

    @Override
    public void onADLoaded(long l) {
        LogUtil.logInfo("AD_OPEN_SplashTencentActivity", "tx SplashADFetch expireTimestamp:" + l);
        // Fill is counted on load, and the download confirmation listener is attached only when
        // AD.getTencentSec() returns 1.
        AdStatistics.getInstance().recordFillFor(adConfig, 1);
        if (splashAd != null) {
            if (AD.getTencentSec() == 1) {
                splashAd.setDownloadConfirmListener(DownloadConfirmFactory.downloadConfirmListener);
            }
        }
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(appContext, adConfig, "成功→");
        }
    }

    /**
     * Common failure path for onNoAD and controller refusals. It reports, records and tells
     * AdLoadController, then tries the next ad.
     */
    public final void handleLoadFailure(int eCode, String msg) {
        AdErrorReporter.reportEvent(SplashTencentActivity.this, "tx_open_show_error");
        AdErrorReporter.reportTxError(1, eCode, msg);
        AdStatistics.getInstance().recordLoadOnce(adConfig, eCode, msg);
        String detail = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", eCode, msg);
        LogUtil.logErrorImpl("AD_OPEN_SplashTencentActivity", detail, true);
        CommonUtils.logTagged("ad_tx_error", "AD_OPEN_SplashTencentActivity", detail);
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(appContext, adConfig, "失败" + eCode + "→");
        }
        AdLoadController.getInstance().onRequestFailed(adConfig, eCode, msg);
        switchToNextAd();
    }

    /**
     * Same handoff as in SplashKsActivity. It returns if the activity is finishing and closes when
     * shouldRetry is false. Otherwise it picks the network for next.getShowType() and launches it
     * only if that network is enabled.
     */
    public final void switchToNextAd() {
        if (isFinishing()) {
            return;
        }
        // 如果没有下一个广告，直接 finish
        if (adConfig.shouldRetry()) {
            LogUtil.logInfo("AD_OPEN_SplashTencentActivity", "splash tx error, change the other one ");
            // 加载失败，换下一个
            ADConfig next = adConfig.createAnother();
            if (ContainerLogger.enabled) {
                ContainerLogger.getInstance().log(appContext, adConfig, String.format("重[%s]→", next.describeShowType()));
            }
            boolean shouldFinishSplash = false;
            switch (next.getShowType()) {
                case 1:
                    if (AD.csjEnabled) {
                        shouldFinishSplash = true;
                        overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
                        SplashJrttActivity.start(appContext, next);
                    }
                    break;
                case 2:
                    if (AD.txEnabled) {
                        shouldFinishSplash = true;
                        overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
                        // Starting another SplashTencentActivity replaces the static config with
                        // next before this one finishes.
                        startSplash(appContext, next);
                    }
                    break;
                case 3:
                    if (AD.ksEnabled) {
                        shouldFinishSplash = true;
                        overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
                        SplashKsActivity.startSplash(appContext, next);
                    }
                    break;
                case 4:
                    if (AD.hwEnabled) {
                        shouldFinishSplash = true;
                        overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
                        SplashHwActivity.start(appContext, next);
                    }
                    break;
            }
            // The handoff uses plain finish(), so SplashAdHelper.finishDirect is not called here.
            if (shouldFinishSplash) {
                finish();
                return;
            }
            // A config that can't be launched is skipped by advancing the static config and
            // recursing. For example, type 1 with csj disabled and a retry left moves on to
            // createAnother on next.
            if (next.shouldRetry()) {
                adConfig = next;
                switchToNextAd();
                return;
            }
        }
        finishSplash(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽 home 、返回键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Left empty so onBackPressed does nothing either.
     */
    @Override
    public void onBackPressed() {
    }
}
