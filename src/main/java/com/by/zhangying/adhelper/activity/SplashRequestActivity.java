/*
 * Shows the splash ad for a hot start. The activity builds its own FrameLayout, asks AdManager to
 * open the ad for the hot-start page into it, and closes once AdManager reports done. Its static
 * theme and animation fields are also read by the other splash activities.
 */
package com.by.zhangying.adhelper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.helper.ADControl;

import util.LogUtil;

/*
 * 热启动拉取开屏广告的页面
 * */
public class SplashRequestActivity extends AppCompatActivity {

    public FrameLayout container;
    /**
     * Read by the other splash activities in their onCreate, and enterAnim and exitAnim by every
     * overridePendingTransition call there. A value of 0 means no animation.
     */
    public static int splashTheme = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
    public static int enterAnim = 0;
    public static int exitAnim = 0;

    public static void launchHotStart(Context context) {
        LogUtil.logError("AD_OPEN_SplashRequestActivity", "hot start: ");
        context.startActivity(new Intent(context, SplashRequestActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.logError("AD_OPEN_SplashRequestActivity", "onCreate: ");
        // 导和开是透明主题。
        setTheme(splashTheme);
        // 设置开屏图(在透明主题情况下)
        if ((RequestApplication.getLauncherBgResId()) > 0) {
            getWindow().getDecorView().setBackgroundResource(RequestApplication.getLauncherBgResId());
        }
        overridePendingTransition(enterAnim, exitAnim);
        AdManager.getHook().beforeSetContentView(this);
        // The container is created in code rather than inflated, and openAdInLayout fills it.
        container = new FrameLayout(this);
        setContentView(container);
        AdManager.getHook().afterSetContentView(this);
        LogUtil.logError("AD_OPEN_SplashRequestActivity", "hot onCreate: showAD");
        // onDone notifies ADControl first, then finishes and applies the shared transition.
        AdManager.getInstance().withPage("DEFAULT_MODULE", "_$COOPEN_HOT").openAdInLayout(this, container, new AdManager.Callback2() {
            @Override
            public void onDone() {
                LogUtil.logError("AD_OPEN_SplashRequestActivity", "hot onCreate: showAD finish");
                ADControl.onHotSplashClosed();
                finish();
                overridePendingTransition(enterAnim, exitAnim);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // 不响应返回键
    }
}
