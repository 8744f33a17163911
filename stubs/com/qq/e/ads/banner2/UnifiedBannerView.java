// Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real one: only what the project calls.
// loadAD fills the view with the placeholder and answers onADReceive (or onNoAD for an empty id);
// exposure is reported once the view is on screen, a click on it reports onADClicked.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import adstub.Placeholder;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean loaded, destroyed;
    private DownloadConfirmListener downloadConfirmListener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Placeholder.post(() -> {
            if (Placeholder.noSlot(posId)) {
                listener.onNoAD(new AdError(Placeholder.NO_SLOT, Placeholder.NO_SLOT_MSG));
                return;
            }
            removeAllViews();
            addView(Placeholder.view(getContext(), v -> listener.onADClicked()),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loaded = true;
            listener.onADReceive();
            post(listener::onADExposure);
        });
    }

    public boolean isValid() {
        return loaded && !destroyed;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public void setDownloadConfirmListener(DownloadConfirmListener l) {
        downloadConfirmListener = l;
    }
}
