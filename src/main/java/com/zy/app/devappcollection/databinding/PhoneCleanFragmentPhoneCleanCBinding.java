/*
 * Binds the layout R.layout.dds to a root ZYScrollView and twenty-six ZYGridLayout children,
 * exposed as public final fields. inflate builds the tree and, if asked, adds it to a parent
 * before delegating to bind; bind can also be called on a tree inflated elsewhere. bind resolves
 * each id in declaration order and stops at the first lookup that returns null, so an instance
 * exists only when every child was found. The fields are set once in the private constructor and
 * refer only to the tree passed to bind.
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

public final class PhoneCleanFragmentPhoneCleanCBinding implements ViewBinding {
  /**
   * The root is stored as ZYScrollView because bind casts to that type; getRoot hands back this
   * exact object.
   */
  @NonNull
  private final ZYScrollView rootView;

  /**
   * Each child field is assigned once from a successful lookup in bind; callers may rely on it
   * being non-null for the binding's whole life.
   */
  @NonNull
  public final ZYGridLayout glCleanBg;

  @NonNull
  public final ZYGridLayout glPackage;

  @NonNull
  public final ZYGridLayout glQq;

  @NonNull
  public final ZYGridLayout glToolBatteryCooling;

  @NonNull
  public final ZYGridLayout glToolBatteryRepair;

  @NonNull
  public final ZYGridLayout glToolFlashlight;

  @NonNull
  public final ZYGridLayout glToolWifiSpeed;

  @NonNull
  public final ZYGridLayout glWeChat;

  /**
   * The lookups for these fields run in the same order as the declarations, so when several
   * children are absent, the error names the earliest one in this list.
   */
  @NonNull
  public final ZYGridLayout imClean;

  @NonNull
  public final ZYGridLayout imCleanCun;

  @NonNull
  public final ZYGridLayout imCleanThin;

  @NonNull
  public final ZYGridLayout imFileClean;

  @NonNull
  public final ZYGridLayout imImageThin;

  @NonNull
  public final ZYGridLayout imQqThin;

  @NonNull
  public final ZYGridLayout imSpeed;

  @NonNull
  public final ZYGridLayout imThin;

  @NonNull
  public final ZYGridLayout imVideoThin;

  @NonNull
  public final ZYGridLayout imWeChatThin;

  @NonNull
  public final ZYGridLayout tvImageThin;

  @NonNull
  public final ZYGridLayout tvRatio;

  @NonNull
  public final ZYGridLayout tvThinResidue;

  @NonNull
  public final ZYGridLayout tvToolHour;

  @NonNull
  public final ZYGridLayout tvToolMinute;

  @NonNull
  public final ZYGridLayout tvToolResidueBattery;

  @NonNull
  public final ZYGridLayout tvVideoThin;

  @NonNull
  public final ZYGridLayout tvYzData;

  /**
   * Takes the root plus all twenty-six children in declaration order; keeping this parameter order
   * in step with the call in bind matters, because every argument has the same type and a swap
   * would compile without error.
   */
  private PhoneCleanFragmentPhoneCleanCBinding(@NonNull ZYScrollView rootView,
      @NonNull ZYGridLayout glCleanBg, @NonNull ZYGridLayout glPackage, @NonNull ZYGridLayout glQq,
      @NonNull ZYGridLayout glToolBatteryCooling, @NonNull ZYGridLayout glToolBatteryRepair,
      @NonNull ZYGridLayout glToolFlashlight, @NonNull ZYGridLayout glToolWifiSpeed,
      @NonNull ZYGridLayout glWeChat, @NonNull ZYGridLayout imClean,
      @NonNull ZYGridLayout imCleanCun, @NonNull ZYGridLayout imCleanThin,
      @NonNull ZYGridLayout imFileClean, @NonNull ZYGridLayout imImageThin,
      @NonNull ZYGridLayout imQqThin, @NonNull ZYGridLayout imSpeed, @NonNull ZYGridLayout imThin,
      @NonNull ZYGridLayout imVideoThin, @NonNull ZYGridLayout imWeChatThin,
      @NonNull ZYGridLayout tvImageThin, @NonNull ZYGridLayout tvRatio,
      @NonNull ZYGridLayout tvThinResidue, @NonNull ZYGridLayout tvToolHour,
      @NonNull ZYGridLayout tvToolMinute, @NonNull ZYGridLayout tvToolResidueBattery,
      @NonNull ZYGridLayout tvVideoThin, @NonNull ZYGridLayout tvYzData) {
    this.rootView = rootView;
    this.glCleanBg = glCleanBg;
    this.glPackage = glPackage;
    this.glQq = glQq;
    this.glToolBatteryCooling = glToolBatteryCooling;
    this.glToolBatteryRepair = glToolBatteryRepair;
    this.glToolFlashlight = glToolFlashlight;
    this.glToolWifiSpeed = glToolWifiSpeed;
    this.glWeChat = glWeChat;
    this.imClean = imClean;
    this.imCleanCun = imCleanCun;
    this.imCleanThin = imCleanThin;
    this.imFileClean = imFileClean;
    this.imImageThin = imImageThin;
    this.imQqThin = imQqThin;
    this.imSpeed = imSpeed;
    this.imThin = imThin;
    this.imVideoThin = imVideoThin;
    this.imWeChatThin = imWeChatThin;
    this.tvImageThin = tvImageThin;
    this.tvRatio = tvRatio;
    this.tvThinResidue = tvThinResidue;
    this.tvToolHour = tvToolHour;
    this.tvToolMinute = tvToolMinute;
    this.tvToolResidueBattery = tvToolResidueBattery;
    this.tvVideoThin = tvVideoThin;
    this.tvYzData = tvYzData;
  }

  @Override
  @NonNull
  public ZYScrollView getRoot() {
    // No lookup happens here; the root was fixed at construction, so repeated calls return the
    // same view.
    return rootView;
  }

  @NonNull
  public static PhoneCleanFragmentPhoneCleanCBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToParent false;
    // the result is a detached tree that the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCleanFragmentPhoneCleanCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so inflate returns the layout's
    // own root rather than the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.dds, parent, false);
    if (attachToParent) {
      // Precondition: a non-null parent is required whenever attachToParent is true, since addView
      // is called on it directly.
      parent.addView(root);
    }
    // Runs after the optional attach, so a missing child causes an exception even though the root
    // may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static PhoneCleanFragmentPhoneCleanCBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labelled block skips the return and reaches the error path below; id is
    // reassigned before every lookup so it always names the view that failed.
    missingId: {
      id = R.id.pcd;
      ZYGridLayout glCleanBg = ViewBindings.findChildViewById(rootView, id);
      if (glCleanBg == null) {
        break missingId;
      }

      id = R.id.zvo;
      ZYGridLayout glPackage = ViewBindings.findChildViewById(rootView, id);
      if (glPackage == null) {
        break missingId;
      }

      id = R.id.l6a;
      ZYGridLayout glQq = ViewBindings.findChildViewById(rootView, id);
      if (glQq == null) {
        break missingId;
      }

      id = R.id.oon;
      ZYGridLayout glToolBatteryCooling = ViewBindings.findChildViewById(rootView, id);
      if (glToolBatteryCooling == null) {
        break missingId;
      }

      id = R.id.g4l;
      ZYGridLayout glToolBatteryRepair = ViewBindings.findChildViewById(rootView, id);
      if (glToolBatteryRepair == null) {
        break missingId;
      }

      id = R.id.r9u;
      ZYGridLayout glToolFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (glToolFlashlight == null) {
        break missingId;
      }

      id = R.id.gic;
      ZYGridLayout glToolWifiSpeed = ViewBindings.findChildViewById(rootView, id);
      if (glToolWifiSpeed == null) {
        break missingId;
      }

      id = R.id.i3i;
      ZYGridLayout glWeChat = ViewBindings.findChildViewById(rootView, id);
      if (glWeChat == null) {
        break missingId;
      }

      id = R.id.aza;
      ZYGridLayout imClean = ViewBindings.findChildViewById(rootView, id);
      if (imClean == null) {
        break missingId;
      }

      id = R.id.zi9;
      ZYGridLayout imCleanCun = ViewBindings.findChildViewById(rootView, id);
      if (imCleanCun == null) {
        break missingId;
      }

      id = R.id.k1_;
      ZYGridLayout imCleanThin = ViewBindings.findChildViewById(rootView, id);
      if (imCleanThin == null) {
        break missingId;
      }

      id = R.id.x99;
      ZYGridLayout imFileClean = ViewBindings.findChildViewById(rootView, id);
      if (imFileClean == null) {
        break missingId;
      }

      id = R.id.xcj;
      ZYGridLayout imImageThin = ViewBindings.findChildViewById(rootView, id);
      if (imImageThin == null) {
        break missingId;
      }

      id = R.id.b3q;
      ZYGridLayout imQqThin = ViewBindings.findChildViewById(rootView, id);
      if (imQqThin == null) {
        break missingId;
      }

      id = R.id.o5s;
      ZYGridLayout imSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imSpeed == null) {
        break missingId;
      }

      id = R.id.vnh;
      ZYGridLayout imThin = ViewBindings.findChildViewById(rootView, id);
      if (imThin == null) {
        break missingId;
      }

      id = R.id.o96;
      ZYGridLayout imVideoThin = ViewBindings.findChildViewById(rootView, id);
      if (imVideoThin == null) {
        break missingId;
      }

      id = R.id.cne;
      ZYGridLayout imWeChatThin = ViewBindings.findChildViewById(rootView, id);
      if (imWeChatThin == null) {
        break missingId;
      }

      id = R.id.fyl;
      ZYGridLayout tvImageThin = ViewBindings.findChildViewById(rootView, id);
      if (tvImageThin == null) {
        break missingId;
      }

      id = R.id.nlc;
      ZYGridLayout tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.cm9;
      ZYGridLayout tvThinResidue = ViewBindings.findChildViewById(rootView, id);
      if (tvThinResidue == null) {
        break missingId;
      }

      id = R.id.xzh;
      ZYGridLayout tvToolHour = ViewBindings.findChildViewById(rootView, id);
      if (tvToolHour == null) {
        break missingId;
      }

      id = R.id.jkd;
      ZYGridLayout tvToolMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvToolMinute == null) {
        break missingId;
      }

      id = R.id.xrg;
      ZYGridLayout tvToolResidueBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvToolResidueBattery == null) {
        break missingId;
      }

      id = R.id.e6o;
      ZYGridLayout tvVideoThin = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoThin == null) {
        break missingId;
      }

      // Last lookup: if it succeeds, every field is known to be non-null and control falls through
      // to the return below.
      id = R.id.q9m;
      ZYGridLayout tvYzData = ViewBindings.findChildViewById(rootView, id);
      if (tvYzData == null) {
        break missingId;
      }

      // rootView is cast to ZYScrollView only at this point, so a root of a different class throws
      // a ClassCastException here, after all child lookups have passed.
      return new PhoneCleanFragmentPhoneCleanCBinding((ZYScrollView) rootView, glCleanBg, glPackage,
          glQq, glToolBatteryCooling, glToolBatteryRepair, glToolFlashlight, glToolWifiSpeed,
          glWeChat, imClean, imCleanCun, imCleanThin, imFileClean, imImageThin, imQqThin, imSpeed,
          imThin, imVideoThin, imWeChatThin, tvImageThin, tvRatio, tvThinResidue, tvToolHour,
          tvToolMinute, tvToolResidueBattery, tvVideoThin, tvYzData);
    }
    // Example: if only tvRatio is absent, the loop breaks with id equal to R.id.nlc, and the
    // message reports that id's full resource name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
