/*
 * Base for view-binding activities. onCreate applies setup, optionally registers with EventBus,
 * records the activity in ActivityStack, reads screen metrics, applies the immersion bar, installs
 * the binding and fixes orientation. It then calls initView and initData, in that order. finish
 * and onDestroy both remove the activity from the stack, and clicks routed through onClick are
 * throttled before reaching onViewClick.
 */
package com.zy.app.devappcollection.common.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import setup.ActivitySetup;

import stack.ActivityStack;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements View.OnClickListener {
    public VB binding;
    public Context activity = null;
    public int screenWidth = 0, screenHeight = 0;
    public float screenDensity = 0;

    public ImmersionBar immersionBar; // 沉浸式
    public long lastClickTime = 0; // 上一次点击时间
    public View lastClickView = null; // 最后点击的View

    /**
     * Does nothing for a null view; otherwise it drops the view's focus and asks the input method
     * to hide the keyboard for that view's window.
     */
    public static void hideKeyboard(View view) {
        if (view == null)
            return;
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public final void initImmersionBar() {
        //在BaseActivity里初始化
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .init();
        // The second pass also applies a dark status bar font, only where that is supported.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            immersionBar.transparentStatusBar()
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .init();
        }
    }

    /**
     * 关闭Activity，隐藏键盘，并从Activity栈移除
     */
    @Override
    public void finish() {
        // After the base finish, the keyboard is hidden using the decor view's window token, so a
        // keyboard opened by any field in this window closes.
        super.finish();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        ActivityStack.getInstance().remove(this);
    }

    /**
     * Android强制横屏
     */
    public final void setLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Android强制竖屏
     */
    public final void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onClick(View v) {
        long currTime = System.currentTimeMillis();
        // A click passes if more than 1000 ms have passed since the last accepted click or if it
        // comes from the same view id. Example: A is accepted at 5000 ms; B at 5400 ms is dropped
        // (400 ms gap, other id); A again at 5400 ms passes.
        if (currTime - lastClickTime > 1000 || v.getId() == lastClickView.getId()) {
            lastClickTime = currTime;
            lastClickView = v;
            onViewClick(v);
        }
    }

    /**
     * 点击事件
     */
    public void onViewClick(View v) {

    }

    public abstract void initData();

    public abstract void initView();

    public boolean needsImmersionBar() {
        return true;
    }

    /**
     * 是否注册事件总线
     */
    public abstract boolean useEventBus();

    /**
     * view绑定
     */
    public abstract VB createBinding();

    /**
     * 是否横屏
     */
    public abstract boolean isLandscape();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivitySetup.apply(this);
        super.onCreate(savedInstanceState);
        // useEventBus is read here and again in onDestroy, so it must return the same value both
        // times to keep registration and unregistration paired. EventBus also rejects registering
        // a class that has no @Subscribe methods.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        activity = this;
        ActivityStack.getInstance().add(this);
        //获取屏幕的大小
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenDensity = dm.density;
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;

        //初始化沉浸式状态栏
        if (needsImmersionBar()) {
            initImmersionBar();
        }

        // The binding is created and set as content before initView and initData, so both can use
        // binding.
        binding = createBinding();
        setContentView(binding.getRoot());

        if (isLandscape()) {
            setLandscape();
        } else {
            setPortrait();
        }
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }
}
