/*
 * Starts GDTAdSdk once and passes its outcome to every callback that asked while start-up was
 * running. init queues a non-null callback and calls initSdk only when AD.flagNotSetC(1) or
 * AD.isFlagClearB(1) holds and no start is in progress; otherwise it answers true at once. initSdk
 * pushes GlobalSetting values taken from AD before initWithoutStart and start. The start listener
 * then updates AD flags with 1, clears initializing and answers the queue. reopenInit re-applies
 * the privacy settings only when init would answer true.
 */
package ads;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import callback.AdCallback;
import util.LogUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class GdtInitManager {
    /**
     * Prevents a second initSdk while a start is pending; only the start listener resets it.
     */
    private static volatile boolean initializing = false;
    /**
     * Callbacks waiting for the current start, filled by init and emptied by the start listener.
     */
    private static final Queue<AdCallback> pendingCallbacks = new LinkedList<>();

    private static void initSdk() {
        GlobalSetting.setChannel(AD.getChannelVersion());
        // 0 when AD.isPersonalAllowed() is true and 1 otherwise; reopenInit and
        // updatePersonalizedState use the same mapping.
        GlobalSetting.setPersonalizedState(AD.isPersonalAllowed() ? 0 : 1);
        GlobalSetting.setAgreePrivacyStrategy(true);
        GlobalSetting.setAgreeReadAndroidId(AD.hasPrivacyFlag());
        GlobalSetting.setAgreeReadDeviceId(AD.hasPrivacyFlag());
        // 是否允许广点通SDK收集安装列表信息
        GlobalSetting.setEnableCollectAppInstallStatus(AD.hasPrivacyFlag());

        Map<String, Boolean> map = new HashMap<>();
        // 是否同意读取mac信息
        map.put("mac_address", AD.hasPrivacyFlag());
        // 设置允许读取android id
        map.put("android_id", AD.hasPrivacyFlag());
        // 设置是否允许读取个人信息
        GlobalSetting.setAgreeReadPrivacyInfo(map);

        // 转化统计配置
        Map<String, Boolean> optimization_switch = new HashMap<>();
        // 设置允许读取唯一标识
        optimization_switch.put("hieib", AD.hasPrivacyFlag());
        // 转化统计设置
        GlobalSetting.setConvOptimizeInfo(optimization_switch);

        // Every GlobalSetting call comes before initWithoutStart and start, so the values are in
        // place when the SDK starts.
        GDTAdSdk.initWithoutStart(AdManager.getAppContext(), AD.txAppId);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartFailed(Exception e) {
                LogUtil.error("INIT_GDTAdManager", "gdt init fail " + e, true);
                CommonUtils.logTagged("ad_tx_error", "INIT_GDTAdManager", "gdt init fail " + e);
                AD.removeFlagB(1);
                AD.addFlagC(1);
                initializing = false;
                // The queue is copied and cleared before callbacks run, so a callback that calls
                // init again is queued for a new attempt rather than being answered false in this
                // loop.
                Queue<AdCallback> drained = new LinkedList<>(pendingCallbacks);
                pendingCallbacks.clear();
                AdCallback cb;
                while ((cb = drained.poll()) != null) {
                    cb.onResult(false);
                }
            }

            @Override
            public void onStartSuccess() {
                LogUtil.error("INIT_GDTAdManager", "gdt init success ", true);
                CommonUtils.logTagged("ad_tx_error", "INIT_GDTAdManager", "gdt init success ");
                AD.addFlagB(1);
                AD.addFlagC(1);
                initializing = false;
                AdCallback cb;
                // initializing is already false and the flags are updated, so the state is final
                // when each callback runs.
                while ((cb = pendingCallbacks.poll()) != null) {
                    cb.onResult(true);
                }
            }
        });
    }

    public static void init(AdCallback cb) {
        if (AD.flagNotSetC(1) || AD.isFlagClearB(1)) {
            LogUtil.debug("INIT_GDTAdManager", "tencent init", true);
            CommonUtils.logTagged("ad_tx_error", "INIT_GDTAdManager", "tencent init");
            if (cb != null) pendingCallbacks.add(cb);
            if (!initializing) {
                initializing = true;
                initSdk();
            }
        } else {
            if (cb != null) cb.onResult(true);
        }
    }

    public static void reopenInit() {
        if (!AD.hasFlagU(1)) return; //若未启用该SDK
        // A failed second check clears the first flag, just as AdSdkInitializer does, and applies
        // nothing.
        if (!AD.isDealEnabled()) { AD.clearFlagA(1); return; }
        if (!AD.flagNotSetC(1) && !AD.isFlagClearB(1)) {
            LogUtil.debug("INIT_GDTAdManager", "tencent reOpenInit", true);
            CommonUtils.logTagged("ad_tx_error", "INIT_GDTAdManager", "tencent reOpenInit");

            GlobalSetting.setPersonalizedState(AD.isPersonalAllowed() ? 0 : 1);
            GlobalSetting.setAgreePrivacyStrategy(true);
            GlobalSetting.setAgreeReadAndroidId(AD.hasPrivacyFlag());
            GlobalSetting.setAgreeReadDeviceId(AD.hasPrivacyFlag());

            Map<String, Boolean> map = new HashMap<>();
            // 读取mac信息
            map.put("mac_address", AD.hasPrivacyFlag());
            map.put("android_id", AD.hasPrivacyFlag());
            GlobalSetting.setAgreeReadPrivacyInfo(map);
        }
    }

    public static void updatePersonalizedState(boolean boo) {
        // Acts only when AD.hasFlagB(1) holds.
        if (AD.hasFlagB(1)) {
            GlobalSetting.setPersonalizedState(boo ? 0 : 1);
        }
    }
}
