/*
 * Inflates the ID photo layout through its view binding and returns the root view. The binding
 * object is not kept, so the fragment holds no view references of its own.
 */
package com.zy.app.idphoto.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zy.app.devappcollection.databinding.IdphotoFragmentIdphotoBinding;

/** ID photo tab: shows the layout of IdphotoFragmentIdphotoBinding. */
public class IDPhotoFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves attaching the view to the fragment manager, which places it in the
        // container.
        return IdphotoFragmentIdphotoBinding.inflate(inflater, container, false).getRoot();
    }
}
