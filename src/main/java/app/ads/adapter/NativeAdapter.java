/*
 * Requests native ads and turns each SDK's result into a notifyLoaded or notifyError call. loadAd
 * passes a platform loader to an AdSdkInitializer init call, and each loader checks its own
 * feature flag, reporting -10005 when that flag is off. Platform 2 can request either unified or
 * express ads; on error 107040 it retries once with the other kind and clears the retry flag, so a
 * second failure is reported. ExpressDispatcher fans express ad events out to registered
 * ExpressCallback objects, and the listener classes in this package report through the static
 * notify helpers.
 */
package app.ads.adapter;

import android.app.Activity;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.config.AD;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import ad.adapter.GdtNativeExpressAd;
import ad.adapter.TencentNativeAd;

import ads.AdSdkInitializer;
import ads.TtAdInitializer;

import base.AdAdapterBase;


import util.LogUtil;
import util.LogUtil.NetworkUtils;
import util.LogUtil.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads native ads on the platform from getPlatform(). Unlike BannerAdapter, wrapped ads take
 * their type from getConfig().getAd() instead of a fixed BANNER.
 */
public class NativeAdapter extends AdAdapterBase {

    public NativeAdapter(String positionId, int index, String[] assets, ADConfig config,
            Activity activity, AdCallback callback) {
        super(positionId, index, assets, config, activity, callback);
    }

    /**
     * These four flag checks use the same values as BannerAdapter's (2, 128, 64 and 1), and each
     * one gates a single loader below.
     */
    public static boolean isNativeExpressEnabled() {
        return AD.hasFlagB(2);
    }

    public static boolean isNativeLoaderEnabled() {
        return AD.hasFlagB(128);
    }

    public static boolean isKsFeedEnabled() {
        return AD.hasFlagB(64);
    }

    public static boolean isHuaweiFeedEnabled() {
        return AD.hasFlagB(1);
    }

    /**
     * Width follows the same tablet and wide-phone rule as the banner loader, but no height is
     * derived: 0 is passed as the accepted height.
     */
    private void loadNativeExpress(boolean ready) {
        if (isNativeExpressEnabled()) {
            float w = ScreenUtils.getWidthDp();
            float h = ScreenUtils.getHeightDp();
            if (NetworkUtils.isTablet(getActivity())) {
                w = Math.min(w, h);
            } else {
                if (w / h > 1.5f) {
                    w = h;
                }
            }
            AdSlot slot = new AdSlot.Builder().setCodeId(getCodeId())
                    .setSupportDeepLink(true)
                    .setAdCount(getAdCount())
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setExpressViewAcceptedSize(w, 0)
                    .build();
            TTAdNative adNative = TtAdInitializer.getAdManager().createAdNative(getActivity());
            // NativeLoadListener filters the results before they reach this adapter.
            adNative.loadNativeExpressAd(slot, new NativeLoadListener(NativeAdapter.this));
        } else {
            notifyError(-10005, "ad not support");
        }
    }

    private void loadHuaweiNative(boolean ready) {
        if (isHuaweiFeedEnabled()) {
            // The result of the channel check chooses unified ads (true) or express ads (false);
            // loadNativeAdOnChannel always allows one fallback retry.
            loadNativeAdOnChannel(AD.isChannelNamed("huawei"));
        } else {
            notifyError(-10005, "ad not support");
        }
    }

    private void loadKsFeed(boolean ready) {
        if (isKsFeedEnabled()) {
            // Requests getAdCount() feed ads at full screen width in pixels; FeedListener wraps
            // them.
            KsAdSDK.getLoadManager()
                    .loadConfigFeedAd(new KsScene.Builder(getPosId()).width(ScreenUtils.getWidthPx())
                            .adNum(getAdCount())
                            .build(), new FeedListener(NativeAdapter.this));
        } else {
            notifyError(-10005, "ad not support");
        }
    }

    private void loadNativeLoader(boolean ready) {
        if (isNativeLoaderEnabled()) {
            // Shared by both listeners: NativeLoadedListener fills it one ad at a time and
            // NativeAdListener delivers it, so both must receive this same list instance.
            List<ad.base.AdCallback> response = new ArrayList<>();

            NativeAdLoader nativeAdLoader = new NativeAdLoader.Builder(getActivity(), getCodeId()).setNativeAdLoadedListener(
                    new NativeLoadedListener(NativeAdapter.this, response))
                    .setAdListener(new NativeAdListener(NativeAdapter.this, response))
                    .setNativeAdOptions(new NativeAdConfiguration.Builder().setRequestCustomDislikeThisAd(true)
                            .setRequestMultiImages(true)
                            .setChoicesPosition(1)
                            .setVideoConfiguration(new VideoConfiguration.Builder().setAutoPlayNetwork(1).build())
                            .build())
                    .build();
            // Requests getAdCount() ads in one call; each ad arrives through NativeLoadedListener.
            nativeAdLoader.loadAds(new AdParam.Builder().setSupportTemplate(true).build(), getAdCount());
        } else {
            notifyError(-10005, "ad not support");
        }
    }

    /**
     * As in BannerAdapter, the static helpers only forward to notifyError, notifyLoaded or
     * loadNativeAd; the name shows which listener path is reporting.
     */
    public static void notifyTemplateError(NativeAdapter adapter, int code, String err) {
        adapter.notifyError(code, err);
    }

    public static void notifyTemplateEmpty(NativeAdapter adapter, int code, String err) {
        adapter.notifyError(code, err);
    }

    public static void notifyTemplateVerifyFail(NativeAdapter adapter, int code, String err) {
        adapter.notifyError(code, err);
    }

    public static void notifyTemplateLoaded(NativeAdapter adapter, List<ad.base.AdCallback> data) {
        adapter.notifyLoaded(data);
    }

    /**
     * Its third argument becomes loadNativeAd's fallback flag; callers pass false so that the
     * retry cannot retry again.
     */
    public static void reloadNativeAds(NativeAdapter adapter, boolean unified, boolean removeMapping) {
        adapter.loadNativeAd(unified, removeMapping);
    }

    public static void notifyUnifiedError(NativeAdapter adapter, int code, String err) {
        adapter.notifyError(code, err);
    }

    /**
     * Receives express load results and events. Loaded views are wrapped in GdtNativeExpressAd
     * with this dispatcher passed along, and events are broadcast to every registered
     * ExpressCallback.
     */
    public class ExpressDispatcher implements NativeExpressAD.NativeExpressADListener {

        public ArrayList<ExpressCallback> listeners = new ArrayList<>();

        /**
         * Duplicates are ignored, so a callback registered twice still receives each event once.
         */
        public void addListener(ExpressCallback listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        /**
         * Removing a callback that was never registered does nothing.
         */
        public void removeListener(ExpressCallback listener) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            // Any load error that ErrorFilterListener does not intercept ends here as notifyError.
            notifyExpressError(NativeAdapter.this, adError.getErrorCode(), adError.getErrorMsg());
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> nativeExpressADViewList) {
            if (nativeExpressADViewList == null || nativeExpressADViewList.isEmpty()) {
                notifyExpressEmpty(NativeAdapter.this, -10004, "ads is empty");
                return;
            }
            List<ad.base.AdCallback> response = new ArrayList<>();
            for (NativeExpressADView ad : nativeExpressADViewList) {
                response.add(new GdtNativeExpressAd(getConfig().getAd(), ad, this));
            }
            notifyExpressLoaded(NativeAdapter.this, response);
        }

        @Override
        public void onADClicked(NativeExpressADView ad) {
            // Iterating over a clone lets a callback add or remove listeners during dispatch
            // without a ConcurrentModificationException; such changes take effect from the next
            // event.
            for (ExpressCallback c : (ArrayList<ExpressCallback>) listeners.clone()) {
                c.onADClicked(ad);
            }
        }

        @Override
        public void onADExposure(NativeExpressADView ad) {
            for (ExpressCallback c : (ArrayList<ExpressCallback>) listeners.clone()) {
                c.onADExposure(ad);
            }
        }

        @Override
        public void onADClosed(NativeExpressADView ad) {
            for (ExpressCallback c : (ArrayList<ExpressCallback>) listeners.clone()) {
                c.onADClosed(ad);
            }
        }

        @Override
        public void onADLeftApplication(NativeExpressADView ad) {
            for (ExpressCallback c : (ArrayList<ExpressCallback>) listeners.clone()) {
                c.onADLeftApplication(ad);
            }
        }

        @Override
        public void onRenderSuccess(NativeExpressADView ad) {
            for (ExpressCallback c : (ArrayList<ExpressCallback>) listeners.clone()) {
                c.onRenderSuccess(ad);
            }
        }

        @Override
        public void onRenderFail(NativeExpressADView ad) {
            for (ExpressCallback c : (ArrayList<ExpressCallback>) listeners.clone()) {
                c.onRenderFail(ad);
            }
        }
    }

    /**
     * Always allows the 107040 fallback; the argument only picks the first ad type.
     */
    public final void loadNativeAdOnChannel(boolean enabled) {
        loadNativeAd(enabled, true);
    }

    /**
     * Unified requests go to NativeUnifiedAD with an inline listener; express requests use
     * NativeExpressAD with ErrorFilterListener, which applies the same fallback rule.
     */
    public final void loadNativeAd(boolean unified, boolean fallback) {
        if (unified) {
            new NativeUnifiedAD(getActivity(), getCodeId(), new NativeADUnifiedListener() {

                @Override
                public void onNoAD(AdError adError) {
                    LogUtil.log("InfoRequest", "onNoAD() called with: adError = ["
                            + adError.getErrorCode()
                            + " "
                            + adError.getErrorMsg()
                            + "]");
                    // on this error code, try once more with the other ad type
                    if (fallback && adError.getErrorCode() == 107040) {
                        // Example: a unified request with fallback true gets 107040, so express
                        // ads are requested with fallback false; if that express request fails,
                        // the error is reported and not retried.
                        reloadNativeAds(NativeAdapter.this, !unified, false);
                    } else {
                        notifyUnifiedError(NativeAdapter.this, adError.getErrorCode(), adError.getErrorMsg());
                    }
                }

                @Override
                public void onADLoaded(List<NativeUnifiedADData> nativeUnifiedADDataList) {
                    // Null and empty lists fail with -10004; otherwise each item is wrapped as a
                    // TencentNativeAd typed by the config.
                    if (nativeUnifiedADDataList == null || nativeUnifiedADDataList.isEmpty()) {
                        notifyUnifiedEmpty(NativeAdapter.this, -10004, "ads is empty");
                        return;
                    }
                    List<ad.base.AdCallback> responses = new ArrayList<>();
                    for (NativeUnifiedADData data : nativeUnifiedADDataList) {
                        responses.add(new TencentNativeAd(getConfig().getAd(), data));
                    }
                    notifyUnifiedLoaded(NativeAdapter.this, responses);
                }
            }).loadData(getAdCount());
        } else {
            // Width is the screen width in dp truncated to int; ErrorFilterListener receives
            // unified so that its retry asks for the opposite type.
            NativeExpressAD loaderEx = new NativeExpressAD(getActivity(), new ADSize((int) ScreenUtils.getWidthDp(),
                    -2), getCodeId(), new ErrorFilterListener(NativeAdapter.this, fallback, unified));
            // Video ads are set to start muted.
            loaderEx.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true)
                    .build());
            loaderEx.loadAD(getAdCount());
        }
    }

    @Override
    public void loadAd() {
        boolean isReady = false;
        // Same platform numbers as BannerAdapter; an unknown platform, or an init call that
        // returns false, ends in -10005.
        switch (getPlatform()) {
            case 4:
                isReady = AdSdkInitializer.initHwAd(this::loadNativeLoader);
                break;
            case 3:
                isReady = AdSdkInitializer.initKsAd(this::loadKsFeed);
                break;
            case 2:
                isReady = AdSdkInitializer.initGdtAd(this::loadHuaweiNative);
                break;
            case 1:
                isReady = AdSdkInitializer.initOtherAd(this::loadNativeExpress);
                break;
        }
        if (!isReady) {
            notifyError(-10005, "ad not support.");
        }
    }

    public static void notifyUnifiedEmpty(NativeAdapter nativeAdapter, int code, String err) {
        nativeAdapter.notifyError(code, err);
    }

    public static void notifyUnifiedLoaded(NativeAdapter nativeAdapter, List<ad.base.AdCallback> response) {
        nativeAdapter.notifyLoaded(response);
    }

    public static void notifyExpressEmpty(NativeAdapter adapter, int code, String err) {
        adapter.notifyError(code, err);
    }

    public static void notifyExpressLoaded(NativeAdapter adapter, List<ad.base.AdCallback> response) {
        adapter.notifyLoaded(response);
    }

    public static void notifyExpressError(NativeAdapter nativeAdapter, int code, String err) {
        nativeAdapter.notifyError(code, err);
    }

    /**
     * Registered on an ExpressDispatcher; every method receives the view that raised the event.
     */
    public interface ExpressCallback {
        void onADClicked(NativeExpressADView ad);

        void onADExposure(NativeExpressADView ad);

        void onADLeftApplication(NativeExpressADView ad);

        void onADClosed(NativeExpressADView ad);

        void onRenderSuccess(NativeExpressADView ad);

        void onRenderFail(NativeExpressADView ad);
    }
}
