/*
 * Wraps a layout rooted at a ZYScrollView and exposes fourteen ZYGridLayout children as public
 * final fields. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each child id in field order and calls the private constructor only once every lookup
 * has found a view. A missing child stops binding with a NullPointerException naming that id, so
 * callers never get a binding with a null field.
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
 * An instance carries no state beyond the root and its children, and nothing is reassigned after
 * construction.
 */
public final class RemoteFragmentRemoteCBinding implements ViewBinding {
  @NonNull
  private final ZYScrollView rootView;

  @NonNull
  public final ZYGridLayout imAir;

  @NonNull
  public final ZYGridLayout imAirCleaner;

  @NonNull
  public final ZYGridLayout imBulb;

  @NonNull
  public final ZYGridLayout imDvd;

  @NonNull
  public final ZYGridLayout imIptv;

  @NonNull
  public final ZYGridLayout imMovie;

  @NonNull
  public final ZYGridLayout imMyFacility;

  @NonNull
  public final ZYGridLayout imProjctor;

  @NonNull
  public final ZYGridLayout imRoomba;

  @NonNull
  public final ZYGridLayout imSmart;

  @NonNull
  public final ZYGridLayout imSound;

  @NonNull
  public final ZYGridLayout imStb;

  @NonNull
  public final ZYGridLayout imWater;

  @NonNull
  public final ZYGridLayout zyShop;

  /**
   * Reached only from bind, after each of the fourteen lookups has returned a non-null view;
   * arguments follow field order, root first.
   */
  private RemoteFragmentRemoteCBinding(@NonNull ZYScrollView rootView, @NonNull ZYGridLayout imAir,
      @NonNull ZYGridLayout imAirCleaner, @NonNull ZYGridLayout imBulb, @NonNull ZYGridLayout imDvd,
      @NonNull ZYGridLayout imIptv, @NonNull ZYGridLayout imMovie,
      @NonNull ZYGridLayout imMyFacility, @NonNull ZYGridLayout imProjctor,
      @NonNull ZYGridLayout imRoomba, @NonNull ZYGridLayout imSmart,
      @NonNull ZYGridLayout imSound, @NonNull ZYGridLayout imStb, @NonNull ZYGridLayout imWater,
      @NonNull ZYGridLayout zyShop) {
    this.rootView = rootView;
    this.imAir = imAir;
    this.imAirCleaner = imAirCleaner;
    this.imBulb = imBulb;
    this.imDvd = imDvd;
    this.imIptv = imIptv;
    this.imMovie = imMovie;
    this.imMyFacility = imMyFacility;
    this.imProjctor = imProjctor;
    this.imRoomba = imRoomba;
    this.imSmart = imSmart;
    this.imSound = imSound;
    this.imStb = imStb;
    this.imWater = imWater;
    this.zyShop = zyShop;
  }

  @Override
  @NonNull
  public ZYScrollView getRoot() {
    // Same object bind was given, cast to ZYScrollView there.
    return rootView;
  }

  @NonNull
  public static RemoteFragmentRemoteCBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteFragmentRemoteCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added with addView
    // afterwards, so a true flag with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.alv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the exception comes after the root
    // has already joined parent.
    return bind(root);
  }

  @NonNull
  public static RemoteFragmentRemoteCBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view so that its id can be reported.
    int id;
    // Lookups run in field order, and when several children are absent, only the first in this
    // order is reported. Example: with imBulb and imWater both missing, the break leaves id at
    // R.id.jl3, and R.id.jl5 is never checked.
    missingId: {
      id = R.id.n2m;
      ZYGridLayout imAir = ViewBindings.findChildViewById(rootView, id);
      if (imAir == null) {
        break missingId;
      }

      id = R.id.ny_;
      ZYGridLayout imAirCleaner = ViewBindings.findChildViewById(rootView, id);
      if (imAirCleaner == null) {
        break missingId;
      }

      id = R.id.jl3;
      ZYGridLayout imBulb = ViewBindings.findChildViewById(rootView, id);
      if (imBulb == null) {
        break missingId;
      }

      id = R.id.kme;
      ZYGridLayout imDvd = ViewBindings.findChildViewById(rootView, id);
      if (imDvd == null) {
        break missingId;
      }

      id = R.id.g3f;
      ZYGridLayout imIptv = ViewBindings.findChildViewById(rootView, id);
      if (imIptv == null) {
        break missingId;
      }

      id = R.id.g9r;
      ZYGridLayout imMovie = ViewBindings.findChildViewById(rootView, id);
      if (imMovie == null) {
        break missingId;
      }

      id = R.id.xkx;
      ZYGridLayout imMyFacility = ViewBindings.findChildViewById(rootView, id);
      if (imMyFacility == null) {
        break missingId;
      }

      id = R.id.b9o;
      ZYGridLayout imProjctor = ViewBindings.findChildViewById(rootView, id);
      if (imProjctor == null) {
        break missingId;
      }

      id = R.id.py3;
      ZYGridLayout imRoomba = ViewBindings.findChildViewById(rootView, id);
      if (imRoomba == null) {
        break missingId;
      }

      id = R.id.wbj;
      ZYGridLayout imSmart = ViewBindings.findChildViewById(rootView, id);
      if (imSmart == null) {
        break missingId;
      }

      id = R.id.hij;
      ZYGridLayout imSound = ViewBindings.findChildViewById(rootView, id);
      if (imSound == null) {
        break missingId;
      }

      id = R.id.dis;
      ZYGridLayout imStb = ViewBindings.findChildViewById(rootView, id);
      if (imStb == null) {
        break missingId;
      }

      id = R.id.jl5;
      ZYGridLayout imWater = ViewBindings.findChildViewById(rootView, id);
      if (imWater == null) {
        break missingId;
      }

      // Same id as the zyShop lookup in RemoteFragmentRemoteBinding. Each bind searches only below
      // its own rootView, so the two layouts do not affect each other's result.
      id = R.id.kqf;
      ZYGridLayout zyShop = ViewBindings.findChildViewById(rootView, id);
      if (zyShop == null) {
        break missingId;
      }

      // The root must be a ZYScrollView. That cast comes last, so a wrong root type surfaces as
      // ClassCastException only when all fourteen children exist.
      return new RemoteFragmentRemoteCBinding((ZYScrollView) rootView, imAir, imAirCleaner, imBulb,
          imDvd, imIptv, imMovie, imMyFacility, imProjctor, imRoomba, imSmart, imSound, imStb,
          imWater, zyShop);
    }
    // Reached only through a break. id is the last value assigned in the block, and
    // getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
