// Stand-in for the ByteDance content (draw video) SDK (com.bytedance.sdk.dp), not the real one: only what the project calls.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    boolean canBackPress();

    void backRefresh();

    void destroy();
}
