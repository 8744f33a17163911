/*
 * Inflates the share layout and finds its five child views by id, failing at once if any is
 * absent. Both inflate overloads inflate without attaching, add the root to parent only when
 * asked, and then pass it to bind. bind checks holder, iv_back, iv_qr_download, iv_qr_shop and
 * iv_share_btn in that order and builds the binding only when all five are found.
 */
package com.zy.app.devappcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jiaozhkosdyi.pj.R;

/**
 * Binding for the share page: back, the download and market QR codes and the share button.
 */
public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrDownload;

  @NonNull
  public final ImageView ivQrShop;

  /**
   * The share button is a TextView even though its name starts with iv.
   */
  @NonNull
  public final TextView ivShareBtn;

  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout holder, @NonNull ImageView ivBack, @NonNull ImageView ivQrDownload, @NonNull ImageView ivQrShop, @NonNull TextView ivShareBtn) {
    this.rootView = rootView;
    this.holder = holder;
    this.ivBack = ivBack;
    this.ivQrDownload = ivQrDownload;
    this.ivQrShop = ivQrShop;
    this.ivShareBtn = ivShareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root rather than parent. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view. For
    // example, if the market code image is absent, id is R.id.iv_qr_shop and the exception names
    // that resource.
    missingId: {
      id = R.id.holder;
      LinearLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_qr_download;
      ImageView ivQrDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivQrDownload == null) {
        break missingId;
      }

      id = R.id.iv_qr_shop;
      ImageView ivQrShop = ViewBindings.findChildViewById(rootView, id);
      if (ivQrShop == null) {
        break missingId;
      }

      id = R.id.iv_share_btn;
      TextView ivShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityShareBinding((LinearLayout) rootView, holder, ivBack, ivQrDownload, ivQrShop, ivShareBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
