/*
 * Inflates the archive compress layout through its view binding and returns the root as the
 * fragment's view.
 */
package com.zy.app.archiver.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zy.app.devappcollection.databinding.ArchiveFragmentCompressBinding;

/** Archive (compress) tab: shows the layout of ArchiveFragmentCompressBinding. */
public class ArchiveCompressFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to
        // container; the binding is not kept.
        return ArchiveFragmentCompressBinding.inflate(inflater, container, false).getRoot();
    }
}
