/*
 * Inflates the lose-weight page layout through its view binding and returns only the root view. No
 * field keeps the binding, and the fragment has no other state.
 */
package com.zy.app.loseweightdiary.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zy.app.devappcollection.databinding.LoseWeightFragmentLoseWeightVipCBinding;

/** Lose-weight diary tab: shows the layout of LoseWeightFragmentLoseWeightVipCBinding. */
public class LoseWeightVipRmdFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the view out of the container until the fragment manager adds it.
        return LoseWeightFragmentLoseWeightVipCBinding.inflate(inflater, container, false).getRoot();
    }
}
