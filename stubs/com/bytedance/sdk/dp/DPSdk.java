// Stand-in for the ByteDance content (draw video) SDK (com.bytedance.sdk.dp), not the real one: only what the project calls.
package com.bytedance.sdk.dp;

import android.content.Context;

import adstub.Placeholder;

public class DPSdk {
    private static String configName;

    public interface InitListener {
        void onInitComplete(boolean success, String message);
    }

    /** Keeps the settings file name and answers success on the main thread. */
    public static void init(Context context, String settingsFileName, InitListener listener) {
        configName = settingsFileName;
        Placeholder.post(() -> listener.onInitComplete(true, "ok"));
    }

    public static IDPWidgetFactory factory() {
        return params -> new IDPWidget() {
            private final DrawFragment fragment = new DrawFragment();

            @Override
            public androidx.fragment.app.Fragment getFragment() {
                return fragment;
            }

            @Override
            public boolean canBackPress() {
                return true;
            }

            @Override
            public void backRefresh() {
                fragment.refresh();
            }

            @Override
            public void destroy() {
            }
        };
    }
}
