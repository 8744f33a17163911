/*
 * ViewBinding holder whose only member is a Material TabLayout root; getRoot returns whatever
 * rootView currently holds.
 */
package com.zy.app.driving2.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class CxdrivingItemContentTabLayoutBinding implements ViewBinding {
  @NonNull
  public TabLayout rootView;

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }
}
