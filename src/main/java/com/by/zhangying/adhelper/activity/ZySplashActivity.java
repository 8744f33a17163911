/*
 * Base splash screen that holds app start-up behind a privacy agreement and then hands control to
 * the subclass's onInit. The first onStart calls checkAgreement, unless a wait dialog is pending.
 * It either shows the agreement dialog or goes straight to startRequest, based on getAgreementMode
 * and flags kept in PrefsStore2. Agreeing, or accepting base mode, saves the first-install flag
 * and calls startRequest. That method saves the current version code, requests remote config
 * through HttpManager and calls onInit when it finishes. Refusing closes the activity and ends the
 * process. The static flag caches are shared by every instance in the process.
 */
package com.by.zhangying.adhelper.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.by.zhangying.adhelper.AdHelper;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.callback.RequestCallback;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.by.zhangying.adhelper.https.HttpManager;
import com.by.zhangying.adhelper.view.CustomDialog;

import app.client.ClientManager;

import util.PrefsStore2;
import util.LogUtil;

/**
 * 启动页，主要用于处理隐私政策
 */
public abstract class ZySplashActivity extends AppCompatActivity {
  /**
   * Stays true until checkAgreement has been started once, either by onStart or by continueStart,
   * so the agreement flow runs only once per instance.
   */
  public boolean pendingStart = true;

  /**
   * Null until first read. After that it holds the first-install flag as it stood when first read
   * in this process, even after agree or agreeBaseMode writes false.
   */
  public static Boolean firstInstallStart = null;

  /**
   * Null until first read. After that it holds whether the stored version code differed from the
   * app's version at first read, even after startRequest overwrites the stored value.
   */
  public static Boolean anyInstallStart = null;

  public DialogCreator dialogCreator;

  public DialogDelegate agreementDelegate;

  public Dialog agreementDialog;

  public DialogDelegate baseModeDelegate;

  public Dialog baseModeDialog;

  /**
   * Set by showWaitDialog so that onStart does not start the agreement flow. continueStart then
   * starts it or clears this flag.
   */
  public volatile boolean waiting;

  public CustomDialog waitDialog;

  /**
   * Uptime in milliseconds and target of the last start seen by checkStartInterval, used to drop
   * repeats.
   */
  public long lastStartTime;

  public String lastStartTarget;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initWindow();
  }

  /**
   * 窗口的处理
   */
  public void initWindow() {
    // A resource id of 0 or less means no launcher background is set, so the decor view is left as
    // it is.
    if (RequestApplication.getLauncherBgResId() > 0) {
      getWindow().getDecorView().setBackgroundResource(
          RequestApplication.getLauncherBgResId());
    }
    overridePendingTransition(0, R.anim.request_fade_out_window);
    AdHelper.getInstance().initActivity(this);
    AdHelper.getInstance().registerActivity(this);
  }

  /**
   * 是否首次安装后启动，只在第一次调用时缓存结果
   */
  public static boolean checkFirstInstallStart() {
    // The first call fills the cache. Later calls skip the cache and read storage, so after agree
    // writes false this returns false while cachedFirstInstallStart still returns true.
    if (firstInstallStart == null) {
      firstInstallStart = PrefsStore2.getDefault()
          .getBoolean("sp_first_install_start", true);
      return firstInstallStart;
    } else {
      return PrefsStore2.getDefault()
          .getBoolean("sp_first_install_start", true);
    }
  }

  /**
   * 是否首次安装后启动，使用缓存结果
   */
  public static boolean cachedFirstInstallStart() {
    if (firstInstallStart == null) {
      firstInstallStart = PrefsStore2.getDefault()
          .getBoolean("sp_first_install_start", true);
      return firstInstallStart;
    } else {
      return firstInstallStart;
    }
  }

  /**
   * 记录的版本与当前版本是否不同，只在第一次调用时缓存结果
   */
  public static boolean checkAnyInstallStart() {
    // Example: stored 5 and current version 6 give true; stored 6 gives false. Only the first
    // result is cached, and later calls read storage again.
    if (anyInstallStart == null) {
      anyInstallStart = PrefsStore2.getDefault()
          .getInt("sp_any_install_start") == LogUtil.DeviceInfo.getAppVersionCode() ? false : true;
      return anyInstallStart;
    } else {
      return PrefsStore2.getDefault()
          .getInt("sp_any_install_start") == LogUtil.DeviceInfo.getAppVersionCode() ? false : true;
    }
  }

  /**
   * 记录的版本与当前版本是否不同，使用缓存结果
   */
  public static boolean cachedAnyInstallStart() {
    if (anyInstallStart == null) {
      anyInstallStart = PrefsStore2.getDefault()
          .getInt("sp_any_install_start") != LogUtil.DeviceInfo.getAppVersionCode();
      return anyInstallStart;
    } else {
      return anyInstallStart;
    }
  }

  /**
   * 开始初始化，由子类实现
   */
  public abstract void onInit();

  /**
   * Default returns null; public so a subclass can override it.
   */
  public AgreementConfig getAgreementConfig() {
    return null;
  }

  /**
   * 协议弹窗模式：0 首次安装时弹出，1 版本变化时弹出，其他不弹出
   */
  public int getAgreementMode() {
    return 0;
  }

  /**
   * 根据模式决定是否弹出协议弹窗
   */
  public void checkAgreement() {
    // Mode 0 asks on first install, mode 1 asks whenever the stored version differs, and any other
    // mode skips the dialog.
    switch (getAgreementMode()) {
      case 0:
        if (checkFirstInstallStart()) {
          showAgreementDialog();
        } else {
          startRequest();
        }
        break;
      case 1:
        if (checkAnyInstallStart()) {
          showAgreementDialog();
        } else {
          startRequest();
        }
        break;
      default:
        startRequest();
    }
    // In base mode, AD gets the existing creator, or else a new one that is not stored in
    // dialogCreator.
    if (AD.isBaseMode()) {
      AD.setDialogCreator(dialogCreator == null ? createDialogCreator() : dialogCreator);
    }
  }

  /**
   * 显示协议弹窗
   */
  public void showAgreementDialog() {
    if (dialogCreator == null) {
      dialogCreator = createDialogCreator();
    }
    // The delegate and its dialog are built once and reused. The listeners below are set again on
    // every call.
    if (agreementDelegate == null) {
      agreementDelegate = dialogCreator.create(this, false);
      agreementDialog = agreementDelegate.getDialog();
    }
    agreementDelegate.setOnAgreeListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        agreementDelegate.getDialog()
            .dismiss();
        agree();
      }
    });
    agreementDelegate.setOnDisagreeListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        agreementDelegate.getDialog()
            .dismiss();
        // In base mode a refusal offers the base-mode dialog instead of quitting.
        if (AD.isBaseMode()) {
          showBaseModeDialog();
        } else {
          disagree();
        }
      }
    });
    agreementDelegate.getDialog()
        .show();
    // The dialog is also registered with AD through addDialogHook.
    AD.addDialogHook(agreementDelegate.getDialog());
  }

  /**
   * The returned creator builds a dialog that cannot be cancelled by the back key or by touching
   * outside. Its text depends on isBaseMode.
   */
  public DialogCreator createDialogCreator() {
    return new DialogCreator() {
      @Override
      public DialogDelegate create(Context context, boolean isBaseMode) {
        DialogDelegate dialogDelegate = new DialogDelegate();
        getAgreementConfig();
        dialogDelegate.setDialog(new CustomDialog(context,
            DialogConfig.Builder().cancelable(false)
                .canceledOnTouchOutside(false)
                .layoutRes(R.layout.zy_dialog_agreement)
                .viewDelegate(new DialogConfig.DialogViewDelegate() {
                  @Override
                  public void onViewCreated(CustomDialog.DialogBridge bridge) {
                    TextView desc = (TextView) bridge.findViewById(R.id.tv_desc);
                    TextView sub = (TextView) bridge.findViewById(R.id.tv_sub);
                    View disagreeView = bridge.findViewById(R.id.iv_disagree);
                    View agreeView = bridge.findViewById(R.id.iv_agree);
                    if (isBaseMode) {
                      desc.setText(R.string.zy_dialog_agreement_base_desc);
                    } else {
                      desc.setText(R.string.zy_dialog_agreement_desc);
                    }
                    int clickableColor = ContextCompat.getColor(bridge.getDialog().getContext(),
                        R.color.zy_dialog_agreement_clickable);
                    LogUtil.TaskRunner.applyColor(clickableColor, desc);
                    if (sub != null) {
                      LogUtil.TaskRunner.applyColor(clickableColor, sub);
                    }
                    // The click handlers read the delegate's listeners when clicked, not when
                    // built, so listeners set after create() still take effect.
                    disagreeView.setOnClickListener(v -> {
                      if (dialogDelegate.getOnDisagreeListener() != null) {
                        dialogDelegate.getOnDisagreeListener().onClick(v);
                      }
                    });
                    agreeView.setOnClickListener(v -> {
                      if (dialogDelegate.getOnAgreeListener() != null) {
                        dialogDelegate.getOnAgreeListener().onClick(v);
                      }
                    });
                    // 向上最多查找三层滚动容器并限制其尺寸
                    int depth = 3;
                    // Only desc's parent and at most two more ancestors are checked. The first
                    // ScrollView or NestedScrollView found is size-limited, and the return ends
                    // the search.
                    ViewParent parent = desc.getParent();
                    while (depth-- > 0 && parent != null) {
                      if (parent instanceof ScrollView || parent instanceof NestedScrollView) {
                        LogUtil.ViewUtils.limit(ZySplashActivity.this, (View) parent,
                            0.6F, 0.35F, 0.6F, 0.45F);
                        return;
                      }
                      parent = parent.getParent();
                    }
                  }
                })
                .build()));
        return dialogDelegate;
      }
    };
  }

  /**
   * 显示基础模式协议弹窗
   */
  public void showBaseModeDialog() {
    // The agreement dialog may still be showing if this is called directly, so it is dismissed
    // before the base-mode dialog appears.
    if (agreementDelegate != null && agreementDelegate
        .getDialog() != null && agreementDelegate
        .getDialog()
        .isShowing()) {
      agreementDelegate
          .getDialog()
          .dismiss();
    }
    if (dialogCreator == null) {
      dialogCreator = createDialogCreator();
    }
    // Built once with isBaseMode true, so the base-mode description text is used. Later calls
    // reuse it.
    if (baseModeDelegate == null) {
      baseModeDelegate = dialogCreator.create(this, true);
      baseModeDialog = baseModeDelegate.getDialog();
    }
    baseModeDelegate.setOnDisagreeListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        baseModeDelegate.getDialog()
            .dismiss();
        disagree();
      }
    });
    baseModeDelegate.setOnAgreeListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        baseModeDelegate.getDialog()
            .dismiss();
        agreeBaseMode();
      }
    });
    baseModeDelegate.getDialog()
        .show();
  }

  /**
   * Full agreement: reports the code to ClientManager and closes whichever dialog is open. It
   * saves the first-install flag as false and turns base mode off before continuing start-up.
   */
  public void agree() {
    ClientManager.getInstance().sendPrivacy(2);
    if (agreementDelegate != null && agreementDelegate
        .getDialog() != null && agreementDelegate
        .getDialog()
        .isShowing()) {
      agreementDelegate
          .getDialog()
          .dismiss();
    }
    if (baseModeDelegate != null && baseModeDelegate
        .getDialog() != null && baseModeDelegate
        .getDialog()
        .isShowing()) {
      baseModeDelegate
          .getDialog()
          .dismiss();
    }
    PrefsStore2.getDefault()
        .putBoolean("sp_first_install_start", false);
    AD.setBaseMode(false);
    startRequest();
  }

  public void startRequest() {
    // The current version is saved before the check below, so cachedAnyInstallStart must give the
    // value cached before this write. If the cache is still empty here, it reads the value just
    // written and returns false.
    PrefsStore2.getDefault()
        .putInt("sp_any_install_start", LogUtil.DeviceInfo.getAppVersionCode());
    if (cachedAnyInstallStart()) {
      // When the version changed, the config request waits 500 ms. Otherwise it starts at once.
      // Both paths end in onInit.
      LogUtil.MainThread.postDelayed(() -> requestAndInit(), 500L);
    } else {
      HttpManager.getInstance()
          .requestConfig(new RequestCallback() {
            @Override
            public void onFinish() {
              ZySplashActivity.this.onInit();
            }
          });
    }
  }

  /**
   * Refusal closes both dialogs whether or not they are showing. It finishes the activity and ends
   * the process 300 ms later.
   */
  public void disagree() {
    ClientManager.getInstance().sendPrivacy(3);
    if (agreementDelegate != null && agreementDelegate
        .getDialog() != null) {
      agreementDelegate
          .getDialog()
          .dismiss();
    }
    if (baseModeDelegate != null && baseModeDelegate
        .getDialog() != null) {
      baseModeDelegate
          .getDialog()
          .dismiss();
    }
    finish();
    LogUtil.MainThread.postDelayed(() -> exitApp(), 300L);
  }

  /**
   * 退出
   */
  public static void exitApp() {
    // Releases AdHelper state before System.exit(0) ends the whole process.
    AdHelper.releaseAll();
    System.exit(0);
  }

  /**
   * 同意基础模式
   */
  public void agreeBaseMode() {
    // Same as agree, except that AD stays in base mode. The first-install flag is still saved, so
    // the dialog is not shown on the next launch.
    ClientManager.getInstance().sendPrivacy(4);
    if (agreementDelegate != null && agreementDelegate
        .getDialog() != null && agreementDelegate
        .getDialog()
        .isShowing()) {
      agreementDelegate
          .getDialog()
          .dismiss();
    }
    if (baseModeDelegate != null && baseModeDelegate
        .getDialog() != null && baseModeDelegate
        .getDialog()
        .isShowing()) {
      baseModeDelegate
          .getDialog()
          .dismiss();
    }
    PrefsStore2.getDefault()
        .putBoolean("sp_first_install_start", false);
    AD.setBaseMode(true);
    startRequest();
  }

  /**
   * Called after the 500 ms delay in startRequest; onInit runs only when the config request
   * reports finished.
   */
  private void requestAndInit() {
    HttpManager.getInstance()
        .requestConfig(new RequestCallback() {
          @Override
          public void onFinish() {
            ZySplashActivity.this.onInit();
          }
        });
  }

  /**
   * 同一目标在 500ms 内重复启动时返回 false
   */
  public boolean checkStartInterval(Intent intent) {
    // The target is the component class name, or the action if there is no component. An intent
    // with neither is always allowed and does not update the saved state.
    String flag = null;
    if (intent.getComponent() != null) {
      flag = intent.getComponent()
          .getClassName();
    } else if (intent.getAction() != null) {
      flag = intent.getAction();
    } else {
      return true;
    }
    // Example: same target at uptime 1000, then at 1300, gives 1000 >= 800, so it is blocked. At
    // 1600 it gives 1000 >= 1100, which is false, so it is allowed. Time is saved even when
    // blocked, so taps every 400 ms stay blocked.
    boolean allow = !(flag.equals(lastStartTarget) && lastStartTime >= SystemClock.uptimeMillis() - 500L);
    lastStartTarget = flag;
    lastStartTime = SystemClock.uptimeMillis();
    return allow;
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode,
      @Nullable Bundle options) {
    // Repeats rejected by checkStartInterval are dropped without an error.
    if (checkStartInterval(intent)) super.startActivityForResult(intent, requestCode, options);
  }

  /**
   * The back key does nothing here, so the user cannot leave while the agreement is pending.
   */
  @Override
  public void onBackPressed() {
    // 屏蔽返回键
  }

  @Override
  public void onRestart() {
    super.onRestart();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs the agreement flow only on the first start, and not while a wait dialog holds it. Later
    // onStart calls, such as after onRestart, do nothing.
    if (!waiting && pendingStart) {
      pendingStart = false;
      checkAgreement();
    }
  }

  /**
   * 根据返回的 intent_mode 处理同意结果
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode,
      @Nullable Intent data) {
    // Request code 600 with RESULT_OK is read as an agreement result. An intent_mode of 0 means
    // full agreement, 1 means base mode, and any other value is ignored.
    if (requestCode == 600 && resultCode == RESULT_OK) {
      switch (data.getIntExtra("intent_mode", -1)) {
        case 0:
          agree();
          break;
        case 1:
          agreeBaseMode();
          break;
      }
    }
  }

  public void showWaitDialog(String msg, View.OnClickListener listener) {
    // Only has an effect before the agreement flow has started. It replaces any wait dialog
    // already open.
    if (pendingStart) {
      waiting = true;
      if (waitDialog != null) {
        waitDialog.dismiss();
        waitDialog = null;
      }
      waitDialog = new CustomDialog(this,
          DialogConfig.Builder().layoutWithAllIds(
                  R.layout.zy_dialog_wait, -1, R.id.tv_msg, -1, R.id.tv_disconnect)
              .msgText(msg)
              .dialogEvent(new CustomDialog.OnDialogEvent() {
                @Override
                public void onEvent(View view, int code) {
                  // Event code 0 closes the dialog and then calls the caller's listener.
                  if (code == 0) {
                    waitDialog.dismiss();
                    waitDialog = null;
                    listener.onClick(view);
                  }
                }
              })
              .build());
      waitDialog.show();
    }
  }

  /**
   * Lets a start held by showWaitDialog go on. If nothing is held, it only clears waiting so that
   * onStart is no longer blocked.
   */
  public void continueStart() {
    if (waiting && pendingStart) {
      if (waitDialog != null) {
        waitDialog.dismiss();
        waitDialog = null;
      }
      pendingStart = false;
      checkAgreement();
    } else {
      waiting = false;
    }
  }

  public class AgreementConfig {
  }

  /**
   * Factory for agreement dialogs. The flag picks the base-mode text.
   */
  public abstract class DialogCreator {
    public abstract DialogDelegate create(Context context, boolean isBaseMode);
  }

  /**
   * Holds one dialog and its agree and disagree listeners. The dialog's buttons look up these
   * listeners when clicked.
   */
  public class DialogDelegate {
    public Dialog dialog;

    public View.OnClickListener onAgreeListener;

    public View.OnClickListener onDisagreeListener;

    public Dialog getDialog() {
      return dialog;
    }

    public void setDialog(Dialog dialog) {
      this.dialog = dialog;
    }

    public void setOnAgreeListener(View.OnClickListener listener) {
      onAgreeListener = listener;
    }

    public void setOnDisagreeListener(View.OnClickListener listener) {
      onDisagreeListener = listener;
    }

    public View.OnClickListener getOnAgreeListener() {
      return onAgreeListener;
    }

    public View.OnClickListener getOnDisagreeListener() {
      return onDisagreeListener;
    }
  }
}
