// Stand-in for the ByteDance content (draw video) SDK (com.bytedance.sdk.dp), not the real one: only what the project calls.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    int adOffset;
    boolean hideClose;
    View.OnClickListener closeListener;
    IDPDrawListener listener;
    IDPAdListener adListener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adOffset(int v) {
        adOffset = v;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener l) {
        hideClose = hide;
        closeListener = l;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener l) {
        listener = l;
        return this;
    }

    public DPWidgetDrawParams adListener(IDPAdListener l) {
        adListener = l;
        return this;
    }
}
