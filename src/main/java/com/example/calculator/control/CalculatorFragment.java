/*
 * Inflates the calculator layout through its view binding and returns the root as the fragment's
 * view.
 */
package com.example.calculator.control;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zy.app.devappcollection.databinding.CalculatorFragmentCalculatorCBinding;

/** Calculator tab: shows the layout of CalculatorFragmentCalculatorCBinding. */
public class CalculatorFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself; the binding is not kept.
        return CalculatorFragmentCalculatorCBinding.inflate(inflater, container, false).getRoot();
    }
}
