/*
 * Hosts a full-screen, immersive short-video feed supplied by the content SDK's draw widget.
 * onCreate hides the status and navigation bars and inflates the layout. It then builds the widget
 * through the factory, reports a request event and swaps the widget's fragment into the frame. The
 * widget must be created before its fragment is read. Back presses either refresh the feed or,
 * when repeated within three seconds, close the screen, and onDestroy releases the widget.
 */
package com.by.zhangying.adhelper.ttvideo;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.config.AdErrorReporter;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;

import dpwidget.DrawWidgetFactory;

/**
 * 视频全屏Activity
 */
public class DrawVideoFullScreenActivity extends AppCompatActivity {
    public IDPWidget drawWidget;
    public Fragment widgetFragment;

    /**
     * Elapsed-realtime milliseconds of the last back press that refreshed the feed; -1 means there
     * has been none yet.
     */
    public long lastBackPressTime = -1L;

    public final void enterFullScreen() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Sticky immersive mode lets a swipe show the navigation bar briefly before it hides
        // again.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enterFullScreen();
        setContentView(R.layout.activity_draw_video_full_screen);

        loadDrawWidget();

        AdErrorReporter.reportEvent(this,"csj_dpv_req");

        widgetFragment = drawWidget.getFragment();
        // commitAllowingStateLoss lets the swap proceed even if state was already saved, though
        // that change is then not kept.
        getSupportFragmentManager().beginTransaction().replace(R.id.draw_style1_frame, widgetFragment)
                .commitAllowingStateLoss();
    }

    public final void loadDrawWidget() {
        // Ad offset is 0 and the close button is shown; both listeners are empty, so no SDK
        // callbacks are handled here.
        drawWidget = DrawWidgetFactory.getInstance().createDraw(
                DPWidgetDrawParams.obtain()
                        .adOffset(0)
                        .hideClose(false,null)
                        .listener(new IDPDrawListener() {
                        })
                        .adListener(new IDPAdListener() {

                        })
        );
    }

    @Override
    public void onBackPressed() {
        // The widget may claim the back press for its own navigation, and then the activity does
        // nothing.
        if (drawWidget != null && !drawWidget.canBackPress()) {
            return;
        }
        if (drawWidget==null) {
            return ;
        }
        // 3秒内再次返回才退出，否则刷新
        long now = SystemClock.elapsedRealtime();
        // Example: presses at 10000 and 12500 ms differ by 2500, so the second exits. A press at
        // 14000 after one at 10000 refreshes again and restarts the window.
        if (now - lastBackPressTime <= 3000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = now;
            drawWidget.backRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (drawWidget != null) {
            drawWidget.destroy();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clears the support library's saved fragment state so the widget fragment is not restored
        // on recreation; onCreate adds a fresh one instead.
        outState.putParcelable("android:support:fragments", null);
    }

}
