/*
 * Shows one splash ad from KsAdSDK and, when that fails, hands off to the next configured splash
 * activity or closes. startSplash stores the context and config in static fields and launches the
 * activity. onCreate then loads at once, skips to the next ad, or starts SDK initialization and
 * polls flags on the main thread for about five seconds. showSplashAd runs the pre-checks,
 * requests the ad and places its view in the container. Load and show errors funnel into
 * onLoadFailed and switchToNextAd, while a finished or skipped ad ends through finishSplash.
 * Because the config is static, every instance reads whichever config was stored last.
 */
package com.by.zhangying.adhelper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.SplashAdExtraData;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import loader.AdLoadController;

import ads.AdSdkInitializer;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.reactivex.Flowable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import util.LogUtil;

public class SplashKsActivity extends AppCompatActivity {

    /**
     * Static, so all instances share them. startSplash overwrites both before each launch,
     * including when one SplashKsActivity hands off to another, and switchToNextAd may replace
     * adConfig while it skips networks that can't be launched.
     */
    public static Context appContext;
    public static ADConfig adConfig;
    /**
     * Set in onStop and never cleared. onResume uses it to close the splash when the user comes
     * back after the screen was hidden.
     */
    public boolean stopped;
    public FrameLayout container;
    /**
     * Subscription of the initialization poll. It is null unless onCreate had to wait for the SDK,
     * and it is disposed when the poll sees a result or in onDestroy.
     */
    public Disposable initTimer;

    /**
     * adConfig must be non-null, since describeShowType is called on it before the launch when
     * logging is on.
     */
    public static void startSplash(Context appContext, ADConfig adConfig) {
        SplashKsActivity.appContext = appContext;
        SplashKsActivity.adConfig = adConfig;
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(appContext, adConfig, String.format("start[%s]→", adConfig.describeShowType()));
        }
        appContext.startActivity(new Intent(appContext, SplashKsActivity.class));
    }

    /**
     * Static accessor for the poll subscription; returns null if no poll was started.
     */
    public static Disposable getInitTimer(SplashKsActivity ksActivity) {
        return ksActivity.initTimer;
    }

    public static ADConfig getAdConfig() {
        return adConfig;
    }

    /**
     * The isFinishing guard makes repeated calls, for example from an SDK callback and from
     * onResume, do nothing after the first. animated decides whether the shared transition is
     * applied and is also passed to SplashAdHelper.finishDirect.
     */
    public final void finishSplash(boolean animated) {
        if (!isFinishing()) {
            finish();
            if (animated) {
                overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
            }
            SplashAdHelper.getInstance().finishDirect(animated);
        }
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
        // enterAnim and exitAnim are shared statics of SplashRequestActivity; with both at 0 the
        // platform plays no transition.
        overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
        // The two hook calls bracket setContentView, so they must stay on either side of it.
        AdManager.getHook().beforeSetContentView(this);
        setContentView(R.layout.activity_splash_ks);
        AdManager.getHook().afterSetContentView(this);
        container = (FrameLayout) findViewById(R.id.splash_container);
        // Counts this attempt before any outcome, so every exit path below follows a recorded
        // total.
        AdStatistics.getInstance().recordTotalFor(adConfig);
        // There are three outcomes, chosen by the bit-64 flags. If B is set, the ad loads at once.
        // If only C is set, initialization has ended without success and the next ad is tried. If
        // neither is set, initialization is started and the activity waits.
        if (AD.hasFlagB(64)) {
            // 初始化成功，显示广告
            showSplashAd();
        } else {
            LogUtil.logDebug("AD_OPEN_SplashKsActivity", "ks not init waiting");
            // 尚未初始化或初始化中
            if (AD.isFlagSetC(64)) {
                // 初始化已完成，但是失败了
                LogUtil.logDebug("AD_OPEN_SplashKsActivity", "ks not init skip");
                switchToNextAd();
            } else {
                // 初始化尚未完成
                AdSdkInitializer.initKsAd();
                // intervalRange(0, 50, 0, 100 ms) emits 50 ticks, the first immediately and then
                // one every 100 ms, so the last arrives at about 4.9 s and completion follows.
                // observeOn keeps both handlers on the main thread, where they touch views and the
                // activity.
                initTimer = Flowable.intervalRange(0, 50, 0, 100, TimeUnit.MILLISECONDS).doOnError(SplashKsActivity.this::onInitError)
                        .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // The poll ends as soon as the C flag shows up. Disposing stops
                                // later ticks and also keeps doOnComplete from running, so the
                                // outcome is handled once.
                                if (AD.isFlagSetC(64)) {
                                    LogUtil.logDebug("AD_OPEN_SplashKsActivity", "ks init end");
                                    initTimer.dispose();
                                    if (AD.hasFlagB(64)) {
                                        LogUtil.logDebug("AD_OPEN_SplashKsActivity", "ks init success skip");
                                        showSplashAd();
                                    } else {
                                        LogUtil.logDebug("AD_OPEN_SplashKsActivity", "ks init error skip");
                                        fallbackToNextAd(SplashKsActivity.this);
                                    }
                                }
                            }
                        }).doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                LogUtil.logDebug("AD_OPEN_SplashKsActivity", "ks init timeout");
                                // Reached only if no tick saw the C flag. It is checked once more
                                // because initialization may end between the last tick and
                                // completion; with no result the wait counts as failed and the
                                // next ad is tried.
                                if (AD.isFlagSetC(64)) { // 超时退出时检查最新状态
                                    if (AD.hasFlagB(64)) {
                                        LogUtil.logDebug("AD_OPEN_SplashKsActivity", "ks init success skip");
                                        showSplashAd();
                                    } else {
                                        LogUtil.logDebug("AD_OPEN_SplashKsActivity", "ks init error skip");
                                        fallbackToNextAd(SplashKsActivity.this);
                                    }
                                } else {
                                    LogUtil.logDebug("AD_OPEN_SplashKsActivity", "ks not init timeout skip");
                                    fallbackToNextAd(SplashKsActivity.this);
                                }
                            }
                        }).subscribe();
            }
        }
    }

    /**
     * Static wrapper so the anonymous poll callbacks can reach switchToNextAd.
     */
    public static void fallbackToNextAd(SplashKsActivity ksActivity) {
        ksActivity.switchToNextAd();
    }

    @Override
    public void onResume() {
        // onStop set the flag, so this is a return to a hidden splash. It closes with the shared
        // animation instead of staying on screen, and super.onResume still runs afterwards.
        if (stopped) {
            finishSplash(true);
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    protected void onDestroy() {
        // Stops the poll so its callbacks cannot act on a destroyed activity.
        if (initTimer != null) {
            initTimer.dispose();
        }
        super.onDestroy();
    }

    /**
     * Receives AdLoadController refusals and treats them as load failures, which moves on to the
     * next ad.
     */
    private void onAdError(int code, String msg) {
        onLoadFailed(code, msg);
    }

    /**
     * Reached through doOnError if the poll stream itself fails; the next ad is tried instead.
     */
    private void onInitError(Throwable e) throws Exception {
        LogUtil.logErrorThrowableImpl("AD_OPEN_SplashKsActivity", "Flowable error skip", e, true);
        switchToNextAd();
    }

    /**
     * The gates run in order: global checks, ID validity, then AdLoadController, and each failing
     * gate returns before any request is made. The first two close the splash without trying
     * another network. An error reported by AdLoadController goes through onLoadFailed and can
     * fall back.
     */
    public void showSplashAd() {
        // onCheckFailed reports and records the code, then closes the splash without animation.
        boolean canLoad = AD.checkAllPassed(new AD.CheckListener() {
            @Override
            public void onCheckFailed(int eCode, String errorMsg) {
                AdErrorReporter.reportEvent(SplashKsActivity.this, "ks_open_show_error");
                AdErrorReporter.reportKsError(1, eCode, errorMsg);
                AdStatistics.getInstance().recordLoadOnce(adConfig, eCode, errorMsg);
                LogUtil.logErrorImpl("AD_OPEN_SplashKsActivity",
                        String.format("KS LoadSplashADFail, eCode=%d, errorMsg=%s", eCode, errorMsg), true);
                dismissSplash(SplashKsActivity.this, false);
            }
        });
        if (!canLoad) {
            return;
        }
        // -10000 marks the invalid-ID case in the reports, and the splash then ends without a
        // fallback.
        if (!adConfig.isIdLengthValid()) {
            // ID不可用时直接跳过
            String tip = String.format("广告位[%s %s]，广告ID[%s]不可用，跳过请求。",
                    AD.getAdValue(adConfig.getModuleId(), adConfig.getAdId()),
                    adConfig.getLinkAdId(), adConfig.getId());
            AdErrorReporter.reportEvent(SplashKsActivity.this, "ks_open_show_error");
            AdErrorReporter.reportKsError(1, -10000, tip);
            AdStatistics.getInstance().recordLoadOnce(adConfig, -10000, tip);
            LogUtil.logErrorImpl("AD_OPEN_SplashKsActivity",
                    String.format("KS LoadSplashADFail, eCode=%d, errorMsg=%s", -10000, tip), true);
            finishSplash(false);
            return;
        }

        String mAppId = adConfig.getId();

        // A missing index is logged as -1.
        Long adIndexLong = adConfig.getAdIndex();
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(appContext, adConfig,
                    String.format("请[%s-%d:%s:%s:%s]→", adConfig.getAd(), adIndexLong == null ? -1 : adIndexLong, adConfig.getLinkAdId(),
                            adConfig.describeShowType(), mAppId));
        }

        // The lambda routes any error that AdLoadController reports into onAdError, and so into
        // onLoadFailed and the fallback chain.
        if (!AdLoadController.getInstance().canRequest(adConfig, (errCode, errMsg) -> onAdError(errCode, errMsg))) {
            return;
        }

        // Shake interaction is turned off for this splash, and the scene carries the ad ID as a
        // long.
        SplashAdExtraData extraData = new SplashAdExtraData();
        extraData.setDisableShakeStatus(true);
        KsScene scene = new KsScene.Builder(adConfig.getIdAsLong())
                .setSplashExtraData(extraData)
                .build();
        AdErrorReporter.reportEvent(this, "ks_open_req");
        // onError and onAdShowError both lead to onLoadFailed; onRequestResult is left empty.
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                onLoadFailed(code, msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                LogUtil.logInfo("AD_OPEN_SplashKsActivity", "KS onSplashScreenAdLoad");
                // Fill is counted when the ad object arrives, before its view is attached.
                AdStatistics.getInstance().recordFillFor(adConfig, 1);
                if (ContainerLogger.enabled) {
                    ContainerLogger.getInstance().log(appContext, adConfig, "成功→");
                }
                // Clears earlier content so only this ad's view sits in the container.
                container.removeAllViews();
                View view = ad.getView(SplashKsActivity.this, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogUtil.logInfo("AD_OPEN_SplashKsActivity", "KS onAdClicked");
                        AdErrorReporter.reportEvent(SplashKsActivity.this, "ks_open_click");
                    }

                    @Override
                    public void onAdShowError(int i, String s) {
                        LogUtil.logInfo("AD_OPEN_SplashKsActivity", "KS onAdShowError");
                        onLoadFailed(i, s);
                    }

                    @Override
                    public void onAdShowEnd() {
                        LogUtil.logInfo("AD_OPEN_SplashKsActivity", "KS onAdShowEnd");
                        // A completed or skipped ad closes the splash with animation, while a show
                        // error goes through onLoadFailed instead.
                        dismissSplash(SplashKsActivity.this, true);
                    }

                    @Override
                    public void onAdShowStart() {
                        LogUtil.logInfo("AD_OPEN_SplashKsActivity", "KS onAdShowStart");
                        AdErrorReporter.reportEvent(SplashKsActivity.this, "ks_open_show");
                    }

                    @Override
                    public void onSkippedAd() {
                        LogUtil.logInfo("AD_OPEN_SplashKsActivity", "KS onSkippedAd");
                        dismissSplash(SplashKsActivity.this, true);
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        LogUtil.logInfo("AD_OPEN_SplashKsActivity", "KS onDownloadTipsDialogShow");
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        LogUtil.logInfo("AD_OPEN_SplashKsActivity", "KS onDownloadTipsDialogDismiss");
                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {
                        LogUtil.logInfo("AD_OPEN_SplashKsActivity", "KS onDownloadTipsDialogCancel");
                    }
                });
                // The view returned by getView only appears once it is added here.
                container.addView(view);
            }
        });
    }

    /**
     * Common failure path for SDK load errors, show errors and controller refusals. It reports
     * under ks_open_show_error, records the code, tells AdLoadController about the failure, then
     * tries the next ad.
     */
    public final void onLoadFailed(int eCode, String msg) {
        LogUtil.logError("AD_OPEN_SplashKsActivity", "KS 开屏广告显示错误 " + eCode + " extra " + msg);
        AdErrorReporter.reportEvent(this, "ks_open_show_error");
        AdErrorReporter.reportKsError(1, eCode, msg);
        AdStatistics.getInstance().recordLoadOnce(adConfig, eCode, msg);
        LogUtil.logErrorImpl("AD_OPEN_SplashKsActivity",
                String.format("KS LoadSplashADFail, eCode=%d, errorMsg=%s", eCode, msg), true);
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(appContext, adConfig, "失败" + eCode + "→");
        }
        AdLoadController.getInstance().onRequestFailed(adConfig, eCode, msg);
        switchToNextAd();
    }

    /**
     * Returns at once if the activity is already finishing, so late callbacks cannot launch a
     * second splash.
     */
    public final void switchToNextAd() {
        if (isFinishing()) {
            return;
        }
        // 如果没有下一个广告，直接 finish
        if (adConfig.shouldRetry()) {
            LogUtil.logInfo("AD_OPEN_SplashKsActivity", "splash ks error, change the other one ");
            // 加载失败，换下一个
            ADConfig next = adConfig.createAnother();
            if (ContainerLogger.enabled) {
                ContainerLogger.getInstance().log(appContext, adConfig, String.format("重[%s]→", next.describeShowType()));
            }
            boolean shouldFinishSplash = false;
            // showType picks the network: 1, 2, 3 and 4 each launch their matching splash
            // activity, but only when that network's enabled flag is set. Any other value, or a
            // disabled network, leaves shouldFinishSplash false.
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
                        SplashTencentActivity.startSplash(appContext, next);
                    }
                    break;
                case 3:
                    if (AD.ksEnabled) {
                        shouldFinishSplash = true;
                        overridePendingTransition(SplashRequestActivity.enterAnim, SplashRequestActivity.exitAnim);
                        // Starting SplashKsActivity again replaces the shared static config with
                        // next before this instance finishes.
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
            // A handoff ends with plain finish() rather than finishSplash, so
            // SplashAdHelper.finishDirect is not called here.
            if (shouldFinishSplash) {
                finish();
                return;
            }
            // Skips a network that could not be launched: the static config advances to next and
            // the method recurses. Example: next has type 2, tx is disabled and next.shouldRetry()
            // is true, so next becomes adConfig and createAnother is called on it. The chain stops
            // once a launch happens or shouldRetry returns false.
            if (next.shouldRetry()) {
                adConfig = next;
                switchToNextAd();
                return;
            }
        }
        // Reached when no retry is allowed or the skipped config has none left; closes without
        // animation.
        finishSplash(false);
    }

    /**
     * Static wrapper the callbacks use to close the splash.
     */
    public static void dismissSplash(SplashKsActivity ksActivity, boolean animated) {
        ksActivity.finishSplash(animated);
    }

    /**
     * Left empty so the back key does not leave the splash.
     */
    @Override
    public void onBackPressed() {
    }
}
