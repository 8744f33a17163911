/*
 * Shows a list of PermissionBean items styled from a PageConfig, with an empty view for when there
 * are no items. The items travel through a static list: start shows the privacy dialog, its
 * callback runs loadPermissions to fill the list and open the page, and getPermissionItems hands
 * that same list to the base class. Clicking an item of permission type 1 requests the permission,
 * or opens its settings once it is granted. Any other type first asks in a confirmation dialog and
 * then opens the item's settings.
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
import com.by.zhangying.adhelper.activity.impl.IZyPermissionListActivity;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.by.zhangying.adhelper.config.PageConfig;
import com.by.zhangying.adhelper.config.PermissionBean;
import com.by.zhangying.adhelper.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import util.LogUtil;
import util.PermissionUtils;

public class PermissionListActivity extends IZyPermissionListActivity {

    /**
     * The list is static and shared across instances. It stays null until the first
     * loadPermissions call and is refilled on every later call.
     */
    public static List<PermissionBean> permissionList;

    public PageConfig config;

    public FrameLayout holder;
    public LinearLayout emptyLayout;
    public TextView emptyTextView;
    public ImageView emptyImageView;
    public ImageView backButton;
    public TextView titleView;
    public FrameLayout container;
    public RecyclerView recyclerView;

    /**
     * Set at the end of onCreate; when true, each click builds the dialog message from the clicked
     * item's title.
     */
    public boolean needsDialogMessage;

    private void onBackClicked(View v) {
        finish();
    }

      /*
     ------------------launch------------------
     */

    public static void loadPermissions(List<PermissionBean> lst, Context context, PageConfig config) {
        // The list is cleared in place rather than replaced, so one object is kept across
        // launches. A null or empty lst leaves it empty, and the page is still opened.
        if (permissionList == null) {
            permissionList = new ArrayList<>();
        }
        permissionList.clear();
        if (LogUtil.allNotNull(lst)) {
            if (!lst.isEmpty()) {
                permissionList.addAll(lst);
            }
        }
        AD.openThirdPage(context, config);
    }

    public static void start(final Context context, final PageConfig config, final List<PermissionBean> lst) {
        // loadPermissions runs as the callback of AD.showPrivacyDialogNoContext, so the list is
        // filled and the page opened only when that call invokes it.
        AD.showPrivacyDialogNoContext(() -> loadPermissions(lst, context, config));
    }

    //-----------------------super implements-----------------------//

    @Override
    public List<PermissionBean> getPermissionItems() {
        // Returns the static list, so an instance shows the items from the latest loadPermissions
        // call, or null if that method never ran.
        return permissionList;
    }

    @Override
    public View getEmptyView() {
        return emptyLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onPermissionClicked(PermissionBean bean) {
        // Type 1 skips the dialog; every other type asks for confirmation first.
        if (bean.getPermissionType() != 1) {
            // The message is rewritten on every click, so it always names the item just clicked:
            // prefix text, then the item's title, then postfix text.
            if (needsDialogMessage) {
                config.getDialogConfig().setMsgStr(
                        getString(R.string.permission_dialog_msg_prefix)
                                + bean.getTitle()
                                + getString(R.string.permission_dialog_msg_postfix)
                );
            }
            // A new dialog is created for each click. Index 0 dismisses it; index 1 dismisses it
            // and then opens the item's settings through doRequestPermission.
            CustomDialog dialog = new CustomDialog(this, config.getDialogConfig());
            dialog.setOnDialogEvent(new CustomDialog.OnDialogEvent() {
                @Override
                public void onEvent(View v, int index) {
                    switch (index) {
                        case 0:
                            dialog.dismiss();
                            break;
                        case 1:
                            dialog.dismiss();
                            doRequestPermission(PermissionListActivity.this, bean);
                            break;
                    }
                }
            });
            dialog.show();
        } else {
            // If the permission is not yet granted it is requested; if it is already granted, its
            // settings are opened instead.
            if (!PermissionUtils.isGranted(bean.getPermission())) {
                PermissionUtils.request(bean.getPermission());
            } else {
                PermissionUtils.openSettings(bean.getPermission());
            }
        }
    }

    /**
     * Delegates to the inherited openPermissionSettings.
     */
    public static void doRequestPermission(PermissionListActivity activity, PermissionBean bean) {
        activity.openPermissionSettings(bean);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config comes from the "bean" extra; without one, a PageBuilder default is used.
        config = (PageConfig) getIntent().getSerializableExtra("bean");
        if (config == null) {
            config = new PageConfig.PageBuilder().build();
        }
        // Android requires window features to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_permission_list);
        LogUtil.StatusBarUtils.setStatusBarStyle(this,
                config.getStatusBarColor() != PageConfig.EMPTY ? config.getStatusBarColor() : ContextCompat.getColor(this, R.color.per_manage_statbar_bg),
                config.isFullScreen(),
                false,
                true,
                true);
        holder = findViewById(R.id.holder);
        backButton = findViewById(R.id.back);
        emptyTextView = findViewById(R.id.empty_txt);
        emptyImageView = findViewById(R.id.empty_img);
        emptyLayout = findViewById(R.id.empty_layout);
        recyclerView = findViewById(R.id.recycler_view);
        titleView = findViewById(R.id.title);
        container = findViewById(R.id.container);
        // The fallback dialog config sets only the title and button texts through the builder.
        if (config.getDialogConfig() == null) {
            config.setDialogConfig(new DialogConfig.DialogBuilder()
                            .titleTextRes(R.string.permission_dialog_title)
                            .okTextRes(R.string.permission_dialog_ok)
                            .cancelTextRes(R.string.permission_dialog_cancel)
                            .build()
            );
        }

        //config views
        if (config.getStatusBarColor() != PageConfig.EMPTY) {
            // A set status-bar color takes priority over an image, and an image id counts only
            // when it is greater than 0.
            holder.setBackgroundColor(config.getStatusBarColor());
        } else if (config.getStatusBarImgRes() > 0) {
            holder.setBackgroundResource(config.getStatusBarImgRes());
        }
        // On this page only a negative resource id counts as unset: it falls through to the
        // string, or leaves the view as the layout drew it.
        if (config.getTitleStrRes() >= 0) {
            titleView.setText(config.getTitleStrRes());
        } else if (!TextUtils.isEmpty(config.getTitleStr())) {
            titleView.setText(config.getTitleStr());
        }
        if (config.getTitleColor() != PageConfig.EMPTY) {
            titleView.setTextColor(config.getTitleColor());
        }
        if (config.getBackImgRes() >= 0) {
            backButton.setImageResource(config.getBackImgRes());
        }
        if (config.getBgImgRes() >= 0) {
            container.setBackgroundResource(config.getBgImgRes());
        }
        if (config.isFullScreen()) {
            holder.setPadding(0, (int) LogUtil.ScreenUtils.getStatusBarHeight(), 0, 0);
        }
        // The empty text uses the resource first, then the config string, and finally the built-in
        // permission_list_empty text.
        if (config.getEmptyStrRes() >= 0) {
            emptyTextView.setText(config.getEmptyStrRes());
        } else if (!TextUtils.isEmpty(config.getEmptyStr())) {
            emptyTextView.setText(config.getEmptyStr());
        } else {
            emptyTextView.setText(R.string.permission_list_empty);
        }
        if (config.getEmptyColor() != PageConfig.EMPTY) {
            emptyTextView.setTextColor(config.getEmptyColor());
        }
        if (config.getEmptyImgRes() >= 0) {
            emptyImageView.setImageResource(config.getEmptyImgRes());
        }

        //register click
        backButton.setOnClickListener(this::onBackClicked);
        // Computed after any default dialog config is installed, so it describes the config
        // actually in use. It is true only when the message resource is 0 or less and the message
        // string is empty.
        needsDialogMessage = config.getDialogConfig().getMsgStrRes() <= 0
                && TextUtils.isEmpty(config.getDialogConfig().getMsgStr());
    }

}
