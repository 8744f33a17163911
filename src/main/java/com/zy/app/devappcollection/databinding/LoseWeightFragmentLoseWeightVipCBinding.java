/*
 * Binds layout s7o, whose root is a ZYScrollView, to twenty ZYGridLayout fields: sixteen numbered
 * grids plus imLoseCollect, imLoseShiwu and two banner views. Inflate builds the tree and passes
 * its root to bind, which resolves each view by ID in the fields' declared order. A binding is
 * created only if all twenty are found. Otherwise the first failed lookup is reported by resource
 * name in a NullPointerException, so callers can read every public field without null checks.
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
 * Immutable holder: all references are set once in the constructor and nothing here changes them.
 */
public final class LoseWeightFragmentLoseWeightVipCBinding implements ViewBinding {
  @NonNull
  private final ZYScrollView rootView;

  /**
   * Fields are declared in name order, so imGrid10 to imGrid16 come between imGrid1 and imGrid2;
   * the constructor parameters and the lookups in bind follow that same order.
   */
  @NonNull
  public final ZYGridLayout imGrid1;

  @NonNull
  public final ZYGridLayout imGrid10;

  @NonNull
  public final ZYGridLayout imGrid11;

  @NonNull
  public final ZYGridLayout imGrid12;

  @NonNull
  public final ZYGridLayout imGrid13;

  @NonNull
  public final ZYGridLayout imGrid14;

  @NonNull
  public final ZYGridLayout imGrid15;

  @NonNull
  public final ZYGridLayout imGrid16;

  @NonNull
  public final ZYGridLayout imGrid2;

  @NonNull
  public final ZYGridLayout imGrid3;

  @NonNull
  public final ZYGridLayout imGrid4;

  @NonNull
  public final ZYGridLayout imGrid5;

  @NonNull
  public final ZYGridLayout imGrid6;

  @NonNull
  public final ZYGridLayout imGrid7;

  @NonNull
  public final ZYGridLayout imGrid8;

  @NonNull
  public final ZYGridLayout imGrid9;

  @NonNull
  public final ZYGridLayout imLoseCollect;

  @NonNull
  public final ZYGridLayout imLoseShiwu;

  @NonNull
  public final ZYGridLayout imVipBanner1;

  @NonNull
  public final ZYGridLayout imVipBanner2;

  /**
   * The argument list in bind must line up with this parameter order; since all twenty grid
   * arguments share one type, a swapped pair would compile but bind views to the wrong fields.
   */
  private LoseWeightFragmentLoseWeightVipCBinding(@NonNull ZYScrollView rootView,
      @NonNull ZYGridLayout imGrid1, @NonNull ZYGridLayout imGrid10,
      @NonNull ZYGridLayout imGrid11, @NonNull ZYGridLayout imGrid12,
      @NonNull ZYGridLayout imGrid13, @NonNull ZYGridLayout imGrid14,
      @NonNull ZYGridLayout imGrid15, @NonNull ZYGridLayout imGrid16,
      @NonNull ZYGridLayout imGrid2, @NonNull ZYGridLayout imGrid3,
      @NonNull ZYGridLayout imGrid4, @NonNull ZYGridLayout imGrid5,
      @NonNull ZYGridLayout imGrid6, @NonNull ZYGridLayout imGrid7,
      @NonNull ZYGridLayout imGrid8, @NonNull ZYGridLayout imGrid9,
      @NonNull ZYGridLayout imLoseCollect, @NonNull ZYGridLayout imLoseShiwu,
      @NonNull ZYGridLayout imVipBanner1, @NonNull ZYGridLayout imVipBanner2) {
    this.rootView = rootView;
    this.imGrid1 = imGrid1;
    this.imGrid10 = imGrid10;
    this.imGrid11 = imGrid11;
    this.imGrid12 = imGrid12;
    this.imGrid13 = imGrid13;
    this.imGrid14 = imGrid14;
    this.imGrid15 = imGrid15;
    this.imGrid16 = imGrid16;
    this.imGrid2 = imGrid2;
    this.imGrid3 = imGrid3;
    this.imGrid4 = imGrid4;
    this.imGrid5 = imGrid5;
    this.imGrid6 = imGrid6;
    this.imGrid7 = imGrid7;
    this.imGrid8 = imGrid8;
    this.imGrid9 = imGrid9;
    this.imLoseCollect = imLoseCollect;
    this.imLoseShiwu = imLoseShiwu;
    this.imVipBanner1 = imVipBanner1;
    this.imVipBanner2 = imVipBanner2;
  }

  @Override
  @NonNull
  public ZYScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoseWeightFragmentLoseWeightVipCBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoseWeightFragmentLoseWeightVipCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself; the optional attach below
    // then adds that root to parent.
    View root = inflater.inflate(R.layout.s7o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root in both cases, so an attached root that lacks a required view still
    // throws, after it has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LoseWeightFragmentLoseWeightVipCBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is overwritten before each lookup and read only after a break; for example, if imGrid2
    // (R.id.x91) is missing, the eight lookups before it succeed, the eleven after it never run,
    // and the exception names x91.
    missingId: {
      id = R.id.l_h;
      // findChildViewById walks the root's descendants, excluding the root itself, so each grid
      // may sit at any depth inside the scroll view.
      ZYGridLayout imGrid1 = ViewBindings.findChildViewById(rootView, id);
      if (imGrid1 == null) {
        break missingId;
      }

      id = R.id.t4s;
      ZYGridLayout imGrid10 = ViewBindings.findChildViewById(rootView, id);
      if (imGrid10 == null) {
        break missingId;
      }

      id = R.id.mdn;
      ZYGridLayout imGrid11 = ViewBindings.findChildViewById(rootView, id);
      if (imGrid11 == null) {
        break missingId;
      }

      id = R.id.peh;
      ZYGridLayout imGrid12 = ViewBindings.findChildViewById(rootView, id);
      if (imGrid12 == null) {
        break missingId;
      }

      id = R.id.l2e;
      ZYGridLayout imGrid13 = ViewBindings.findChildViewById(rootView, id);
      if (imGrid13 == null) {
        break missingId;
      }

      id = R.id.tx9;
      ZYGridLayout imGrid14 = ViewBindings.findChildViewById(rootView, id);
      if (imGrid14 == null) {
        break missingId;
      }

      id = R.id.pe;
      ZYGridLayout imGrid15 = ViewBindings.findChildViewById(rootView, id);
      if (imGrid15 == null) {
        break missingId;
      }

      id = R.id.v7i;
      ZYGridLayout imGrid16 = ViewBindings.findChildViewById(rootView, id);
      if (imGrid16 == null) {
        break missingId;
      }

      id = R.id.x91;
      ZYGridLayout imGrid2 = ViewBindings.findChildViewById(rootView, id);
      if (imGrid2 == null) {
        break missingId;
      }

      id = R.id.dv8;
      ZYGridLayout imGrid3 = ViewBindings.findChildViewById(rootView, id);
      if (imGrid3 == null) {
        break missingId;
      }

      id = R.id.xtc;
      ZYGridLayout imGrid4 = ViewBindings.findChildViewById(rootView, id);
      if (imGrid4 == null) {
        break missingId;
      }

      id = R.id.lyv;
      ZYGridLayout imGrid5 = ViewBindings.findChildViewById(rootView, id);
      if (imGrid5 == null) {
        break missingId;
      }

      id = R.id.x1e;
      ZYGridLayout imGrid6 = ViewBindings.findChildViewById(rootView, id);
      if (imGrid6 == null) {
        break missingId;
      }

      id = R.id.rhn;
      ZYGridLayout imGrid7 = ViewBindings.findChildViewById(rootView, id);
      if (imGrid7 == null) {
        break missingId;
      }

      id = R.id.oz8;
      ZYGridLayout imGrid8 = ViewBindings.findChildViewById(rootView, id);
      if (imGrid8 == null) {
        break missingId;
      }

      id = R.id.xjd;
      ZYGridLayout imGrid9 = ViewBindings.findChildViewById(rootView, id);
      if (imGrid9 == null) {
        break missingId;
      }

      // The four non-grid views are looked up last, so when a numbered grid is also missing, that
      // grid is the one reported.
      id = R.id.ojd;
      ZYGridLayout imLoseCollect = ViewBindings.findChildViewById(rootView, id);
      if (imLoseCollect == null) {
        break missingId;
      }

      id = R.id.l58;
      ZYGridLayout imLoseShiwu = ViewBindings.findChildViewById(rootView, id);
      if (imLoseShiwu == null) {
        break missingId;
      }

      id = R.id.yxc;
      ZYGridLayout imVipBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (imVipBanner1 == null) {
        break missingId;
      }

      id = R.id.gvk;
      ZYGridLayout imVipBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (imVipBanner2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ZYScrollView; any other root type throws
      // ClassCastException here.
      return new LoseWeightFragmentLoseWeightVipCBinding((ZYScrollView) rootView, imGrid1, imGrid10,
          imGrid11, imGrid12, imGrid13, imGrid14, imGrid15, imGrid16, imGrid2, imGrid3, imGrid4,
          imGrid5, imGrid6, imGrid7, imGrid8, imGrid9, imLoseCollect, imLoseShiwu,
          imVipBanner1, imVipBanner2);
    }
    // getResourceName converts the failing int ID into a readable name; an ID unknown to the app's
    // resources throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
