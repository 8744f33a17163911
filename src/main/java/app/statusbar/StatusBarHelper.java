/*
 * Singleton helper that sets up an activity's window so content lays out under the status bar,
 * with either a transparent bar and dark icons or a black bar. The shared instance comes from a
 * holder class, but the public constructor also allows separate instances, which hold no state.
 */
package app.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarHelper {

    public StatusBarHelper() {
    }

    public static StatusBarHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final StatusBarHelper INSTANCE = new StatusBarHelper();

        public static StatusBarHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 让内容延伸到状态栏下方；isFullScreen 为 true 时状态栏透明并使用深色图标，否则状态栏为黑色。
     */
    public void applyStatusBarStyle(Activity activity, boolean isFullScreen) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int uiOptions;
        if (isFullScreen) {
            window.setStatusBarColor(Color.TRANSPARENT);
            // LIGHT_STATUS_BAR switches the icons to dark so they stay visible over a light
            // background behind the transparent bar.
            uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            window.setStatusBarColor(Color.BLACK);
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }

        decorView.setSystemUiVisibility(uiOptions);
        // This flag is needed for the window to paint the status bar color set above.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
}
