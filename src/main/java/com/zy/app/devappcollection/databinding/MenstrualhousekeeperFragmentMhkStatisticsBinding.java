/*
 * Holds typed references to a root ZYScrollView and twenty-one ZYGridLayout children of the layout
 * R.layout.rbe. Callers either use inflate, which builds the view tree from that layout and passes
 * it to bind, or call bind directly on a tree they already have. bind looks up each child by
 * resource id in a fixed order and constructs the binding only once every lookup has succeeded;
 * otherwise it throws, naming the first id that was absent. All fields are final, so one binding
 * stays tied to the single view tree it was built from.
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

public final class MenstrualhousekeeperFragmentMhkStatisticsBinding implements ViewBinding {
  /**
   * Kept private and typed as ZYScrollView so getRoot can return it without a cast; bind casts the
   * incoming view to this type, so a root of any other class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ZYScrollView rootView;

  /**
   * Every public field below holds a child found by bind; none is ever null, because bind throws
   * before the constructor runs if any lookup returns null.
   */
  @NonNull
  public final ZYGridLayout adContainer;

  @NonNull
  public final ZYGridLayout city;

  @NonNull
  public final ZYGridLayout comeGroupParent;

  @NonNull
  public final ZYGridLayout comeGroupTitle;

  @NonNull
  public final ZYGridLayout diaryContainerParent;

  @NonNull
  public final ZYGridLayout futureHint;

  @NonNull
  public final ZYGridLayout goGroupParent;

  @NonNull
  public final ZYGridLayout goGroupTitle;

  @NonNull
  public final ZYGridLayout info;

  @NonNull
  public final ZYGridLayout nextYear;

  @NonNull
  public final ZYGridLayout preYear;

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

  @NonNull
  public final ZYGridLayout title;

  @NonNull
  public final ZYGridLayout titleRight;

  @NonNull
  public final ZYGridLayout weatherContainer;

  @NonNull
  public final ZYGridLayout weatherViewParent;

  /**
   * Private, so instances come only from bind, which has already checked each argument; the
   * constructor stores the references and does no lookups of its own.
   */
  private MenstrualhousekeeperFragmentMhkStatisticsBinding(@NonNull ZYScrollView rootView,
      @NonNull ZYGridLayout adContainer, @NonNull ZYGridLayout city,
      @NonNull ZYGridLayout comeGroupParent, @NonNull ZYGridLayout comeGroupTitle,
      @NonNull ZYGridLayout diaryContainerParent, @NonNull ZYGridLayout futureHint,
      @NonNull ZYGridLayout goGroupParent, @NonNull ZYGridLayout goGroupTitle,
      @NonNull ZYGridLayout info, @NonNull ZYGridLayout nextYear, @NonNull ZYGridLayout preYear,
      @NonNull ZYGridLayout smartRefreshLayoutParent, @NonNull ZYGridLayout temp,
      @NonNull ZYGridLayout tip1Parent, @NonNull ZYGridLayout tip2Parent,
      @NonNull ZYGridLayout tip3Parent, @NonNull ZYGridLayout tip4Parent,
      @NonNull ZYGridLayout title, @NonNull ZYGridLayout titleRight,
      @NonNull ZYGridLayout weatherContainer, @NonNull ZYGridLayout weatherViewParent) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.city = city;
    this.comeGroupParent = comeGroupParent;
    this.comeGroupTitle = comeGroupTitle;
    this.diaryContainerParent = diaryContainerParent;
    this.futureHint = futureHint;
    this.goGroupParent = goGroupParent;
    this.goGroupTitle = goGroupTitle;
    this.info = info;
    this.nextYear = nextYear;
    this.preYear = preYear;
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
  }

  @Override
  @NonNull
  public ZYScrollView getRoot() {
    // Returns the same view object bind received, so the tree a caller displays is the one whose
    // children the fields point to.
    return rootView;
  }

  @NonNull
  public static MenstrualhousekeeperFragmentMhkStatisticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, so the root's layout params from the
    // XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenstrualhousekeeperFragmentMhkStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be built from it, but attachToRoot is
    // always false here; attaching, if requested, happens through the addView call below instead.
    View root = inflater.inflate(R.layout.rbe, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException after inflation has already taken place.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static MenstrualhousekeeperFragmentMhkStatisticsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block is the only failure path: each break skips the constructor call and jumps
    // past the block, with id still holding the id that was tried last.
    missingId: {
      id = R.id.hrj;
      ZYGridLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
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

      // This id and the one used for title come from butterknife.R rather than the app's own R, so
      // the layout must tag those two children with exactly those ids.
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

      // Reached only when all twenty-one lookups returned non-null; the cast of rootView is not
      // checked beforehand.
      return new MenstrualhousekeeperFragmentMhkStatisticsBinding((ZYScrollView) rootView,
          adContainer, city, comeGroupParent, comeGroupTitle, diaryContainerParent, futureHint,
          goGroupParent, goGroupTitle, info, nextYear, preYear, smartRefreshLayoutParent, temp,
          tip1Parent, tip2Parent, tip3Parent, tip4Parent, title, titleRight, weatherContainer,
          weatherViewParent);
    }
    // Example: if the third lookup fails, id still equals R.id.xcd, and getResourceName turns it
    // into its full resource name for the message; getResourceName itself throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
