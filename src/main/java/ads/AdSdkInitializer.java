/*
 * Gates each ad SDK's start-up on two checks and hands the callback to the matching manager class.
 * Each initX(cb) calls AD.hasFlagU with a fixed number (128, 14, 64 or 1), then a second AD check.
 * When both pass, it delegates to HwAdManager, TtAdInitializer, KsAdManager or GdtInitManager and
 * returns true. When only the first passes, it calls AD.clearFlagA with the same number. The
 * no-argument overloads pass a null callback, and the reinit methods re-run setup only when both
 * checks pass.
 */
package ads;

import com.by.zhangying.adhelper.config.AD;
import callback.AdCallback;

/**
 * 各广告平台 SDK 初始化入口。
 *
 * <p>调用方无需自行组合条件，直接调用 init* 系列方法即可。
 */
public class AdSdkInitializer {

    /**
     * 初始化华为广告 SDK。
     */
    public static boolean initHwAd() {
        return initHwAd(null);
    }

    public static boolean initHwAd(AdCallback cb) {
        if (AD.hasFlagU(128)) {
            if (AD.isAdSdkPresent()) {
                HwAdManager.init(cb);
                return true;
            }
            AD.clearFlagA(128);
        }
        // On every refusal path a non-null callback is told false at once; on the delegated path
        // the manager decides when to report.
        if (cb != null) cb.onResult(false);
        return false;
    }

    /**
     * 初始化"其他"广告 SDK。
     */
    public static boolean initOtherAd() {
        return initOtherAd(null);
    }

    public static boolean initOtherAd(AdCallback cb) {
        if (AD.hasFlagU(14)) {
            if (AD.isAlwaysTrue()) {
                TtAdInitializer.initIfNeeded(cb);
                return true;
            }
            // The same number, 14, is used for both the check and the clear, just as each other
            // method pairs its own number.
            AD.clearFlagA(14);
        }
        if (cb != null) cb.onResult(false);
        return false;
    }

    /**
     * 初始化快手广告 SDK。
     */
    public static boolean initKsAd() {
        return initKsAd(null);
    }

    public static boolean initKsAd(AdCallback cb) {
        if (AD.hasFlagU(64)) {
            if (AD.hasKsSdk()) {
                KsAdManager.init(cb);
                return true;
            }
            AD.clearFlagA(64);
        }
        if (cb != null) cb.onResult(false);
        return false;
    }

    /**
     * 初始化腾讯广告 SDK。
     */
    public static boolean initGdtAd() {
        return initGdtAd(null);
    }

    public static boolean initGdtAd(AdCallback cb) {
        if (AD.hasFlagU(1)) {
            if (AD.isDealEnabled()) {
                GdtInitManager.init(cb);
                return true;
            }
            AD.clearFlagA(1);
        }
        if (cb != null) cb.onResult(false);
        return false;
    }

    /**
     * 重新初始化"其他"广告 SDK（需已启用 SDK）。
     */
    public static void reinitOtherAd() {
        // Unlike initOtherAd, a failed second check here clears nothing and reports nothing; the
        // call just does nothing.
        if (AD.hasFlagU(14) && AD.isAlwaysTrue()) {
            TtAdInitializer.reopenInit();
        }
    }

    /**
     * 重新应用腾讯广告 SDK 的隐私设置（需已启用 SDK）。
     */
    public static void reinitGdtAd() {
        if (AD.hasFlagU(1) && AD.isDealEnabled()) {
            GdtInitManager.reopenInit();
        }
    }
}
