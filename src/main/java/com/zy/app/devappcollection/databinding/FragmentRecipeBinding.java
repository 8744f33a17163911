/*
 * Binds the views of one inflated layout to typed fields. inflate builds the view tree from
 * R.layout.uh7 and passes its root to bind. bind looks up twelve ZYGridLayout children by id in a
 * fixed order and hands them, with the root, to the private constructor. The only way to get an
 * instance is through inflate or bind. bind either returns a binding with every field set or
 * throws, naming the first id it could not find.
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

/**
 * Each public field refers to a child of the root found during bind, so callers use these fields
 * instead of repeated findViewById calls. None of them can be null once an instance exists.
 */
public final class FragmentRecipeBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns it typed as ZYScrollView
   * rather than as a plain View.
   */
  @NonNull
  private final ZYScrollView rootView;

  @NonNull
  public final ZYGridLayout banner;

  @NonNull
  public final ZYGridLayout ivBake;

  @NonNull
  public final ZYGridLayout ivCollect;

  @NonNull
  public final ZYGridLayout ivCreativity;

  @NonNull
  public final ZYGridLayout ivFlour;

  @NonNull
  public final ZYGridLayout ivQuickly;

  @NonNull
  public final ZYGridLayout layoutSearch;

  @NonNull
  public final ZYGridLayout rlAfternoon;

  @NonNull
  public final ZYGridLayout rlHealth;

  @NonNull
  public final ZYGridLayout rlLoseweight;

  @NonNull
  public final ZYGridLayout rlRecommend;

  @NonNull
  public final ZYGridLayout tvSearch;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here. The
   * parameter order matches the order of the lookups in bind.
   */
  private FragmentRecipeBinding(@NonNull ZYScrollView rootView, @NonNull ZYGridLayout banner,
      @NonNull ZYGridLayout ivBake, @NonNull ZYGridLayout ivCollect,
      @NonNull ZYGridLayout ivCreativity, @NonNull ZYGridLayout ivFlour,
      @NonNull ZYGridLayout ivQuickly, @NonNull ZYGridLayout layoutSearch,
      @NonNull ZYGridLayout rlAfternoon, @NonNull ZYGridLayout rlHealth,
      @NonNull ZYGridLayout rlLoseweight, @NonNull ZYGridLayout rlRecommend,
      @NonNull ZYGridLayout tvSearch) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivBake = ivBake;
    this.ivCollect = ivCollect;
    this.ivCreativity = ivCreativity;
    this.ivFlour = ivFlour;
    this.ivQuickly = ivQuickly;
    this.layoutSearch = layoutSearch;
    this.rlAfternoon = rlAfternoon;
    this.rlHealth = rlHealth;
    this.rlLoseweight = rlLoseweight;
    this.rlRecommend = rlRecommend;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ZYScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the layout is inflated without parent layout params and left
   * detached, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attachToRoot is false. That
    // keeps the return value as the layout's own root, which bind needs; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.uh7, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, banner first and tvSearch last. For example, if banner and
      // ivBake are found but ivCollect is not, the block is left with id holding R.id.am4 and the
      // remaining nine lookups are skipped.
      id = R.id.zdw;
      ZYGridLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.y9_;
      ZYGridLayout ivBake = ViewBindings.findChildViewById(rootView, id);
      if (ivBake == null) {
        break missingId;
      }

      id = R.id.am4;
      ZYGridLayout ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.k4g;
      ZYGridLayout ivCreativity = ViewBindings.findChildViewById(rootView, id);
      if (ivCreativity == null) {
        break missingId;
      }

      id = R.id.st0;
      ZYGridLayout ivFlour = ViewBindings.findChildViewById(rootView, id);
      if (ivFlour == null) {
        break missingId;
      }

      id = R.id.nqh;
      ZYGridLayout ivQuickly = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickly == null) {
        break missingId;
      }

      id = R.id.ixm;
      ZYGridLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.ncv;
      ZYGridLayout rlAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (rlAfternoon == null) {
        break missingId;
      }

      id = R.id.p26;
      ZYGridLayout rlHealth = ViewBindings.findChildViewById(rootView, id);
      if (rlHealth == null) {
        break missingId;
      }

      id = R.id.ke7;
      ZYGridLayout rlLoseweight = ViewBindings.findChildViewById(rootView, id);
      if (rlLoseweight == null) {
        break missingId;
      }

      id = R.id.a1e;
      ZYGridLayout rlRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommend == null) {
        break missingId;
      }

      id = R.id.g1w;
      ZYGridLayout tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ZYScrollView. Any other root type fails
      // here with a ClassCastException, not the missing-view error.
      return new FragmentRecipeBinding((ZYScrollView) rootView, banner, ivBake, ivCollect,
          ivCreativity, ivFlour, ivQuickly, layoutSearch, rlAfternoon, rlHealth, rlLoseweight,
          rlRecommend, tvSearch);
    }
    // Reached only through a break, so id holds the id of the first view that was not found.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
