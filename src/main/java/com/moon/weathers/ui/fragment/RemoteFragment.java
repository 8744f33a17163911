/*
 * Inflates the remote layout through its view binding and returns the root as the fragment's view.
 */
package com.moon.weathers.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zy.app.devappcollection.databinding.RemoteFragmentRemoteBinding;

/** Remote control tab: shows the layout of RemoteFragmentRemoteBinding. */
public class RemoteFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // container itself; no binding is kept.
        return RemoteFragmentRemoteBinding.inflate(inflater, container, false).getRoot();
    }
}
