/*
 * Binds a layout whose root is a ZYScrollView to its twenty ZYGridLayout children, giving each a
 * typed public final field. Inflation and binding are split. The inflate overloads only create,
 * and optionally attach, the view tree, while bind resolves the children by id from whatever root
 * it is given and checks each one. The private constructor is reached only after every lookup
 * succeeds, so a returned binding never holds a null view. When a child is missing, bind throws a
 * NullPointerException naming the first absent id in lookup order.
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
 * Each instance refers to one inflated tree. Calling bind again on the same root builds a new
 * object whose fields point at the same views.
 */
public final class ScanningFragmentScanningBinding implements ViewBinding {
  @NonNull
  private final ZYScrollView rootView;

  @NonNull
  public final ZYGridLayout bannerParent;

  @NonNull
  public final ZYGridLayout billBase;

  @NonNull
  public final ZYGridLayout billPrint;

  @NonNull
  public final ZYGridLayout billTax;

  @NonNull
  public final ZYGridLayout billTran;

  @NonNull
  public final ZYGridLayout cardBank;

  @NonNull
  public final ZYGridLayout cardBusiness;

  @NonNull
  public final ZYGridLayout cardContact;

  @NonNull
  public final ZYGridLayout cardDriverLicense;

  @NonNull
  public final ZYGridLayout cardDrivingLicense;

  @NonNull
  public final ZYGridLayout cardId;

  @NonNull
  public final ZYGridLayout cardPassport;

  @NonNull
  public final ZYGridLayout history;

  @NonNull
  public final ZYGridLayout homeBtsPrint;

  @NonNull
  public final ZYGridLayout homeBtsWriting;

  @NonNull
  public final ZYGridLayout homeStFileScanning;

  @NonNull
  public final ZYGridLayout homeStQrCode;

  @NonNull
  public final ZYGridLayout homeStQuestions;

  @NonNull
  public final ZYGridLayout homeStTranslation;

  @NonNull
  public final ZYGridLayout scanningTitle;

  /**
   * Takes twenty-one arguments: the root first, then the children in field order, exactly as bind
   * passes them. Adding a view means changing the fields, this signature, the assignments and the
   * call in bind together.
   */
  private ScanningFragmentScanningBinding(@NonNull ZYScrollView rootView,
      @NonNull ZYGridLayout bannerParent, @NonNull ZYGridLayout billBase,
      @NonNull ZYGridLayout billPrint, @NonNull ZYGridLayout billTax,
      @NonNull ZYGridLayout billTran, @NonNull ZYGridLayout cardBank,
      @NonNull ZYGridLayout cardBusiness, @NonNull ZYGridLayout cardContact,
      @NonNull ZYGridLayout cardDriverLicense, @NonNull ZYGridLayout cardDrivingLicense,
      @NonNull ZYGridLayout cardId, @NonNull ZYGridLayout cardPassport,
      @NonNull ZYGridLayout history, @NonNull ZYGridLayout homeBtsPrint,
      @NonNull ZYGridLayout homeBtsWriting, @NonNull ZYGridLayout homeStFileScanning,
      @NonNull ZYGridLayout homeStQrCode, @NonNull ZYGridLayout homeStQuestions,
      @NonNull ZYGridLayout homeStTranslation, @NonNull ZYGridLayout scanningTitle) {
    this.rootView = rootView;
    this.bannerParent = bannerParent;
    this.billBase = billBase;
    this.billPrint = billPrint;
    this.billTax = billTax;
    this.billTran = billTran;
    this.cardBank = cardBank;
    this.cardBusiness = cardBusiness;
    this.cardContact = cardContact;
    this.cardDriverLicense = cardDriverLicense;
    this.cardDrivingLicense = cardDrivingLicense;
    this.cardId = cardId;
    this.cardPassport = cardPassport;
    this.history = history;
    this.homeBtsPrint = homeBtsPrint;
    this.homeBtsWriting = homeBtsWriting;
    this.homeStFileScanning = homeStFileScanning;
    this.homeStQrCode = homeStQrCode;
    this.homeStQuestions = homeStQuestions;
    this.homeStTranslation = homeStTranslation;
    this.scanningTitle = scanningTitle;
  }

  @Override
  @NonNull
  public ZYScrollView getRoot() {
    // The ZYScrollView that bind cast from its argument; it may already be attached to a parent if
    // inflate was asked to attach it.
    return rootView;
  }

  @NonNull
  public static ScanningFragmentScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanningFragmentScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, whatever attachToParent says. The inflater uses parent
    // only for layout params, and attaching happens through addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.sbz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so if a child is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ScanningFragmentScanningBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view so that its id can be reported.
    int id;
    // Exiting through break skips the return. The code after the block then reads id, which still
    // holds the id of the lookup that returned null. Example: if only cardId is absent, ten
    // lookups succeed, the eleventh sets id to R.id.n92 and fails, and the nine lookups after it
    // never run.
    missingId: {
      id = R.id.aj_;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null rather than throwing when nothing matches.
      ZYGridLayout bannerParent = ViewBindings.findChildViewById(rootView, id);
      if (bannerParent == null) {
        break missingId;
      }

      id = R.id.n8x;
      ZYGridLayout billBase = ViewBindings.findChildViewById(rootView, id);
      if (billBase == null) {
        break missingId;
      }

      id = R.id.nw1;
      ZYGridLayout billPrint = ViewBindings.findChildViewById(rootView, id);
      if (billPrint == null) {
        break missingId;
      }

      id = R.id.k20;
      ZYGridLayout billTax = ViewBindings.findChildViewById(rootView, id);
      if (billTax == null) {
        break missingId;
      }

      id = R.id.xru;
      ZYGridLayout billTran = ViewBindings.findChildViewById(rootView, id);
      if (billTran == null) {
        break missingId;
      }

      id = R.id.k65;
      ZYGridLayout cardBank = ViewBindings.findChildViewById(rootView, id);
      if (cardBank == null) {
        break missingId;
      }

      id = R.id.vex;
      ZYGridLayout cardBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cardBusiness == null) {
        break missingId;
      }

      id = R.id.an1;
      ZYGridLayout cardContact = ViewBindings.findChildViewById(rootView, id);
      if (cardContact == null) {
        break missingId;
      }

      id = R.id.utd;
      ZYGridLayout cardDriverLicense = ViewBindings.findChildViewById(rootView, id);
      if (cardDriverLicense == null) {
        break missingId;
      }

      id = R.id.xng;
      ZYGridLayout cardDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (cardDrivingLicense == null) {
        break missingId;
      }

      id = R.id.n92;
      ZYGridLayout cardId = ViewBindings.findChildViewById(rootView, id);
      if (cardId == null) {
        break missingId;
      }

      id = R.id.kri;
      ZYGridLayout cardPassport = ViewBindings.findChildViewById(rootView, id);
      if (cardPassport == null) {
        break missingId;
      }

      // Lookup order follows field order, not screen position, and this order alone decides which
      // id a failure reports when several are missing.
      id = R.id.zcp;
      ZYGridLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.mo2;
      ZYGridLayout homeBtsPrint = ViewBindings.findChildViewById(rootView, id);
      if (homeBtsPrint == null) {
        break missingId;
      }

      id = R.id.crt;
      ZYGridLayout homeBtsWriting = ViewBindings.findChildViewById(rootView, id);
      if (homeBtsWriting == null) {
        break missingId;
      }

      id = R.id.dci;
      ZYGridLayout homeStFileScanning = ViewBindings.findChildViewById(rootView, id);
      if (homeStFileScanning == null) {
        break missingId;
      }

      id = R.id.oi6;
      ZYGridLayout homeStQrCode = ViewBindings.findChildViewById(rootView, id);
      if (homeStQrCode == null) {
        break missingId;
      }

      id = R.id.zmr;
      ZYGridLayout homeStQuestions = ViewBindings.findChildViewById(rootView, id);
      if (homeStQuestions == null) {
        break missingId;
      }

      id = R.id.j47;
      ZYGridLayout homeStTranslation = ViewBindings.findChildViewById(rootView, id);
      if (homeStTranslation == null) {
        break missingId;
      }

      id = R.id.h1d;
      ZYGridLayout scanningTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanningTitle == null) {
        break missingId;
      }

      // The cast is checked last, so a root that is not a ZYScrollView passes all twenty child
      // checks and then throws ClassCastException here.
      return new ScanningFragmentScanningBinding((ZYScrollView) rootView, bannerParent, billBase,
          billPrint, billTax, billTran, cardBank, cardBusiness, cardContact, cardDriverLicense,
          cardDrivingLicense, cardId, cardPassport, history, homeBtsPrint, homeBtsWriting,
          homeStFileScanning, homeStQrCode, homeStQuestions, homeStTranslation, scanningTitle);
    }
    // Reached only after a break. getResourceName turns the failing id into its package:type/entry
    // name, so the message identifies which of the twenty views was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that inflates this layout sees that
    // type rather than a resource error when the layout lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
