/*
 * Binds a layout whose root is a ZYScrollView to ten ZYGridLayout children, each exposed as a
 * public final field. Callers can inflate the layout through either inflate overload, both of
 * which end in bind, or they can pass an already inflated root straight to bind. bind looks the
 * children up by id in a fixed order and calls the constructor only after every lookup succeeds,
 * so a returned binding never holds a null field. The fields are assigned once in the private
 * constructor and are not reassigned afterwards.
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

public final class ArchiveFragmentCompressBinding implements ViewBinding {
  @NonNull
  private final ZYScrollView rootView;

  @NonNull
  public final ZYGridLayout audio;

  @NonNull
  public final ZYGridLayout document;

  @NonNull
  public final ZYGridLayout lately;

  @NonNull
  public final ZYGridLayout other;

  @NonNull
  public final ZYGridLayout picture;

  @NonNull
  public final ZYGridLayout search;

  @NonNull
  public final ZYGridLayout searchStrParent;

  @NonNull
  public final ZYGridLayout typeTitle;

  @NonNull
  public final ZYGridLayout uncompress;

  @NonNull
  public final ZYGridLayout video;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view. The
   * argument order here must match the order of bind's call, or the views would land in the wrong
   * fields.
   */
  private ArchiveFragmentCompressBinding(@NonNull ZYScrollView rootView, @NonNull ZYGridLayout audio,
      @NonNull ZYGridLayout document, @NonNull ZYGridLayout lately, @NonNull ZYGridLayout other,
      @NonNull ZYGridLayout picture, @NonNull ZYGridLayout search,
      @NonNull ZYGridLayout searchStrParent, @NonNull ZYGridLayout typeTitle,
      @NonNull ZYGridLayout uncompress, @NonNull ZYGridLayout video) {
    this.rootView = rootView;
    this.audio = audio;
    this.document = document;
    this.lately = lately;
    this.other = other;
    this.picture = picture;
    this.search = search;
    this.searchStrParent = searchStrParent;
    this.typeTitle = typeTitle;
    this.uncompress = uncompress;
    this.video = video;
  }

  @Override
  @NonNull
  public ZYScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveFragmentCompressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflater has no parent from which to build layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveFragmentCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it. The false flag leaves the
    // attaching to the explicit addView below, so the returned view is always the layout root and
    // can be handed to bind.
    View root = inflater.inflate(R.layout.b_b, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveFragmentCompressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.q9y;
      ZYGridLayout audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.rkh;
      ZYGridLayout document = ViewBindings.findChildViewById(rootView, id);
      if (document == null) {
        break missingId;
      }

      id = R.id.gnt;
      ZYGridLayout lately = ViewBindings.findChildViewById(rootView, id);
      if (lately == null) {
        break missingId;
      }

      id = R.id.e_v;
      ZYGridLayout other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.ta6;
      ZYGridLayout picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.yqk;
      ZYGridLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.qyk;
      ZYGridLayout searchStrParent = ViewBindings.findChildViewById(rootView, id);
      if (searchStrParent == null) {
        break missingId;
      }

      id = R.id.r45;
      ZYGridLayout typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.u22;
      ZYGridLayout uncompress = ViewBindings.findChildViewById(rootView, id);
      if (uncompress == null) {
        break missingId;
      }

      id = R.id.nst;
      ZYGridLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ZYScrollView; any other root type fails here
      // with a ClassCastException.
      return new ArchiveFragmentCompressBinding((ZYScrollView) rootView, audio, document, lately,
          other, picture, search, searchStrParent, typeTitle, uncompress, video);
    }
    // Control reaches this point only through a break, so id still holds the first lookup that
    // failed. For example, if audio and document are found but lately is not, id is R.id.gnt and
    // the message names that resource, and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
