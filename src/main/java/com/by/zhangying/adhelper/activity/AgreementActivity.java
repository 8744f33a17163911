package com.by.zhangying.adhelper.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.activity.impl.IZyAgreementActivity;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.by.zhangying.adhelper.config.PageConfig;

import util.LogUtil;

/**
 * Shows an agreement page styled by the PageConfig passed in the "bean" extra. Colours equal to
 * PageConfig.EMPTY and negative image values mean "not set", and resource ids of 0 or less mean
 * "no override".
 */
public class AgreementActivity extends IZyAgreementActivity {

    public ImageView backButton;
    public FrameLayout holderLayout;
    public TextView titleView;
    public LinearLayout contentContainer;
    public PageConfig pageConfig;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to the default builder, and a missing dialog config gets the
        // Withdraw one, so later code can assume neither is null.
        pageConfig = (PageConfig) getIntent().getSerializableExtra("bean");
        if (pageConfig == null) pageConfig = PageConfig.PerManage().build();
        if (pageConfig.getDialogConfig() == null) {
            pageConfig.setDialogConfig(DialogConfig.Withdraw().build());
        }

        // This must run before setContentView, or the title feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zy_activity_agreement_2);
        // Colours count as unset only when they equal PageConfig.EMPTY, so opaque colours, which
        // are negative ints, apply; an unset status bar colour gets the default colour.
        LogUtil.NetworkUtils.setStatusBarStyle(
                this,
                pageConfig.getStatusBarColor() != PageConfig.EMPTY ? pageConfig.getStatusBarColor() : ContextCompat.getColor(this, R.color.per_manage_statbar_bg),
                pageConfig.isFullScreen(),
                false, true, true);

        holderLayout = findViewById(R.id.holder);
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        contentContainer = findViewById(R.id.container);

        //配置状态栏背景颜色
        if (pageConfig.getStatusBarColor() != PageConfig.EMPTY) {
            holderLayout.setBackgroundColor(pageConfig.getStatusBarColor());
        } else if (pageConfig.getStatusBarImgRes() > 0) {
            holderLayout.setBackgroundResource(pageConfig.getStatusBarImgRes());
        }
        //配置标题文字颜色
        if (pageConfig.getTitleColor() != PageConfig.EMPTY) {
            titleView.setTextColor(pageConfig.getTitleColor());
        }
        //配置返回按钮图标
        if (pageConfig.getBackImgRes() > 0) {
            backButton.setImageResource(pageConfig.getBackImgRes());
        }
        //配置页面背景
        if (pageConfig.getBgImgRes() > 0) {
            contentContainer.setBackgroundResource(pageConfig.getBgImgRes());
        }
        //设置状态栏
        if (pageConfig.isFullScreen()) {
            // This replaces all padding of the holder, not only the top. It runs only in
            // full-screen mode, where content is drawn under the status bar.
            holderLayout.setPadding(0, (int) LogUtil.ScreenUtils.getStatusBarHeight(), 0, 0);
        }

        backButton.setOnClickListener(this::onBackClick);
    }

    @Override
    public ViewGroup getContentContainer() {
        return contentContainer;
    }
    @Override
    public void setTitle(String news) {
        titleView.setText(news);
    }


    private void onBackClick(View view) {
        onBackPressed();
    }
}
