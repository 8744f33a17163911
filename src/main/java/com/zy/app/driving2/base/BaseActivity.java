/*
 * Base activity that sets up each screen. onCreate makes the status bar translucent, applies the
 * StatusBarHelper style and inflates getLayoutId. It then installs a VM policy and runs the hooks
 * initData, initView, initListener and initExtra in that order. Subclasses supply the layout and
 * override only the empty hooks they need.
 */
package com.zy.app.driving2.base;

import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import app.statusbar.StatusBarHelper;

public abstract class BaseActivity extends AppCompatActivity {


    /**
     * Must be a layout resource, because onCreate passes it straight to setContentView before any
     * hook runs.
     */
    @LayoutRes
    public abstract int getLayoutId();

    // Installs an empty VM policy, so that file:// URIs can be handed to other apps.
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final void enableStrictMode() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }


    public void initView() {

    }

    public void initData() {

    }

    public void initListener() {

    }

    public void initExtra(){

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        StatusBarHelper.getInstance().applyStatusBarStyle(this, false);

        setContentView(getLayoutId());
        enableStrictMode();
        // setContentView has already run, so every hook can look up views, initData included. Data
        // comes before views here, the reverse of BaseFragment's order.
        initData();
        initView();
        initListener();
        initExtra();
    }



}
