/*
 * Shows a personal-data management page styled from a PageConfig read from the intent, with a
 * withdraw dialog whose confirm action logs the user out. Logout and login checks go through a
 * static, swappable PerManageHandler shared by every instance. PerManageBuilder sets that handler
 * and a config, then opens the page only from inside the privacy-dialog callback. getRecyclerView,
 * showPage and onWithdrawClick override the base class, and both dialogs are built on first use
 * and then reused for the life of the activity.
 */
package com.by.zhangying.adhelper.activity;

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

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.activity.impl.IZyPerManagerActivity;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.by.zhangying.adhelper.config.PageConfig;
import com.by.zhangying.adhelper.view.CustomDialog;

import account.UserManager;
import util.LogUtil;

public class PerManageActivity extends IZyPerManagerActivity {

    /**
     * Both hooks have default bodies, so an empty anonymous implementation keeps the stock
     * behaviour.
     */
    public interface PerManageHandler {

        /**
         * Clears all data held by RequestApplication before going back to the launch activity; the
         * context argument is not read.
         */
        default void logout(Context context) {
            RequestApplication.getRequestApplication().clearAllData();
            RequestApplication.goLaunchActivity();
        }

        default boolean isLoggedIn() {
            return UserManager.getInstance().hasLoginFlag();
        }
    }

    // the current handler starts out as the default one
    public static PerManageHandler defaultHandler, handler = defaultHandler = new PerManageHandler() {};

    /**
     * The handler is static, so it is shared by every instance and outlives any single page.
     */
    public static PerManageHandler getHandler() {
        return handler;
    }

    /**
     * Stores the argument as given, null included; only PerManageBuilder.setHandler swaps a null
     * for the default handler.
     */
    public static PerManageHandler setHandler(PerManageHandler handler) {
        PerManageActivity.handler = handler;
        return handler;
    }

    public static PerManageHandler getDefaultHandler() {
        return defaultHandler;
    }


    public PageConfig config;
    /**
     * views
     */
    public FrameLayout holder;
    public LinearLayout container;
    public ImageView backButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public CustomDialog withdrawDialog, fbUpdateDialog;

    public static PerManageBuilder newBuilder() {
        return new PerManageBuilder();
    }

    public static PerManageBuilder createBuilder() {
        return newBuilder();
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * A tap passes true and a long press passes false to AD.tryOpenDeveloper. The long-press
     * result is returned, so Android treats the press as consumed only when it is true.
     */
    public static void onTitleClicked(View v) {
        AD.tryOpenDeveloper(true);
    }

    public static boolean onTitleLongClicked(View v) {
        return AD.tryOpenDeveloper(false);
    }

    /**
     * Static accessors that the dialog callbacks use to reach this activity's dialogs and reload
     * methods.
     */
    public static CustomDialog getFbUpdateDialog(PerManageActivity activity) {
        return activity.fbUpdateDialog;
    }

    /**
     * Cancel on the update dialog calls the inherited reloadPage, and confirm calls the inherited
     * reload.
     */
    public static void onFbUpdateCancel(PerManageActivity activity) {
        activity.reloadPage();
    }

    public static void onFbUpdateConfirm(PerManageActivity activity) {
        activity.reload();
    }

    public static CustomDialog getWithdrawDialog(PerManageActivity activity) {
        return activity.withdrawDialog;
    }

    /**
     * The dialog is built on the first call only, so its message reflects the login state at that
     * moment. Later calls reshow the same dialog even if the user has since logged in or out.
     * Index 0 only cancels; index 1 cancels and then asks the current handler to log out.
     */
    public final void showWithdrawDialog() {
        if (withdrawDialog == null) {
            // The message is written into the config's shared dialog config before the dialog is
            // built from it.
            config.getDialogConfig().setMsgStrRes(
                    handler.isLoggedIn() ? R.string.per_withdraw_desc_logout : R.string.per_withdraw_desc
            );
            withdrawDialog = new CustomDialog(this, config.getDialogConfig());
            withdrawDialog.setOnDialogEvent((v, index) -> {
                switch (index) {
                    case 0:
                        getWithdrawDialog(this).cancel();
                        break;
                    case 1:
                        getWithdrawDialog(this).cancel();
                        // getHandler is read at click time, so a handler set after the dialog was
                        // built is still the one used.
                        getHandler().logout(PerManageActivity.this);
                        break;
                }
            });
        }
        withdrawDialog.show();
    }

      /*
    ------------------launch------------------
     */


    public static class PerManageBuilder {

        /**
         * Passed to AD.openPrivacyPage on launch; it stays null if setConfig is never called.
         */
        public PageConfig config;

        public PerManageBuilder setConfig(PageConfig config) {
            this.config = config;
            return this;
        }

        /**
         * A null handler is replaced by the default, which resets any custom handler. Because the
         * field is static, the change applies to every page opened afterwards.
         */
        public PerManageBuilder setHandler(PerManageHandler handler) {
            if (handler == null) {
                handler = getDefaultHandler();
            }
            PerManageActivity.setHandler(handler);
            return this;
        }

        /**
         * launch is passed to AD.showPrivacyDialogNoContext as a callback, so the page opens only
         * if and when that call runs it.
         */
        public void start(final Context activity) {
            AD.showPrivacyDialogNoContext(() -> launch(activity));
        }

        private void launch(Context activity) {
            AD.openPrivacyPage(activity, config);
        }
    }


    //-----------------------super implements-----------------------//

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config arrives as a Serializable extra under "bean". Without one, the PerManage
        // preset is used, and a missing dialog config gets the Withdraw preset.
        config = (PageConfig) getIntent().getSerializableExtra("bean");
        if (config == null) {
            config = PageConfig.PerManage().build();
        }
        if (config.getDialogConfig() == null) {
            config.setDialogConfig(DialogConfig.Withdraw().build());
        }
        // Android requires window features to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zy_activity_per_manage_2);
        // An unset (EMPTY) status bar color is replaced by the layout's default color.
        LogUtil.StatusBarUtils.setStatusBarStyle(this,
                config.getStatusBarColor() != PageConfig.EMPTY ? config.getStatusBarColor() : ContextCompat.getColor(this, R.color.per_manage_statbar_bg),
                config.isFullScreen(),
                false,
                true,
                true);
        /*
          views
         */
        holder = findViewById(R.id.holder);
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        container = findViewById(R.id.container);
        recyclerView = findViewById(R.id.recycler_view);

        //config views
        if (config.getStatusBarColor() != PageConfig.EMPTY) {
            // A set status-bar color takes priority over a background image, and an image id
            // counts only when it is greater than 0.
            holder.setBackgroundColor(config.getStatusBarColor());
        } else if (config.getStatusBarImgRes() > 0) {
            holder.setBackgroundResource(config.getStatusBarImgRes());
        }
        // A title resource greater than 0 takes priority over the title string; if neither is set,
        // the layout's own text stays.
        if (config.getTitleStrRes() > 0) {
            titleView.setText(config.getTitleStrRes());
        } else if (!TextUtils.isEmpty(config.getTitleStr())) {
            titleView.setText(config.getTitleStr());
        }
        if (config.getTitleColor() != PageConfig.EMPTY) {
            titleView.setTextColor(config.getTitleColor());
        }
        if (config.getBackImgRes() > 0) {
            backButton.setImageResource(config.getBackImgRes());
        }
        if (config.getBgImgRes() > 0) {
            container.setBackgroundResource(config.getBgImgRes());
        }
        // In full-screen mode the holder is padded down by the status-bar height so its content is
        // not drawn under the status bar.
        if (config.isFullScreen()) {
            holder.setPadding(0, (int) LogUtil.ScreenUtils.getStatusBarHeight(), 0, 0);
        }

        //register click
        backButton.setOnClickListener(this::onBackClicked);
        titleView.setOnClickListener(PerManageActivity::onTitleClicked);
        titleView.setOnLongClickListener(PerManageActivity::onTitleLongClicked);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void showPage(int pageCode) {
        // pageCode is not read, so every call shows the same update dialog, built once and reused.
        // Index 0 cancels and then calls reloadPage; index 1 cancels and then calls reload.
        if (fbUpdateDialog == null) {
            fbUpdateDialog = new CustomDialog(this, DialogConfig.FBUpdate().build());
            fbUpdateDialog.setOnDialogEvent((v, index) -> {
                switch (index) {
                    case 0:
                        getFbUpdateDialog(this).cancel();
                        onFbUpdateCancel(this);
                        break;
                    case 1:
                        getFbUpdateDialog(this).cancel();
                        onFbUpdateConfirm(this);
                        break;
                }
            });
        }
        fbUpdateDialog.show();
    }

    @Override
    public void onWithdrawClick() {
        // A withdraw request opens the lazily built withdraw dialog.
        showWithdrawDialog();
    }
}
