/*
 * Settings screen that connects each settings row to its target: the permission list, feedback,
 * account management, password setup or confirmation, the agreement and ad pages, and sharing.
 * Listeners are attached in initAdapter. Rows looked up by id are bound only when the inflated
 * layout contains them. Permissions are collected through the static addPermission into one list
 * shared by every instance, and that list is handed to the permission list page. The account page
 * gets a custom logout handler: when a visible schedule or memory-day tab holds stored records, a
 * dialog records the user's choice in App.sDelData before app data is cleared and the launch
 * screen is opened.
 */
package com.zy.app.devappcollection.fragment;

import app.util.UiUtils;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.activity.PerManageActivity;
import com.by.zhangying.adhelper.activity.PermissionListActivity;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.by.zhangying.adhelper.config.PageConfig;
import com.by.zhangying.adhelper.config.PermissionBean;
import com.by.zhangying.adhelper.helper.TabsHelper;
import com.by.zhangying.adhelper.https.entity.Tabs;
import com.by.zhangying.adhelper.view.CustomDialog;
import com.jiaozhkosdyi.pj.R;
import com.zy.app.devappcollection.App;
import com.zy.app.devappcollection.activity.ConfirmPwdActivity;
import com.zy.app.devappcollection.activity.FeedbackActivity;
import com.zy.app.devappcollection.activity.PwdActivity;
import com.zy.app.devappcollection.activity.ShareActivity;
import com.zy.app.devappcollection.base.BaseFragment;
import com.zy.app.devappcollection.databinding.FragmentSettingBinding;
import com.zy.app.view.ZYGridLayout;
import com.zy.temporalplanning.db.DbMemoryDayController;
import com.zy.temporalplanning.db.DbScheduleController;
import com.zy.temporalplanning.util.Constants;
import com.zy.temporalplanning.util.SharedPreUtils;

import account.FeedbackManager;
import cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

import presenter.AccountPresenter;

import util.ScreenUtils;

public class SettingFragment extends BaseFragment<FragmentSettingBinding> {
    /**
     * Filled only through addPermission and shared by every instance. It stays null until the
     * first addPermission call.
     */
    public static List<PermissionBean> permissionList;

    /**
     * 权限管理
     */
    private void onPermissionManageClick(View v) {
        // Passes permissionList as it is, so it is still null here if addPermission was never
        // called before the click.
        PermissionListActivity.start(getContext(), new PageConfig.PageBuilder().fullScreen(false).titleTextResWithColor(R.string.egq, ContextCompat.getColor(getContext(), R.color.sy5))
                .statusBarColor(ContextCompat.getColor(getContext(), R.color.r5c)).backImage(R.drawable.qq6).rightImage(R.drawable.e86)
                .dialogConfig(new DialogConfig.DialogBuilder().titleTextResWithColor(R.string.yg2, ContextCompat.getColor(getContext(), R.color.eun))
                        .okTextResWithColor(R.string.lzp, ContextCompat.getColor(getContext(), R.color.fos))
                        .cancelTextResWithColor(R.string.x30, ContextCompat.getColor(getContext(), R.color.fi7))
                        .bgImage(R.drawable.bh1).build())
                .emptyImage(R.drawable.n4m).emptyTextResWithColor(R.string.ud5, ContextCompat.getColor(getContext(), R.color.c5h)).build(), permissionList);
    }

    /**
     * 反馈
     */
    private void onFeedbackClick(View v) {
        FeedbackActivity.start(getContext());
    }

    /**
     * 账号
     */
    private void onPerManageClick(View v) {
        // The dialog width is four fifths of the screen width in integer math; for example, 1080
        // px gives 4 * 1080 / 5 = 864.
        PerManageActivity.newBuilder().setConfig(PageConfig.Builder().fullScreen(true).backImage(R.drawable.goj).rightImage(R.drawable.g9x)
                .titleColor(ContextCompat.getColor(AdManager.getAppContext(), R.color.wxq))
                .statusBarColor(ContextCompat.getColor(AdManager.getAppContext(), R.color.g66))
                .dialogConfig(DialogConfig.Builder().bgImage(R.drawable.iaa)
                        .titleTextResWithColor(R.string.ovx, ContextCompat.getColor(AdManager.getAppContext(), R.color.d3g)).titleGravity(Gravity.CENTER)
                        .msgTextResWithColor(R.string.q46, ContextCompat.getColor(AdManager.getAppContext(), R.color.ys0))
                        .okImage(R.drawable.rlr).cancelImage(R.drawable.ast).width(4 * ScreenUtils.Metrics.getScreenWidth() / 5).height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .cancelable(true).canceledOnTouchOutside(true)
                        .build()).build()).setHandler(new PerManageActivity.PerManageHandler() {
            @Override
            public void logout(Context context) {
                //检查是否有数据选择
                boolean hasMemoryday = false;
                boolean hasSchedule = false;
                // Only tabs whose show value is 1 are checked, and only the tids schedule and
                // memoryday cause a database lookup; any other tid is ignored. Each flag is true
                // only when searchAll returns a list that is non-null and non-empty.
                for (Tabs.TabsBean.ChildrenBean item : TabsHelper.getTabs().getTabs().getChildren()) {
                    if (item.getShow().getValue() == 1) {
                        switch (item.getTid()) {
                            case "schedule":
                                List<?> allScheduleList = DbScheduleController.getInstance(getContext()).searchAll();
                                hasSchedule = allScheduleList != null && !allScheduleList.isEmpty();
                                break;
                            case "memoryday":
                                List<?> allList = DbMemoryDayController.getInstance(getContext()).searchAll();
                                hasMemoryday = allList != null && !allList.isEmpty();
                                break;
                        }
                    }
                }
                if (hasMemoryday || hasSchedule) {
                    // Copies are needed because the flags are reassigned inside the loop, so the
                    // anonymous delegate cannot capture them directly.
                    final boolean finalHasMemoryday = hasMemoryday;
                    final boolean finalHasSchedule = hasSchedule;
                    new CustomDialog(context, DialogConfig.Builder().layoutRes(R.layout.op1).width(4 * ScreenUtils.Metrics.getScreenWidth() / 5).height(ViewGroup.LayoutParams.WRAP_CONTENT).viewDelegate(new DialogConfig.DialogViewDelegate() {
                        @Override
                        public void onViewCreated(CustomDialog.DialogBridge dialogBridge) {
                            CheckBox checkBox = (CheckBox) dialogBridge.findViewById(R.id.vp_);
                            ImageView cancel = (ImageView) dialogBridge.findViewById(R.id.fty);
                            ImageView confirm = (ImageView) dialogBridge.findViewById(R.id.srp);
                            // The label wraps a shared prefix and suffix around the kinds of data
                            // that have records: both names joined by a separator when both have
                            // records, otherwise only the one that does.
                            if (finalHasMemoryday && finalHasSchedule) {
                                checkBox.setText(getString(R.string.u_5) + (finalHasMemoryday ? getString(R.string.a_5) : "") + "、"
                                        + (finalHasSchedule ? getString(R.string.l0q) : "") + getString(R.string.tzs));
                            } else if (finalHasMemoryday) {
                                checkBox.setText(getString(R.string.u_5) + (finalHasMemoryday ? getString(R.string.a_5) : "") + getString(R.string.tzs));
                            } else if (finalHasSchedule) {
                                checkBox.setText(getString(R.string.u_5) + (finalHasSchedule ? getString(R.string.l0q) : "") + getString(R.string.tzs));
                            }

                            // This view carries out the logout. It reads the stored password and
                            // the TOP_MEMORY flag before clearAllData and writes them back
                            // afterwards, so those two values survive the wipe. Before clearing,
                            // sDelData is set to the inverse of the checkbox.
                            cancel.setOnClickListener(v -> {
                                String psw = CacheManager.getInstance().getString(AccountPresenter.KEY_PWD);
                                boolean topMemory = SharedPreUtils.getInstance().getBoolean(Constants.TOP_MEMORY, false);
                                App.sDelData = !checkBox.isChecked();
                                dialogBridge.getDialog().cancel();
                                RequestApplication.getRequestApplication().clearAllData();
                                RequestApplication.goLaunchActivity();
                                CacheManager.getInstance().putString(AccountPresenter.KEY_PWD, psw);
                                SharedPreUtils.getInstance().putBoolean(Constants.TOP_MEMORY, topMemory);
                            });

                            // Closes the dialog without clearing data or leaving the account page.
                            // Only sDelData changes.
                            confirm.setOnClickListener(v -> {
                                App.sDelData = true;
                                dialogBridge.getDialog().cancel();
                            });
                        }
                    }).cancelable(true).canceledOnTouchOutside(true).build()).show();
                } else {
                    // With no stored schedule or memory-day records, no dialog is shown and the
                    // handler's default logout runs instead.
                    App.sDelData = true;
                    PerManageActivity.PerManageHandler.super.logout(context);
                }
            }
        }).start(getContext());
    }

    /**
     * 密码
     */
    private void onPwdClick(View v) {
        // isEmpty is true for both a null and an empty stored password. With no password, the
        // setup page opens with type 1; otherwise the confirmation page opens with type 2.
        if (TextUtils.isEmpty(CacheManager.getInstance().getString(AccountPresenter.KEY_PWD))) {
            this.startActivityWithTransition(new Intent(getContext(), PwdActivity.class).putExtra("type", 1));
        } else {
            this.startActivityWithTransition(new Intent(getContext(), ConfirmPwdActivity.class).putExtra("type", 2));
        }
    }

    private void onAdClick(View v) {
        AD.openAgreement(getContext(), 10);
    }

    private void onAdPageClick(View v) {
        AD.openPage(getContext(), PageConfig.Builder().fullScreen(true).backImage(R.drawable.goj).rightImage(R.drawable.g9x)
                .titleColor(ContextCompat.getColor(AdManager.getAppContext(), R.color.wxq))
                .statusBarColor(ContextCompat.getColor(AdManager.getAppContext(), R.color.g66)).build());
    }

    /**
     * 分享
     */
    private void onShareClick(View v) {
        this.startActivityWithTransition(new Intent(getContext(), ShareActivity.class));
    }

    /**
     * 增加权限
     */
    public static void addPermission(PermissionBean bean) {
        // Creates the list on first use. Duplicate beans are not filtered out.
        if (permissionList == null) {
            permissionList = new ArrayList<>();
        }
        permissionList.add(bean);
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // 权限管理
        mBinding.permissionManage.setOnClickListener(v -> onPermissionManageClick(v));
        // 反馈
        mBinding.feedback.setOnClickListener(v -> onFeedbackClick(v));
        // 账号
        mBinding.perManage.setOnClickListener(v -> onPerManageClick(v));
        // 密码
        View pwd = mBinding.getRoot().findViewById(R.id.apk);
        // The password, ad and share rows are found by id rather than through the binding. Each
        // one is bound only when it exists in the current layout.
        if (pwd != null) {
            pwd.setOnClickListener(v -> onPwdClick(v));
        }
        ((FragmentSettingBinding) mBinding).version.setText(UiUtils.VersionUtils.getVersionName());
        ZYGridLayout ad = ((ZYGridLayout) mBinding.getRoot().findViewById(R.id.b8o));
        ZYGridLayout ad_page = ((ZYGridLayout) mBinding.getRoot().findViewById(R.id.fu4));
        if (ad != null) {
            ad.setOnClickListener(v -> onAdClick(v));
        }
        if (ad_page != null) {
            ad_page.setOnClickListener(v -> onAdPageClick(v));
        }
        // 分享
        View share = mBinding.getRoot().findViewById(R.id.s1u);
        if (share != null) {
            share.setOnClickListener(v -> onShareClick(v));
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public boolean isMainFragment() {
        return true;
    }

    @Override
    public void onReShow() {
        super.onReShow();
        // Runs on every reshow, after the base class has handled it.
        FeedbackManager.checkWithDefaults();
    }

    /**
     * start activity
     */
    public final void startActivityWithTransition(Intent intent) {
        // Starts the intent with scene-transition options built from the host activity. The
        // password and share rows use this method.
        this.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
    }
}
