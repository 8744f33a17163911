/*
 * Binds a dialog layout rooted in a LinearLayout to seven child views of mixed types: two
 * ImageViews, two TextViews, a RadioButton, a RelativeLayout and a ScrollView. Callers inflate,
 * optionally attach, then bind. bind resolves each child by ID and fails on the first one absent.
 */
package com.zy.app.devappcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jiaozhkosdyi.pj.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView clickDesc;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final RadioButton rbAgree;

  @NonNull
  public final RelativeLayout rlAgree;

  /**
   * Holds a child ScrollView found by ID, not the root; the root is the LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDesc;

  private DialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView clickDesc, @NonNull ImageView ok, @NonNull RadioButton rbAgree,
      @NonNull RelativeLayout rlAgree, @NonNull ScrollView scrollView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clickDesc = clickDesc;
    this.ok = ok;
    this.rbAgree = rbAgree;
    this.rlAgree = rlAgree;
    this.scrollView = scrollView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the returned view is always this layout's root, and the addView
    // below is the only attaching step.
    View root = inflater.inflate(R.layout.dgk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cancel and ok ID constants here are the same ones DialogExitBinding looks up, so both
      // layouts must declare views under them for binding to succeed.
      id = R.id.cmc;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.v0q;
      TextView clickDesc = ViewBindings.findChildViewById(rootView, id);
      if (clickDesc == null) {
        break missingId;
      }

      id = R.id.jgo;
      ImageView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.v2r;
      // The result is typed by assignment; if the view under this ID is not a RadioButton, the
      // cast inside the generic lookup fails here with a ClassCastException.
      RadioButton rbAgree = ViewBindings.findChildViewById(rootView, id);
      if (rbAgree == null) {
        break missingId;
      }

      id = R.id.hid;
      RelativeLayout rlAgree = ViewBindings.findChildViewById(rootView, id);
      if (rlAgree == null) {
        break missingId;
      }

      id = R.id.akk;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ldf;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Built only once all seven lookups succeed, and only if the root is a LinearLayout so this
      // cast passes.
      return new DialogAgreementBinding((LinearLayout) rootView, cancel, clickDesc, ok, rbAgree,
          rlAgree, scrollView, tvDesc);
    }
    // Reports the resource name of the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
