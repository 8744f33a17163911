/*
 * Gives typed access to five ZYGridLayout children of a ZYScrollView-rooted layout. A caller gets
 * an instance from an inflate method, which inflates and then delegates to bind, or from bind
 * directly. bind resolves each child by ID in turn and either returns a fully populated binding or
 * throws, so a partly filled binding is never returned.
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

public final class DrivingFragmentContentTestCBinding implements ViewBinding {
  @NonNull
  private final ZYScrollView rootView;

  /**
   * One of five child references, each assigned once in the constructor and non-null whenever a
   * binding exists.
   */
  @NonNull
  public final ZYGridLayout imCollect;

  @NonNull
  public final ZYGridLayout imMistake;

  @NonNull
  public final ZYGridLayout imRandom;

  @NonNull
  public final ZYGridLayout imTabLayout;

  @NonNull
  public final ZYGridLayout imTestNormal;

  private DrivingFragmentContentTestCBinding(@NonNull ZYScrollView rootView,
      @NonNull ZYGridLayout imCollect, @NonNull ZYGridLayout imMistake,
      @NonNull ZYGridLayout imRandom, @NonNull ZYGridLayout imTabLayout,
      @NonNull ZYGridLayout imTestNormal) {
    this.rootView = rootView;
    this.imCollect = imCollect;
    this.imMistake = imMistake;
    this.imRandom = imRandom;
    this.imTabLayout = imTabLayout;
    this.imTestNormal = imTestNormal;
  }

  @Override
  @NonNull
  public ZYScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrivingFragmentContentTestCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivingFragmentContentTestCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the returned view is always this layout's root rather than the
    // parent, which is what bind and its later cast expect.
    View root = inflater.inflate(R.layout.aip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrivingFragmentContentTestCBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id unchanged; if only imTabLayout's view were absent,
    // id would hold R.id.kbm when the throw runs.
    missingId: {
      id = R.id.fc9;
      ZYGridLayout imCollect = ViewBindings.findChildViewById(rootView, id);
      if (imCollect == null) {
        break missingId;
      }

      id = R.id.d44;
      ZYGridLayout imMistake = ViewBindings.findChildViewById(rootView, id);
      if (imMistake == null) {
        break missingId;
      }

      id = R.id.thk;
      ZYGridLayout imRandom = ViewBindings.findChildViewById(rootView, id);
      if (imRandom == null) {
        break missingId;
      }

      id = R.id.kbm;
      ZYGridLayout imTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (imTabLayout == null) {
        break missingId;
      }

      id = R.id.wbr;
      ZYGridLayout imTestNormal = ViewBindings.findChildViewById(rootView, id);
      if (imTestNormal == null) {
        break missingId;
      }

      // The ZYScrollView cast runs only after every lookup has passed.
      return new DrivingFragmentContentTestCBinding((ZYScrollView) rootView, imCollect, imMistake,
          imRandom, imTabLayout, imTestNormal);
    }
    // Turns the numeric ID into its resource name, so the error message says which view could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
