/*
 * Inflates the video layout through its view binding and returns the root view; the fragment keeps
 * no binding and no state.
 */
package com.zy.app.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zy.app.devappcollection.databinding.FragmentCustomUiVideoBinding;

/** Video tab: shows the layout of FragmentCustomUiVideoBinding. */
public class VideoFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot false; the fragment manager places the view into the container.
        return FragmentCustomUiVideoBinding.inflate(inflater, container, false).getRoot();
    }
}
