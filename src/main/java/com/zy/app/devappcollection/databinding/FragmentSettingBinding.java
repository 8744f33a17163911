/*
 * Binds the layout R.layout.rvb to typed fields. inflate builds the view tree and passes its root
 * to bind. bind looks up eight ZYGridLayout children by id in a fixed order and gives them, with
 * the root, to the private constructor. bind either returns a binding with every field set or
 * throws a NullPointerException naming the first id that was not found, so no field is null on a
 * returned instance.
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

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ZYScrollView. bind casts the passed view to this
   * type, so the layout's root must be one.
   */
  @NonNull
  private final ZYScrollView rootView;

  @NonNull
  public final ZYGridLayout feedback;

  @NonNull
  public final ZYGridLayout perManage;

  @NonNull
  public final ZYGridLayout permissionManage;

  @NonNull
  public final ZYGridLayout setChangePwd;

  @NonNull
  public final ZYGridLayout version;

  @NonNull
  public final ZYGridLayout zyPersonalInformation;

  @NonNull
  public final ZYGridLayout zyShare;

  @NonNull
  public final ZYGridLayout zyShareList;

  /**
   * Called only from bind after all eight lookups succeed. The parameter order follows the lookup
   * order, feedback first and zyShareList last.
   */
  private FragmentSettingBinding(@NonNull ZYScrollView rootView, @NonNull ZYGridLayout feedback,
      @NonNull ZYGridLayout perManage, @NonNull ZYGridLayout permissionManage,
      @NonNull ZYGridLayout setChangePwd, @NonNull ZYGridLayout version,
      @NonNull ZYGridLayout zyPersonalInformation, @NonNull ZYGridLayout zyShare,
      @NonNull ZYGridLayout zyShareList) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.perManage = perManage;
    this.permissionManage = permissionManage;
    this.setChangePwd = setChangePwd;
    this.version = version;
    this.zyPersonalInformation = zyPersonalInformation;
    this.zyShare = zyShare;
    this.zyShareList = zyShareList;
  }

  @Override
  @NonNull
  public ZYScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the caller attaches getRoot where it
   * is needed.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. The parent, when
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.rvb, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // If, say, feedback and perManage are found but permissionManage is not, the block exits
      // with id equal to R.id.tjk and the later five lookups never run.
      id = R.id.crg;
      ZYGridLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.d7m;
      ZYGridLayout perManage = ViewBindings.findChildViewById(rootView, id);
      if (perManage == null) {
        break missingId;
      }

      id = R.id.tjk;
      ZYGridLayout permissionManage = ViewBindings.findChildViewById(rootView, id);
      if (permissionManage == null) {
        break missingId;
      }

      id = R.id.apk;
      ZYGridLayout setChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (setChangePwd == null) {
        break missingId;
      }

      id = R.id.lg1;
      ZYGridLayout version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.fu4;
      ZYGridLayout zyPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (zyPersonalInformation == null) {
        break missingId;
      }

      id = R.id.s1u;
      ZYGridLayout zyShare = ViewBindings.findChildViewById(rootView, id);
      if (zyShare == null) {
        break missingId;
      }

      id = R.id.b8o;
      ZYGridLayout zyShareList = ViewBindings.findChildViewById(rootView, id);
      if (zyShareList == null) {
        break missingId;
      }

      return new FragmentSettingBinding((ZYScrollView) rootView, feedback, perManage,
          permissionManage, setChangePwd, version, zyPersonalInformation, zyShare, zyShareList);
    }
    // Only a break reaches this line, so id is the first missing view's id and the message reports
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
