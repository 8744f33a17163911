/*
 * Binds layout dul, whose root is a ZYScrollView, to fourteen ZYGridLayout fields. Inflate creates
 * the tree and hands the root to bind, which resolves each grid by ID in a fixed order and builds
 * the binding only when all fourteen are found. The first failed lookup ends the search and is
 * reported by its resource name. The fields are public and final, so callers read the views
 * directly from the binding.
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
 * Holds only references to views that bind found; it creates no views itself and keeps no other
 * state.
 */
public final class IdphotoFragmentIdphotoBinding implements ViewBinding {
  @NonNull
  private final ZYScrollView rootView;

  @NonNull
  public final ZYGridLayout history;

  @NonNull
  public final ZYGridLayout idphotoTitle;

  @NonNull
  public final ZYGridLayout photoHint;

  @NonNull
  public final ZYGridLayout specBigOne;

  @NonNull
  public final ZYGridLayout specBigTwo;

  @NonNull
  public final ZYGridLayout specFive;

  @NonNull
  public final ZYGridLayout specFour;

  @NonNull
  public final ZYGridLayout specSmallTwo;

  @NonNull
  public final ZYGridLayout specThree;

  @NonNull
  public final ZYGridLayout top1;

  @NonNull
  public final ZYGridLayout top2;

  @NonNull
  public final ZYGridLayout top3;

  @NonNull
  public final ZYGridLayout top4;

  @NonNull
  public final ZYGridLayout topRightParent;

  /**
   * Parameter order must match the call in bind: every argument has the same type, so a swap would
   * still compile but put the wrong view in a field.
   */
  private IdphotoFragmentIdphotoBinding(@NonNull ZYScrollView rootView,
      @NonNull ZYGridLayout history, @NonNull ZYGridLayout idphotoTitle,
      @NonNull ZYGridLayout photoHint, @NonNull ZYGridLayout specBigOne,
      @NonNull ZYGridLayout specBigTwo, @NonNull ZYGridLayout specFive,
      @NonNull ZYGridLayout specFour, @NonNull ZYGridLayout specSmallTwo,
      @NonNull ZYGridLayout specThree, @NonNull ZYGridLayout top1, @NonNull ZYGridLayout top2,
      @NonNull ZYGridLayout top3, @NonNull ZYGridLayout top4,
      @NonNull ZYGridLayout topRightParent) {
    this.rootView = rootView;
    this.history = history;
    this.idphotoTitle = idphotoTitle;
    this.photoHint = photoHint;
    this.specBigOne = specBigOne;
    this.specBigTwo = specBigTwo;
    this.specFive = specFive;
    this.specFour = specFour;
    this.specSmallTwo = specSmallTwo;
    this.specThree = specThree;
    this.top1 = top1;
    this.top2 = top2;
    this.top3 = top3;
    this.top4 = top4;
    this.topRightParent = topRightParent;
  }

  @Override
  @NonNull
  public ZYScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IdphotoFragmentIdphotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdphotoFragmentIdphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dul, parent, false);
    // Attaching happens here by hand, after inflation and before the lookups, so the same root is
    // both added and bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdphotoFragmentIdphotoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step writes id before its lookup, so at a break id is the one that failed; for example,
    // if specFive (R.id.pd6) is absent, the first five lookups succeed, the remaining eight are
    // skipped and the message names pd6.
    missingId: {
      id = R.id.zcp;
      // findChildViewById searches the root's descendants, not the root itself, so a matching ID
      // anywhere inside the scroll view counts.
      ZYGridLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.up4;
      ZYGridLayout idphotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (idphotoTitle == null) {
        break missingId;
      }

      id = R.id.p6n;
      ZYGridLayout photoHint = ViewBindings.findChildViewById(rootView, id);
      if (photoHint == null) {
        break missingId;
      }

      id = R.id.rsb;
      ZYGridLayout specBigOne = ViewBindings.findChildViewById(rootView, id);
      if (specBigOne == null) {
        break missingId;
      }

      id = R.id.tx;
      ZYGridLayout specBigTwo = ViewBindings.findChildViewById(rootView, id);
      if (specBigTwo == null) {
        break missingId;
      }

      id = R.id.pd6;
      ZYGridLayout specFive = ViewBindings.findChildViewById(rootView, id);
      if (specFive == null) {
        break missingId;
      }

      id = R.id.efx;
      ZYGridLayout specFour = ViewBindings.findChildViewById(rootView, id);
      if (specFour == null) {
        break missingId;
      }

      id = R.id.xou;
      ZYGridLayout specSmallTwo = ViewBindings.findChildViewById(rootView, id);
      if (specSmallTwo == null) {
        break missingId;
      }

      id = R.id.vqu;
      ZYGridLayout specThree = ViewBindings.findChildViewById(rootView, id);
      if (specThree == null) {
        break missingId;
      }

      id = R.id.d3h;
      ZYGridLayout top1 = ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.o6a;
      ZYGridLayout top2 = ViewBindings.findChildViewById(rootView, id);
      if (top2 == null) {
        break missingId;
      }

      id = R.id.du8;
      ZYGridLayout top3 = ViewBindings.findChildViewById(rootView, id);
      if (top3 == null) {
        break missingId;
      }

      id = R.id.oq;
      ZYGridLayout top4 = ViewBindings.findChildViewById(rootView, id);
      if (top4 == null) {
        break missingId;
      }

      id = R.id.ogx;
      ZYGridLayout topRightParent = ViewBindings.findChildViewById(rootView, id);
      if (topRightParent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ZYScrollView; any other root type throws
      // ClassCastException before a binding exists.
      return new IdphotoFragmentIdphotoBinding((ZYScrollView) rootView, history, idphotoTitle,
          photoHint, specBigOne, specBigTwo, specFive, specFour, specSmallTwo, specThree, top1, top2,
          top3, top4, topRightParent);
    }
    // getResourceName turns the int ID into its full resource name for the message; an ID missing
    // from the app's resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
