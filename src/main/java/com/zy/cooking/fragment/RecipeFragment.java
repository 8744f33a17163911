/*
 * Inflates the generated binding for its layout each time the fragment builds its view and returns
 * only the root; the binding object itself is not kept.
 */
package com.zy.cooking.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zy.app.devappcollection.databinding.FragmentRecipeBinding;

/** Recipe tab: shows the layout of FragmentRecipeBinding. */
public class RecipeFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False because the fragment framework adds the returned view to the container itself.
        return FragmentRecipeBinding.inflate(inflater, container, false).getRoot();
    }
}
