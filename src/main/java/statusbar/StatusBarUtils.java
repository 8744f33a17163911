package statusbar;

import com.by.zhangying.adhelper.config.AD;

/** Checks a screen makes before it offers a feature behind a rewarded video. */
public class StatusBarUtils {
    /** The feature is open without a video: base mode shows no ads. */
    public static boolean isFeatureAvailable() {
        return AD.isBaseMode();
    }

    /** The no-ad setting applies to the slot: no video ad is ready for page and position. */
    public static boolean isConfigEnabled(String page, String position) {
        return !AD.checkAdReady(page, position);
    }
}
