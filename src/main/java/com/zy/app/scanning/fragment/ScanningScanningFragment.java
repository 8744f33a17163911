/*
 * Inflates the scanning layout through its view binding and returns the root view. The fragment
 * stores neither the binding nor any views.
 */
package com.zy.app.scanning.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zy.app.devappcollection.databinding.ScanningFragmentScanningBinding;

/** Scanning tab: shows the layout of ScanningFragmentScanningBinding. */
public class ScanningScanningFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds it to the container.
        return ScanningFragmentScanningBinding.inflate(inflater, container, false).getRoot();
    }
}
