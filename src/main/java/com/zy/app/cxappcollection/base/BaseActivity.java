/*
 * Base activity whose onCreate runs a fixed sequence: translucent status flag, status bar style,
 * the subclass layout from getLayoutId, ButterKnife binding and a reset VM policy. It then calls
 * the hooks initPreferences, initViews, initEvents and initAfterViews in that order. Every
 * startActivityForResult goes through isNotDuplicateLaunch, which keeps lastClassName and
 * lastLaunchTime as shared state and drops a repeat launch of the same target within 500 ms. A
 * two-thread executor lives with the activity and is shut down in onDestroy, along with the
 * ButterKnife unbinder.
 */
package com.zy.app.cxappcollection.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.statusbar.StatusBarHelper;

public abstract class BaseActivity extends AppCompatActivity {
    public ExecutorService executor = Executors.newFixedThreadPool(2);
    public final String watermarkDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/watermark";
    public String lastClassName;
    public long lastLaunchTime;

    public Unbinder unbinder;

    /**
     * 是否不是重复启动
     * @param intent intent
     */
    public boolean isNotDuplicateLaunch(Intent intent) {
        boolean result = true;
        String className;
        // The explicit component class is preferred over the action as the key; an intent with
        // neither is always allowed and leaves the stored state untouched.
        if (intent.getComponent() != null) { // 显式调用
            className = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) { // 隐式调用
            className = intent.getAction();
        } else {
            return result;
        }
        // Example: target A is launched at uptime 1000 ms and again at 1300 ms; 1000 >= 1300 - 500
        // = 800, so the second launch is dropped.
        if (className.equals(lastClassName) && lastLaunchTime >= SystemClock.uptimeMillis() - 500) {
            result = false;
        }
        // State is refreshed even when a launch is dropped, so taps every 400 ms on the same
        // target keep being dropped until a gap longer than 500 ms occurs.
        lastClassName = className;
        lastLaunchTime = SystemClock.uptimeMillis();
        return result;
    }

    /**
     * 初始化沉浸式
     */
    public void initStatusBar() {
        StatusBarHelper.getInstance().applyStatusBarStyle(this, true);

    }

    /**
     * 设置空的 VmPolicy
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final void disableFileUriExposure() {
        // Installs a policy from a fresh builder with no checks enabled, replacing whatever VM
        // policy was set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @LayoutRes
    public abstract int getLayoutId();

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 沉浸式
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initStatusBar();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        disableFileUriExposure();
        initPreferences();

        initViews();
        initEvents();
        initAfterViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // shutdown lets already queued tasks finish, but later submits throw
        // RejectedExecutionException.
        executor.shutdown();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (isNotDuplicateLaunch(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * 初始化控件
     */
    public void initViews() {
    }

    /**
     * 初始化配置
     */
    public void initPreferences() {
    }

    /**
     * 初始化事件
     */
    public void initEvents() {
    }

    public void initAfterViews() {
    }
}
