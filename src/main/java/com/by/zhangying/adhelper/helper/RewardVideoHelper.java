/*
 * Shows a rewarded video for one ADConfig by switching on its show type to one of four loaders: 1
 * loadCsjAd, 2 loadTxAd, 3 loadKsAd, 4 loadHwAd. Each loader starts from an AdSdkInitializer
 * callback, resets the shared rewardGranted flag, asks AdLoadController to start the load, then
 * loads and shows the ad at once. The first reward or completion event sets rewardGranted. Errors
 * at any stage go to handleLoadError, which reports them and restarts showWithChecks on
 * config.createAnother() while config.shouldRetry() holds. Closes and final failures turn
 * rewardGranted, plus firstLoad in handleLoadError, into onSuccess or, in primary mode, onError on
 * the caller's callbacks.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdErrorReporter;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import ads.AdSdkInitializer;
import ads.TtAdInitializer;
import ui.dialog.DownloadConfirmFactory;
import loader.AdLoadController;
import util.LogUtil;

import java.util.List;
import java.util.Map;

public class RewardVideoHelper {

    /**
     * Log tag, also read by the TT listener classes through getTag.
     */
    public String tag = "AD_RewardVideoHelper";
    /**
     * Last ad created by loadTxAd. Its listener reads this field, not a local, so a later loadTxAd
     * call replaces the ad those callbacks see.
     */
    public RewardVideoAD rewardVideoAd;
    public String adNotEnabledMsg = "广告未开启";
    public String closeMsg = "close";
    /**
     * Set true by RewardVideoDownloadListener on download progress and set false again on idle.
     */
    public boolean downloadActive;
    //激励视频是否在一次观看中播完
    public boolean rewardGranted;
    /**
     * Static and true at start. When no retry is left, handleLoadError treats it like an earned
     * reward, so while it stays true a final load error still reports success.
     */
    public static boolean firstLoad = true;

    /**
     * Outcome of one show request. onError is only used in primary mode; otherwise failures and
     * early closes also arrive as onSuccess.
     */
    public interface ShowCallback {
        void onSuccess();

        void onError(int errorCode, Throwable e);
    }

    public interface RetryableShowCallback extends ShowCallback {
        void onRetry(boolean baiduFirst, boolean csjFirst, Runnable doNext);
    }

    /**
     * {@link ShowCallback}
     */
    @Deprecated
    public interface SimpleCallback {
        void onComplete();
    }

    /**
     * {@link ShowCallback}
     */
    @Deprecated
    public interface AdCallback {
        void onSuccess();

        void onFailure(String message);
    }

    /**
     * Holder idiom: INSTANCE is created once, when the JVM first initializes InstanceHolder, and
     * class initialization makes that creation thread-safe.
     */
    public static class InstanceHolder {
        public static final RewardVideoHelper INSTANCE = new RewardVideoHelper();

        public static RewardVideoHelper getInstance() {
            return INSTANCE;
        }
    }

    public RewardVideoHelper() {

    }

    public static RewardVideoHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Static accessors over instance fields, used by the TT listener classes that hold only a
     * helper reference.
     */
    public static String getTag(RewardVideoHelper helper) {
        return helper.tag;
    }

    public static boolean isRewardGranted(RewardVideoHelper helper) {
        return helper.rewardGranted;
    }

    /**
     * Returns the stored value so a caller can use the assignment inline.
     */
    public static boolean setRewardGranted(RewardVideoHelper helper, boolean granted) {
        helper.rewardGranted = granted;
        return granted;
    }

    public static String getCloseMsg(RewardVideoHelper helper) {
        return helper.closeMsg;
    }

    public static boolean isDownloadActive(RewardVideoHelper helper) {
        return helper.downloadActive;
    }

    public static boolean setDownloadActive(RewardVideoHelper helper, boolean active) {
        helper.downloadActive = active;
        return active;
    }

    public static RewardVideoAD getRewardVideoAd(RewardVideoHelper helper) {
        return helper.rewardVideoAd;
    }

    /**
     * Static entry that lets RewardVideoLoadListener reach this instance's handleLoadError.
     */
    public static void handleVideoError(RewardVideoHelper helper, Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config, int errorCode, String errMessage) {
        helper.handleLoadError(activity, showCallback, adCallback, config, errorCode, errMessage);
    }

    /**
     * 显示激励广告
     */
    public void showRewardVideo(Activity activity, ShowCallback callback, ADConfig config) {
        // When the slot is not ready, the request ends as done: the callback gets onSuccess and
        // nothing is counted or shown.
        if (!AD.checkAdReady(config.getModuleId(), config.getAdId())) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // Container tracing is optional; every trace call in this class sits behind the same
        // enabled check.
        if (ContainerLogger.enabled) {
            ContainerLogger logger = ContainerLogger.getInstance();
            logger.log(activity, config, "触→");
        }
        // Counted before the checks, so requests stopped by checkAllPassed are included in the
        // total.
        AdStatistics.getInstance().recordTotalFor(config);
        // The failure listener reports, counts the failed attempt and still completes the callback
        // with onSuccess. The return below ends the request when the checks do not pass.
        if (!AD.checkAllPassed(new AD.CheckListener() {
            @Override
            public void onCheckFailed(int errorCode, String msg) {
                AdErrorReporter.reportEvent(activity, "csj_video_show_error");
                AdErrorReporter.reportCsjError(4, errorCode, msg);
                //统计
                AdStatistics.getInstance().recordLoadOnce(config, errorCode, msg);
                LogUtil.logError(tag, msg, true);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        })) {
            return;
        }
        // doNext runs only if no platform could be dispatched and no retry config is left; the
        // caller then simply gets onSuccess.
        showWithChecks(activity, callback, null, config, () -> notifyShown(callback));
    }

    public static void notifyShown(ShowCallback showCallback) {
        if (showCallback != null) {
            showCallback.onSuccess();
        }
    }

    /**
     * 按平台展示广告，平台不可用时改用备用配置
     */
    public final void showWithChecks(Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config, Runnable doNext) {
        // 新广告链启动，重置标志
        ADControl.showAfterClose.set(false);
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(activity, config, String.format("Show[%s]→", config.describeShowType()));
        }
        // An unusable id skips every SDK and goes straight to the error path with code -10000,
        // which can still retry with another config.
        if (!config.isIdLengthValid()) {
            handleLoadError(activity, showCallback, adCallback, config, -10000, String.format("广告位[%s %s]，广告ID[%s]不可用，跳过请求。",
                    AD.getAdValue(config.getModuleId(), config.getAdId()), config.getLinkAdId(), config.getId()));
            return;
        }
        boolean loaded = false;
        // A case dispatches only when its platform flag is on. A show type outside 1 to 4, or a
        // disabled platform, leaves loaded false.
        switch (config.getShowType()) {
            case 4:
                if (AD.hwEnabled) {
                    loaded = true;
                    checkHwAndLoad(activity, showCallback, adCallback, config);
                }
                break;
            case 3:
                if (AD.ksEnabled) {
                    loaded = true;
                    checkKsAndLoad(activity, showCallback, adCallback, config);
                }
                break;
            case 2:
                if (AD.txEnabled) {
                    loaded = true;
                    checkTxAndLoad(activity, showCallback, adCallback, config);
                }
                break;
            case 1:
                if (AD.csjEnabled) {
                    loaded = true;
                    checkCsjAndLoad(activity, showCallback, adCallback, config);
                }
                break;
        }
        if (!loaded) {
            // The recursion keeps the same doNext, so the final fallback stays the original
            // caller's. Example: show type 3 with ksEnabled off and shouldRetry true tries
            // config.createAnother(); if that config is type 1 with csjEnabled on, checkCsjAndLoad
            // runs and doNext is never called.
            if (config.shouldRetry()) {
                if (ContainerLogger.enabled) {
                    ContainerLogger.getInstance().log(activity, config, "重→");
                }
                showWithChecks(activity, showCallback, adCallback, config.createAnother(), doNext);
                return;
            }
            // Nothing was dispatched, so the close flag is set as a finished ad would set it,
            // before doNext reports the outcome.
            ADControl.showAfterClose.set(true);
            doNext.run();
        }
    }

    /**
     * callback失败的推送
     */
    private void notifyFailure(ShowCallback showCallback, AdCallback adCallback, int errorCode, String errorMessage, String errorMessageString) {
        // Serves as doNext for the retry chain started by handleLoadError. If none of the
        // remaining configs could be dispatched, the original error is delivered here. Unlike the
        // end of handleLoadError, firstLoad is not consulted.
        if (rewardGranted) {
            if (showCallback != null) {
                showCallback.onSuccess();
            }
            if (adCallback != null) {
                adCallback.onSuccess();
            }
        } else {
            if (showCallback != null) {
                if (AD.isPrimaryMode()) {
                    showCallback.onError(errorCode, new Exception(errorMessage));
                } else {
                    showCallback.onSuccess();
                }
            }
            if (adCallback != null) {
                adCallback.onFailure(errorMessageString);
            }
        }
    }

    /**
     * 加载失败的处理
     */
    public final void handleLoadError(Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config, int errorCode, String errorMessage) {
        // Set before anything else; showWithChecks clears it again if a retry gets dispatched.
        ADControl.showAfterClose.set(true);
        reportShowError(activity, config, errorCode, errorMessage);
        AdStatistics.getInstance().recordLoadOnce(config, errorCode, errorMessage);
        // For code 5004 and message "no fill" this yields "<type> onVideoError 5004 :no fill".
        // That string is logged and passed to adCallback.onFailure.
        String errorMessageString = config.describeShowType() + " onVideoError " + errorCode + " :" + errorMessage;
        LogUtil.logError(tag, errorMessageString, true);
        if (config.getShowType() == 2) {
            CommonUtils.logTagged("ad_tx_error", tag, errorMessageString);
        }
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(activity, config, "失败" + errorCode + "→");
        }
        // The load controller is told the attempt ended before any retry calls tryStartLoad again.
        AdLoadController.getInstance().reportFailure(config, errorCode, errorMessage);
        // With retries left, the next config gets a doNext that delivers this error through
        // notifyFailure if nothing else can be dispatched. No callback is called here.
        if (config.shouldRetry()) {
            if (ContainerLogger.enabled) {
                ContainerLogger.getInstance().log(activity, config, "重→");
            }
            showWithChecks(activity, showCallback, adCallback, config.createAnother(), () -> notifyFailure(showCallback, adCallback, errorCode, errorMessage, errorMessageString));
            return;
        }
        // No retry left: an earned reward or firstLoad turns the failure into success for both
        // callbacks.
        boolean success = rewardGranted || firstLoad;
        // Failure: showCallback gets onError only in primary mode and onSuccess otherwise, while
        // adCallback always gets onFailure with the full message.
        if (!success) {
            if (showCallback != null) {
                if (AD.isPrimaryMode()) {
                    showCallback.onError(errorCode, new Exception(errorMessage));
                } else {
                    showCallback.onSuccess();
                }
            }
            if (adCallback != null) {
                adCallback.onFailure(errorMessageString);
            }
        } else {
            if (showCallback != null) {
                showCallback.onSuccess();
            }
            if (adCallback != null) {
                adCallback.onSuccess();
            }
        }
    }

    public static void reportShowError(Activity activity, ADConfig config, int errorCode, String message) {
        // The event name and reporter follow the show type, and 4 is passed as the first argument
        // for every type. Types outside 1 to 4 report nothing.
        switch (config.getShowType()) {
            case 1:
                AdErrorReporter.reportEvent(activity, "csj_video_show_error");
                AdErrorReporter.reportCsjError(4, errorCode, message);
                break;
            case 2:
                AdErrorReporter.reportEvent(activity, "tx_video_show_error");
                AdErrorReporter.reportTxError(4, errorCode, message);
                break;
            case 3:
                AdErrorReporter.reportEvent(activity, "ks_video_show_error");
                AdErrorReporter.reportKsError(4, errorCode, message);
                break;
            case 4:
                AdErrorReporter.reportEvent(activity, "hw_video_show_error");
                AdErrorReporter.reportHwError(4, errorCode, message);
                break;
        }
    }

    /**
     * 检测初始化完成
     */
    public final void checkHwAndLoad(Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config) {
        // The loader runs only from the initializer's callback, so loading waits for SDK setup.
        // The success flag is passed on, but loadHwAd runs either way.
        AdSdkInitializer.initHwAd(success -> checkHwThenLoad(activity, showCallback, adCallback, config, success));
    }

    private void checkHwThenLoad(Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config, boolean hwAdSuccess) {
        loadHwAd(activity, showCallback, adCallback, config);
    }

    /**
     * 加载华为广告
     */
    public final void loadHwAd(Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config) {
        final String adId = config.getId();
        final Long adIndex = config.getAdIndex();
        if (ContainerLogger.enabled) {
            // Request trace; a null ad index is printed as -1.
            ContainerLogger.getInstance().log(activity, config, String.format("请[%s-%d:%s:%s:%s]→", config.getAd(), adIndex == null ? -1 : adIndex, config.getLinkAdId(), config.describeShowType(), adId));
        }
        // Cleared before the load so a reward earned by an earlier ad cannot make this one look
        // rewarded.
        rewardGranted = false;
        LogUtil.logInfo(tag, "reward hw final 真实广告位id=" + config.getId() + "; 自定义广告id=" + config.getAdId());
        // When the controller refuses to start, this method just returns. Errors the controller
        // hands to the lambda go to handleLoadError.
        if (!AdLoadController.getInstance().tryStartLoad(config, (code, msg) -> onHwLoadError(activity, showCallback, adCallback, config, code, msg))) {
            return;
        }
        RewardAd rewardAd = new RewardAd(activity, adId);
        AdErrorReporter.reportEvent(activity, "hw_video_req");
        AdStatistics.getInstance().recordShowFor(config, 1);
        rewardAd.setVideoConfiguration(new VideoConfiguration.Builder().setAutoPlayNetwork(1).build());
        // Load and show are chained: onRewardedLoaded calls show at once, so every successful load
        // leads to a show attempt.
        rewardAd.loadAd(new AdParam.Builder().build(), new RewardAdLoadListener() {
            private long startTime;

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                // This load failure gives only a code, so the message passed on is empty.
                handleLoadError(activity, showCallback, adCallback, config, errorCode, "");
            }

            @Override
            public void onRewardedLoaded() {
                AdStatistics.getInstance().recordFillFor(config, 1);
                LogUtil.logDebug(tag, "reward hw final onAdLoaded-- 广告拉取成功");
                if (ContainerLogger.enabled) {
                    ContainerLogger.getInstance().log(activity, config, "成功→");
                }
                rewardAd.show(activity, new RewardAdStatusListener() {
                    @Override
                    public void onRewarded(Reward reward) {
                        // Only the first reward counts; repeats neither report nor record again.
                        if (!rewardGranted) {
                            rewardGranted = true;
                            AdErrorReporter.reportEvent(activity, "hw_video_end");
                            AdStatistics.getInstance().recordSkipFor(config);
                            LogUtil.logDebug(tag, "onReward " + (reward == null ? "" : reward.getName() + ", " + reward.getAmount()));
                        }
                    }

                    @Override
                    public void onRewardAdClosed() {
                        // The close flag is set first, then rewardGranted decides the outcome for
                        // the callbacks.
                        ADControl.showAfterClose.set(true);
                        if (rewardGranted) {
                            if (showCallback != null) {
                                showCallback.onSuccess();
                            }
                            if (adCallback != null) {
                                adCallback.onSuccess();
                            }
                        } else {
                            // Closed without a reward: counted as a close, then reported as error
                            // -1 with closeMsg in primary mode and as success otherwise.
                            // adCallback gets onFailure either way.
                            AdStatistics.getInstance().recordCloseFor(config);
                            if (showCallback != null) {
                                if (AD.isPrimaryMode()) {
                                    showCallback.onError(-1, new Exception(closeMsg));
                                } else {
                                    showCallback.onSuccess();
                                }
                            }
                            if (adCallback != null) {
                                adCallback.onFailure(closeMsg);
                            }
                        }
                    }

                    @Override
                    public void onRewardAdFailedToShow(int errorCode) {
                        handleLoadError(activity, showCallback, adCallback, config, errorCode, "");
                    }

                    @Override
                    public void onRewardAdOpened() {
                        ADControl.showAfterClose.set(false);
                        // startTime is stamped on open and passed straight to recordRequestFor,
                        // together with the click record.
                        startTime = System.currentTimeMillis();
                        AdStatistics.getInstance().recordRequestFor(config, startTime, null);
                        AdStatistics.getInstance().recordClickFor(config);
                        AdErrorReporter.reportEvent(activity, "hw_video_click");
                        LogUtil.logDebug(tag, "reward hw final onAdShow");
                    }
                });
            }
        });
    }

    /**
     * 检测初始化完成
     */
    public final void checkKsAndLoad(Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config) {
        AdSdkInitializer.initOtherAd(success -> checkKsThenLoad(activity, showCallback, adCallback, config, success));
    }

    private void checkKsThenLoad(Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config, boolean ksAdSuccess) {
        loadKsAd(activity, showCallback, adCallback, config);
    }

    /**
     * 加载快手广告
     */
    public final void loadKsAd(Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config) {
        final String adId = config.getId();
        final Long adIndex = config.getAdIndex();
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(activity, config, String.format("请[%s-%d:%s:%s:%s]→", config.getAd(), adIndex == null ? -1 : adIndex, config.getLinkAdId(), config.describeShowType(), adId));
        }
        rewardGranted = false;
        LogUtil.logInfo(tag, "reward ks final 真实广告位id=" + config.getId() + "; 自定义广告id=" + config.getAdId());
        if (!AdLoadController.getInstance().tryStartLoad(config, (code, msg) -> onKsLoadError(activity, showCallback, adCallback, config, code, msg))) {
            return;
        }
        // Any orientation other than portrait, including unspecified, maps to 2.
        int orientation = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 1 : 2;
        KsScene scene = new KsScene.Builder(config.getIdAsLong()).screenOrientation(orientation).build();
        // Taken before the request, so the time passed at click covers loading and playback.
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int errCode, String msg) {
                handleLoadError(activity, showCallback, adCallback, config, errCode, msg);
            }

            @Override
            public void onRequestResult(int adNum) {

            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> adList) {
                AdStatistics.getInstance().recordFillFor(config, 1);
                LogUtil.logDebug(tag, "reward ks final onAdLoaded-- 广告拉取成功");
                if (ContainerLogger.enabled) {
                    ContainerLogger.getInstance().log(activity, config, "成功→");
                }
                // Only the first ad in the result list is shown.
                KsRewardVideoAd rewardVideoAd = adList.get(0);
                // The listener is set before showRewardVideoAd below, so the play, reward and
                // dismiss events of this show reach it.
                rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onPageDismiss() {
                        ADControl.showAfterClose.set(true);
                        // The no-argument dismiss decides the outcome; the overload that takes a
                        // reason only logs it.
                        if (rewardGranted) {
                            if (showCallback != null) {
                                showCallback.onSuccess();
                            }
                            if (adCallback != null) {
                                adCallback.onSuccess();
                            }
                        } else {
                            AdStatistics.getInstance().recordCloseFor(config);
                            if (showCallback != null) {
                                if (AD.isPrimaryMode()) {
                                    showCallback.onError(-1, new Exception(closeMsg));
                                } else {
                                    showCallback.onSuccess();
                                }
                            }
                            if (adCallback != null) {
                                adCallback.onFailure(closeMsg);
                            }
                        }
                    }

                    @Override
                    public void onPageDismiss(int reason) {
                        LogUtil.logDebug(tag, "reward ks final onPageDismiss: " + reason);
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtil.logDebug(tag, "reward ks final onSkippedVideo");
                    }

                    @Override
                    public void onAdShow() {
                        // recordClickFor is recorded when the ad shows, and recordRequestFor when
                        // it is clicked.
                        ADControl.showAfterClose.set(false);
                        AdErrorReporter.reportEvent(activity, "ks_video_show");
                        AdStatistics.getInstance().recordClickFor(config);
                    }

                    @Override
                    public void onAdClicked() {
                        LogUtil.logDebug(tag, "reward ks final onAdClicked");
                        AdErrorReporter.reportEvent(activity, "ks_video_click");
                        AdStatistics.getInstance().recordRequestFor(config, startTime, null);
                    }

                    @Override
                    public void onVideoSkipToEnd(long skipTimeMills) {

                    }

                    @Override
                    public void onVideoPlayStart() {
                        LogUtil.logDebug(tag, "reward ks final onVideoPlayStart");
                        AdErrorReporter.reportEvent(activity, "ks_video_show");
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        // Play end is where this path grants the reward; onRewardVerify only logs.
                        if (!rewardGranted) {
                            rewardGranted = true;
                            AdErrorReporter.reportEvent(activity, "ks_video_end");
                            LogUtil.logDebug(tag, "reward ks final onVideoPlayEnd");
                            AdStatistics.getInstance().recordSkipFor(config);
                        }
                    }

                    @Override
                    public void onVideoPlayError(int what, int extra) {
                        // Play errors pass the player's what code and carry extra in the message,
                        // then follow the normal error and retry path.
                        handleLoadError(activity, showCallback, adCallback, config, what, "onVideoPlayError: " + extra);
                    }

                    @Override
                    public void onRewardVerify() {
                        LogUtil.logDebug(tag, "reward ks final onRewardVerify");
                    }

                    @Override
                    public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                        LogUtil.logDebug(tag, "reward ks final onRewardStepVerify " + taskType + ": " + currentTaskStatus);
                    }

                    @Override
                    public void onExtraRewardVerify(int taskType, int currentTaskStatus) {
                        LogUtil.logDebug(tag, "reward ks final onExtraRewardVerify " + taskType + ": " + currentTaskStatus);
                    }
                });
                // Landscape is requested only when the activity asked for
                // SCREEN_ORIENTATION_LANDSCAPE; any other value passes false.
                rewardVideoAd.showRewardVideoAd(activity, new KsVideoPlayConfig.Builder()
                        .showLandscape(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                        .build());
            }
        });
    }

    /**
     * 检测初始化完成
     */
    public final void checkCsjAndLoad(Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config) {
        // Loading starts from the initializer callback, and loadCsjAd runs whatever the success
        // flag is.
        AdSdkInitializer.initKsAd(success -> checkCsjThenLoad(activity, showCallback, adCallback, config, success));
    }

    @SuppressWarnings("unused")
    private void checkCsjThenLoad(Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config, boolean csjAdSuccess) {
        loadCsjAd(activity, showCallback, adCallback, config);
    }

    /**
     * 拉取穿山甲广告
     */
    public final void loadCsjAd(final Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config) {
        // With flag 2 off, the request ends as success on both callbacks before rewardGranted is
        // reset or anything is logged or counted.
        if (!AD.hasFlagU(2)) {
            if (showCallback != null) {
                showCallback.onSuccess();
            }
            if (adCallback != null) {
                adCallback.onSuccess();
            }
            return;
        }
        final String adId = config.getId();
        final Long adIndex = config.getAdIndex();
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(activity, config, String.format("请[%s-%d:%s:%s:%s]→", config.getAd(), adIndex == null ? -1 : adIndex, config.getLinkAdId(), config.describeShowType(), adId));
        }
        rewardGranted = false;
        LogUtil.logInfo(tag, "reward csj final 真实广告位id=" + adId + "; 自定义广告id=" + config.getAdId());
        if (!AdLoadController.getInstance().tryStartLoad(config, (code, msg) -> onCsjLoadError(activity, showCallback, adCallback, config, code, msg))) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        AdErrorReporter.reportEvent(activity, "csj_video_req");
        AdStatistics.getInstance().recordShowFor(config, 1);
        // The flow continues in RewardVideoLoadListener, then RewardVideoLoadHandler and
        // RewardVideoInteractionListener. All of them reach this helper and the caller's callbacks
        // through the listener.
        TtAdInitializer.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this, activity, showCallback, adCallback, config));
    }

    /**
     * These pass-throughs let the tryStartLoad lambdas reach handleLoadError.
     */
    private void onCsjLoadError(Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config, int code, String msg) {
        handleLoadError(activity, showCallback, adCallback, config, code, msg);
    }

    /**
     * 检测初始化完成
     */
    public final void checkTxAndLoad(Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config) {
        AdSdkInitializer.initGdtAd(success -> checkTxThenLoad(activity, showCallback, adCallback, config, success));
    }

    private void checkTxThenLoad(Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config, boolean txAdSuccess) {
        loadTxAd(activity, showCallback, adCallback, config);
    }

    /**
     * 加载腾讯广告
     */
    public final void loadTxAd(final Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config) {
        final String adId = config.getId();
        final Long adIndex = config.getAdIndex();
        if (ContainerLogger.enabled) {
            ContainerLogger.getInstance().log(activity, config, String.format("请[%s-%d:%s:%s:%s]→", config.getAd(), adIndex == null ? -1 : adIndex, config.getLinkAdId(), config.describeShowType(), adId));
        }
        rewardGranted = false;
        LogUtil.logInfo(tag, "reward tx final 真实广告位id=" + config.getId() + "; 自定义广告id=" + config.getAdId());
        if (!AdLoadController.getInstance().tryStartLoad(config, (code, msg) -> onTxLoadError(activity, showCallback, adCallback, config, code, msg))) {
            return;
        }
        // Assigned to the field before loadAD, so the listener callbacks below can use
        // rewardVideoAd.
        rewardVideoAd = new RewardVideoAD(activity, config.getId(), new RewardVideoADListener() {
            private long startTime;

            @Override
            public void onADLoad() {
                AdStatistics.getInstance().recordFillFor(config, 1);
                LogUtil.logDebug(tag, "onAdLoaded-- 广告拉取成功");
                if (ContainerLogger.enabled) {
                    ContainerLogger.getInstance().log(activity, config, "成功→");
                }
                // When getTencentSec() returns 1, a download confirmation listener is attached
                // once the ad loads. The null check guards the field read.
                if (rewardVideoAd != null && AD.getTencentSec() == 1) {
                    LogUtil.logWarn(tag, "tencentVideo  second open", true);
                    rewardVideoAd.setDownloadConfirmListener(DownloadConfirmFactory.downloadConfirmListener);
                } else {
                    LogUtil.logWarn(tag, "tencentVideo  second close", true);
                }
            }

            private void reportError(int errorCode, String msg) {
                handleLoadError(activity, showCallback, adCallback, config, errorCode, msg);
            }

            @Override
            public void onADShow() {
                LogUtil.logDebug(tag, "onADShow");
            }

            @Override
            public void onADExpose() {
                // Exposure stamps startTime, which is later passed with the click; a click
                // reported before exposure would pass 0.
                startTime = System.currentTimeMillis();
                ADControl.showAfterClose.set(false);
                AdErrorReporter.reportEvent(activity, "tx_video_show");
                LogUtil.logDebug(tag, "onADExpose");
                AdStatistics.getInstance().recordClickFor(config);
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // onReward and onVideoComplete share one guard, so whichever comes first grants
                // and records the reward, once.
                if (!rewardGranted) {
                    rewardGranted = true;
                    AdErrorReporter.reportEvent(activity, "tx_video_end");
                    Object transId = map.get("transId");
                    LogUtil.logDebug(tag, "onReward " + transId);
                    AdStatistics.getInstance().recordSkipFor(config);
                }
            }

            @Override
            public void onADClick() {
                AdErrorReporter.reportEvent(activity, "tx_video_click");
                // Reads the field, so the extra info comes from whichever ad rewardVideoAd holds
                // now.
                AdStatistics.getInstance().recordRequestFor(config, startTime, rewardVideoAd.getExtraInfo());
            }

            @Override
            public void onVideoComplete() {
                if (!rewardGranted) {
                    rewardGranted = true;
                    AdErrorReporter.reportEvent(activity, "tx_video_end");
                    LogUtil.logDebug(tag, "onVideoComplete");
                    AdStatistics.getInstance().recordSkipFor(config);
                }
            }

            @Override
            public void onADClose() {
                ADControl.showAfterClose.set(true);
                LogUtil.logDebug(tag, "onClose: ");
                if (rewardGranted) {
                    if (showCallback != null) {
                        showCallback.onSuccess();
                    }
                    if (adCallback != null) {
                        adCallback.onSuccess();
                    }
                } else {
                    AdStatistics.getInstance().recordCloseFor(config);
                    if (showCallback != null) {
                        if (AD.isPrimaryMode()) {
                            showCallback.onError(-1, new Exception(closeMsg));
                        } else {
                            showCallback.onSuccess();
                        }
                    }
                    if (adCallback != null) {
                        adCallback.onFailure(closeMsg);
                    }
                }
            }

            @Override
            public void onError(AdError error) {
                reportError(error.getErrorCode(), error.getErrorMsg());
            }

            @Override
            public void onVideoCached() {
                LogUtil.logDebug(tag, "onVideoCached");
                // The ad is shown only after caching: a valid ad is shown now, and an invalid one
                // becomes error -10006.
                if (rewardVideoAd.isValid()) {
                    rewardVideoAd.showAD(activity);
                } else {
                    reportError(-10006, "ad is not valid.");
                }
            }
        });
        // The request event is reported before loadAD, and the show statistic is recorded after
        // it.
        AdErrorReporter.reportEvent(activity, "tx_video_req");
        rewardVideoAd.loadAD();
        AdStatistics.getInstance().recordShowFor(config, 1);
    }

    private void onTxLoadError(Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config, int code, String msg) {
        handleLoadError(activity, showCallback, adCallback, config, code, msg);
    }

    private void onKsLoadError(Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config, int code, String msg) {
        handleLoadError(activity, showCallback, adCallback, config, code, msg);
    }

    private void onHwLoadError(Activity activity, ShowCallback showCallback, AdCallback adCallback, ADConfig config, int code, String msg) {
        handleLoadError(activity, showCallback, adCallback, config, code, msg);
    }
}
