/*
 * Wraps layout hrh in typed view references: inflate builds the view tree and passes its root to
 * bind, which looks up a NumLockPanel, a CustomTitleBar and two TextViews by ID. Bind either
 * returns a binding holding all four views plus the root, or throws naming the first ID it could
 * not find, so every field of an existing instance is set.
 */
package com.zy.app.devappcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jiaozhkosdyi.pj.R;
import com.zy.app.devappcollection.view.CustomTitleBar;
import com.zy.app.devappcollection.view.NumLockPanel;

public final class GjActivityPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumLockPanel num;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUseHint;

  /**
   * Only bind calls this, and only after each lookup has returned a view, so no field is ever
   * null.
   */
  private GjActivityPwdBinding(@NonNull LinearLayout rootView, @NonNull NumLockPanel num,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvContent, @NonNull TextView tvUseHint) {
    this.rootView = rootView;
    this.num = num;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvUseHint = tvUseHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GjActivityPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GjActivityPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build layout params for the root, but attaching is left
    // to the next step so that bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.hrh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GjActivityPwdBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If the title_bar lookup fails, id still holds R.id.title_bar at the break, so the message
    // names it and the two TextView lookups never run.
    missingId: {
      id = R.id.vgu;
      NumLockPanel num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.o7f;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.n45;
      TextView tvUseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUseHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GjActivityPwdBinding((LinearLayout) rootView, num, titleBar, tvContent,
          tvUseHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
