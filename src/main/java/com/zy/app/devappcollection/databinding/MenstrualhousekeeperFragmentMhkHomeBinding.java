/*
 * Wraps one inflated layout whose root is a ZYScrollView and exposes thirty-seven of its
 * descendant ZYGridLayout views as final fields, so callers need no repeated findViewById lookups.
 * Callers either inflate the layout through one of the two inflate overloads, both of which end in
 * bind, or hand an existing root view straight to bind. bind looks up every required id in a fixed
 * order and stops at the first view it cannot find, throwing an error that names that id. When
 * every lookup succeeds, bind passes all the found views to the private constructor. After that
 * the instance only holds references and does no further lookups, so its fields keep pointing at
 * the views found at bind time.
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
 * Instances come only from bind, because the constructor is private. Implementing ViewBinding
 * means getRoot is the single view a host hands back as its content.
 */
public final class MenstrualhousekeeperFragmentMhkHomeBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, which returns the narrower
   * ZYScrollView type so callers can use scroll-view methods without a cast.
   */
  @NonNull
  private final ZYScrollView rootView;

  /**
   * Every public field below is non-null in any constructed binding, because bind throws before
   * construction if a lookup returns null. The fields are final, so a binding always refers to the
   * same views for its whole life.
   */
  @NonNull
  public final ZYGridLayout calendarContainer;

  @NonNull
  public final ZYGridLayout calendarDate;

  @NonNull
  public final ZYGridLayout calendarDay;

  @NonNull
  public final ZYGridLayout calendarTitle;

  @NonNull
  public final ZYGridLayout changeRecipe;

  @NonNull
  public final ZYGridLayout city;

  @NonNull
  public final ZYGridLayout comeGroupParent;

  @NonNull
  public final ZYGridLayout comeGroupTitle;

  @NonNull
  public final ZYGridLayout delayDesc;

  @NonNull
  public final ZYGridLayout delayTitle;

  @NonNull
  public final ZYGridLayout diaryContainerParent;

  @NonNull
  public final ZYGridLayout futureHint;

  @NonNull
  public final ZYGridLayout goGroupParent;

  @NonNull
  public final ZYGridLayout goGroupTitle;

  /**
   * Its id comes from butterknife.R rather than the app's R class, as bind shows, so the layout
   * must use that same id value for this view.
   */
  @NonNull
  public final ZYGridLayout info;

  @NonNull
  public final ZYGridLayout nextYear;

  @NonNull
  public final ZYGridLayout preYear;

  @NonNull
  public final ZYGridLayout pregnantContainer;

  @NonNull
  public final ZYGridLayout pregnantRecyclerVewParent;

  @NonNull
  public final ZYGridLayout recipe1;

  @NonNull
  public final ZYGridLayout recipe2;

  @NonNull
  public final ZYGridLayout recipe3;

  @NonNull
  public final ZYGridLayout recipe4;

  @NonNull
  public final ZYGridLayout recipeCollect;

  @NonNull
  public final ZYGridLayout setting;

  @NonNull
  public final ZYGridLayout smartRefreshLayoutParent;

  @NonNull
  public final ZYGridLayout temp;

  @NonNull
  public final ZYGridLayout tip1Parent;

  @NonNull
  public final ZYGridLayout tip2Parent;

  @NonNull
  public final ZYGridLayout tip3Parent;

  @NonNull
  public final ZYGridLayout tip4Parent;

  /**
   * Like info, this view is found by an id from butterknife.R, not from the app's own R class.
   */
  @NonNull
  public final ZYGridLayout title;

  @NonNull
  public final ZYGridLayout titleRight;

  @NonNull
  public final ZYGridLayout weatherContainer;

  @NonNull
  public final ZYGridLayout weatherViewParent;

  @NonNull
  public final ZYGridLayout whetherGroupParent;

  @NonNull
  public final ZYGridLayout whetherTitle;

  /**
   * Parameters follow the same order as the field declarations and the argument list in bind. With
   * thirty-eight parameters of near-identical type, a swapped pair would still compile but would
   * store the wrong view in a field, so any added or reordered view must be changed in all three
   * places together.
   */
  private MenstrualhousekeeperFragmentMhkHomeBinding(@NonNull ZYScrollView rootView,
      @NonNull ZYGridLayout calendarContainer, @NonNull ZYGridLayout calendarDate,
      @NonNull ZYGridLayout calendarDay, @NonNull ZYGridLayout calendarTitle,
      @NonNull ZYGridLayout changeRecipe, @NonNull ZYGridLayout city,
      @NonNull ZYGridLayout comeGroupParent, @NonNull ZYGridLayout comeGroupTitle,
      @NonNull ZYGridLayout delayDesc, @NonNull ZYGridLayout delayTitle,
      @NonNull ZYGridLayout diaryContainerParent, @NonNull ZYGridLayout futureHint,
      @NonNull ZYGridLayout goGroupParent, @NonNull ZYGridLayout goGroupTitle,
      @NonNull ZYGridLayout info, @NonNull ZYGridLayout nextYear, @NonNull ZYGridLayout preYear,
      @NonNull ZYGridLayout pregnantContainer, @NonNull ZYGridLayout pregnantRecyclerVewParent,
      @NonNull ZYGridLayout recipe1, @NonNull ZYGridLayout recipe2, @NonNull ZYGridLayout recipe3,
      @NonNull ZYGridLayout recipe4, @NonNull ZYGridLayout recipeCollect,
      @NonNull ZYGridLayout setting, @NonNull ZYGridLayout smartRefreshLayoutParent,
      @NonNull ZYGridLayout temp, @NonNull ZYGridLayout tip1Parent,
      @NonNull ZYGridLayout tip2Parent, @NonNull ZYGridLayout tip3Parent,
      @NonNull ZYGridLayout tip4Parent, @NonNull ZYGridLayout title,
      @NonNull ZYGridLayout titleRight, @NonNull ZYGridLayout weatherContainer,
      @NonNull ZYGridLayout weatherViewParent, @NonNull ZYGridLayout whetherGroupParent,
      @NonNull ZYGridLayout whetherTitle) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.calendarDate = calendarDate;
    this.calendarDay = calendarDay;
    this.calendarTitle = calendarTitle;
    this.changeRecipe = changeRecipe;
    this.city = city;
    this.comeGroupParent = comeGroupParent;
    this.comeGroupTitle = comeGroupTitle;
    this.delayDesc = delayDesc;
    this.delayTitle = delayTitle;
    this.diaryContainerParent = diaryContainerParent;
    this.futureHint = futureHint;
    this.goGroupParent = goGroupParent;
    this.goGroupTitle = goGroupTitle;
    this.info = info;
    this.nextYear = nextYear;
    this.preYear = preYear;
    this.pregnantContainer = pregnantContainer;
    this.pregnantRecyclerVewParent = pregnantRecyclerVewParent;
    this.recipe1 = recipe1;
    this.recipe2 = recipe2;
    this.recipe3 = recipe3;
    this.recipe4 = recipe4;
    this.recipeCollect = recipeCollect;
    this.setting = setting;
    this.smartRefreshLayoutParent = smartRefreshLayoutParent;
    this.temp = temp;
    this.tip1Parent = tip1Parent;
    this.tip2Parent = tip2Parent;
    this.tip3Parent = tip3Parent;
    this.tip4Parent = tip4Parent;
    this.title = title;
    this.titleRight = titleRight;
    this.weatherContainer = weatherContainer;
    this.weatherViewParent = weatherViewParent;
    this.whetherGroupParent = whetherGroupParent;
    this.whetherTitle = whetherTitle;
  }

  /**
   * Returns the stored reference without any lookup, so repeated calls are cheap and always give
   * the same view.
   */
  @Override
  @NonNull
  public ZYScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a container and is
   * not attached; the caller must add it to a view tree itself.
   */
  @NonNull
  public static MenstrualhousekeeperFragmentMhkHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenstrualhousekeeperFragmentMhkHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build layout
    // parameters from the parent without attaching. Attaching is done explicitly below, because
    // inflate with attachToRoot true would return the parent instead of the layout's own root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.wxp, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added only after
    // inflation, so it carries the parameters the parent produced.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the fresh root, so a layout missing any required id fails here with the
    // exception bind throws, before the caller gets anything back.
    return bind(root);
  }

  /**
   * Searches below rootView for each required id with ViewBindings.findChildViewById, which may
   * return null when a view is absent. No view is optional: a single null sends control to the
   * error path after the block.
   */
  @NonNull
  public static MenstrualhousekeeperFragmentMhkHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The labeled block lets each failed lookup break straight past the constructor call. Because
    // lookups stop at the first break, only the first missing view is reported even if several are
    // absent.
    missingId: {
      id = R.id.buk;
      // Example: if this lookup succeeds and the next one returns null, id still holds R.id.u5z
      // when the break runs, so the error message names that resource and not this one.
      ZYGridLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.u5z;
      ZYGridLayout calendarDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarDate == null) {
        break missingId;
      }

      id = R.id.nzu;
      ZYGridLayout calendarDay = ViewBindings.findChildViewById(rootView, id);
      if (calendarDay == null) {
        break missingId;
      }

      id = R.id.ypk;
      ZYGridLayout calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.au0;
      ZYGridLayout changeRecipe = ViewBindings.findChildViewById(rootView, id);
      if (changeRecipe == null) {
        break missingId;
      }

      id = R.id.v6x;
      ZYGridLayout city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.xcd;
      ZYGridLayout comeGroupParent = ViewBindings.findChildViewById(rootView, id);
      if (comeGroupParent == null) {
        break missingId;
      }

      id = R.id.llc;
      ZYGridLayout comeGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (comeGroupTitle == null) {
        break missingId;
      }

      id = R.id.bdl;
      ZYGridLayout delayDesc = ViewBindings.findChildViewById(rootView, id);
      if (delayDesc == null) {
        break missingId;
      }

      id = R.id.d1n;
      ZYGridLayout delayTitle = ViewBindings.findChildViewById(rootView, id);
      if (delayTitle == null) {
        break missingId;
      }

      id = R.id.p_2;
      ZYGridLayout diaryContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (diaryContainerParent == null) {
        break missingId;
      }

      id = R.id.pzp;
      ZYGridLayout futureHint = ViewBindings.findChildViewById(rootView, id);
      if (futureHint == null) {
        break missingId;
      }

      id = R.id.crj;
      ZYGridLayout goGroupParent = ViewBindings.findChildViewById(rootView, id);
      if (goGroupParent == null) {
        break missingId;
      }

      id = R.id.vs3;
      ZYGridLayout goGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (goGroupTitle == null) {
        break missingId;
      }

      id = butterknife.R.id.info;
      ZYGridLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.bmn;
      ZYGridLayout nextYear = ViewBindings.findChildViewById(rootView, id);
      if (nextYear == null) {
        break missingId;
      }

      id = R.id.sy2;
      ZYGridLayout preYear = ViewBindings.findChildViewById(rootView, id);
      if (preYear == null) {
        break missingId;
      }

      id = R.id.go_;
      ZYGridLayout pregnantContainer = ViewBindings.findChildViewById(rootView, id);
      if (pregnantContainer == null) {
        break missingId;
      }

      id = R.id.pcv;
      ZYGridLayout pregnantRecyclerVewParent = ViewBindings.findChildViewById(rootView, id);
      if (pregnantRecyclerVewParent == null) {
        break missingId;
      }

      id = R.id.wpr;
      ZYGridLayout recipe1 = ViewBindings.findChildViewById(rootView, id);
      if (recipe1 == null) {
        break missingId;
      }

      id = R.id.m1q;
      ZYGridLayout recipe2 = ViewBindings.findChildViewById(rootView, id);
      if (recipe2 == null) {
        break missingId;
      }

      id = R.id.ejb;
      ZYGridLayout recipe3 = ViewBindings.findChildViewById(rootView, id);
      if (recipe3 == null) {
        break missingId;
      }

      id = R.id.cjw;
      ZYGridLayout recipe4 = ViewBindings.findChildViewById(rootView, id);
      if (recipe4 == null) {
        break missingId;
      }

      id = R.id.x75;
      ZYGridLayout recipeCollect = ViewBindings.findChildViewById(rootView, id);
      if (recipeCollect == null) {
        break missingId;
      }

      id = R.id.feq;
      ZYGridLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tll;
      ZYGridLayout smartRefreshLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayoutParent == null) {
        break missingId;
      }

      id = R.id.oxn;
      ZYGridLayout temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.ff2;
      ZYGridLayout tip1Parent = ViewBindings.findChildViewById(rootView, id);
      if (tip1Parent == null) {
        break missingId;
      }

      id = R.id.b5w;
      ZYGridLayout tip2Parent = ViewBindings.findChildViewById(rootView, id);
      if (tip2Parent == null) {
        break missingId;
      }

      id = R.id.bzw;
      ZYGridLayout tip3Parent = ViewBindings.findChildViewById(rootView, id);
      if (tip3Parent == null) {
        break missingId;
      }

      id = R.id.x6d;
      ZYGridLayout tip4Parent = ViewBindings.findChildViewById(rootView, id);
      if (tip4Parent == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      ZYGridLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.xzw;
      ZYGridLayout titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.b0m;
      ZYGridLayout weatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (weatherContainer == null) {
        break missingId;
      }

      id = R.id.ncj;
      ZYGridLayout weatherViewParent = ViewBindings.findChildViewById(rootView, id);
      if (weatherViewParent == null) {
        break missingId;
      }

      id = R.id.m6m;
      ZYGridLayout whetherGroupParent = ViewBindings.findChildViewById(rootView, id);
      if (whetherGroupParent == null) {
        break missingId;
      }

      // This is the last lookup. Because lookups run in field-declaration order, a failure always
      // reports the earliest missing view in that order.
      id = R.id.ym_;
      ZYGridLayout whetherTitle = ViewBindings.findChildViewById(rootView, id);
      if (whetherTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast assumes the root is a ZYScrollView; a
      // root of any other type throws ClassCastException here instead of the missing-view error.
      return new MenstrualhousekeeperFragmentMhkHomeBinding((ZYScrollView) rootView,
          calendarContainer, calendarDate, calendarDay, calendarTitle, changeRecipe, city,
          comeGroupParent, comeGroupTitle, delayDesc, delayTitle, diaryContainerParent, futureHint,
          goGroupParent, goGroupTitle, info, nextYear, preYear, pregnantContainer,
          pregnantRecyclerVewParent, recipe1, recipe2, recipe3, recipe4, recipeCollect, setting,
          smartRefreshLayoutParent, temp, tip1Parent, tip2Parent, tip3Parent, tip4Parent, title,
          titleRight, weatherContainer, weatherViewParent, whetherGroupParent, whetherTitle);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message,
    // which needs the id to exist in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers of inflate and bind never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
