/*
 * Inflates the cashbook layout through its view binding and returns the root as the fragment's
 * view.
 */
package com.zhangying.cb.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zy.app.devappcollection.databinding.CashbookFragmentCashbookBinding;

/** Cashbook tab: shows the layout of CashbookFragmentCashbookBinding. */
public class CashbookFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager attaches the returned root to container, so attachToParent stays
        // false; the binding is not kept.
        return CashbookFragmentCashbookBinding.inflate(inflater, container, false).getRoot();
    }
}
