/*
 * Inflates the cx remote layout through its view binding and returns the root as the fragment's
 * view.
 */
package com.moon.cxweathers.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zy.app.devappcollection.databinding.RemoteFragmentRemoteCBinding;

/** Remote control tab (cx): shows the layout of RemoteFragmentRemoteCBinding. */
public class CxRemoteFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container is passed only for layout parameters; attaching is left to the fragment
        // manager, and the binding is dropped after getRoot.
        return RemoteFragmentRemoteCBinding.inflate(inflater, container, false).getRoot();
    }
}
