/*
 * Binds the layout R.layout.tue to twenty-one typed ZYGridLayout fields plus its root. inflate
 * builds the view tree and hands the root to bind. bind looks the children up one by one in
 * declaration order and stops at the first id it cannot find, throwing a NullPointerException that
 * names it; otherwise it passes all of them to the private constructor. Because every lookup must
 * succeed before construction, a returned binding never holds a null field, and since the fields
 * are final the views cannot be swapped later.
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
 * Callers read the views straight from the public fields; the binding holds no other state and
 * does no work after bind returns.
 */
public final class FragmentVoiceChangerBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which returns it as a ZYScrollView.
   */
  @NonNull
  private final ZYScrollView rootView;

  @NonNull
  public final ZYGridLayout finishRecorder;

  @NonNull
  public final ZYGridLayout iv1;

  @NonNull
  public final ZYGridLayout iv2;

  @NonNull
  public final ZYGridLayout iv3;

  @NonNull
  public final ZYGridLayout iv4;

  @NonNull
  public final ZYGridLayout iv5;

  @NonNull
  public final ZYGridLayout iv6;

  @NonNull
  public final ZYGridLayout ivLibrary;

  @NonNull
  public final ZYGridLayout ivRecorder;

  @NonNull
  public final ZYGridLayout ivSave;

  @NonNull
  public final ZYGridLayout nameEdit;

  @NonNull
  public final ZYGridLayout reRecord;

  @NonNull
  public final ZYGridLayout timer;

  @NonNull
  public final ZYGridLayout tvName;

  @NonNull
  public final ZYGridLayout tvRecording;

  @NonNull
  public final ZYGridLayout vDelete;

  @NonNull
  public final ZYGridLayout vProgress;

  @NonNull
  public final ZYGridLayout vSave;

  @NonNull
  public final ZYGridLayout vStart;

  @NonNull
  public final ZYGridLayout vWave;

  @NonNull
  public final ZYGridLayout voiceTime;

  /**
   * Only bind invokes this, with arguments in the same order as the lookups, finishRecorder first
   * and voiceTime last. iv1 to iv6 are each filled by their own separate id lookup, not by an
   * index.
   */
  private FragmentVoiceChangerBinding(@NonNull ZYScrollView rootView,
      @NonNull ZYGridLayout finishRecorder, @NonNull ZYGridLayout iv1, @NonNull ZYGridLayout iv2,
      @NonNull ZYGridLayout iv3, @NonNull ZYGridLayout iv4, @NonNull ZYGridLayout iv5,
      @NonNull ZYGridLayout iv6, @NonNull ZYGridLayout ivLibrary, @NonNull ZYGridLayout ivRecorder,
      @NonNull ZYGridLayout ivSave, @NonNull ZYGridLayout nameEdit, @NonNull ZYGridLayout reRecord,
      @NonNull ZYGridLayout timer, @NonNull ZYGridLayout tvName,
      @NonNull ZYGridLayout tvRecording, @NonNull ZYGridLayout vDelete,
      @NonNull ZYGridLayout vProgress, @NonNull ZYGridLayout vSave, @NonNull ZYGridLayout vStart,
      @NonNull ZYGridLayout vWave, @NonNull ZYGridLayout voiceTime) {
    this.rootView = rootView;
    this.finishRecorder = finishRecorder;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.ivLibrary = ivLibrary;
    this.ivRecorder = ivRecorder;
    this.ivSave = ivSave;
    this.nameEdit = nameEdit;
    this.reRecord = reRecord;
    this.timer = timer;
    this.tvName = tvName;
    this.tvRecording = tvRecording;
    this.vDelete = vDelete;
    this.vProgress = vProgress;
    this.vSave = vSave;
    this.vStart = vStart;
    this.vWave = vWave;
    this.voiceTime = voiceTime;
  }

  @Override
  @NonNull
  public ZYScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the caller must add getRoot to a
   * container.
   */
  @NonNull
  public static FragmentVoiceChangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, which
    // bind needs. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.tue, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout's hierarchy: each child is searched for by id beneath
   * it, and rootView itself is cast to ZYScrollView.
   */
  @NonNull
  public static FragmentVoiceChangerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // With twenty-one lookups, the order decides which id is reported. For instance, if the
      // first eleven views exist and reRecord does not, id is R.id.fxc at the break and the last
      // nine lookups are skipped.
      id = R.id.dai;
      ZYGridLayout finishRecorder = ViewBindings.findChildViewById(rootView, id);
      if (finishRecorder == null) {
        break missingId;
      }

      id = R.id.ma;
      ZYGridLayout iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.cvz;
      ZYGridLayout iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.f6l;
      ZYGridLayout iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.led;
      ZYGridLayout iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.fas;
      ZYGridLayout iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.nmv;
      ZYGridLayout iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.cx;
      ZYGridLayout ivLibrary = ViewBindings.findChildViewById(rootView, id);
      if (ivLibrary == null) {
        break missingId;
      }

      id = R.id.a_a;
      ZYGridLayout ivRecorder = ViewBindings.findChildViewById(rootView, id);
      if (ivRecorder == null) {
        break missingId;
      }

      id = R.id.klu;
      ZYGridLayout ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.f0h;
      ZYGridLayout nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.fxc;
      ZYGridLayout reRecord = ViewBindings.findChildViewById(rootView, id);
      if (reRecord == null) {
        break missingId;
      }

      id = R.id.dw0;
      ZYGridLayout timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.e3a;
      ZYGridLayout tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.nx6;
      ZYGridLayout tvRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvRecording == null) {
        break missingId;
      }

      id = R.id.rkv;
      ZYGridLayout vDelete = ViewBindings.findChildViewById(rootView, id);
      if (vDelete == null) {
        break missingId;
      }

      id = R.id.g6u;
      ZYGridLayout vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.f0g;
      ZYGridLayout vSave = ViewBindings.findChildViewById(rootView, id);
      if (vSave == null) {
        break missingId;
      }

      id = R.id.mn9;
      ZYGridLayout vStart = ViewBindings.findChildViewById(rootView, id);
      if (vStart == null) {
        break missingId;
      }

      id = R.id.aqf;
      ZYGridLayout vWave = ViewBindings.findChildViewById(rootView, id);
      if (vWave == null) {
        break missingId;
      }

      id = R.id.eat;
      ZYGridLayout voiceTime = ViewBindings.findChildViewById(rootView, id);
      if (voiceTime == null) {
        break missingId;
      }

      // A root that is not a ZYScrollView fails this cast with a ClassCastException, even when
      // every child was found.
      return new FragmentVoiceChangerBinding((ZYScrollView) rootView, finishRecorder, iv1, iv2,
          iv3, iv4, iv5, iv6, ivLibrary, ivRecorder, ivSave, nameEdit, reRecord, timer, tvName,
          tvRecording, vDelete, vProgress, vSave, vStart, vWave, voiceTime);
    }
    // Reached only by a break, so id still holds the first missing view's id, and the exception
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
