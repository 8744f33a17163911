// Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real one: only what the project calls.
// render fills the view with the placeholder and reports onRenderSuccess; exposure follows once it
// is on screen, a click on it reports onADClicked.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.AdData;

import adstub.Placeholder;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean destroyed;
    private NativeExpressMediaListener mediaListener;
    private DownloadConfirmListener downloadConfirmListener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public void render() {
        Placeholder.post(() -> {
            removeAllViews();
            addView(Placeholder.view(getContext(), v -> listener.onADClicked(this)),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            listener.onRenderSuccess(this);
            post(() -> listener.onADExposure(this));
        });
    }

    /** The placeholder is an image ad (pattern type 1). */
    public AdData getBoundData() {
        return () -> 1;
    }

    public boolean isValid() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public void setMediaListener(NativeExpressMediaListener l) {
        mediaListener = l;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener l) {
        downloadConfirmListener = l;
    }
}
