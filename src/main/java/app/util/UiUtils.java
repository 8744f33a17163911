package app.util;

import android.graphics.Color;

import util.LogUtil;

/** Screen sizes, version name, colour test and toasts for the host app. */
public class UiUtils {
    public static void showFormattedToast(int resId) {
        LogUtil.showFormattedToast(resId);
    }

    public static class ScreenUtils {
        /** Width and height in px. */
        public static float[] getScreenSize() {
            return new float[]{LogUtil.ScreenUtils.getScreenWidth(), LogUtil.ScreenUtils.getScreenHeight()};
        }

        /** Size of a tab or list icon: 24 dp in px. */
        public static int getIconSize() {
            return dpToPx(24);
        }

        public static int getStatusBarHeight() {
            return (int) LogUtil.ScreenUtils.getStatusBarHeight();
        }

        public static int dpToPx(float dp) {
            return LogUtil.ScreenUtils.dpToPx(dp);
        }
    }

    public static class VersionUtils {
        public static String getVersionName() {
            return LogUtil.DeviceInfo.getVersionName();
        }
    }

    public static class ColorHelper {
        /** Light when its luminance is over one half, so dark text reads on it. */
        public static boolean isLightColor(int color) {
            return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 > 0.5;
        }
    }
}
