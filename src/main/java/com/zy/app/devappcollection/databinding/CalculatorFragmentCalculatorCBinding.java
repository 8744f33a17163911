/*
 * Binds a layout whose root is a ZYScrollView to five ZYGridLayout children named imCalculator,
 * imConversion, imExchange, imTally and imWeight. Either inflate overload inflates the layout and
 * passes the root to bind. bind searches for each child by id in turn and returns a binding only
 * when all five are found, otherwise it throws an exception naming the first absent id.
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

public final class CalculatorFragmentCalculatorCBinding implements ViewBinding {
  @NonNull
  private final ZYScrollView rootView;

  @NonNull
  public final ZYGridLayout imCalculator;

  @NonNull
  public final ZYGridLayout imConversion;

  @NonNull
  public final ZYGridLayout imExchange;

  @NonNull
  public final ZYGridLayout imTally;

  @NonNull
  public final ZYGridLayout imWeight;

  /**
   * The constructor is private, so a binding can only come from bind, which guarantees that all
   * five views are non-null.
   */
  private CalculatorFragmentCalculatorCBinding(@NonNull ZYScrollView rootView,
      @NonNull ZYGridLayout imCalculator, @NonNull ZYGridLayout imConversion,
      @NonNull ZYGridLayout imExchange, @NonNull ZYGridLayout imTally,
      @NonNull ZYGridLayout imWeight) {
    this.rootView = rootView;
    this.imCalculator = imCalculator;
    this.imConversion = imConversion;
    this.imExchange = imExchange;
    this.imTally = imTally;
    this.imWeight = imWeight;
  }

  @Override
  @NonNull
  public ZYScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorFragmentCalculatorCBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates the layout with no parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorFragmentCalculatorCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens below only on request. The
    // view returned here is therefore the root that bind casts.
    View root = inflater.inflate(R.layout.us, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorFragmentCalculatorCBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the failure path below knows which view was
      // absent, for example R.id.kmt when imCalculator is missing.
      id = R.id.kmt;
      ZYGridLayout imCalculator = ViewBindings.findChildViewById(rootView, id);
      if (imCalculator == null) {
        break missingId;
      }

      id = R.id.o9d;
      ZYGridLayout imConversion = ViewBindings.findChildViewById(rootView, id);
      if (imConversion == null) {
        break missingId;
      }

      id = R.id.mdi;
      ZYGridLayout imExchange = ViewBindings.findChildViewById(rootView, id);
      if (imExchange == null) {
        break missingId;
      }

      id = R.id.u8z;
      ZYGridLayout imTally = ViewBindings.findChildViewById(rootView, id);
      if (imTally == null) {
        break missingId;
      }

      id = R.id.gd1;
      ZYGridLayout imWeight = ViewBindings.findChildViewById(rootView, id);
      if (imWeight == null) {
        break missingId;
      }

      // All five lookups succeeded to get here. The cast to ZYScrollView still requires the root
      // to be of that type.
      return new CalculatorFragmentCalculatorCBinding((ZYScrollView) rootView, imCalculator,
          imConversion, imExchange, imTally, imWeight);
    }
    // Only the first missing id is reported, because the labeled block is left as soon as any
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
