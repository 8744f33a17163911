// Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real one: only what the project calls.
// An image ad: loadAD answers onADReceive and onRenderSuccess (or onNoAD for an empty id); show
// covers the activity with the placeholder, reports opened and exposure, and closes after
// Placeholder.showMillis.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import adstub.Placeholder;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private boolean loaded;
    private View cover;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private int minVideoDuration, maxVideoDuration;
    private DownloadConfirmListener downloadConfirmListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        extraInfo.put("request_id", UUID.randomUUID().toString());
    }

    public void loadAD() {
        Placeholder.post(() -> {
            if (Placeholder.noSlot(posId)) {
                listener.onNoAD(new AdError(Placeholder.NO_SLOT, Placeholder.NO_SLOT_MSG));
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void show() {
        if (!loaded || cover != null) return;
        cover = Placeholder.cover(activity, v -> listener.onADClicked());
        Placeholder.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
        });
        Placeholder.later(() -> {
            if (cover == null) return;
            close();
            listener.onADClosed();
        });
    }

    public void close() {
        Placeholder.remove(cover);
        cover = null;
    }

    public void destroy() {
        close();
        loaded = false;
    }

    /** 1 is an image ad, which the placeholder always is. */
    public int getAdPatternType() {
        return 1;
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener l) {
        mediaListener = l;
    }

    /**
     * The video option and duration limits are stored but never read, since the placeholder is
     * always an image ad; the real SDK applies them to video ads.
     */
    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener l) {
        downloadConfirmListener = l;
    }
}
