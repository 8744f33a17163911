/*
 * Inflates the generated binding for the wallpaper layout each time the fragment builds its view
 * and returns its root; the binding object is not kept.
 */
package com.zy.wallpaper.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zy.app.devappcollection.databinding.FragmentCustomUiWallpaperBinding;

/** Wallpaper tab: shows the layout of FragmentCustomUiWallpaperBinding. */
public class WallpaperFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False because the fragment framework adds the returned root to the container itself.
        return FragmentCustomUiWallpaperBinding.inflate(inflater, container, false).getRoot();
    }
}
