/*
 * Binds a layout whose root is a ZYScrollView to seven ZYGridLayout children. It follows the same
 * path as the other bindings: either inflate overload inflates the layout without attaching it,
 * optionally adds it to the parent, and then hands it to bind. bind resolves each child by id in a
 * fixed order and builds the binding only when all seven are present. Otherwise it throws, naming
 * the first id it could not find.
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

public final class ArchiveFragmentUncompressCBinding implements ViewBinding {
  @NonNull
  private final ZYScrollView rootView;

  @NonNull
  public final ZYGridLayout dateSortParent;

  @NonNull
  public final ZYGridLayout delete;

  @NonNull
  public final ZYGridLayout edit;

  @NonNull
  public final ZYGridLayout history;

  @NonNull
  public final ZYGridLayout noFile;

  /**
   * The id used for this field is the same id resource that ArchiveFragmentCompressBinding uses
   * for its own searchStrParent. The two never clash, because each bind searches only beneath the
   * root it is given.
   */
  @NonNull
  public final ZYGridLayout searchStrParent;

  @NonNull
  public final ZYGridLayout smartRefreshParent;

  /**
   * This constructor is reachable only from bind, so every argument has already been checked for
   * null.
   */
  private ArchiveFragmentUncompressCBinding(@NonNull ZYScrollView rootView,
      @NonNull ZYGridLayout dateSortParent, @NonNull ZYGridLayout delete,
      @NonNull ZYGridLayout edit, @NonNull ZYGridLayout history, @NonNull ZYGridLayout noFile,
      @NonNull ZYGridLayout searchStrParent, @NonNull ZYGridLayout smartRefreshParent) {
    this.rootView = rootView;
    this.dateSortParent = dateSortParent;
    this.delete = delete;
    this.edit = edit;
    this.history = history;
    this.noFile = noFile;
    this.searchStrParent = searchStrParent;
    this.smartRefreshParent = smartRefreshParent;
  }

  @Override
  @NonNull
  public ZYScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveFragmentUncompressCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveFragmentUncompressCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built without being attached, so the same root object is what bind receives,
    // whether or not it is added below.
    View root = inflater.inflate(R.layout.b2m, parent, false);
    if (attachToParent) {
      // Adding the view requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveFragmentUncompressCBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which missing view gets reported. dateSortParent is checked
      // first, so a layout that lacks several of these views reports only this one.
      id = R.id.uux;
      ZYGridLayout dateSortParent = ViewBindings.findChildViewById(rootView, id);
      if (dateSortParent == null) {
        break missingId;
      }

      id = R.id.snx;
      ZYGridLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.nut;
      ZYGridLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.zcp;
      ZYGridLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.ysr;
      ZYGridLayout noFile = ViewBindings.findChildViewById(rootView, id);
      if (noFile == null) {
        break missingId;
      }

      id = R.id.qyk;
      ZYGridLayout searchStrParent = ViewBindings.findChildViewById(rootView, id);
      if (searchStrParent == null) {
        break missingId;
      }

      id = R.id.m1r;
      ZYGridLayout smartRefreshParent = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshParent == null) {
        break missingId;
      }

      // The cast assumes the root is a ZYScrollView; a root of a different type throws a
      // ClassCastException here, even after every child has been found.
      return new ArchiveFragmentUncompressCBinding((ZYScrollView) rootView, dateSortParent, delete,
          edit, history, noFile, searchStrParent, smartRefreshParent);
    }
    // Here id holds the failing lookup's id. getResourceName turns it into the package:type/entry
    // form, and the message is thrown as a NullPointerException, not as an exception type of its
    // own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
