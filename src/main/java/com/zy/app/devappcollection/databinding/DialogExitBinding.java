/*
 * Binds a LinearLayout-rooted dialog layout to a FrameLayout and two ImageViews, either after
 * inflating it or from a root inflated elsewhere. bind fails with a NullPointerException naming
 * the first child ID it cannot find.
 */
package com.zy.app.devappcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jiaozhkosdyi.pj.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout child found by ID; nothing here adds views to it, so its contents are left to
   * callers.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView ok;

  private DialogExitBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageView cancel, @NonNull ImageView ok) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cancel = cancel;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c_g, parent, false);
    // Attaching is done here rather than by the inflater, so bind always receives the layout's own
    // root; a true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the message names R.id.hrj
      // first.
      id = R.id.hrj;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cmc;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.jgo;
      ImageView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new DialogExitBinding((LinearLayout) rootView, adContainer, cancel, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
