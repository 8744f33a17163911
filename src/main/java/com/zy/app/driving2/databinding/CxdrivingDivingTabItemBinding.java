/*
 * ViewBinding holder with a single LinearLayout root field; getRoot hands back that rootView field
 * unchanged.
 */
package com.zy.app.driving2.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CxdrivingDivingTabItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
