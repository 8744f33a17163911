// Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real one: only what the project calls.
// A placeholder image ad titled "AD": its image views get one solid colour, exposure is reported
// when the bound container is on screen, a click on a bound view reports onADClicked.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import adstub.Placeholder;

public class NativeUnifiedADData {
    private final Map<String, Object> extraInfo = new HashMap<>();
    private NativeADEventListener eventListener;
    private NegativeFeedbackListener negativeFeedbackListener;
    private DownloadConfirmListener downloadConfirmListener;
    private boolean destroyed, exposed, muted;

    NativeUnifiedADData() {
        extraInfo.put("request_id", UUID.randomUUID().toString());
    }

    public String getTitle() {
        return "AD";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }

    public String getButtonText() {
        return "AD";
    }

    public String getCTAText() {
        return null;
    }

    /** 1 is an image ad, which the placeholder always is. */
    public int getAdPatternType() {
        return 1;
    }

    public int getPictureWidth() {
        return 1280;
    }

    public int getPictureHeight() {
        return 720;
    }

    public int getVideoDuration() {
        return 0;
    }

    public int getVideoCurrentPosition() {
        return 0;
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

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    public boolean isValid() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    /**
     * logoParams is ignored, so no ad logo is added, whereas the GDT SDK places its ad logo in the
     * container at these params.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews, List<View> downloadViews) {
        for (View v : clickViews) bindClick(v);
        for (View v : downloadViews) bindClick(v);
        container.post(() -> {
            if (exposed || eventListener == null) return;
            exposed = true;
            eventListener.onADExposed();
        });
    }

    public void bindCTAViews(List<View> views) {
        for (View v : views) bindClick(v);
    }

    private void bindClick(View v) {
        if (v != null) v.setOnClickListener(x -> {
            if (eventListener != null) eventListener.onADClicked();
        });
    }

    public void bindImageViews(List<ImageView> views, int defaultImageRes) {
        for (ImageView v : views) if (v != null) v.setImageDrawable(new ColorDrawable(0xFF3F51B5));
    }

    /**
     * Only the placeholder view is added; the option and listener are ignored, so no video plays
     * and no media callback comes, whereas the GDT SDK plays a video ad here and reports to that
     * listener.
     */
    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {
        view.addView(Placeholder.view(view.getContext(), null));
    }

    public void setVideoMute(boolean mute) {
        muted = mute;
    }

    public void setNativeAdEventListener(NativeADEventListener l) {
        eventListener = l;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener l) {
        negativeFeedbackListener = l;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener l) {
        downloadConfirmListener = l;
    }
}
