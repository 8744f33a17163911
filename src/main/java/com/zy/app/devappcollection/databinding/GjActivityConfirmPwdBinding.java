/*
 * Binds the layout R.layout.nd0 to three typed fields (a NumLockPanel, a CustomTitleBar and a
 * TextView) under a LinearLayout root. inflate builds the view tree and passes its root to bind.
 * bind looks the three children up by id in that order and throws a NullPointerException naming
 * the first one missing, so a returned binding has every field set.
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

public final class GjActivityConfirmPwdBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. bind casts the given view to this type, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumLockPanel num;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  /**
   * Called only from bind once all three lookups have succeeded, so none of the arguments is null.
   */
  private GjActivityConfirmPwdBinding(@NonNull LinearLayout rootView, @NonNull NumLockPanel num,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.num = num;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GjActivityConfirmPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GjActivityConfirmPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.nd0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GjActivityConfirmPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // If num is found but title_bar is not, the block exits with id equal to R.id.title_bar and
      // tvContent is never looked up.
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

      return new GjActivityConfirmPwdBinding((LinearLayout) rootView, num, titleBar, tvContent);
    }
    // Only a break reaches here, so id is the first missing view's id and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
