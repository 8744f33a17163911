/*
 * Inflates the menstrual housekeeper home layout through its view binding and returns the root
 * view. The binding is not stored, so no view outlives the fragment's view through it.
 */
package com.zy.app.menstrualhousekeeper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zy.app.devappcollection.databinding.MenstrualhousekeeperFragmentMhkHomeBinding;

/** Menstrual housekeeper home tab: shows the layout of MenstrualhousekeeperFragmentMhkHomeBinding. */
public class MHKHomeFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot false: the fragment manager adds the view to the container itself.
        return MenstrualhousekeeperFragmentMhkHomeBinding.inflate(inflater, container, false).getRoot();
    }
}
