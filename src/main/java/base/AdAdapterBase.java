package base;

import android.app.Activity;

import com.by.zhangying.adhelper.ADConfig;

import java.util.List;

import app.ads.adapter.AdCallback;

/**
 * One ad request on one SDK: the third-party code id, how many ads, the slot config and the page,
 * with the result handed to the cache's callback.
 */
public abstract class AdAdapterBase {
    private final String codeId;
    private final int adCount;
    private final String[] linkIds;
    private final ADConfig config;
    private final Activity activity;
    private final AdCallback callback;

    public AdAdapterBase(String codeId, int adCount, String[] linkIds, ADConfig config, Activity activity, AdCallback callback) {
        this.codeId = codeId;
        this.adCount = adCount;
        this.linkIds = linkIds;
        this.config = config;
        this.activity = activity;
        this.callback = callback;
    }

    public abstract void loadAd();

    public void start() {
        loadAd();
    }

    public String getCodeId() {
        return codeId;
    }

    /** The code id as a number (Kuaishou position ids); 0 if it is not one. */
    public long getPosId() {
        try {
            return Long.parseLong(codeId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getAdCount() {
        return adCount;
    }

    public ADConfig getConfig() {
        return config;
    }

    public Activity getActivity() {
        return activity;
    }

    /** The SDK of this request: the slot's show type. */
    public int getPlatform() {
        return config.getShowType();
    }

    public void notifyLoaded(List<ad.base.AdCallback> ads) {
        callback.onAdsLoaded(ads);
    }

    public void notifyError(int code, String msg) {
        callback.onAdError(code, msg);
    }
}
