/*
 * Holds the inputs for one ad request in mutable public fields, filled through chained setters
 * that each return this. adType uses -1 as its "not set" value, which isTypeSet checks and reset
 * restores. reset clears only the activity, layout, listener and type. As a result, adConfig,
 * callback, flag and timeoutMillis carry over to the next request when an instance is reused.
 */
package com.by.zhangying.adhelper.config;

import android.app.Activity;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.view.AdFixLayout;

import ad.base.AdCallback;

import listener.AdListener2;

public class AdRequestBuilder {
    public ADConfig adConfig;
    public Activity activity;
    public AdCallback callback;
    public boolean flag;
    public AdFixLayout fixLayout;
    public AdListener2 listener;
    /**
     * -1 is the unset marker; isTypeTwo only tests for the value 2.
     */
    public int adType = -1;
    /**
     * Boxed, so it stays null until setTimeoutMillis is called, which keeps "no timeout given"
     * apart from zero.
     */
    public Long timeoutMillis;

    public AdRequestBuilder reset() {
        activity = null;
        fixLayout = null;
        listener = null;
        adType = -1;
        return this;
    }

    public ADConfig getAdConfig() {
        return adConfig;
    }

    public Activity getActivity() {
        return activity;
    }

    public AdCallback getCallback() {
        return callback;
    }

    public AdFixLayout getFixLayout() {
        return fixLayout;
    }

    public AdListener2 getListener() {
        return listener;
    }

    public Long getTimeoutMillis() {
        return timeoutMillis;
    }

    public int getAdType() {
        return adType;
    }

    /**
     * Sets everything except callback, flag and timeoutMillis, which keep their earlier values.
     */
    public AdRequestBuilder initWithLayout(Activity context, AdFixLayout fixLayout, ADConfig adConfig, AdListener2 listener, int adType) {
        this.activity = context;
        this.fixLayout = fixLayout;
        this.adConfig = adConfig;
        this.listener = listener;
        this.adType = adType;
        return this;
    }

    public boolean isTypeTwo() {
        return adType == 2;
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean isTypeSet() {
        return adType != -1;
    }

    public AdRequestBuilder setAdType(int adType) {
        this.adType = adType;
        return this;
    }

    public AdRequestBuilder setActivityAndType(Activity activity, int adType) {
        this.activity = activity;
        this.adType = adType;
        return this;
    }

    public AdRequestBuilder setConfigAndActivity(Activity activity, ADConfig adConfig, int adType) {
        this.activity = activity;
        this.adConfig = adConfig;
        this.adType = adType;
        return this;
    }

    /**
     * Apart from direct field access, this is the only method that fills callback.
     */
    public AdRequestBuilder setFullParams(Activity activity, ADConfig adConfig, AdCallback callback, int adType) {
        this.activity = activity;
        this.adConfig = adConfig;
        this.callback = callback;
        this.adType = adType;
        return this;
    }

    public AdRequestBuilder setConfigAndType(ADConfig adConfig, int adType) {
        this.adConfig = adConfig;
        this.adType = adType;
        return this;
    }

    public AdRequestBuilder setAdConfig(ADConfig adConfig) {
        this.adConfig = adConfig;
        return this;
    }

    public AdRequestBuilder setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public AdRequestBuilder setTimeoutMillis(Long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

}
