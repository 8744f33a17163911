/*
 * Requests a banner ad from one of four SDKs chosen by getPlatform() and reports the result
 * through the notify methods inherited from AdAdapterBase. loadAd hands a platform-specific loader
 * to an AdSdkInitializer init call, and each loader first checks its own feature flag, reporting
 * -10005 when that flag is off. Loaded views are wrapped as BANNER-typed ad.base.AdCallback
 * objects, either in BannerListener and ViewAdListener or, after a filtering pass, in LoadListener
 * and LoadResultListener. Banner height is derived from width using the shared aspectRatio.
 */
package app.ads.adapter;

import android.app.Activity;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.config.AD;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import ad.adapter.GdtBannerAd;

import ads.AdSdkInitializer;
import ads.TtAdInitializer;

import base.AdAdapterBase;


import util.LogUtil.NetworkUtils;
import util.LogUtil.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends AdAdapterBase {

    /**
     * Width-to-height ratio for sized banners, 640 / 100 = 6.4; it is a mutable static, so
     * changing it affects every later load.
     */
    public static float aspectRatio = 640 / 100F;

    public BannerAdapter(String positionId, int index, String[] assets, ADConfig config, Activity activity,
            AdCallback callback) {
        super(positionId, index, assets, config, activity, callback);
    }

    public static boolean isExpressBannerEnabled() {
        return AD.hasFlagB(2);
    }

    public static boolean isAdvancedBannerEnabled() {
        return AD.hasFlagB(128);
    }

    public static boolean isUnifiedBannerEnabled() {
        return AD.hasFlagB(64);
    }

    public static boolean isBannerEnabled() {
        return AD.hasFlagB(1);
    }

    /**
     * Sizes the express slot in dp: on tablets the width is capped at the shorter screen side, and
     * on phones wider than 1.5:1 it becomes the height. Example: an 800x400 dp phone has ratio 2,
     * so w = 400 and h = 400 / 6.4 = 62.5.
     */
    private void loadExpressBanner(boolean ready) {
        if (isExpressBannerEnabled()) {
            float w = ScreenUtils.getWidthDp();
            float h = ScreenUtils.getHeightDp();
            if (NetworkUtils.isTablet(getActivity())) {
                w = Math.min(w, h);
            } else {
                if (w / h > 1.5f) {
                    w = h;
                }
            }
            h = w / aspectRatio;
            AdSlot slot = new AdSlot.Builder().setCodeId(getCodeId())
                    .setAdCount(getAdCount())
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setExpressViewAcceptedSize(w, h)
                    .build();
            TTAdNative adNative = TtAdInitializer.getAdManager().createAdNative(getActivity());
            // Results arrive in LoadListener, which filters them before calling back into this
            // adapter.
            adNative.loadBannerExpressAd(slot, new LoadListener(BannerAdapter.this));
        } else {
            notifyError(-10005, "ad not support");
        }
    }

    /**
     * The static helpers below all forward to notifyError or notifyLoaded; their names only tell
     * apart the outcome each caller reports.
     */
    public static void notifyBannerError(BannerAdapter adapter, int code, String err) {
        adapter.notifyError(code, err);
    }

    public static void notifyBannerEmpty(BannerAdapter adapter, int code, String err) {
        adapter.notifyError(code, err);
    }

    public static void notifyBannerVerifyFail(BannerAdapter adapter, int code, String err) {
        adapter.notifyError(code, err);
    }

    public static void notifyBannerLoaded(BannerAdapter adapter, List<ad.base.AdCallback> data) {
        adapter.notifyLoaded(data);
    }

    private void loadUnifiedBanner(boolean ready) {
        if (isBannerEnabled()) {
            BannerListener listener = new BannerListener();
            UnifiedBannerView bannerView = new UnifiedBannerView(getActivity(), getCodeId(), listener);
            // Sized in pixels, not dp: a 1080 px screen gives 1080 / 6.4 = 168.75, which the int
            // cast truncates to 168.
            float width = ScreenUtils.getWidthPx();
            float height = width / aspectRatio;
            // The listener must have the view before loadAD, because onADReceive wraps the stored
            // view.
            listener.setBannerView(bannerView);
            listener.setLayoutParams(new FrameLayout.LayoutParams((int) width, (int) height));
            bannerView.loadAD();
        } else {
            notifyError(-10005, "ad not support");
        }
    }

    private void loadOtherBanner(boolean ready) {
        if (!isUnifiedBannerEnabled()) {
            notifyError(-10005, "ad not support");
        }
    }

    private void loadHuaweiBanner(boolean ready) {
        if (isAdvancedBannerEnabled()) {
            BannerView bannerView = new BannerView(getActivity());
            bannerView.setAdId(getCodeId());
            bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_ADVANCED);
            // The listener keeps this view so that a successful load can hand back this same
            // instance.
            bannerView.setAdListener(new ViewAdListener(BannerAdapter.this, bannerView));
            bannerView.loadAd(new AdParam.Builder().build());
        } else {
            notifyError(-10005, "ad not support");
        }
    }

    public static void notifyBannerNoAd(BannerAdapter adapter, int code, String err) {
        adapter.notifyError(code, err);
    }

    public static void notifyBannerListLoaded(BannerAdapter adapter, List<ad.base.AdCallback> response) {
        adapter.notifyLoaded(response);
    }

    @Override
    public void loadAd() {
        boolean isReady = false;
        // Platforms 1 to 4 each pick one loader; any other value leaves isReady false, which is
        // reported as -10005.
        switch (getPlatform()) {
            case 1:
                isReady = AdSdkInitializer.initOtherAd(this::loadExpressBanner);
                break;
            case 2:
                isReady = AdSdkInitializer.initGdtAd(this::loadUnifiedBanner);
                break;
            case 3:
                isReady = AdSdkInitializer.initKsAd(this::loadOtherBanner);
                break;
            case 4:
                isReady = AdSdkInitializer.initHwAd(this::loadHuaweiBanner);
                break;
        }
        if (!isReady) {
            notifyError(-10005, "ad not support.");
        }
    }

    /**
     * Bridges UnifiedBannerView events: while callback is null, a receive is delivered as a loaded
     * ad, and exposure, click, close and leave events are dropped. Once callback is set, those
     * events go to it and onADReceive no longer delivers anything.
     */
    public class BannerListener implements UnifiedBannerADListener {

        public UnifiedBannerView bannerView;

        public FrameLayout.LayoutParams layoutParams;

        public BannerCallback callback;

        public final void setBannerView(UnifiedBannerView v) {
            this.bannerView = v;
        }

        public void setLayoutParams(FrameLayout.LayoutParams params) {
            this.layoutParams = params;
        }

        public void setCallback(BannerCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onADReceive() {
            if (callback == null) {
                List<ad.base.AdCallback> response = new ArrayList<>();
                // Wraps the stored bannerView, so setBannerView must already have run or the
                // wrapper holds null.
                GdtBannerAd ad = new GdtBannerAd(ADConfig.Ad.BANNER, bannerView, this);
                response.add(ad);
                notifyBannerListLoaded(BannerAdapter.this, response);
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            BannerAdapter.notifyBannerNoAd(BannerAdapter.this, adError.getErrorCode(), adError.getErrorMsg());
        }

        @Override
        public void onADExposure() {
            if (callback != null) {
                callback.onADExposure();
            }
        }

        @Override
        public void onADClosed() {
            if (callback != null) {
                callback.onADClosed();
            }
        }

        @Override
        public void onADLeftApplication() {
            if (callback != null) {
                callback.onADLeftApplication();
            }
        }

        @Override
        public void onADClicked() {
            if (callback != null) {
                callback.onADClicked();
            }
        }
    }

    /**
     * Receives banner events forwarded by BannerListener after setCallback; nothing calls it
     * before then.
     */
    public interface BannerCallback {

        void onADClosed();

        /**
         * 广告被点击.
         */
        void onADClicked();

        void onADLeftApplication();

        void onADExposure();
    }
}
