/*
 * Inflates the plain module layout, which several other tabs and activities share, and sets that
 * layout's title view to the screen-record string, so the page shows only that title.
 */
package com.zy.screenrecord.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jiaozhkosdyi.pj.R;

/** Screen record tab: a plain titled page. */
public class ScreenRecordFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False because the fragment framework attaches the returned root to the container itself.
        View root = inflater.inflate(R.layout.module_plain, container, false);
        ((TextView) root.findViewById(R.id.module_title)).setText(R.string.module_screen_record);
        // The title is set before returning, so it is in place when the view is first shown.
        return root;
    }
}
