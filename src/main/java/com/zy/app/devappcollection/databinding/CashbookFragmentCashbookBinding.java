/*
 * Gives typed access to nine ZYGridLayout children of a ZYScrollView-rooted layout. Both inflate
 * methods inflate the layout and pass the root to bind. bind looks up each child by ID in a fixed
 * order and either builds the binding with all of them or throws, naming the first one not found.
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

public final class CashbookFragmentCashbookBinding implements ViewBinding {
  @NonNull
  private final ZYScrollView rootView;

  /**
   * One of nine child references, set once by bind and non-null for the life of the binding.
   */
  @NonNull
  public final ZYGridLayout accountAll;

  @NonNull
  public final ZYGridLayout accountContainerParent;

  @NonNull
  public final ZYGridLayout accountGraphic;

  @NonNull
  public final ZYGridLayout add;

  @NonNull
  public final ZYGridLayout owe;

  @NonNull
  public final ZYGridLayout quShi;

  @NonNull
  public final ZYGridLayout real;

  @NonNull
  public final ZYGridLayout record;

  @NonNull
  public final ZYGridLayout total;

  /**
   * Reachable only from bind, after every child has been found.
   */
  private CashbookFragmentCashbookBinding(@NonNull ZYScrollView rootView,
      @NonNull ZYGridLayout accountAll, @NonNull ZYGridLayout accountContainerParent,
      @NonNull ZYGridLayout accountGraphic, @NonNull ZYGridLayout add, @NonNull ZYGridLayout owe,
      @NonNull ZYGridLayout quShi, @NonNull ZYGridLayout real, @NonNull ZYGridLayout record,
      @NonNull ZYGridLayout total) {
    this.rootView = rootView;
    this.accountAll = accountAll;
    this.accountContainerParent = accountContainerParent;
    this.accountGraphic = accountGraphic;
    this.add = add;
    this.owe = owe;
    this.quShi = quShi;
    this.real = real;
    this.record = record;
    this.total = total;
  }

  @Override
  @NonNull
  public ZYScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so nothing is attached.
   */
  @NonNull
  public static CashbookFragmentCashbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbookFragmentCashbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters, and the addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tzz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbookFragmentCashbookBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, so the
    // throw after it names the first absent view in lookup order.
    missingId: {
      id = R.id.yrt;
      ZYGridLayout accountAll = ViewBindings.findChildViewById(rootView, id);
      if (accountAll == null) {
        break missingId;
      }

      id = R.id.pyl;
      ZYGridLayout accountContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (accountContainerParent == null) {
        break missingId;
      }

      id = R.id.slq;
      ZYGridLayout accountGraphic = ViewBindings.findChildViewById(rootView, id);
      if (accountGraphic == null) {
        break missingId;
      }

      // This ID comes from the AppCompat library's R class rather than the app's own, so the
      // layout's view must carry that library-declared ID for the lookup to succeed.
      id = androidx.appcompat.R.id.add;
      ZYGridLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.l8m;
      ZYGridLayout owe = ViewBindings.findChildViewById(rootView, id);
      if (owe == null) {
        break missingId;
      }

      id = R.id.pmd;
      ZYGridLayout quShi = ViewBindings.findChildViewById(rootView, id);
      if (quShi == null) {
        break missingId;
      }

      id = R.id.a_4;
      ZYGridLayout real = ViewBindings.findChildViewById(rootView, id);
      if (real == null) {
        break missingId;
      }

      id = R.id.sv2;
      ZYGridLayout record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.jps;
      ZYGridLayout total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The cast assumes the root is a ZYScrollView; another root type fails here with a
      // ClassCastException, after all lookups have already passed.
      return new CashbookFragmentCashbookBinding((ZYScrollView) rootView, accountAll,
          accountContainerParent, accountGraphic, add, owe, quShi, real, record, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
