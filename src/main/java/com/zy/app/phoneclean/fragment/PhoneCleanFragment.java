/*
 * Inflates the phone clean layout through its view binding and returns only the root view; no
 * binding or other state is kept on the fragment.
 */
package com.zy.app.phoneclean.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zy.app.devappcollection.databinding.PhoneCleanFragmentPhoneCleanCBinding;

/** Phone clean tab: shows the layout of PhoneCleanFragmentPhoneCleanCBinding. */
public class PhoneCleanFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false, because the fragment manager attaches the returned view to the container.
        return PhoneCleanFragmentPhoneCleanCBinding.inflate(inflater, container, false).getRoot();
    }
}
