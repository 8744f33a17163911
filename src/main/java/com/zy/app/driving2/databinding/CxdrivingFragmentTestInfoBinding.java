/*
 * ViewBinding holder whose only member is a RelativeLayout root; getRoot returns whatever the
 * rootView field currently holds.
 */
package com.zy.app.driving2.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CxdrivingFragmentTestInfoBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
