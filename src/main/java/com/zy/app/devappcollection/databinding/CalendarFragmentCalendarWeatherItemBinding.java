/*
 * Binds a ZYScrollView-rooted layout to nineteen ZYGridLayout children, so callers reach each
 * child through a final field instead of repeated lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * root straight to bind. bind looks up every child by resource ID in a fixed order. It builds the
 * binding only when all are found and otherwise throws with the name of the first ID not found.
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

public final class CalendarFragmentCalendarWeatherItemBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot so the ViewBinding contract
   * returns the concrete ZYScrollView type.
   */
  @NonNull
  private final ZYScrollView rootView;

  /**
   * First of nineteen child references, each set once by bind from its own resource ID and never
   * reassigned; all are non-null because bind refuses to build the binding when any lookup fails.
   */
  @NonNull
  public final ZYGridLayout descChuanyi;

  @NonNull
  public final ZYGridLayout descDaisan;

  @NonNull
  public final ZYGridLayout descDiaoyu;

  @NonNull
  public final ZYGridLayout descGanmao;

  @NonNull
  public final ZYGridLayout descGuomin;

  @NonNull
  public final ZYGridLayout descKongtiao;

  @NonNull
  public final ZYGridLayout descShushidu;

  @NonNull
  public final ZYGridLayout descXiche;

  @NonNull
  public final ZYGridLayout descYundong;

  @NonNull
  public final ZYGridLayout descZiwaixian;

  @NonNull
  public final ZYGridLayout indicatorParent;

  @NonNull
  public final ZYGridLayout placeToolbar;

  @NonNull
  public final ZYGridLayout titleAdd;

  @NonNull
  public final ZYGridLayout titleBgImg;

  @NonNull
  public final ZYGridLayout titleCity;

  @NonNull
  public final ZYGridLayout titleDate;

  @NonNull
  public final ZYGridLayout titleDesc;

  @NonNull
  public final ZYGridLayout titleWeather;

  @NonNull
  public final ZYGridLayout zzWeatherViewParent;

  /**
   * Private so that bind is the only way in, since bind is the one place that checks every child
   * was found before they are stored here.
   */
  private CalendarFragmentCalendarWeatherItemBinding(@NonNull ZYScrollView rootView,
      @NonNull ZYGridLayout descChuanyi, @NonNull ZYGridLayout descDaisan,
      @NonNull ZYGridLayout descDiaoyu, @NonNull ZYGridLayout descGanmao,
      @NonNull ZYGridLayout descGuomin, @NonNull ZYGridLayout descKongtiao,
      @NonNull ZYGridLayout descShushidu, @NonNull ZYGridLayout descXiche,
      @NonNull ZYGridLayout descYundong, @NonNull ZYGridLayout descZiwaixian,
      @NonNull ZYGridLayout indicatorParent, @NonNull ZYGridLayout placeToolbar,
      @NonNull ZYGridLayout titleAdd, @NonNull ZYGridLayout titleBgImg,
      @NonNull ZYGridLayout titleCity, @NonNull ZYGridLayout titleDate,
      @NonNull ZYGridLayout titleDesc, @NonNull ZYGridLayout titleWeather,
      @NonNull ZYGridLayout zzWeatherViewParent) {
    this.rootView = rootView;
    this.descChuanyi = descChuanyi;
    this.descDaisan = descDaisan;
    this.descDiaoyu = descDiaoyu;
    this.descGanmao = descGanmao;
    this.descGuomin = descGuomin;
    this.descKongtiao = descKongtiao;
    this.descShushidu = descShushidu;
    this.descXiche = descXiche;
    this.descYundong = descYundong;
    this.descZiwaixian = descZiwaixian;
    this.indicatorParent = indicatorParent;
    this.placeToolbar = placeToolbar;
    this.titleAdd = titleAdd;
    this.titleBgImg = titleBgImg;
    this.titleCity = titleCity;
    this.titleDate = titleDate;
    this.titleDesc = titleDesc;
    this.titleWeather = titleWeather;
    this.zzWeatherViewParent = zzWeatherViewParent;
  }

  /**
   * Returns the same root view that bind received, already cast to ZYScrollView, with no further
   * lookup.
   */
  @Override
  @NonNull
  public ZYScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static CalendarFragmentCalendarWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentCalendarWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is always this
    // layout's own root, which bind and its cast expect; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.i1w, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, as long as it holds all nineteen IDs and is a ZYScrollView;
   * a root of another type fails at the cast with a ClassCastException.
   */
  @NonNull
  public static CalendarFragmentCalendarWeatherItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID whose view was not found.
    int id;
    // Any failed lookup jumps past the return to the error path below; the local String later
    // named missingId does not clash with this label because labels have their own namespace.
    missingId: {
      id = R.id.a5y;
      ZYGridLayout descChuanyi = ViewBindings.findChildViewById(rootView, id);
      if (descChuanyi == null) {
        break missingId;
      }

      id = R.id.jsj;
      ZYGridLayout descDaisan = ViewBindings.findChildViewById(rootView, id);
      if (descDaisan == null) {
        break missingId;
      }

      id = R.id.fmi;
      ZYGridLayout descDiaoyu = ViewBindings.findChildViewById(rootView, id);
      if (descDiaoyu == null) {
        break missingId;
      }

      id = R.id.c5q;
      ZYGridLayout descGanmao = ViewBindings.findChildViewById(rootView, id);
      if (descGanmao == null) {
        break missingId;
      }

      id = R.id.tjh;
      ZYGridLayout descGuomin = ViewBindings.findChildViewById(rootView, id);
      if (descGuomin == null) {
        break missingId;
      }

      id = R.id.ijr;
      ZYGridLayout descKongtiao = ViewBindings.findChildViewById(rootView, id);
      if (descKongtiao == null) {
        break missingId;
      }

      id = R.id.plq;
      ZYGridLayout descShushidu = ViewBindings.findChildViewById(rootView, id);
      if (descShushidu == null) {
        break missingId;
      }

      id = R.id.rzl;
      ZYGridLayout descXiche = ViewBindings.findChildViewById(rootView, id);
      if (descXiche == null) {
        break missingId;
      }

      id = R.id.m2j;
      ZYGridLayout descYundong = ViewBindings.findChildViewById(rootView, id);
      if (descYundong == null) {
        break missingId;
      }

      id = R.id.rdz;
      ZYGridLayout descZiwaixian = ViewBindings.findChildViewById(rootView, id);
      if (descZiwaixian == null) {
        break missingId;
      }

      id = R.id.kkt;
      ZYGridLayout indicatorParent = ViewBindings.findChildViewById(rootView, id);
      if (indicatorParent == null) {
        break missingId;
      }

      id = R.id.coy;
      ZYGridLayout placeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (placeToolbar == null) {
        break missingId;
      }

      id = R.id.p_7;
      ZYGridLayout titleAdd = ViewBindings.findChildViewById(rootView, id);
      if (titleAdd == null) {
        break missingId;
      }

      id = R.id.o8n;
      ZYGridLayout titleBgImg = ViewBindings.findChildViewById(rootView, id);
      if (titleBgImg == null) {
        break missingId;
      }

      id = R.id.k9_;
      ZYGridLayout titleCity = ViewBindings.findChildViewById(rootView, id);
      if (titleCity == null) {
        break missingId;
      }

      id = R.id.cwi;
      ZYGridLayout titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.jfm;
      ZYGridLayout titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.v49;
      ZYGridLayout titleWeather = ViewBindings.findChildViewById(rootView, id);
      if (titleWeather == null) {
        break missingId;
      }

      id = R.id.pf6;
      ZYGridLayout zzWeatherViewParent = ViewBindings.findChildViewById(rootView, id);
      if (zzWeatherViewParent == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null, so every constructor argument
      // meets its NonNull mark.
      return new CalendarFragmentCalendarWeatherItemBinding((ZYScrollView) rootView, descChuanyi,
          descDaisan, descDiaoyu, descGanmao, descGuomin, descKongtiao, descShushidu, descXiche,
          descYundong, descZiwaixian, indicatorParent, placeToolbar, titleAdd, titleBgImg,
          titleCity, titleDate, titleDesc, titleWeather, zzWeatherViewParent);
    }
    // If the first two lookups succeed and the third returns null, id still holds R.id.fmi and the
    // message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
