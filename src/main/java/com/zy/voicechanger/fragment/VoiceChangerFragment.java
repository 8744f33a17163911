/*
 * Inflates the generated binding for the voice-changer layout each time the fragment builds its
 * view and returns its root; the binding object is not kept.
 */
package com.zy.voicechanger.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zy.app.devappcollection.databinding.FragmentVoiceChangerBinding;

/** Voice changer tab: shows the layout of FragmentVoiceChangerBinding. */
public class VoiceChangerFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False because the fragment framework adds the returned root to the container itself.
        return FragmentVoiceChangerBinding.inflate(inflater, container, false).getRoot();
    }
}
