/*
 * Binds a layout whose root is a ZYScrollView to twenty-three ZYGridLayout children, each of which
 * becomes a public final field. The two inflate overloads inflate the layout without attaching it,
 * add it to the parent only on request, and pass the root to bind. bind runs twenty-three separate
 * id lookups in a fixed order under one labeled block. The first null result leaves the block and
 * raises an exception naming that id. Only when every lookup succeeds does bind call the private
 * constructor, so no field of a returned binding is null.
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

public final class CalendarFragmentCalendarCalendarBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot, typed as ZYScrollView, so callers can use its
   * scroll-view members without casting.
   */
  @NonNull
  private final ZYScrollView rootView;

  @NonNull
  public final ZYGridLayout baiji;

  @NonNull
  public final ZYGridLayout calendarViewParent;

  @NonNull
  public final ZYGridLayout chongsha;

  @NonNull
  public final ZYGridLayout dateTitle;

  @NonNull
  public final ZYGridLayout dateTitleRight;

  /**
   * firstContainer, secondContainer and thirdContainer are located the same way as every other
   * field. They are found anywhere beneath the root, not only among its direct children.
   */
  @NonNull
  public final ZYGridLayout firstContainer;

  @NonNull
  public final ZYGridLayout goNext;

  @NonNull
  public final ZYGridLayout goPre;

  @NonNull
  public final ZYGridLayout goToday;

  @NonNull
  public final ZYGridLayout ji;

  @NonNull
  public final ZYGridLayout jishen;

  @NonNull
  public final ZYGridLayout secondContainer;

  @NonNull
  public final ZYGridLayout strYinli;

  @NonNull
  public final ZYGridLayout strYinliAll;

  @NonNull
  public final ZYGridLayout thirdContainer;

  @NonNull
  public final ZYGridLayout titleBaiji;

  @NonNull
  public final ZYGridLayout titleChongsha;

  @NonNull
  public final ZYGridLayout titleJishen;

  @NonNull
  public final ZYGridLayout titleWuxing;

  @NonNull
  public final ZYGridLayout titleXiongshen;

  @NonNull
  public final ZYGridLayout wuxing;

  @NonNull
  public final ZYGridLayout xiongshen;

  @NonNull
  public final ZYGridLayout yi;

  /**
   * The twenty-three view parameters are assigned one to one to the fields of the same name. bind
   * passes them positionally, so reordering parameters here without reordering bind's call would
   * swap views between fields without any compile error.
   */
  private CalendarFragmentCalendarCalendarBinding(@NonNull ZYScrollView rootView,
      @NonNull ZYGridLayout baiji, @NonNull ZYGridLayout calendarViewParent,
      @NonNull ZYGridLayout chongsha, @NonNull ZYGridLayout dateTitle,
      @NonNull ZYGridLayout dateTitleRight, @NonNull ZYGridLayout firstContainer,
      @NonNull ZYGridLayout goNext, @NonNull ZYGridLayout goPre, @NonNull ZYGridLayout goToday,
      @NonNull ZYGridLayout ji, @NonNull ZYGridLayout jishen, @NonNull ZYGridLayout secondContainer,
      @NonNull ZYGridLayout strYinli, @NonNull ZYGridLayout strYinliAll,
      @NonNull ZYGridLayout thirdContainer, @NonNull ZYGridLayout titleBaiji,
      @NonNull ZYGridLayout titleChongsha, @NonNull ZYGridLayout titleJishen,
      @NonNull ZYGridLayout titleWuxing, @NonNull ZYGridLayout titleXiongshen,
      @NonNull ZYGridLayout wuxing, @NonNull ZYGridLayout xiongshen, @NonNull ZYGridLayout yi) {
    this.rootView = rootView;
    this.baiji = baiji;
    this.calendarViewParent = calendarViewParent;
    this.chongsha = chongsha;
    this.dateTitle = dateTitle;
    this.dateTitleRight = dateTitleRight;
    this.firstContainer = firstContainer;
    this.goNext = goNext;
    this.goPre = goPre;
    this.goToday = goToday;
    this.ji = ji;
    this.jishen = jishen;
    this.secondContainer = secondContainer;
    this.strYinli = strYinli;
    this.strYinliAll = strYinliAll;
    this.thirdContainer = thirdContainer;
    this.titleBaiji = titleBaiji;
    this.titleChongsha = titleChongsha;
    this.titleJishen = titleJishen;
    this.titleWuxing = titleWuxing;
    this.titleXiongshen = titleXiongshen;
    this.wuxing = wuxing;
    this.xiongshen = xiongshen;
    this.yi = yi;
  }

  @Override
  @NonNull
  public ZYScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentCalendarCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentCalendarCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, rather than
    // the parent. That root is what bind needs to cast.
    View root = inflater.inflate(R.layout.hxr, parent, false);
    if (attachToParent) {
      // A true attachToParent flag needs a non-null parent, because addView is invoked on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentCalendarCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in declaration order, from baiji to yi. Each one stores its id in id
      // before searching, and the failure path relies on that id.
      id = R.id.h1a;
      ZYGridLayout baiji = ViewBindings.findChildViewById(rootView, id);
      if (baiji == null) {
        break missingId;
      }

      id = R.id.oem;
      ZYGridLayout calendarViewParent = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewParent == null) {
        break missingId;
      }

      id = R.id.xit;
      ZYGridLayout chongsha = ViewBindings.findChildViewById(rootView, id);
      if (chongsha == null) {
        break missingId;
      }

      id = R.id.qyf;
      ZYGridLayout dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.lks;
      ZYGridLayout dateTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleRight == null) {
        break missingId;
      }

      id = R.id.fmc;
      ZYGridLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.o_k;
      ZYGridLayout goNext = ViewBindings.findChildViewById(rootView, id);
      if (goNext == null) {
        break missingId;
      }

      id = R.id.kek;
      ZYGridLayout goPre = ViewBindings.findChildViewById(rootView, id);
      if (goPre == null) {
        break missingId;
      }

      id = R.id.w7o;
      ZYGridLayout goToday = ViewBindings.findChildViewById(rootView, id);
      if (goToday == null) {
        break missingId;
      }

      // As with every step, a null here jumps straight to the failure path, and none of the
      // remaining views, from jishen onward, are searched.
      id = R.id.oaa;
      ZYGridLayout ji = ViewBindings.findChildViewById(rootView, id);
      if (ji == null) {
        break missingId;
      }

      id = R.id.e5o;
      ZYGridLayout jishen = ViewBindings.findChildViewById(rootView, id);
      if (jishen == null) {
        break missingId;
      }

      id = R.id.zqg;
      ZYGridLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.dab;
      ZYGridLayout strYinli = ViewBindings.findChildViewById(rootView, id);
      if (strYinli == null) {
        break missingId;
      }

      id = R.id.ahq;
      ZYGridLayout strYinliAll = ViewBindings.findChildViewById(rootView, id);
      if (strYinliAll == null) {
        break missingId;
      }

      id = R.id.k6d;
      ZYGridLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.vvo;
      ZYGridLayout titleBaiji = ViewBindings.findChildViewById(rootView, id);
      if (titleBaiji == null) {
        break missingId;
      }

      id = R.id.c43;
      ZYGridLayout titleChongsha = ViewBindings.findChildViewById(rootView, id);
      if (titleChongsha == null) {
        break missingId;
      }

      id = R.id.d0h;
      ZYGridLayout titleJishen = ViewBindings.findChildViewById(rootView, id);
      if (titleJishen == null) {
        break missingId;
      }

      id = R.id.cje;
      ZYGridLayout titleWuxing = ViewBindings.findChildViewById(rootView, id);
      if (titleWuxing == null) {
        break missingId;
      }

      id = R.id.pdd;
      ZYGridLayout titleXiongshen = ViewBindings.findChildViewById(rootView, id);
      if (titleXiongshen == null) {
        break missingId;
      }

      id = R.id.mqx;
      ZYGridLayout wuxing = ViewBindings.findChildViewById(rootView, id);
      if (wuxing == null) {
        break missingId;
      }

      id = R.id.dc4;
      ZYGridLayout xiongshen = ViewBindings.findChildViewById(rootView, id);
      if (xiongshen == null) {
        break missingId;
      }

      id = R.id.yac;
      ZYGridLayout yi = ViewBindings.findChildViewById(rootView, id);
      if (yi == null) {
        break missingId;
      }

      // Reaching this return means all twenty-three lookups returned non-null views. The cast
      // still throws a ClassCastException if the root is not a ZYScrollView.
      return new CalendarFragmentCalendarCalendarBinding((ZYScrollView) rootView, baiji,
          calendarViewParent, chongsha, dateTitle, dateTitleRight, firstContainer, goNext, goPre,
          goToday, ji, jishen, secondContainer, strYinli, strYinliAll, thirdContainer, titleBaiji,
          titleChongsha, titleJishen, titleWuxing, titleXiongshen, wuxing, xiongshen, yi);
    }
    // id holds the last id assigned before the break, which is the first missing view. For
    // example, if all views up to titleWuxing are found and xiongshen is not, the message names
    // R.id.dc4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
