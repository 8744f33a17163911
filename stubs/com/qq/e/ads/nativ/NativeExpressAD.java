// Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real one: only what the project calls.
// loadAD answers onADLoaded with count views (or onNoAD for an empty id); see NativeExpressADView.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import adstub.Placeholder;

public class NativeExpressAD {
    private final Context context;
    private final ADSize size;
    private final String posId;
    private final NativeExpressADListener listener;
    private VideoOption videoOption;

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void loadAD(int count) {
        Placeholder.post(() -> {
            if (Placeholder.noSlot(posId)) {
                listener.onNoAD(new AdError(Placeholder.NO_SLOT, Placeholder.NO_SLOT_MSG));
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            // At least one view comes back even for a count of zero or below, and exactly count
            // otherwise; the real SDK may return fewer.
            for (int i = 0; i < Math.max(1, count); i++) views.add(new NativeExpressADView(context, listener));
            listener.onADLoaded(views);
        });
    }
}
