/*
 * Base for activities whose layout comes from the ViewBinding named by the subclass's type
 * argument. onCreate inflates that binding by reflection and sets it as content, then sets up the
 * immersive status bar, then calls initData, initView and initAdapter in that order for subclasses
 * to override. Every startActivityForResult first passes a guard that drops a second launch of the
 * same target within 500 ms, so repeated taps open one screen.
 */
package com.zy.app.devappcollection.base;

import app.util.UiUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.jiaozhkosdyi.pj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.zy.app.devappcollection.App;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<T extends ViewBinding> extends RxAppCompatActivity {
    /**
     * Screen metrics are read from App once, when the activity instance is created.
     */
    public int width = App.getWidth();
    public int height = App.getHeight();
    public int icSize = App.getIcSize();
    public int statusBar = App.getStatusBar();

    /**
     * 沉浸式状态栏管理器
     */
    public ImmersionBar immersionBar;

    public String titleText = "";

    public T binding;

    /**
     * 上一次启动的Activity类名或Action
     */
    public String lastClassName;

    /**
     * 最后一次启动时间
     */
    public long lastLaunchTime;


    /**
     * 禁止重复点击activity，500毫秒内重复启动同一个目标会被拦截
     *
     * @param intent 要启动的Activity Intent
     * @return 是否需要启动
     */
    public boolean shouldStartActivity(Intent intent) {
        // The launch target is keyed by the component's class name when one is set, otherwise by
        // the action.
        String componentName;
        if (intent.getComponent() == null) {
            if (intent.getAction() == null) {
                //有些没有设置Action，Component等的Intent无需拦截，直接返回
                return true;
            }
            componentName = intent.getAction();
        } else {
            componentName = intent.getComponent().getClassName();
        }

        boolean shouldStart = true;
        // Example: with the last launch of the same target at uptime 9,700 ms, a launch at 10,000
        // ms is blocked (9,700 >= 9,500) and one at 10,300 ms goes through.
        if (componentName.equals(lastClassName) && lastLaunchTime >= SystemClock.uptimeMillis() - 500) {
            shouldStart = false;
        }

        // Updated even when the launch is blocked, so each blocked tap restarts the 500 ms window.
        lastClassName = componentName;
        lastLaunchTime = SystemClock.uptimeMillis();

        return shouldStart;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Activity's plain startActivity also delegates here, so those launches are guarded too.
        if (shouldStartActivity(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * 初始化数据，每个组件都会拥有这个入口
     */
    public void initData() {}

    /**
     * 初始化视图
     */
    public void initView() {}

    /**
     * 初始化Adapter
     */
    public void initAdapter() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the init hooks so they can use binding.
        inflateBinding(savedInstanceState);
        // 沉浸式状态栏
        if (isImmersionBarEnabled()) {
            // getImmersionBar builds the bar on first use, so a subclass changes its setup by
            // overriding createImmersionBar.
            getImmersionBar().init();
        }

        initData();
        initView();
        initAdapter();
    }

    @ColorRes
    public int getStatusBarColorRes() {
        return R.color.xz_;
    }

    /**
     * 创建默认的沉浸式状态栏配置
     *
     * @return 状态栏管理器
     */
    @NonNull
    public ImmersionBar createImmersionBar() {
        // Dark status bar font is used when the status bar colour is light; the navigation bar is
        // set to white.
        return ImmersionBar.with(this).statusBarDarkFont(isStatusBarDark()).navigationBarColor(android.R.color.white)
                .autoDarkModeEnable(true, 0.2f);
    }

    /**
     * 获取状态栏管理器，首次调用时创建
     */
    @NonNull
    public ImmersionBar getImmersionBar() {
        // Created once and cached, so later calls return the same configured instance.
        if (immersionBar == null) {
            immersionBar = createImmersionBar();
        }
        return immersionBar;
    }

    /**
     * 是否开启沉浸式状态栏处理
     *
     * @return true
     */
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 隐藏键盘弹窗
     *
     * @param view 获得窗口焦点的控件
     */
    public void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager systemService = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (systemService != null) {
            systemService.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS );
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 给布局留出状态栏的高度
     */
    public void applyStatusBarPadding(View view) {
        // Adds to the existing top padding, so calling it twice on one view adds the status bar
        // height twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBar, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 状态栏颜色为浅色时使用深色字体
     */
    public boolean isStatusBarDark() {
        // Resolves the colour resource from getStatusBarColorRes and asks UiUtils whether it is
        // light.
        return UiUtils.ColorHelper.isLightColor(ContextCompat.getColor(this, getStatusBarColorRes()));
    }

    /**
     * 通过反射调用ViewBinding的inflate方法加载布局，参考Fragment的实现
     */
    public void inflateBinding(@Nullable Bundle savedInstanceState) {
        // Reads T from the direct generic superclass, so the concrete activity must extend
        // BaseActivity with a concrete binding class as its type argument.
        Class<?> cb = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Each generated ViewBinding class has a static inflate(LayoutInflater), hence the
            // null receiver in invoke.
            Method inflate = cb.getDeclaredMethod("inflate", LayoutInflater.class);
            binding = (T) inflate.invoke(null, getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // On failure binding stays null and no content view is set.
            e.printStackTrace();
        }
    }


}
