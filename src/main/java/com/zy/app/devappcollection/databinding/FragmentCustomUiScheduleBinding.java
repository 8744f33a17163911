/*
 * Binds the views of layout R.layout.u19 to typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks up seven ZYGridLayout children by id and hands them, with the root,
 * to the private constructor. Because every field is final and set only there, a binding either
 * holds all seven views or is never created. A missing id ends in a NullPointerException naming
 * that id.
 */
package com.zy.app.devappcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jiaozhkosdyi.pj.R;
import com.zy.app.view.ZYGridLayout;
import com.zy.app.view.ZYScrollView;

/**
 * <p>
 * 自定义UI-日历排班
 * </p>
 **/
public final class FragmentCustomUiScheduleBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is typed as ZYScrollView because bind
     * casts the given view to that type.
     */
    @NonNull
    private final ZYScrollView rootView;
    @NonNull
    public final ZYGridLayout ivAddSchedule;
    @NonNull
    public final ZYGridLayout ivLeft;
    @NonNull
    public final ZYGridLayout ivRight;
    @NonNull
    public final ZYGridLayout ivUndo;
    @NonNull
    public final ZYGridLayout tvCalendarTitle;
    @NonNull
    public final ZYGridLayout zyCalendarView;
    @NonNull
    public final ZYGridLayout zySchedule;

    /**
     * Called only from bind, after every lookup has returned a non-null view, which is what the
     * NonNull fields rely on.
     */
    private FragmentCustomUiScheduleBinding(@NonNull ZYScrollView rootView, @NonNull ZYGridLayout ivAddSchedule, @NonNull ZYGridLayout ivLeft, @NonNull ZYGridLayout ivRight, @NonNull ZYGridLayout ivUndo, @NonNull ZYGridLayout tvCalendarTitle, @NonNull ZYGridLayout zyCalendarView, @NonNull ZYGridLayout zySchedule) {
        this.rootView = rootView;
        this.ivAddSchedule = ivAddSchedule;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ivUndo = ivUndo;
        this.tvCalendarTitle = tvCalendarTitle;
        this.zyCalendarView = zyCalendarView;
        this.zySchedule = zySchedule;
    }

    @Override
    @NonNull
    public ZYScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomUiScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomUiScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to the step below.
        View root = inflater.inflate(R.layout.u19, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomUiScheduleBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id set to the first id that
        // was not found. For example, if R.id.u8l is absent, bind stops there and never tries
        // R.id.lu6 or the later ids.
        missingId: {
            id = R.id.zit;
            ZYGridLayout ivAddSchedule = ViewBindings.findChildViewById(rootView, id);
            if (ivAddSchedule == null) {
                break missingId;
            }

            id = R.id.u8l;
            ZYGridLayout ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.lu6;
            ZYGridLayout ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.nk5;
            ZYGridLayout ivUndo = ViewBindings.findChildViewById(rootView, id);
            if (ivUndo == null) {
                break missingId;
            }

            id = R.id.ou0;
            ZYGridLayout tvCalendarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCalendarTitle == null) {
                break missingId;
            }

            id = R.id.d56;
            ZYGridLayout zyCalendarView = ViewBindings.findChildViewById(rootView, id);
            if (zyCalendarView == null) {
                break missingId;
            }

            id = R.id.sgu;
            ZYGridLayout zySchedule = ViewBindings.findChildViewById(rootView, id);
            if (zySchedule == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ZYScrollView.
            return new FragmentCustomUiScheduleBinding((ZYScrollView) rootView, ivAddSchedule, ivLeft,
                    ivRight, ivUndo, tvCalendarTitle, zyCalendarView, zySchedule);
        }
        // Reached only through a break; the message carries the resource name of the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
