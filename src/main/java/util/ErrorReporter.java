/*
 * Shows an error toast whose text depends on the error code and the throwable. The static defaults
 * apply whenever no string resource id is given.
 */
package util;

import android.annotation.SuppressLint;

import androidx.annotation.StringRes;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.R;

/**
 * 统一异常处理以及提示控制中心。
 */
public class ErrorReporter {
    public static String defaultMessage;
    public static String fallbackMessage;

    public static void report(int code, Throwable e) {
        show(code, e, defaultMessage, fallbackMessage);
    }

    @SuppressLint("ResourceType")
    public static void reportWithResId(int code, Throwable e, @StringRes int msg) {
        // The given resource becomes the fallback text, while the primary text stays
        // defaultMessage.
        reportWithResIds(code, e, 0, msg);
    }

    @SuppressLint("ResourceType")
    public static void reportWithResIds(int code, Throwable e, @StringRes int msg, @StringRes int fallback) {
        show(code, e, msg > 0 ? AdManager.getAppContext().getString(msg) : defaultMessage,
                fallback > 0 ? AdManager.getAppContext().getString(fallback) : fallbackMessage);
    }

    /**
     * Codes above 4000 show s1, and codes 101 to 4000 show the throwable's non-empty localized
     * message. Everything else shows s2. A missing s1 or s2 falls back to a string resource, so
     * code 5000 with a null s1 shows zy_error_toast_logoff.
     */
    public static void show(int code, Throwable e, String s1, String s2) {
        if (code > 4000) {
            if (LogUtil.isNullOrEmpty(s1)) {
                LogUtil.showToastRes(R.string.zy_error_toast_logoff);
            } else
                LogUtil.showToast(s1);
        } else if (code > 100 && LogUtil.isNotNull(e) && LogUtil.isNotEmpty(e.getLocalizedMessage())) {
            LogUtil.showToast(e.getLocalizedMessage());
        } else {
            if (LogUtil.isNullOrEmpty(s2)) {
                LogUtil.showToastRes(R.string.zy_error_toast_other);
            } else
                LogUtil.showToast(s2);
        }
    }
}
