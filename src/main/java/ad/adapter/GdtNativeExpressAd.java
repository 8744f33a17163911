/*
 * Wraps a NativeExpressADView as an AdCallback entry that listens through a
 * NativeAdapter.ExpressDispatcher. Every dispatcher callback first checks by reference that the
 * event concerns its own view, because events for other views can arrive at this listener.
 * renderAd asks the SDK to render, and the outcome is recorded through onRenderSuccess or
 * onRenderFail. A render failure or a close removes this listener from the dispatcher, so no later
 * event for the view is recorded. For pattern type 2 a media listener is attached, but every one
 * of its handlers is empty.
 */
package ad.adapter;

import android.view.View;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.config.AD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import app.ads.adapter.NativeAdapter;

import ui.dialog.DownloadConfirmFactory;

import ad.base.AdCallback;

public class GdtNativeExpressAd extends AdCallback<NativeExpressADView> implements NativeAdapter.ExpressCallback {

    /**
     * 缓存有效时长
     */
    public static long cacheDuration = 60 * 60 * 1000;

    public final NativeAdapter.ExpressDispatcher dispatcher;

    /**
     * Registers with the dispatcher at once, so the dispatcher must be non-null. bindListeners
     * calls addListener again, and the dispatcher decides how a repeated registration is handled.
     */
    public GdtNativeExpressAd(ADConfig.Ad adConfig, NativeExpressADView ad, NativeAdapter.ExpressDispatcher dispatcher) {
        super(adConfig, ad);
        this.dispatcher = dispatcher;
        this.dispatcher.addListener(this);
    }

    @Override
    public long getCacheDuration() {
        return cacheDuration;
    }

    @Override
    public void renderAd() {
        getAd().render();
    }

    @Override
    public View getAdView() {
        return getAd();
    }

    /**
     * Uses reference identity, not equals. For example, if views A and B both deliver events
     * through this dispatcher, an exposure of B reaches A's onADExposure, fails this check and is
     * not recorded for A.
     */
    public final boolean isSameView(NativeExpressADView adNow){
        return adNow == getAd();
    }

    @Override
    public void bindListeners() {
        if(dispatcher != null){
            dispatcher.addListener(this);
        }
        if (AD.getTencentSec() == 1) {
            getAd().setDownloadConfirmListener(DownloadConfirmFactory.downloadConfirmListener);
        }

        // 2 是视频类广告
        if (getAd().getBoundData().getAdPatternType() == 2) {
            getAd().setMediaListener(new NativeExpressMediaListener() {
                @Override
                public void onVideoInit(NativeExpressADView nativeExpressADView) {

                }

                @Override
                public void onVideoLoading(NativeExpressADView nativeExpressADView) {

                }

                @Override
                public void onVideoCached(NativeExpressADView nativeExpressADView) {

                }

                @Override
                public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {

                }

                @Override
                public void onVideoStart(NativeExpressADView nativeExpressADView) {

                }

                @Override
                public void onVideoPause(NativeExpressADView nativeExpressADView) {

                }

                @Override
                public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                }

                @Override
                public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                }

                @Override
                public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                }

                @Override
                public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                }
            });
        }
    }

    @Override
    public void destroyAd() {
        // The SDK view is destroyed before base state is released.
        getAd().destroy();
        releaseAd();
    }

    @Override
    public void onRenderFail(NativeExpressADView adNow) {
        if(isSameView(adNow)){
            // The callback carries no error code or message, so a fixed -1 and "render failed" are
            // recorded. The listener is then removed, and later events for this view are ignored.
            recordRenderFail(-1, "render failed");
            dispatcher.removeListener(this);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adNow) {
        if(isSameView(adNow)){
            // The size is the view's current pixel width and height, which Android reports as 0
            // before the view has been laid out.
            recordRenderSuccess(adNow, adNow.getWidth(), adNow.getHeight());
        }
    }

    @Override
    public void onADExposure(NativeExpressADView adNow) {
        if(isSameView(adNow)){
            recordShow();
        }
    }

    @Override
    public void onADClicked(NativeExpressADView adNow) {
        if(isSameView(adNow)){
            recordClick();
        }
    }

    @Override
    public void onADClosed(NativeExpressADView adNow) {
        if(isSameView(adNow)){
            recordClose();
            // Closing ends this ad's life as far as the dispatcher is concerned, so the listener
            // is removed after the close is recorded.
            dispatcher.removeListener(this);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adNow) {
        isSameView(adNow);
    }

    @Override
    public boolean isUnavailable() {
        // Unavailable when the base says so or the SDK view reports invalid.
        return super.isUnavailable() || !getAd().isValid();
    }

}
