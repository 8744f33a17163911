/*
 * Wraps a UnifiedBannerView as a cacheable AdCallback entry and makes itself the BannerListener's
 * callback, so that banner exposure, click and close events are recorded through the base class.
 * Availability combines the base check with the view's own isValid, and destroyAd tears down the
 * view before releasing base state.
 */
package ad.adapter;

import android.view.View;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.config.AD;
import com.qq.e.ads.banner2.UnifiedBannerView;

import app.ads.adapter.BannerAdapter;

import ui.dialog.DownloadConfirmFactory;

import ad.base.AdCallback;

public class GdtBannerAd extends AdCallback<UnifiedBannerView> implements BannerAdapter.BannerCallback {

    /**
     * 缓存有效时长
     */
    public static long cacheDuration = 60 * 60 * 1000;

    public final BannerAdapter.BannerListener listener;

    /**
     * setCallback is called on the listener with no null check, so the listener must be non-null
     * here even though bindListeners tests for null.
     */
    public GdtBannerAd(ADConfig.Ad adConfig, UnifiedBannerView ad, BannerAdapter.BannerListener listener) {
        super(adConfig, ad);
        this.listener = listener;
        this.listener.setCallback(this);
    }

    @Override
    public long getCacheDuration() {
        return cacheDuration;
    }

    @Override
    public void renderAd() {
    }

    @Override
    public View getAdView() {
        return getAd();
    }

    @Override
    public void bindListeners() {
        if(listener != null){
            // Re-points the listener at this instance, which matters when it was handed another
            // callback since construction.
            listener.setCallback(this);
        }
        // The download-confirm listener is installed only when AD.getTencentSec() returns exactly
        // 1.
        if (AD.getTencentSec() == 1) {
            getAd().setDownloadConfirmListener(DownloadConfirmFactory.downloadConfirmListener);
        }
    }

    @Override
    public void destroyAd() {
        // The SDK view is destroyed before releaseAd clears base state.
        getAd().destroy();
        releaseAd();
    }

    @Override
    public void onADExposure() {
        recordShow();
    }

    @Override
    public void onADClicked() {
        recordClick();
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADClosed() {
        recordClose();
    }

    @Override
    public boolean isUnavailable() {
        // Reports unavailable when the base says so or the SDK view itself reports invalid.
        return super.isUnavailable() || !getAd().isValid();
    }

}
