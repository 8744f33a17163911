/*
 * Loads and shows interstitial-style screen ads from four SDKs, chosen by config.getShowType() (1
 * to 4), with fallback to the config returned by createAnother(). showWithFallback claims the
 * shared ADControl.showAfterClose gate and picks a loader. Each loader initializes its SDK, runs
 * AD.checkAllPassed and AdLoadController.checkAndLoad, and then issues the request. Load failures
 * funnel into handleLoadError, which releases the gate, reports and records the error, and retries
 * while config.shouldRetry() holds. Close callbacks release the gate and call
 * ADControl.onScreenDismissed.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdErrorReporter;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.VideoConfiguration;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import ads.AdSdkInitializer;
import ui.dialog.DownloadConfirmFactory;
import loader.AdLoadController;
import util.LogUtil;

import java.util.List;
import java.util.Locale;

public class ScreenAdHelper {
    public static ScreenAdHelper getInstance() {
        return ScreenAdHelperHolder.getInstance();
    }

    private ScreenAdHelper() {
    }

    /**
     * Same holder idiom as the other helpers: the single instance is created on the first
     * getInstance call.
     */
    private static final class ScreenAdHelperHolder {

        private static ScreenAdHelper getInstance() {
            return ScreenAdHelperHolder.INSTANCE;
        }

        private static final ScreenAdHelper INSTANCE = new ScreenAdHelper();
    }

    /**
     * Static bridge that CsjFullScreenLoadListener uses to reach this instance's handleLoadError.
     */
    public static void dispatchLoadError(ScreenAdHelper screenHelper, Activity activity, int width, int height,
            ADConfig config, int code, String msg) {
        screenHelper.handleLoadError(activity, width, height, config, code, msg);
    }

    /**
     * 描述:展示插屏广告
     */
    public void showScreen(Activity act, int width, int height, ADConfig config) {
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance()
                    .log(act, config,
                            String.format("触→", config.describeShowType()));
        }
        showWithFallback(act, width, height, config);
    }

    /**
     * Runs once per attempt, including each fallback. Example: show type 2 with AD.txScreenOn
     * false and shouldRetry() true resets the gate to true and recurses with createAnother(). The
     * recursive call then claims the gate again and dispatches on the new config's show type. When
     * shouldRetry() is false, the gate is released and nothing is shown or reported.
     */
    public final void showWithFallback(final Activity activity, final int width, final int height, final ADConfig config) {
        // getAndSet(false) claims the gate atomically. Finding it already false means another
        // screen ad is loading or on screen. This attempt then fails with -9999 and is not
        // retried, and the gate is left to the ad that holds it.
        if (!ADControl.showAfterClose.getAndSet(false)) {
            reportShowError(activity, config, -9999, "重合广告");
            AdStatistics.getInstance().recordLoadOnce(config, -9999, "重合广告");
            LogUtil.logError("AD_ScreenHelper", config.describeShowType() + " screen load error:-9999:重合广告", true);
            // Show type 2 also writes a tagged ad_tx_error line, matching handleLoadError.
            if (config.getShowType() == 2) {
                CommonUtils.logTagged("ad_tx_error", "AD_ScreenHelper", config.describeShowType()
                        + " screen load error:" + -9999 + ':' + "重合广告");
            }
            if (ContainerLogger.enabled) {
                ContainerLogger.getInstance().log(activity, config, "失败" + (-9999) + "→");
            }
            AdLoadController.getInstance().reportFailure(config, -9999, "重合广告");
            return;
        }
        ADControl.showAfterClose.set(false);
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance()
                    .log(activity, config,
                            String.format("Show[%s]→", config.describeShowType()));
        }
        // Cases 1 to 4 use a loader only when that SDK's AD.*ScreenOn switch is set. Any other
        // show type, or a switched-off SDK, can only fall back through createAnother().
        switch (config.getShowType()) {
            case 1:
                if (AD.csjScreenOn) {
                    loadCsjScreen(activity, width, height, config);
                    return;
                } else if (config.shouldRetry()) {
                    if (ContainerLogger.enabled) {
                        ContainerLogger.getInstance().log(activity, config, "重→");
                    }
                    // The gate is set back to true before recursing, because the recursive call
                    // fails with -9999 unless it finds the gate true.
                    ADControl.showAfterClose.set(true);
                    showWithFallback(activity, width, height, config.createAnother());
                    return;
                } else {
                    // No fallback is left, so the gate is released; otherwise every later
                    // showScreen call would fail with -9999.
                    ADControl.showAfterClose.set(true);
                    return;
                }
            case 2:
                if (AD.txScreenOn) {
                    loadTxScreen(activity, width, height, config);
                    return;
                } else if (config.shouldRetry()) {
                    if (ContainerLogger.enabled) {
                        ContainerLogger.getInstance().log(activity, config, "重→");
                    }
                    ADControl.showAfterClose.set(true);
                    showWithFallback(activity, width, height, config.createAnother());
                    return;
                } else {
                    ADControl.showAfterClose.set(true);
                    return;
                }
            case 3:
                if (AD.ksScreenOn) {
                    loadKsScreen(activity, width, height, config);
                    return;
                } else if (config.shouldRetry()) {
                    if (ContainerLogger.enabled) {
                        ContainerLogger.getInstance().log(activity, config, "重→");
                    }
                    ADControl.showAfterClose.set(true);
                    showWithFallback(activity, width, height, config.createAnother());
                    return;
                } else {
                    ADControl.showAfterClose.set(true);
                    return;
                }
            case 4:
                if (AD.hwScreenOn) {
                    loadHuaweiScreen(activity, width, height, config);
                    return;
                } else if (config.shouldRetry()) {
                    if (ContainerLogger.enabled) {
                        ContainerLogger.getInstance().log(activity, config, "重→");
                    }
                    ADControl.showAfterClose.set(true);
                    showWithFallback(activity, width, height, config.createAnother());
                    return;
                } else {
                    ADControl.showAfterClose.set(true);
                    return;
                }
            default:
                if (config.shouldRetry()) {
                    if (ContainerLogger.enabled) {
                        ContainerLogger.getInstance().log(activity, config, "重→");
                    }
                    ADControl.showAfterClose.set(true);
                    showWithFallback(activity, width, height, config.createAnother());
                    return;
                }
                ADControl.showAfterClose.set(true);
                return;
        }
    }

    /**
     * Maps show types 1 to 4 to a per-SDK event name and error reporter, always with category 6.
     * Any other show type reports nothing.
     */
    public static void reportShowError(Activity activity, ADConfig config, int code, String msg) {
        switch (config.getShowType()) {
            case 1:
                AdErrorReporter.reportEvent(activity, "csj_lscr_show_error");
                AdErrorReporter.reportCsjError(6, code, msg);
                break;
            case 2:
                AdErrorReporter.reportEvent(activity, "tx_lscr_show_error");
                AdErrorReporter.reportTxError(6, code, msg);
                break;
            case 3:
                AdErrorReporter.reportEvent(activity, "ks_lscr_show_error");
                AdErrorReporter.reportKsError(6, code, msg);
                break;
            case 4:
                AdErrorReporter.reportEvent(activity, "hw_lscr_show_error");
                AdErrorReporter.reportHwError(6, code, msg);
                break;
        }
    }

    /**
     * Common failure path for the loaders and their SDK callbacks. The gate is released first so
     * that the retry's showWithFallback can claim it. The error is then reported, recorded and
     * passed to AdLoadController.reportFailure, and a retry with createAnother() follows when
     * shouldRetry() holds. A retry that fails the same way comes back here, so the chain continues
     * while shouldRetry() stays true.
     */
    public final void handleLoadError(final Activity activity, final int width, final int height, ADConfig config, int code, String msg) {
        ADControl.showAfterClose.set(true);
        reportShowError(activity, config, code, msg);
        AdStatistics.getInstance().recordLoadOnce(config, code, msg);
        LogUtil.logError("AD_ScreenHelper", config.describeShowType() + " screen load error:" + code + ':'
                + msg, true);
        if (config.getShowType() == 2) {
            CommonUtils.logTagged("ad_tx_error", "AD_ScreenHelper", config.describeShowType()
                    + " screen load error:" + code + ':' + msg);
        }
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(activity, config, "失败" + code + "→");
        }
        AdLoadController.getInstance().reportFailure(config, code, msg);
        if (config.shouldRetry()) {
            if (ContainerLogger.enabled) {
                ContainerLogger.getInstance().log(activity, config, "重→");
            }
            showWithFallback(activity, width, height, config.createAnother());
        }
    }

    /**
     * 描述:穿山甲插屏广告
     */
    public final void loadCsjScreen(final Activity activity, final int width,
            final int height, ADConfig config) {
        // The request runs inside the SDK init callback, and the lambda ignores its Boolean
        // argument.
        AdSdkInitializer.initOtherAd(aBoolean -> requestCsjInterstitial(activity, width, height, config));
    }

    public final void requestCsjInterstitial (final Activity activity, final int width,
            final int height, final ADConfig config) {
        // If AD.hasFlagB(2) is false, the gate is released and the attempt ends with a warning
        // only: no error report and no retry.
        if (!AD.hasFlagB(2)) {
            LogUtil.logWarning("AD_ScreenHelper", "lscr SDK未初始化...", true);
            ADControl.showAfterClose.set(true);
            return;
        }
        // The total is counted before the checks below, so requests rejected by AD.checkAllPassed
        // or checkAndLoad are still included.
        AdStatistics.getInstance().recordTotalFor(config);
        // Passed to AD.checkAllPassed. Its onCheckFailed reports a csj show error and records a load
        // failure, but does not retry.
        final AD.CheckListener listener = new AD.CheckListener() {
            @Override
            public void onCheckFailed(int errorCode, String errorMsg) {
                AdErrorReporter.reportEvent(activity, "csj_lscr_show_error");
                AdErrorReporter.reportCsjError(6, errorCode, errorMsg);
                AdStatistics.getInstance().recordLoadOnce(config, errorCode, errorMsg);
                LogUtil.logError("AD_ScreenHelper",
                        "csj onNoAD : " + String.format(Locale.getDefault(),
                                "onNoAD, error code: %d, error msg: %s", errorCode, errorMsg), true);
            }
        };
        // On false, the gate is released so that a later showScreen call is not blocked by -9999.
        if (!AD.checkAllPassed(listener)) {
            ADControl.showAfterClose.set(true);
            return;
        }
        final String id = config.getId();
        final Long adIndex = config.getAdIndex();
        // A null ad index is logged as -1.
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance()
                    .log(activity, config,
                            String.format("请[%s-%d:%s:%s:%s]→", config.getAd(),
                                    adIndex == null ? -1 : adIndex, config.getLinkAdId(), config.describeShowType(), id));
        }
        // checkAndLoad receives the error callback so that failures it reports reach
        // handleLoadError. On false, this method returns before any SDK request is made.
        if (!AdLoadController.getInstance().checkAndLoad(config,
                (errorCode, errorMsg) -> onCsjLoadError(activity, width, height, config, errorCode, errorMsg))) {
            return;
        }
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // 步骤 4: 创建TTAdNative对象,统一管理广告各种回调
        TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);
        // 横竖屏参数
        int orient;
        Resources resources = activity.getResources();
        // Portrait maps to orientation 1; any other orientation value, landscape or undefined,
        // maps to 2.
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            orient = 1;
        } else {
            orient = 2;
        }
        // 步骤 5: 创建插屏广告请求参数AdSlot
        LogUtil.logInfo("AD_ScreenHelper",
                "insert csj final 真实广告位id=" + id + "; 自定义广告id=" + config.getAdId());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(orient) // 期望视频的播放方向
                .build();
        // 步骤 6: 加载插屏广告
        AdErrorReporter.reportEvent(activity, "csj_lscr_req");
        AdStatistics.getInstance().recordShowFor(config, 1);
        // The listener carries the activity, size and config so that its error path can retry
        // through handleLoadError with the same dimensions.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new CsjFullScreenLoadListener(this, activity, width, height, config));
    }

    private void onCsjLoadError(Activity activity, int width, int height, ADConfig config, int code, String msg) {
        handleLoadError(activity, width, height, config, code, msg);
    }

    /**
     * 描述:腾讯插屏广告
     */
    public final void loadTxScreen(final Activity activity, final int width,
            final int height, ADConfig config) {
        // Same pattern as loadCsjScreen: the request is issued from the init callback, and its
        // Boolean is ignored.
        AdSdkInitializer.initGdtAd(aBoolean -> requestTxInterstitial(activity, width, height, config));
    }

    public final void requestTxInterstitial(final Activity activity, final int width,
            final int height, final ADConfig config) {
        AdStatistics.getInstance().recordTotalFor(config);
        // A failed check reports a tx show error and records a load failure but does not retry;
        // the caller then only releases the gate.
        final AD.CheckListener listener = new AD.CheckListener() {
            @Override
            public void onCheckFailed(int errorCode, String errorMsg) {
                AdErrorReporter.reportEvent(activity, "tx_lscr_show_error");
                AdErrorReporter.reportTxError(6, errorCode, errorMsg);
                AdStatistics.getInstance().recordLoadOnce(config, errorCode, errorMsg);
                LogUtil.logError("AD_ScreenHelper",
                        "tencent onNoAD : " + String.format(Locale.getDefault(),
                                "onNoAD, error code: %d, error msg: %s", errorCode, errorMsg), true);
            }
        };
        if (!AD.checkAllPassed(listener)) {
            ADControl.showAfterClose.set(true);
            return;
        }
        final String id = config.getId();
        final Long adIndex = config.getAdIndex();
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance()
                    .log(activity, config,
                            String.format("请[%s-%d:%s:%s:%s]→", config.getAd(),
                                    adIndex == null ? -1 : adIndex, config.getLinkAdId(), config.describeShowType(), id));
        }
        if (!AdLoadController.getInstance().checkAndLoad(config, (errorCode, errorMsg) -> {
            onTxLoadError(activity, width, height, config, errorCode, errorMsg);
        })) {
            return;
        }
        LogUtil.logInfo("AD_ScreenHelper",
                "insert tx final 真实广告位id=" + config.getId() + "; 自定义广告id=" + config.getAdId());
        //步骤2:创建 UnifiedInterstitialAD 对象, 并设置广告监听器
        final UnifiedInterstitialAD[] ads = new UnifiedInterstitialAD[1];
        UnifiedInterstitialAD iad = new UnifiedInterstitialAD(activity, config.getId(),
                new UnifiedInterstitialADListener() {
            private long showTime;

            @Override
            public void onADReceive() {
                // Without an ad reference, a receive is treated as a render failure: the gate is
                // released and a failure is recorded, with no retry.
                if (ads[0] == null) {
                    onRenderFail();
                } else {
                    LogUtil.logDebug("AD_ScreenHelper", "tencent onADReceive");
                    if (ContainerLogger.enabled) {
                        ContainerLogger.getInstance()
                                .log(activity, config, "成功→");
                    }
                    AdStatistics.getInstance().recordFillFor(config, 1);
                    // 视频类广告
                    if (ads[0].getAdPatternType() == 2) {
                        ads[0].setMediaListener(new UnifiedInterstitialMediaListener() {
                            @Override
                            public void onVideoInit() {
                                // 视频资源初始化完成
                                LogUtil.logDebug("AD_ScreenHelper", "tencent onVideoInit");
                            }

                            @Override
                            public void onVideoLoading() {
                                // 视频素材加载完成，开始物料缓冲
                                LogUtil.logDebug("AD_ScreenHelper", "tencent onVideoLoading");
                            }

                            @Override
                            public void onVideoReady(long duration) {
                                // 视频准备就绪
                                LogUtil.logDebug(
                                        "AD_ScreenHelper", "tencent onVideoReady :videoDuration = " + duration);
                            }

                            @Override
                            public void onVideoStart() {
                                // 视频开始播放
                                LogUtil.logDebug("AD_ScreenHelper", "tencent onVideoStart");
                            }

                            @Override
                            public void onVideoPause() {
                                // 视频暂停播放
                                LogUtil.logDebug("AD_ScreenHelper", "tencent onVideoPause");
                            }

                            @Override
                            public void onVideoComplete() {
                                // 视频播放完成
                                LogUtil.logDebug("AD_ScreenHelper", "tencent onVideoComplete");
                            }

                            @Override
                            public void onVideoError(AdError adError) {
                                // 视频播放出现错误
                                LogUtil.logError("AD_ScreenHelper",
                                        "tencent onVideoError : "
                                                + " code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMsg(), true);
                            }

                            @Override
                            public void onVideoPageOpen() {
                                // 视频打开浮层
                                LogUtil.logDebug("AD_ScreenHelper", "tencent onVideoPageOpen");
                            }

                            @Override
                            public void onVideoPageClose() {
                                // 视频关闭浮层
                                LogUtil.logDebug("AD_ScreenHelper", "tencent onVideoPageClose");
                            }
                        });
                    }
                }
            }

            @Override
            public void onADExposure() {
                // Exposure marks the ad as on screen by claiming the gate, and stamps showTime for
                // the later click record.
                ADControl.showAfterClose.set(false);
                // 插屏广告曝光回调
                showTime = System.currentTimeMillis();
                AdErrorReporter.reportEvent(activity, "tx_lscr_show");
                LogUtil.logDebug("AD_ScreenHelper", "tencent onADExposure");
                AdStatistics.getInstance().recordClickFor(config);
            }

            @Override
            public void onADClicked() {
                AdErrorReporter.reportEvent(activity, "tx_lscr_click");
                // 插屏广告点击回调
                LogUtil.logDebug("AD_ScreenHelper", "tencent onADClicked");
                // showTime is still 0 if a click arrives before onADExposure.
                AdStatistics.getInstance().recordRequestFor(config, showTime, ads[0].getExtraInfo());
            }

            @Override
            public void onADLeftApplication() {
                // 插屏广告离开应用回调
                LogUtil.logDebug("AD_ScreenHelper", "tencent onADLeftApplication");
            }

            @Override
            public void onADOpened() {
                // 插屏广告打开回调
                LogUtil.logDebug("AD_ScreenHelper", "tencent onADOpened : eCPM = " + ads[0].getECPM() + " , eCPMLevel = " + ads[0]
                        .getECPMLevel());
            }

            @Override
            public void onADClosed() {
                // Close releases the gate, notifies ADControl, and then closes and destroys the ad
                // object.
                ADControl.showAfterClose.set(true);
                // 插屏广告关闭回调
                LogUtil.logDebug("AD_ScreenHelper", "tencent onADClosed");
                ADControl.onScreenDismissed();
                if (ads[0] != null) {
                    ads[0].close();
                    ads[0].destroy();
                }
            }

            @Override
            public void onRenderSuccess() {
                // 插屏广告渲染成功, 此时调用才能展示广告
                LogUtil.logDebug("AD_ScreenHelper", "tencent onRenderSuccess");
                // The ad is shown only after render success; receiving the ad alone does not
                // display it.
                if (ads[0] != null) {
                    ads[0].show();
                }
            }

            @Override
            public void onRenderFail() {
                // 插屏广告渲染失败
                ADControl.showAfterClose.set(true);
                // A render failure records code 0 with a fixed message and does not retry, unlike
                // onNoAD.
                AdStatistics.getInstance().recordFailureFor(config, 0, "no message");
                LogUtil.logError("AD_ScreenHelper", "tencent onRenderFail", true);
            }

            @Override
            public void onVideoCached() {
                // 插屏广告视频素材下载完成回调
                LogUtil.logDebug("AD_ScreenHelper", "tencent onVideoCached");
            }

            @Override
            public void onNoAD(AdError cdnError) {
                // No fill goes through handleLoadError, so it may retry with the fallback config.
                onTxLoadError(activity, width, height, config, cdnError.getErrorCode(), cdnError.getErrorMsg());
            }
        });
        ads[0] = iad;
        applyVideoOption(iad);
        // When AD.getTencentSec() returns 1, the download confirmation listener from
        // DownloadConfirmFactory is set on the ad; any other value leaves it unset.
        if (ads[0] != null && AD.getTencentSec() == 1) {
            LogUtil.logWarning("AD_ScreenHelper", "showTencentScreen second open", true);
            // 设置二跳弹窗
            iad.setDownloadConfirmListener(DownloadConfirmFactory.downloadConfirmListener);
        } else {
            LogUtil.logWarning("AD_ScreenHelper", "showTencentScreen second close", true);
        }
        //步骤3: 调用 UnifiedInterstitialAD.loadAD() 获取广告
        AdErrorReporter.reportEvent(activity, "tx_lscr_req");
        AdStatistics.getInstance().recordShowFor(config, 1);
        // loadAD is called last, after the listener, video options and download listener are in
        // place.
        ads[0].loadAD();
    }

    /**
     * Video interstitials autoplay muted, and the detail page is muted too. Video duration limits
     * of 5 and 15 are passed to the SDK.
     */
    public final void applyVideoOption(UnifiedInterstitialAD iad) {
        iad.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setDetailPageMuted(true)
                .build());
        iad.setMinVideoDuration(5);
        iad.setMaxVideoDuration(15);
    }

    private void onTxLoadError(Activity activity, int width, int height, ADConfig config, int code, String msg) {
        handleLoadError(activity, width, height, config, code, msg);
    }

    /**
     * 描述:快手插屏广告
     */
    public final void loadKsScreen(final Activity activity, final int width,
            final int height, ADConfig config) {
        // Same pattern as the other loaders: the request is issued from the init callback, and its
        // Boolean is ignored.
        AdSdkInitializer.initKsAd(aBoolean -> requestKsInterstitial(activity, width, height, config));
    }

    public final void requestKsInterstitial(final Activity activity, final int width,
            final int height, final ADConfig config) {
        AdStatistics.getInstance().recordTotalFor(config);
        // A failed check reports a ks show error and records a load failure but does not retry;
        // the caller then only releases the gate.
        final AD.CheckListener listener = new AD.CheckListener() {
            @Override
            public void onCheckFailed(int errorCode, String errorMsg) {
                AdErrorReporter.reportEvent(activity, "ks_lscr_show_error");
                AdErrorReporter.reportKsError(6, errorCode, errorMsg);
                AdStatistics.getInstance().recordLoadOnce(config, errorCode, errorMsg);
                LogUtil.logError("AD_ScreenHelper",
                        "kuaishou onNoAD : " + String.format(Locale.getDefault(),
                                "onNoAD, error code: %d, error msg: %s", errorCode, errorMsg), true);
            }
        };
        if (!AD.checkAllPassed(listener)) {
            ADControl.showAfterClose.set(true);
            return;
        }
        final String id = config.getId();
        final Long adIndex = config.getAdIndex();
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance()
                    .log(activity, config,
                            String.format("请[%s-%d:%s:%s:%s]→", config.getAd(),
                                    adIndex == null ? -1 : adIndex, config.getLinkAdId(), config.describeShowType(), id));
        }
        if (!AdLoadController.getInstance().checkAndLoad(config, (errorCode, errorMsg) -> {
            onKsLoadError(activity, width, height, config, errorCode, errorMsg);
        })) {
            return;
        }
        // KsScene takes the placement id as a long, from getIdAsLong().
        KsScene scene = new KsScene.Builder(config.getIdAsLong()).build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // The request is issued before the req event and recordShowFor below, so both are recorded
        // only after loadInterstitialAd returns.
        loadManager.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                onKsLoadError(activity, width, height, config, code, msg);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable final List<KsInterstitialAd> ads) {
                // A null or empty list fails with -10003 through onError, which retries via
                // handleLoadError; when several ads arrive, only the first is used.
                if (ads == null || ads.isEmpty()) {
                    onError(-10003, "ad is null");
                    return;
                }
                KsInterstitialAd ksInterstitialAd = ads.get(0);
                // The ad passes through ADControl.filterSingle before display. A null received
                // there is handled as the same -10003 error.
                ADControl.filterSingle(new ADControl.Callback2<KsInterstitialAd>() {
                    @Override
                    public void onResult(KsInterstitialAd ksInterstitialAd) {
                        if (ksInterstitialAd == null) {
                            onError(-10003, "ad is null");
                            return;
                        }
                        if (ContainerLogger.enabled) {
                            ContainerLogger.getInstance()
                                    .log(activity, config,
                                            "成功→");
                        }
                        AdStatistics.getInstance().recordFillFor(config, 1);
                        // The interaction listener is set before showInterstitialAd so that show
                        // and close update the gate.
                        ksInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                            long showTime;

                            @Override
                            public void onAdClicked() {
                                AdErrorReporter.reportEvent(activity, "ks_lscr_click");
                                LogUtil.logDebug("AD_ScreenHelper", "onAdClicked");
                                // Clicks pass null extra info, and a showTime of 0 if onAdShow has
                                // not run yet.
                                AdStatistics.getInstance().recordRequestFor(config, showTime, null);
                            }

                            @Override
                            public void onAdShow() {
                                // Showing claims the gate, so overlapping showWithFallback calls
                                // fail with -9999 until onAdClosed.
                                ADControl.showAfterClose.set(false);
                                showTime = System.currentTimeMillis();
                                LogUtil.logDebug("AD_ScreenHelper", "onAdShow");
                                AdErrorReporter.reportEvent(activity, "ks_lscr_show");
                                AdStatistics.getInstance().recordClickFor(config);
                            }

                            @Override
                            public void onAdClosed() {
                                // Close releases the gate and notifies ADControl, allowing the
                                // next screen ad.
                                ADControl.showAfterClose.set(true);
                                LogUtil.logDebug("AD_ScreenHelper", "onAdClosed");
                                ADControl.onScreenDismissed();
                            }

                            @Override
                            public void onPageDismiss() {
                                LogUtil.logDebug("AD_ScreenHelper", "onPageDismiss");
                            }

                            @Override
                            public void onVideoPlayError(int i, int i1) {

                            }

                            @Override
                            public void onVideoPlayEnd() {
                                LogUtil.logDebug("AD_ScreenHelper", "onVideoPlayEnd");
                            }

                            @Override
                            public void onVideoPlayStart() {

                            }

                            @Override
                            public void onSkippedAd() {
                                LogUtil.logDebug("AD_ScreenHelper", "onSkippedAd");
                                AdStatistics.getInstance().recordSkipFor(config);
                            }

                            @Override
                            public void onDownloadTipsDialogShow() {
                                LogUtil.logDebug("AD_ScreenHelper", "onDownloadTipsDialogShow 快手二跳弹窗展示");
                            }

                            @Override
                            public void onDownloadTipsDialogDismiss() {
                                LogUtil.logDebug("AD_ScreenHelper", "onDownloadTipsDialogDismiss 快手二跳弹窗关闭");
                            }

                            @Override
                            public void onDownloadTipsDialogCancel() {
                                LogUtil.logDebug("AD_ScreenHelper", "快手: onDownloadTipsDialogCancel 快手二跳弹窗取消，继续下载");
                            }
                        });
                        ksInterstitialAd.showInterstitialAd(activity, null);
                    }
                },ksInterstitialAd);
            }
        });
        AdErrorReporter.reportEvent(activity, "ks_lscr_req");
        AdStatistics.getInstance().recordShowFor(config, 1);
    }

    private void onKsLoadError(Activity activity, int width, int height, ADConfig config, int code, String msg) {
        handleLoadError(activity, width, height, config, code, msg);
    }

    /**
     * 描述:华为插屏广告
     */
    public final void loadHuaweiScreen(final Activity activity, final int width, final int height,
            ADConfig config) {
        // Same pattern as the other loaders: the request is issued from the init callback, and its
        // Boolean is ignored.
        AdSdkInitializer.initHwAd(aBoolean -> requestHuaweiInterstitial(activity, width, height, config));
    }

    public final void requestHuaweiInterstitial(Activity activity, int width, int height, ADConfig config) {
        AdStatistics.getInstance().recordTotalFor(config);
        // A failed check reports an hw show error and records a load failure but does not retry;
        // the caller then only releases the gate.
        final AD.CheckListener listener = new AD.CheckListener() {
            @Override
            public void onCheckFailed(int errorCode, String errorMsg) {
                AdErrorReporter.reportEvent(activity, "hw_lscr_show_error");
                AdErrorReporter.reportHwError(6, errorCode, errorMsg);
                AdStatistics.getInstance().recordLoadOnce(config, errorCode, errorMsg);
                LogUtil.logError("AD_ScreenHelper",
                        "hw onNoAD : " + String.format(Locale.getDefault(),
                                "onNoAD, error code: %d, error msg: %s", errorCode, errorMsg), true);
            }
        };
        if (!AD.checkAllPassed(listener)) {
            ADControl.showAfterClose.set(true);
            return;
        }
        String id = config.getId();
        final Long adIndex = config.getAdIndex();
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance()
                    .log(activity, config,
                            String.format("请[%s-%d:%s:%s:%s]→", config.getAd(),
                                    adIndex == null ? -1 : adIndex, config.getLinkAdId(), config.describeShowType(), id));
        }
        if (!AdLoadController.getInstance().checkAndLoad(config, (errorCode, errorMsg) -> {
            onHwLoadError(activity, width, height, config, errorCode, errorMsg);
        })) {
            return;
        }
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        //Set the ad unit id for the ad you make the ad request.
        interstitialAd.setAdId(id);
        // setAutoPlayNetwork(1) is passed to the video configuration that the ad uses while
        // preloading.
        final VideoConfiguration videoConfiguration = new VideoConfiguration
                .Builder().setAutoPlayNetwork(1).build();
        //Set a video settings during the preload of a video slot.
        interstitialAd.setVideoConfiguration(videoConfiguration);
        //Create an ad listener and override callback methods.
        interstitialAd.setAdListener(new AdListener() {
            long showTime;

            @Override
            public void onAdOpened() {
                // For this SDK the gate is claimed on onAdOpened, not on impression as with the
                // other SDKs.
                ADControl.showAfterClose.set(false);
            }

            @Override
            public void onAdLoaded() {
                //The callback is invoked when an ad is loaded.
                // Display an interstitial ad.
                if (interstitialAd.isLoaded()) {
                    AdStatistics.getInstance().recordFillFor(config, 1);
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailed(int errorCode) {
                // The SDK gives only a code here, so the message is built from it: code 3 yields
                // "error code: 3.".
                onHwLoadError(activity, width, height, config, errorCode,
                        String.format(Locale.getDefault(), "error code: %d.", errorCode));
            }

            @Override
            public void onAdClicked() {
                AdErrorReporter.reportEvent(activity, "hw_lscr_click");
                // A click also calls ADControl.onScreenDismissed, as onAdClosed does, so both
                // click and close notify ADControl.
                ADControl.onScreenDismissed();
                AdStatistics.getInstance().recordRequestFor(config, showTime, null);
            }

            @Override
            public void onAdClosed() {
                ADControl.showAfterClose.set(true);
                ADControl.onScreenDismissed();
            }

            @Override
            public void onAdImpression() {
                AdErrorReporter.reportEvent(activity, "hw_lscr_show");
                // showTime is stamped at impression; onAdClicked passes it, or 0 if no impression
                // came first.
                showTime = System.currentTimeMillis();
                AdStatistics.getInstance().recordClickFor(config);
            }

        });
        AdErrorReporter.reportEvent(activity, "hw_lscr_req");
        AdStatistics.getInstance().recordShowFor(config, 1);
        //Set AdParam and load an interstitial ad.
        final AdParam adParam = new AdParam.Builder().build();
        // loadAd is called last, after the ad id, video configuration and listener are set.
        interstitialAd.loadAd(adParam);
    }

    private void onHwLoadError(Activity activity, int width, int height, ADConfig config, int code, String msg) {
        handleLoadError(activity, width, height, config, code, msg);
    }
}
