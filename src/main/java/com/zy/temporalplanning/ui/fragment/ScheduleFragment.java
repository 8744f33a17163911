/*
 * Inflates the generated binding for the schedule layout each time the fragment builds its view
 * and returns only its root; the binding object is not kept.
 */
package com.zy.temporalplanning.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zy.app.devappcollection.databinding.FragmentCustomUiScheduleBinding;

/** Schedule tab: shows the layout of FragmentCustomUiScheduleBinding. */
public class ScheduleFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False because the fragment framework adds the returned root to the container itself.
        return FragmentCustomUiScheduleBinding.inflate(inflater, container, false).getRoot();
    }
}
