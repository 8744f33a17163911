/*
 * Binds a layout whose root is a ZYScrollView to eleven ZYGridLayout children, so callers reach
 * them through typed fields instead of repeated lookups. Either inflate overload creates the tree
 * and passes its root to bind, which resolves every child id and only then builds the object
 * through the private constructor. Each instance therefore has all fields set, and none change
 * afterwards. If any child is absent, bind throws instead of returning a partial binding.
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
 * Holds references only: fields are public and final, so callers read the views directly but
 * cannot replace them.
 */
public final class RemoteFragmentRemoteBinding implements ViewBinding {
  @NonNull
  private final ZYScrollView rootView;

  @NonNull
  public final ZYGridLayout ivAir;

  @NonNull
  public final ZYGridLayout ivDvd;

  @NonNull
  public final ZYGridLayout ivIptv;

  @NonNull
  public final ZYGridLayout ivJidinghe;

  @NonNull
  public final ZYGridLayout ivMovie;

  @NonNull
  public final ZYGridLayout ivProjctor;

  @NonNull
  public final ZYGridLayout ivSound;

  @NonNull
  public final ZYGridLayout listParent;

  @NonNull
  public final ZYGridLayout llNull;

  @NonNull
  public final ZYGridLayout remoteMore;

  @NonNull
  public final ZYGridLayout zyShop;

  /**
   * Private so that bind is the only way in, and bind calls it only after every lookup has
   * returned a non-null view.
   */
  private RemoteFragmentRemoteBinding(@NonNull ZYScrollView rootView, @NonNull ZYGridLayout ivAir,
      @NonNull ZYGridLayout ivDvd, @NonNull ZYGridLayout ivIptv, @NonNull ZYGridLayout ivJidinghe,
      @NonNull ZYGridLayout ivMovie, @NonNull ZYGridLayout ivProjctor,
      @NonNull ZYGridLayout ivSound, @NonNull ZYGridLayout listParent,
      @NonNull ZYGridLayout llNull, @NonNull ZYGridLayout remoteMore,
      @NonNull ZYGridLayout zyShop) {
    this.rootView = rootView;
    this.ivAir = ivAir;
    this.ivDvd = ivDvd;
    this.ivIptv = ivIptv;
    this.ivJidinghe = ivJidinghe;
    this.ivMovie = ivMovie;
    this.ivProjctor = ivProjctor;
    this.ivSound = ivSound;
    this.listParent = listParent;
    this.llNull = llNull;
    this.remoteMore = remoteMore;
    this.zyShop = zyShop;
  }

  @Override
  @NonNull
  public ZYScrollView getRoot() {
    // Returns the same ZYScrollView that bind received, typed more narrowly than the plain View
    // that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static RemoteFragmentRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteFragmentRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Parent is passed only so the inflater can build matching
    // layout params, and attaching is done by hand below. If attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.gik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteFragmentRemoteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view so that its id can be reported.
    int id;
    // A break jumps past the return to the code after this block, with id still holding the lookup
    // that failed. Example: if the fourth lookup returns null, id is R.id.bb6, the three views
    // already found are dropped, and no later id is tried.
    missingId: {
      id = R.id.ll0;
      ZYGridLayout ivAir = ViewBindings.findChildViewById(rootView, id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.aih;
      ZYGridLayout ivDvd = ViewBindings.findChildViewById(rootView, id);
      if (ivDvd == null) {
        break missingId;
      }

      id = R.id.aqn;
      ZYGridLayout ivIptv = ViewBindings.findChildViewById(rootView, id);
      if (ivIptv == null) {
        break missingId;
      }

      id = R.id.bb6;
      ZYGridLayout ivJidinghe = ViewBindings.findChildViewById(rootView, id);
      if (ivJidinghe == null) {
        break missingId;
      }

      id = R.id.cj6;
      ZYGridLayout ivMovie = ViewBindings.findChildViewById(rootView, id);
      if (ivMovie == null) {
        break missingId;
      }

      id = R.id.ke1;
      ZYGridLayout ivProjctor = ViewBindings.findChildViewById(rootView, id);
      if (ivProjctor == null) {
        break missingId;
      }

      id = R.id.wf3;
      ZYGridLayout ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.duj;
      ZYGridLayout listParent = ViewBindings.findChildViewById(rootView, id);
      if (listParent == null) {
        break missingId;
      }

      id = R.id.vk4;
      ZYGridLayout llNull = ViewBindings.findChildViewById(rootView, id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.gxi;
      ZYGridLayout remoteMore = ViewBindings.findChildViewById(rootView, id);
      if (remoteMore == null) {
        break missingId;
      }

      id = R.id.kqf;
      ZYGridLayout zyShop = ViewBindings.findChildViewById(rootView, id);
      if (zyShop == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed, so a root of another type throws
      // ClassCastException here rather than a missing-view error.
      return new RemoteFragmentRemoteBinding((ZYScrollView) rootView, ivAir, ivDvd, ivIptv,
          ivJidinghe, ivMovie, ivProjctor, ivSound, listParent, llNull, remoteMore, zyShop);
    }
    // getResourceName gives the package:type/entry form of id, so the message names the resource
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
