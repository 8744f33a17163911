/*
 * Inflates the calendar layout through its view binding and returns the root as the fragment's
 * view.
 */
package com.zy.app.calendar.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zy.app.devappcollection.databinding.CalendarFragmentCalendarCalendarBinding;

/** Calendar tab: shows the layout of CalendarFragmentCalendarCalendarBinding. */
public class CalendarCalendarFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container supplies only layout parameters; the fragment manager attaches the returned
        // root, and the binding object is not kept.
        return CalendarFragmentCalendarCalendarBinding.inflate(inflater, container, false).getRoot();
    }
}
