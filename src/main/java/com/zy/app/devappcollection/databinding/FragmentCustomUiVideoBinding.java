/*
 * Binds the views of layout R.layout.enp to fourteen typed ZYGridLayout fields under a
 * ZYScrollView root. Control runs from either inflate overload into bind, and from there into the
 * private constructor. bind looks up each field's view by its own id, in the same order the fields
 * are declared. It returns a binding only when all fourteen lookups succeed; the first miss throws
 * instead, so callers never see a partly filled binding.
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
 * 视频-布局
 * </p>
 **/
public final class FragmentCustomUiVideoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; this is the view that inflate may attach to a
     * parent.
     */
    @NonNull
    private final ZYScrollView rootView;
    /**
     * Each public field below is filled by exactly one lookup in bind, in declaration order, and
     * is never null once the binding exists.
     */
    @NonNull
    public final ZYGridLayout ivBatchCompress;
    @NonNull
    public final ZYGridLayout ivChangeSpeed;
    @NonNull
    public final ZYGridLayout ivCompress;
    @NonNull
    public final ZYGridLayout ivCrop;
    @NonNull
    public final ZYGridLayout ivJoint;
    @NonNull
    public final ZYGridLayout ivLibrary;
    @NonNull
    public final ZYGridLayout ivLocalVideo;
    @NonNull
    public final ZYGridLayout ivOnlineVideo;
    @NonNull
    public final ZYGridLayout ivPrivateAlbum;
    @NonNull
    public final ZYGridLayout ivPrivateVideo;
    @NonNull
    public final ZYGridLayout ivRotate;
    @NonNull
    public final ZYGridLayout ivTakeVideo;
    @NonNull
    public final ZYGridLayout ivUpend;
    @NonNull
    public final ZYGridLayout ivVideoMake;

    /**
     * The argument order must match the call at the end of bind, since all fourteen parameters
     * share one type and a swap would still compile.
     */
    private FragmentCustomUiVideoBinding(@NonNull ZYScrollView rootView,
                                         @NonNull ZYGridLayout ivBatchCompress, @NonNull ZYGridLayout ivChangeSpeed, @NonNull ZYGridLayout ivCompress,
                                         @NonNull ZYGridLayout ivCrop, @NonNull ZYGridLayout ivJoint, @NonNull ZYGridLayout ivLibrary,
                                         @NonNull ZYGridLayout ivLocalVideo, @NonNull ZYGridLayout ivOnlineVideo,
                                         @NonNull ZYGridLayout ivPrivateAlbum, @NonNull ZYGridLayout ivPrivateVideo,
                                         @NonNull ZYGridLayout ivRotate, @NonNull ZYGridLayout ivTakeVideo,
                                         @NonNull ZYGridLayout ivUpend, @NonNull ZYGridLayout ivVideoMake) {
        this.rootView = rootView;
        this.ivBatchCompress = ivBatchCompress;
        this.ivChangeSpeed = ivChangeSpeed;
        this.ivCompress = ivCompress;
        this.ivCrop = ivCrop;
        this.ivJoint = ivJoint;
        this.ivLibrary = ivLibrary;
        this.ivLocalVideo = ivLocalVideo;
        this.ivOnlineVideo = ivOnlineVideo;
        this.ivPrivateAlbum = ivPrivateAlbum;
        this.ivPrivateVideo = ivPrivateVideo;
        this.ivRotate = ivRotate;
        this.ivTakeVideo = ivTakeVideo;
        this.ivUpend = ivUpend;
        this.ivVideoMake = ivVideoMake;
    }

    @Override
    @NonNull
    public ZYScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomUiVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomUiVideoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here so the inflater only uses parent for layout
        // params; adding to the parent happens below.
        View root = inflater.inflate(R.layout.enp, parent, false);
        // When true, the root is appended as the last child of parent, and bind then runs on the
        // attached view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomUiVideoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit for failed lookups. A break skips the return and
        // falls through to the exception, with id still holding the id just tried. If the view for
        // R.id.cub were missing, R.id.f7e and R.id.dqi would already have been found, and R.id.cub
        // would be reported.
        missingId: {
            id = R.id.f7e;
            ZYGridLayout ivBatchCompress = ViewBindings.findChildViewById(rootView, id);
            if (ivBatchCompress == null) {
                break missingId;
            }

            id = R.id.dqi;
            ZYGridLayout ivChangeSpeed = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeSpeed == null) {
                break missingId;
            }

            id = R.id.cub;
            ZYGridLayout ivCompress = ViewBindings.findChildViewById(rootView, id);
            if (ivCompress == null) {
                break missingId;
            }

            id = R.id.wf_;
            ZYGridLayout ivCrop = ViewBindings.findChildViewById(rootView, id);
            if (ivCrop == null) {
                break missingId;
            }

            id = R.id.doi;
            ZYGridLayout ivJoint = ViewBindings.findChildViewById(rootView, id);
            if (ivJoint == null) {
                break missingId;
            }

            // Lookups continue in field order; a miss at any step, this one included, stops the
            // walk before the remaining ids.
            id = R.id.cx;
            ZYGridLayout ivLibrary = ViewBindings.findChildViewById(rootView, id);
            if (ivLibrary == null) {
                break missingId;
            }

            id = R.id.vfz;
            ZYGridLayout ivLocalVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivLocalVideo == null) {
                break missingId;
            }

            id = R.id.rbb;
            ZYGridLayout ivOnlineVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivOnlineVideo == null) {
                break missingId;
            }

            id = R.id.ntp;
            ZYGridLayout ivPrivateAlbum = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivateAlbum == null) {
                break missingId;
            }

            id = R.id.yie;
            ZYGridLayout ivPrivateVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivateVideo == null) {
                break missingId;
            }

            id = R.id.c94;
            ZYGridLayout ivRotate = ViewBindings.findChildViewById(rootView, id);
            if (ivRotate == null) {
                break missingId;
            }

            id = R.id.n3f;
            ZYGridLayout ivTakeVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivTakeVideo == null) {
                break missingId;
            }

            id = R.id.pc9;
            ZYGridLayout ivUpend = ViewBindings.findChildViewById(rootView, id);
            if (ivUpend == null) {
                break missingId;
            }

            id = R.id.i17;
            ZYGridLayout ivVideoMake = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoMake == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups have succeeded; the cast throws
            // ClassCastException if the root view is not a ZYScrollView.
            return new FragmentCustomUiVideoBinding((ZYScrollView) rootView, ivBatchCompress,
                    ivChangeSpeed, ivCompress, ivCrop, ivJoint, ivLibrary, ivLocalVideo,
                    ivOnlineVideo, ivPrivateAlbum, ivPrivateVideo, ivRotate, ivTakeVideo,
                    ivUpend, ivVideoMake);
        }
        // Turns the numeric id left from the failed step into its resource name so the message
        // shows which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
