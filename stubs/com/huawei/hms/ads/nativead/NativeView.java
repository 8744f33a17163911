// Stand-in for the Huawei ads SDK (com.huawei.hms.ads), not the real one: only what the project calls.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.Placeholder;

/** The view a native ad is shown in: setNativeAd puts the placeholder ad into it. */
public class NativeView extends FrameLayout {
    public NativeView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd ad) {
        removeAllViews();
        addView(Placeholder.view(getContext(), null));
    }
}
