package ad.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.blankj.utilcode.util.Utils;
import com.by.zhangying.adhelper.ADConfig;

import java.util.concurrent.atomic.AtomicLong;

import listener.AdListener2;
import util.LogUtil;

/**
 * One loaded ad of an SDK (T): kept in the cache until it expires, then rendered into a container
 * once, its show, click, close and failure events passed to the page's listener.
 * Subclasses use one of two sets of names for the same steps (getCacheDuration/getValidDuration,
 * bindListeners/registerDownloadListener, renderAd/refreshLayout, destroyAd/onDestroy,
 * isUnavailable/isExpired); each pair is one step here.
 */
public abstract class AdCallback<T> {
    public static final long DEFAULT_VALID_DURATION = 30 * 60 * 1000;
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    public final ADConfig.Ad adType;
    public final T ad;
    public final T nativeAd;
    public final long id = NEXT_ID.getAndIncrement();
    public final long loadTime = System.currentTimeMillis();
    public boolean used;
    public boolean destroyed;
    public Activity activity;
    public ViewGroup container;
    public AdListener2 adListener;
    public View rootView;

    public AdCallback(ADConfig.Ad adType, T ad) {
        this.adType = adType;
        this.ad = ad;
        this.nativeAd = ad;
    }

    public abstract View getAdView();

    public T getAd() {
        return ad;
    }

    public T getNativeAd() {
        return ad;
    }

    public long getId() {
        return id;
    }

    public Activity getActivity() {
        return activity;
    }

    /** The page it is shown on, or the app before it is shown. */
    public Context getContext() {
        return activity != null ? activity : Utils.getApp();
    }

    public ViewGroup getContainer() {
        return container;
    }

    public View getRootView() {
        return rootView;
    }

    public View getCurrentView() {
        return rootView;
    }

    /** Whether the ad's view is in a parent. */
    public boolean isAttached() {
        return rootView != null && rootView.getParent() != null;
    }

    public boolean isRemoveViewEnabled() {
        return isAttached();
    }

    public boolean isUsed() {
        return used;
    }

    public long getValidDuration() {
        return DEFAULT_VALID_DURATION;
    }

    public long getCacheDuration() {
        return getValidDuration();
    }

    /** Too old to show. */
    public boolean isUnavailable() {
        return System.currentTimeMillis() - loadTime > getCacheDuration();
    }

    public boolean isExpired() {
        return isUnavailable();
    }

    public void registerDownloadListener() {
    }

    public void bindListeners() {
        registerDownloadListener();
    }

    public void refreshLayout() {
    }

    public void renderAd() {
        refreshLayout();
    }

    public void onDestroy() {
        releaseAd();
    }

    public void destroyAd() {
        onDestroy();
    }

    /**
     * Puts the ad into the container (inside the page's layout) and starts its render. False if it is expired, destroyed or
     * has no view, so the caller requests another.
     */
    public boolean render(Activity activity, ViewGroup layout, ViewGroup container, ADConfig config, AdListener2 listener) {
        if (destroyed || isExpired()) return false;
        this.activity = activity;
        this.adListener = listener;
        used = true;
        bindListeners();
        View view = getAdView();
        if (view == null) return false;
        attach(container, view);
        renderAd();
        return true;
    }

    /** Shows this already rendered ad in another container. */
    public void show(ViewGroup container, AdListener2 listener) {
        this.adListener = listener;
        View view = rootView != null ? rootView : getAdView();
        if (view != null) attach(container, view);
    }

    private void attach(ViewGroup container, View view) {
        this.container = container;
        this.rootView = view;
        if (view.getParent() == container) return;
        detach();
        container.removeAllViews();
        container.addView(view);
    }

    private void detach() {
        ViewParent parent = rootView == null ? null : rootView.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(rootView);
    }

    public boolean needDestroy() {
        return !destroyed;
    }

    public void destroy() {
        if (destroyed) return;
        destroyed = true;
        detach();
        destroyAd();
    }

    /** Gives the ad up (for example for a VIP user): removes and destroys it. */
    public void release(String reason) {
        LogUtil.log("AdCallback", "release " + id + " " + reason);
        destroy();
    }

    public void releaseAd() {
        activity = null;
        container = null;
        adListener = null;
        rootView = null;
    }

    public void releaseResources() {
        releaseAd();
    }

    public void recordShow() {
        if (adListener != null) adListener.onAdShow();
    }

    public void recordClick() {
        if (adListener != null) adListener.onAdClick();
    }

    public void recordClose() {
        detach();
        if (container != null) container.removeAllViews();
        if (adListener != null) adListener.onAdClose();
    }

    public void recordDislike(String msg) {
        LogUtil.log("AdCallback", "dislike " + id + " " + msg);
        recordClose();
    }

    public void recordRenderFail(int code, String msg) {
        detach();
        if (adListener != null) adListener.onAdFailed(code, msg);
    }

    /** The SDK rendered the view: it replaces what the container shows. */
    public void recordRenderSuccess(View view, float width, float height) {
        if (container != null && view != null) attach(container, view);
    }

    public void updateViewSize(View view, int width, int height) {
        recordRenderSuccess(view, width, height);
    }

    public void handleExposure() {
        recordShow();
    }

    public void handleClick() {
        recordClick();
    }

    public void handleError(int code, String msg) {
        recordRenderFail(code, msg);
    }

    public void resetState() {
        recordClose();
    }
}
