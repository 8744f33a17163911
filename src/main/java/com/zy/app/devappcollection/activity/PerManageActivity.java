/*
 * Shows a permission and privacy management list whose look comes from a PageConfig passed as the
 * "bean" extra, with built-in defaults when it is absent. onCreate applies that config to the
 * status bar, title, back icon and background. onResume reaches into the inherited adapter by
 * reflection and wraps its item click listener, so items with manager code 20 update the
 * personalized-ad state while other items still reach the original listener. The withdraw action
 * opens a reused confirmation dialog that hands off to the current LogoutAction, and showPage
 * opens a reused agreement-update dialog. The static logoutAction can be replaced, but a handler
 * set on the adhelper PerManageActivity takes precedence.
 */
package com.zy.app.devappcollection.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ReflectUtils;
import com.by.zhangying.adhelper.activity.PerManageActivity.PerManageHandler;
import com.by.zhangying.adhelper.activity.impl.IZyPerManagerActivity;
import com.by.zhangying.adhelper.adapter.ZyPerManagerAdapter;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.by.zhangying.adhelper.config.PageConfig;
import com.by.zhangying.adhelper.config.PerManagerBean;
import com.by.zhangying.adhelper.helper.LoadingDialogHelper;
import com.by.zhangying.adhelper.https.cb.BooleanCallback;
import com.by.zhangying.adhelper.view.CustomDialog;
import com.jiaozhkosdyi.pj.R;

import ads.GdtInitManager;
import ads.TtAdInitializer;

import account.UserManager;

import java.lang.reflect.Field;
import java.util.List;

import listener.ZyClickListener;

import util.ErrorReporter;
import util.LogUtil;
import util.PermissionUtils;

public class PerManageActivity extends IZyPerManagerActivity {
    /**
     * Both static fields point to the same anonymous instance, which relies only on the interface
     * defaults. Reassigning logoutAction changes logout behaviour, while defaultLogoutAction keeps
     * the original instance.
     */
    public static LogoutAction logoutAction = PerManageActivity.defaultLogoutAction = new LogoutAction() {
    };
    public PageConfig pageConfig;
    public LinearLayout backgroundLayout;
    public FrameLayout statusBarLayout;
    public ImageView backImage;
    public TextView titleView;
    public RecyclerView recyclerView;
    public CustomDialog logoutDialog;
    public static LogoutAction defaultLogoutAction;
    /**
     * Holds the adapter's own listener from before the wrap, so the wrapper can delegate to it.
     */
    private ZyClickListener originalClickListener;
    /**
     * Holds the wrapper installed on the last resume. onResume compares against it so a second
     * resume does not record the wrapper as the original.
     */
    private ZyClickListener installedClickListener;

    /** The handler set through the library's builder (SettingFragment's) wins over this page's own. */
    public static PerManageHandler getLogoutAction() {
        PerManageHandler handler = com.by.zhangying.adhelper.activity.PerManageActivity.getHandler();
        // This is a reference comparison. This page's logoutAction applies only while the adhelper
        // class still holds its default handler instance.
        return handler == com.by.zhangying.adhelper.activity.PerManageActivity.getDefaultHandler() ? logoutAction : handler;
    }

    public static CustomDialog getLogoutDialog(PerManageActivity activity) {
        return activity.logoutDialog;
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void onTitleClick(View view) {
        AD.tryOpenDeveloper(true);

    }

    public static boolean onTitleLongClick(View view) {

        return AD.tryOpenDeveloper(false);
    }

    public final void showLogoutDialog() {
        // The dialog is built only once. The message is picked from the login state at the first
        // show, so later login changes do not update its text.
        if (logoutDialog == null) {
            pageConfig.getDialogConfig().setMsgStrRes(getLogoutAction().isLoggedIn() ? R.string.hh1 : R.string.q46);
            logoutDialog = new CustomDialog(this, pageConfig.getDialogConfig());
            logoutDialog.setOnDialogEvent(new CustomDialog.OnDialogEvent() {
                @Override
                public void onEvent(View view,int event) {
                    // Event 1 closes the dialog and then runs logout. Event 0 only closes it. Any
                    // other value leaves the dialog open.
                    switch (event) {
                        case 1:
                            PerManageActivity.getLogoutDialog(PerManageActivity.this).cancel();
                            PerManageActivity.getLogoutAction().logout(PerManageActivity.this);
                            break;
                        case 0:
                            PerManageActivity.getLogoutDialog(PerManageActivity.this).cancel();
                            break;
                    }
                }
            });
        }
        logoutDialog.show();
    }

    @Override
    public ItemInjector createFilter() {
        // Filters out items whose manager code is 3 or 4; for example, an item with manager 4
        // gives false. Null items and every other code are inserted.
        return new ItemInjector() {
            @Override
            public boolean shouldInsert(int position, PerManagerBean item) {
                if (item != null) {
                    int manager = item.getManager();
                    if (manager == 3 || manager == 4) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra may be missing or not a PageConfig. A missing extra yields null, and the
        // default PerManage build is used instead.
        pageConfig = (PageConfig) getIntent().getSerializableExtra("bean");
        if (pageConfig == null) {
            pageConfig = PageConfig.PerManage().build();
        }
        // showLogoutDialog calls getDialogConfig().setMsgStrRes without a null check, so a dialog
        // config must exist before that point.
        if (pageConfig.getDialogConfig() == null) {
            pageConfig.setDialogConfig(DialogConfig.Withdraw().build());
        }
        // Window features must be requested before setContentView; Android rejects the request
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.q2p);
        // An unset (EMPTY) status bar color falls back to R.color.g66.
        LogUtil.NetworkUtils.setStatusBar(this, pageConfig.getStatusBarColor() != PageConfig.EMPTY ? pageConfig.getStatusBarColor() : ContextCompat.getColor(this, R.color.g66), pageConfig.isFullScreen(), false, true, true);
        statusBarLayout = findViewById(R.id.rf_);
        backImage = findViewById(R.id.d88);
        titleView = findViewById(butterknife.R.id.title);
        backgroundLayout = findViewById(R.id.lb3);
        recyclerView = findViewById(R.id.gji);
        // The color wins over the image. If both are unset, the background stays as laid out.
        if (pageConfig.getStatusBarColor() != PageConfig.EMPTY) {
            statusBarLayout.setBackgroundColor(pageConfig.getStatusBarColor());
        } else if (pageConfig.getStatusBarImgRes() > 0) {
            statusBarLayout.setBackgroundResource(pageConfig.getStatusBarImgRes());
        }
        // A string resource id takes precedence over a plain title string. With neither set, the
        // layout's title stays.
        if (pageConfig.getTitleStrRes() > 0) {
            titleView.setText(pageConfig.getTitleStrRes());
        } else if (!TextUtils.isEmpty(pageConfig.getTitleStr())) {
            titleView.setText(pageConfig.getTitleStr());
        }
        if (pageConfig.getTitleColor() != PageConfig.EMPTY) {
            titleView.setTextColor(pageConfig.getTitleColor());
        }
        if (pageConfig.getBackImgRes() > 0) {
            backImage.setImageResource(pageConfig.getBackImgRes());
        }
        if (pageConfig.getBgImgRes() > 0) {
            backgroundLayout.setBackgroundResource(pageConfig.getBgImgRes());
        }
        if (pageConfig.isFullScreen()) {
            // 只有全屏时才设置了padding
            statusBarLayout.setPadding(0, (int) LogUtil.ScreenUtils.getStatusBarHeight(), 0, 0);
        }
        // A title tap calls AD.tryOpenDeveloper(true). A long press returns the result of
        // AD.tryOpenDeveloper(false) as its consumed flag.
        backImage.setOnClickListener(this::onBackClick);
        titleView.setOnClickListener(PerManageActivity::onTitleClick);
        titleView.setOnLongClickListener(PerManageActivity::onTitleLongClick);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the private "adapter" field of IZyPerManagerActivity and then the adapter's
        // "mOnItemClickListener". If either field is not found, or access fails, the exception is
        // swallowed and the original click handling stays in place.
        try {
            // 替换adapter中的点击监听
            Field itemClickListenerField = IZyPerManagerActivity.class.getDeclaredField("adapter");
            itemClickListenerField.setAccessible(true);
            ZyPerManagerAdapter adapter = (ZyPerManagerAdapter) itemClickListenerField.get(this);
            Field onItemClickListener = ZyPerManagerAdapter.class.getDeclaredField("mOnItemClickListener");
            onItemClickListener.setAccessible(true);
            ZyClickListener current = (ZyClickListener) onItemClickListener.get(adapter);
            // If the field still holds the wrapper from an earlier resume, the saved original is
            // kept. Recording the wrapper here would make the new wrapper call an older wrapper.
            if (current != installedClickListener) {
                originalClickListener = current;
            }
            // Copied into a local variable so the anonymous wrapper keeps the original listener
            // even if the field changes later.
            ZyClickListener clickListener = originalClickListener;
            // Reads the adapter's mList through ReflectUtils so the wrapper can look up the
            // manager code of the tapped row.
            List<PerManagerBean> list = (List<PerManagerBean>) ReflectUtils.reflect(adapter).field("mList").get();
            onItemClickListener.set(adapter, installedClickListener = new ZyClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The style index is position + 1, capped at 4: position 0 gives 1, position 2
                    // gives 3, position 7 gives 4. A true result consumes the click.
                    if (AD.updateStyle(Math.min(position + 1, 4))) {
                        return;
                    }
                    // Only rows with manager code 20 get the personalization handling; every other
                    // row goes to the original listener.
                    if (list.get(position).getManager() != 20) {
                        clickListener.onItemClick(position);
                        return;
                    }
                    // The flag is true when PermissionUtils reports "zy.permission.ZY_AD_PERSONAL"
                    // as not granted. The same value is passed to GdtInitManager (behind flag
                    // checks with 1), to TtAdInitializer (behind flag checks with 2) and to
                    // AD.setPersonalPermission.
                    boolean personal = !PermissionUtils.isGranted("zy.permission.ZY_AD_PERSONAL");
                    if (AD.isDealEnabled()) {
                        if (AD.isFlagSetC(1) && AD.hasFlagB(1)) {
                            GdtInitManager.updatePersonalizedState(personal);
                        }
                    }
                    if (AD.isAlwaysTrue()) {
                        if (AD.isFlagSetC(2) && AD.hasFlagB(2)) {
                            TtAdInitializer.updateConfig(personal);
                        }
                    }
                    AD.setPersonalPermission(personal);
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException ignore) {
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Built lazily in showPage and reused on later calls.
     */
    public CustomDialog fbUpdateDialog;

    public static CustomDialog getFbUpdateDialog(PerManageActivity activity) {
        return activity.fbUpdateDialog;
    }

    public static void confirmFbUpdate(PerManageActivity activity) {
        activity.reload();
    }

    public static void cancelFbUpdate(PerManageActivity activity) {
        activity.reloadPage();
    }

    @Override
    public void showPage(int width) {
        // The dialog is built once and reused. Confirm calls reload (accepts the new agreements), and
        // cancel calls reloadPage, as in the library copy.
        if (fbUpdateDialog == null) {
            fbUpdateDialog = new CustomDialog(this, DialogConfig.FBUpdate().build());
            fbUpdateDialog.setOnDialogEvent(new CustomDialog.OnDialogEvent() {
                @Override
                public void onEvent(View view,int event) {
                    switch (event) {
                        case 1:
                            PerManageActivity.getFbUpdateDialog(PerManageActivity.this).cancel();
                            confirmFbUpdate(PerManageActivity.this);
                            break;
                        case 0:
                            PerManageActivity.getFbUpdateDialog(PerManageActivity.this).cancel();
                            cancelFbUpdate(PerManageActivity.this);
                            break;
                    }
                }
            });
        }
        fbUpdateDialog.show();
    }

    @Override
    public void onWithdrawClick() {
        showLogoutDialog();
    }

    /**
     * When the user is logged in, logout shows a password dialog, and the account is cleared only
     * after the server check passes. When not logged in, it clears all data and returns to the
     * launch activity at once.
     */
    public interface LogoutAction extends PerManageHandler {
        default void logout(Context context) {
            if (isLoggedIn()) {
                CustomDialog dialog = new CustomDialog(context, DialogConfig.Logout().build());
                dialog.setOnDialogEvent((view,event) -> onLogoutDialogEvent(dialog, context, view, event));
                dialog.show();
            } else {
                RequestApplication.getRequestApplication().clearAllData();
                RequestApplication.goLaunchActivity();
            }
        }

        /**
         * The default reads the stored login flag through UserManager. Implementations may
         * override it, and showLogoutDialog also uses it to pick the message.
         */
        default boolean isLoggedIn() {
            return UserManager.getInstance().hasLoginFlag();
        }

        /**
         * The entered password is read from the clicked view's tag. A blank value shows a toast
         * and returns, so the dialog stays open for another try.
         */
        private void onLogoutDialogEvent(CustomDialog dialog, Context context, View view, int event) {
            switch (event) {
                case 1:
                    // 点击登出按钮
                    String password = (String) view.getTag();
                    if (LogUtil.isBlank(password)) {
                        LogUtil.showFormattedToast(R.string.x5a);
                        return;
                    }
                    // Only the md5 result from LogUtil.IdGenerator is passed to
                    // UserManager.requestInfo, not the typed text.
                    String pwd = LogUtil.IdGenerator.md5(password);
                    LoadingDialogHelper.getInstance().showByResId(context, R.string.v5k);
                    // On success, the dialog and loading indicator close, and then the data is
                    // cleared and the launch activity opened. On a business error, only the
                    // loading indicator closes and the error is reported, so the user can retry in
                    // the same dialog.
                    UserManager.requestInfo(pwd, new BooleanCallback() {
                        @Override
                        public void onSuccess(Boolean result) {
                            dialog.cancel();
                            LoadingDialogHelper.getInstance().dismissAfterMinTime();
                            LogUtil.showFormattedToast(R.string.e6q);
                            RequestApplication.getRequestApplication().clearAllData();
                            RequestApplication.goLaunchActivity();
                        }

                        @Override
                        public void onBusinessError(int errorCode, Throwable e) {
                            LoadingDialogHelper.getInstance().dismissAfterMinTime();
                            ErrorReporter.reportWithResId(errorCode, e, R.string.ymi);
                        }
                    });
                    break;
                case 0:
                    // 点击取消按钮
                    dialog.cancel();
                    break;
            }
        }
    }

}
