/*
 * Shows a personal-information list page styled from a PageConfig read from the intent. The list
 * goes into the RecyclerView returned by the getRecyclerView override, and the title text arrives
 * through the showTitle override. From the config this page applies the status-bar color or image,
 * the title color, the back and background images, and full-screen padding.
 */
package com.by.zhangying.adhelper.activity;

import android.os.Bundle;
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
import com.by.zhangying.adhelper.activity.impl.IZyPersonalInformationActivity;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.by.zhangying.adhelper.config.PageConfig;

import util.LogUtil;

public class PersonalInformationActivity extends IZyPersonalInformationActivity {

    public PageConfig config;

    public FrameLayout holder;
    public LinearLayout container;
    public ImageView backButton;
    public TextView titleView;
    public RecyclerView recyclerView;


    private void onBackClicked(View v) {
        finish();
    }

    //-----------------------super implements-----------------------//

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The title text is set only here; onCreate applies just the title color from the config.
     */
    @Override
    public void showTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config comes from the "bean" extra. Without one, the PerManage preset is used, and a
        // missing dialog config gets the Withdraw preset.
        config = (PageConfig) getIntent().getSerializableExtra("bean");
        if (config == null) {
            config = PageConfig.PerManage().build();
        }
        if (config.getDialogConfig() == null) {
            config.setDialogConfig(DialogConfig.Withdraw().build());
        }
        // Android requires window features to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zy_activity_personal_information);
        // An unset (EMPTY) status-bar color is replaced by the per_manage_statbar_bg color.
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
            // A set status-bar color takes priority over an image, and image ids count only when
            // they are greater than 0.
            holder.setBackgroundColor(config.getStatusBarColor());
        } else if (config.getStatusBarImgRes() > 0) {
            holder.setBackgroundResource(config.getStatusBarImgRes());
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
        // In full-screen mode the holder is padded down by the status-bar height.
        if (config.isFullScreen()) {
            holder.setPadding(0, (int) LogUtil.ScreenUtils.getStatusBarHeight(), 0, 0);
        }

        //register click
        backButton.setOnClickListener(this::onBackClicked);
    }
}
