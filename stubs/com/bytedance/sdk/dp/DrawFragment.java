// Stand-in for the ByteDance content (draw video) SDK (com.bytedance.sdk.dp), not the real one: only what the project calls.
// The draw-video widget's page: the placeholder box; a refresh puts up a new one.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import adstub.Placeholder;

public class DrawFragment extends Fragment {
    private FrameLayout root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        refresh();
        return root;
    }

    void refresh() {
        if (root == null) return;
        root.removeAllViews();
        root.addView(Placeholder.view(root.getContext(), null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
