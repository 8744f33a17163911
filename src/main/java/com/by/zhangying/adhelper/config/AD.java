/*
 * Holds the ad library's process-wide configuration as static state and the logic that fills it
 * from a bundled, encrypted config file, manifest meta-data and preferences. loadConfigs, reached
 * lazily through ensureLoaded from most getters, decrypts the file and picks a channel block and
 * an ads block for the resolved channel. It copies each SDK's app id, slot ids and module map into
 * the csj/tx/ks/hw fields, and parseConfigJson and applyMapByType then apply cached overrides on
 * top. Agreement texts live in preferences: a download chain driven by SP_AGRT_NEW_STEP (1
 * private, 2 user, 3 done) and guarded by agrtReloadGate fetches them, and saveAgrtFlags promotes
 * them. Permission bit masks feed refreshPermissionFlags, which derives showStyle, and showStyle
 * decides how getAdKey and loadAdMap combine csj and tx ids.
 */
package com.by.zhangying.adhelper.config;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ValueCallback;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.activity.ZyDeveloperActivity;
import com.by.zhangying.adhelper.activity.ZySplashActivity;
import com.by.zhangying.adhelper.activity.impl.IZyAgreementActivity;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.helper.ADControl;
import com.by.zhangying.adhelper.helper.AdStatistics;
import com.by.zhangying.adhelper.helper.LogUploader;
import com.by.zhangying.adhelper.helper.UiLogHelper;
import com.by.zhangying.adhelper.https.RetrofitFactory;
import com.by.zhangying.adhelper.https.cb.AgrtsCallback;
import com.by.zhangying.adhelper.https.cb.ZYBaseCallback;
import com.by.zhangying.adhelper.https.entity.AgrtsBean;
import com.by.zhangying.adhelper.https.entity.CName;
import com.by.zhangying.adhelper.https.entity.ConfigInfo;
import com.by.zhangying.adhelper.https.entity.PersonalInformationBean;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.qq.e.comm.managers.status.SDKStatus;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.debug.UMLog;
import com.umeng.commonsdk.statistics.SdkVersion;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import account.DoneCallback;
import callback.PerManageProvider;
import callback.ReadyCallback;
import app.client.ClientManager;
import executor.ExecutorProvider;
import loader.AdLoadController;
import com.by.zhangying.adhelper.helper.PushHelper;
import sdk.AdSdkType;
import com.blankj.utilcode.util.Utils;
import util.AsyncTasks;
import util.CryptoUtil;
import util.LogUtil;
import util.PermissionUtils;
import util.PrefsStore;
import util.PrefsStore2;

/**
 * 广告业务配置中心：渠道识别、环境校验、配置解析、用户协议/隐私协议下载，
 * 以及广告位映射的加载与缓存。
 */
public class AD {
    /**
     * sidName and sidNumber are filled together by parseSidName or parseSidNumber from groups 1
     * and 2 of sidPattern matched against the sid; while either is null, both methods parse again
     * on every call.
     */
    public static String sidName;
    public static Integer sidNumber;
    /**
     * Set by loadConfigs to the config's rid, or to the text "empty" when the config has none;
     * getRid loads the config while this is still null.
     */
    public static String rid;
    public static String displayName;
    /**
     * Read first by getChannelName; while null, the persisted "cname" preference is used instead.
     */
    public static String channelName;
    public static String shareUrl;
    /**
     * Cached result of isChannelMatched; null means not decided yet.
     */
    public static Boolean channelTestFlag;
    /**
     * Bit mask read by initSdks: bit 1 reloads every helper, otherwise bits 2, 4, 8 and 0x10 each
     * select one helper.
     */
    public static int reloadMask;
    /**
     * 是否HTML协议
     */
    public static Boolean htmlAgreement;
    /**
     * Built once by getSdkVersions under the class lock and not rebuilt afterwards.
     */
    public static String sdkVersions;
    /**
     * addressText, companyName and phoneNumber are copied from the agreement DTO in
     * saveAgrtVersion and substituted for ZYADDRESS, ZYCOMPANY and ZYPHONE in getAgreementContent,
     * where null becomes an empty replacement.
     */
    public static String addressText;
    public static String companyName;
    public static String phoneNumber;
    /**
     * Its channel Per entries supply name/value pairs that getAgreementContent substitutes into
     * agreement text, and its ZYPER7 entry supplies the dialog text built by getAgreementText.
     */
    public static ConfigInfo.ZYPer zyPer;
    /**
     * Cached by getAgreementText; an empty string means the lookup ran and found nothing, so it is
     * not repeated.
     */
    public static String agreementText;
    public static ConfigInfo.Channel.AgrtDTO agrtDto;
    /**
     * 通用 APP_ID
     */
    public static String appKey;
    /**
     * 隐私接口内容
     */
    public static PersonalInformationBean personalInfo;
    /**
     * 指定路径的协议
     */
    public static PerManageProvider agreementRouter;
    /**
     * Null until isAdEnabled derives it from the package name; loadConfigs forces it to true for
     * the test channels.
     */
    public static Boolean debugMode;
    /**
     * Cached copy of the "deal" preference; saveDealFlag keeps both in step.
     */
    public static Boolean dealAccepted;
    /**
     * 渠道代码
     */
    public static int channelCode;
    /**
     * 渠道流程处理步骤
     */
    public static int stepState;
    /**
     * Tap counter for tryOpenDeveloper. Forward taps count it down 3, 2, 1, 0, and a backward tap
     * at 0 gives -1, which opens the developer page; openDeveloper and updateStyle(0) set it back
     * to 3.
     */
    public static int agrtStep;
    /**
     * Deep-link scheme of the selected channel; it becomes an empty string when no channel block
     * or no usable config is found.
     */
    public static String dpScheme;
    /**
     * Forced true by loadConfigs for the zytest channel; hasPrivacyFlag stores false when it is
     * still null after loading.
     */
    public static Boolean devicePrivacy;
    /**
     * Cached copy of the "device_privacy" preference, flipped by toggleDevicePrivacy.
     */
    public static Boolean privacyFlag;
    /**
     * Forced true for the test channels by loadConfigs; needAgreement stores false when it is
     * still null after loading.
     */
    public static Boolean adErrorFlag;
    /**
     * 全部广告位置信息
     */
    public static Map<String, Map<String, String>> adMap;
    /**
     * Cached "show_ad_error" preference, flipped by toggleShowAdError.
     */
    public static Boolean showAdError;
    /**
     * Set only by checkHwTest. While true, getChannel and getChannelName return an empty string,
     * toasts and the exit message are skipped, and getFlagsWithDebug adds bit 0x80.
     */
    public static boolean hwTestMode;
    /**
     * Value 1 enables start-time tracking in setStep and reportLaunchTime; value 2 enables the
     * environment checks in checkPass.
     */
    public static int step;
    /**
     * -1 means unset or a refresh in flight, -2 is written by clearLastTime to stop periodic
     * refreshes, and any value of zero or more is the time of the last refresh in milliseconds.
     */
    public static long startTimestamp = -1L;
    /**
     * 上次更新时间界限
     */
    public static long lastTimeLimit = 600000L;
    /**
     * Factory that showPrivacyDialog uses to build the base-mode dialog; it must be set through
     * setDialogCreator before that dialog can be shown.
     */
    public static ZySplashActivity.DialogCreator splashListener;
    /**
     * 本地包名
     */
    public static String packageNameCache;
    /**
     * umeng appKey
     */
    public static String umAppKey;
    /**
     * Cached OAID; saveOaid writes it both here and to the SP_UM_OAID preference.
     */
    public static String oaidText;
    /**
     * umeng auth | UM鉴权
     */
    public static String umAuth;
    /**
     * Counted as valid only when exactly 24 characters long; getNewDeviceId and checkDeviceIdRetry
     * both test that length.
     */
    public static String newDeviceId;
    /**
     * umeng push
     */
    public static String umPush;
    /**
     * Locally generated id, created once by getDeviceId and persisted so the same value survives
     * restarts.
     */
    public static String deviceId;
    /**
     * 通知保活ID
     */
    public static Map<String, ConfigInfo.PushChannel> pushChannels;
    /**
     * Value of the UMENG_CHANNEL meta-data; an empty string is cached when the key is missing, so
     * the manifest is read only once.
     */
    public static String umengChannel;
    /**
     * Resolved channel returned by getChannel; once computed it holds a known channel name or an
     * empty string.
     */
    public static String channelNameSafe;
    /**
     * Raw sid from the config, "empty" when the config has none and "configserror" when the config
     * could not be used.
     */
    public static String sidText;
    /**
     * This app's ApplicationInfo with meta-data, loaded once by getAppInfo and read by every
     * meta-data getter.
     */
    public static ApplicationInfo appInfo;
    public static String ycId;
    /**
     * Each entry becomes one 0/1 digit of buildSecureCheckCode, in array order.
     */
    public static final String[] checkKeys = {"", "", "", "", "", "", ""};
    /**
     * Key set that checkAllPassed hands to checkPass; a HashSet keeps no insertion order, so
     * checkPass sees the keys in hash order.
     */
    public static final Set<String> emptyStrings = new HashSet<String>() {
        {
            add("");
            add("");
            add("");
            add("");
        }
    };
    /**
     * 初始化互斥标记：true 表示可启动检查线程，false 表示已有检查线程运行
     */
    public static final AtomicBoolean initRunning = new AtomicBoolean(true);
    /**
     * optionOne and optionTwo are rewritten by setOptions from a comma list, each true when the
     * list holds "1" or "2" respectively.
     */
    public static boolean optionOne = true;
    public static boolean optionTwo = true;
    /**
     * Cached brand, model and release text; getBrandModelVersion recomputes it while it is blank.
     */
    public static String deviceModel = "";
    public static String appLabel = "";
    /**
     * 当前设备标识
     */
    public static String deviceMark = "";
    /**
     * App version code; 0 means not read yet, and getAdAge keeps retrying while it is 0.
     */
    public static Integer adAge = 0;
    /**
     * Main permission mask tested by hasFlagU. 239 is 0xEF, bits 1, 2, 4, 8, 32, 64 and 128, so
     * everything except bit 16 starts enabled.
     */
    public static int permissionFlags = 239;
    /**
     * permissionFlagsB and permissionFlagsC are secondary masks that start empty and change only
     * through their add and remove helpers.
     */
    public static int permissionFlagsB = 0;
    public static int permissionFlagsC = 0;
    /**
     * Each *ModulesOn flag becomes true when loadConfigs receives a non-empty module map for that
     * SDK; the get*VideoId methods then look in the module map before the plain video id.
     */
    public static boolean csjModulesOn = false;
    public static boolean txModulesOn = false;
    public static boolean ksModulesOn = false;
    public static boolean hwModulesOn = false;
    public static boolean networkReload = true;
    /**
     * Cleared by loadConfigs once a channel block has been selected.
     */
    public static boolean channelMissingFlag = true;
    /**
     * Cleared by loadConfigs once an ads block has been selected.
     */
    public static boolean adsMissingFlag = true;
    /**
     * 广告类型
     */
    public static boolean flag195 = true;
    /**
     * flag16 and the booleans below are recomputed by refreshPermissionFlags: tx from bit 1, csj
     * from bit 2, flag4 from bit 4, ks from bit 64 and hw from bit 128.
     */
    public static boolean flag16 = false;
    public static boolean csjEnabled = true;
    public static boolean txEnabled = true;
    public static boolean ksEnabled = true;
    public static boolean hwEnabled = true;
    public static boolean flag4 = true;
    /**
     * 广告显示样式
     */
    @Deprecated
    public static int showStyle = 1;
    /**
     * 开屏等待时长
     */
    public static int maxWaitMs = 10000;
    public static int delayMillis = 0;
    public static int reserveIndex = 0;
    public static int loadTimeoutMs = 5000;
    @Deprecated
    public static boolean csjScreenOn = true;
    @Deprecated
    public static boolean txScreenOn = true;
    @Deprecated
    public static boolean ksScreenOn = true;
    @Deprecated
    public static boolean hwScreenOn = true;
    public static int vjump = 0;
    /**
     * Length of every per-SDK slot id array; the slot indices below must stay under it.
     */
    public static int slotCount = 5;
    /**
     * 网络广告位顺序 信息/信息左/banner/插屏/视频
     */
    public static int infoIndex = 0;
    /**
     * Slot indices used by dispatchAdConfig to store the _$info, _$info_left, _$banner, _$screen
     * and _$video ids.
     */
    public static int infoLeftIndex = 1;
    public static int bannerIndex = 2;
    public static int screenIndex = 3;
    public static int videoIndex = 4;
    /**
     * 穿山甲广告配置
     */
    public static String csjAppId = "";
    public static String csjOpen = "";
    public static String csjVideo = "";
    public static String csjInfo = "";
    public static String csjInfoLeft = "";
    public static String csjBan = "";
    public static String csjLscr = "";
    public static String csjExit = "";
    /**
     * Slot ids by index, written by applyMapByType; a non-null video slot wins over the module map
     * in getCsjVideoId.
     */
    public static String[] csjIds = new String[5];
    /**
     * 穿山甲module具体配置
     */
    public static Map<String, String> csjModules = new HashMap<>();
    /**
     * jrttSec, like tencentSec and ksSec, takes the selected channel's value, becomes 1 when no
     * channel block exists and 0 after a config failure.
     */
    public static int jrttSec = 0;
    /**
     * 腾讯广告配置
     */
    public static String txAppId = "";
    public static String txOpen = "";
    public static String txBan = "";
    public static String txLscr = "";
    public static String txVideo = "";
    public static String txInfo = "";
    public static String txInfoLeft = "";
    public static String txExit = "";
    /**
     * Same layout as csjIds, for the tx SDK.
     */
    public static String[] txIds = new String[AD.slotCount];
    public static Map<String, String> txModules = new HashMap<>();
    public static int tencentSec = 0;
    /**
     * 快手广告配置
     */
    public static String ksAppId = "";
    public static String ksOpen = "";
    public static String ksBan = "";
    public static String ksLscr = "";
    public static String ksVideo = "";
    public static String ksInfo = "";
    public static String ksInfoLeft = "";
    public static String ksExit = "";
    /**
     * Same layout as csjIds, for the ks SDK.
     */
    public static String[] ksIds = new String[AD.slotCount];
    public static Map<String, String> ksModules = new HashMap<>();
    public static int ksSec = 0;
    public static String hwAppIdKey = "happid";
    public static String spareAppId = "";
    public static String spareOpen = "";
    public static String spareBan = "";
    public static String spareLscr = "";
    public static String spareVideo = "";
    public static String spareInfo = "";
    public static String spareInfoLeft = "";
    /**
     * 华为广告配置
     */
    public static String hwAppId = "";
    public static String hwOpen = "";
    public static String hwBan = "";
    public static String hwLscr = "";
    public static String hwVideo = "";
    public static String hwInfo = "";
    public static String hwInfoLeft = "";
    public static String hwExit = "";
    /**
     * Same layout as csjIds, for the hw SDK.
     */
    public static String[] hwIds = new String[AD.slotCount];
    public static Map<String, String> hwModules = new HashMap<>();
    /**
     * Becomes 1 when the loaded config has no usable channel block and 0 after a config failure.
     */
    public static int channelState = 0;
    /**
     * When true, base mode is available on every channel rather than only on samsung.
     */
    public static boolean baseModeForced = false;
    public static long splashTimeout = 10000L;
    public static String reportId = "";
    /**
     * Nine channel descriptors rebuilt by loadConfigs: 0 oppo, 1 vivo, 2 the xiaomi block, 3
     * other, 4 zytest, 5 the huawei block, 6 samsung, 7 honor, 8 the yyb block. selectChannel and
     * selectAds mark them by these indices, and every slot stays null until loadConfigs has run.
     */
    public static CName[] cnames = new CName[9];
    /**
     * Groups 1 and 2 of a match against the sid become sidName and sidNumber.
     */
    public static final Pattern sidPattern = Pattern.compile("");
    public static boolean pushFlag = true;
    //用户协议
    public static String userAgrtKey = "";
    //隐私协议
    public static String privateAgrtKey = "";
    /**
     * Weak references, so a dialog that is gone can be collected; addDialogHook drops cleared
     * references while it scans.
     */
    public static List<WeakReference<Dialog>> dialogs = new ArrayList<>();
    /**
     * Retries per download step; with 3, a step makes at most four requests.
     */
    public static int maxRetry = 3;
    /**
     * True while no agreement reload runs. reloadNetworkAgrts takes it with getAndSet(false), and
     * every end of the download chain, success or failure, sets it back to true.
     */
    public static final AtomicBoolean agrtReloadGate = new AtomicBoolean(true);
    /**
     * 是否需要隐私接口
     */
    public static boolean personalRequired = false;
    /**
     * 隐私接口内容文件
     */
    public static String personalInfoFileName = "personal_information_collect.json";
    /**
     * True until getPersonalInfo has made its single attempt to read and parse the
     * personal-information JSON.
     */
    public static boolean personalInfoPending = true;
    /**
     * Router returned by getAgreementRouter while agreementRouter is null; it relies wholly on the
     * interface's default methods.
     */
    public static final PerManageProvider defaultAgrtRouter = new PerManageProvider() {};
    /**
     * The first non-forced loadConfigs call flips it to false and loads; nothing in this class
     * sets it back, so later non-forced calls return at once.
     */
    public static final AtomicBoolean configLoadGate = new AtomicBoolean(true);
    /**
     * 配置加载失败时是否退出应用
     */
    public static boolean retryOnErrorA = true;
    /**
     * retryOnErrorA applies when isAlpha accepts the package name and retryOnErrorB otherwise; the
     * active flag decides whether a broken config calls exitApp.
     */
    public static boolean retryOnErrorB = true;
    /**
     * Suppresses the long message loadConfigs shows when it falls back to defaults.
     */
    public static boolean silentConfigError = false;
    /**
     * When true, parseConfigJson passes the cached map to applyPushMap on a background task.
     */
    public static boolean pushFlagA = true;
    /**
     * 保底ID集合
     */
    public static Map<String, Map<String, String>> defaultAdMap = new HashMap<>();
    /**
     * Turns true on the first exitApp call so the exit sequence runs only once per process.
     */
    public static final AtomicBoolean exitTriggered = new AtomicBoolean(false);

    public static void clearAdFlags() {
        // 0xcf is 207, bits 1, 2, 4, 8, 64 and 128; from the initial 239 only bit 32 remains.
        permissionFlags &= ~0xcf;
        // With only bit 32 left every SDK flag is false and showStyle becomes 0; in hw test mode
        // the added 0x80 keeps hwEnabled on and showStyle becomes 7.
        refreshPermissionFlags();
        // -2 stops reportLaunchTime from refreshing the config again.
        clearLastTime();
    }

    public static String getChannelName() {
        // In hw test mode the channel is hidden from every caller, getChannel included.
        if (isHwTestMode()) {
            return "";
        }
        String channelName = AD.channelName;
        // Falls back to the persisted "cname" preference; the result may still be null, in which
        // case getChannel uses UMENG_CHANNEL.
        if (channelName == null) {
            if (PrefsStore.getInstance().contains("cname")) {
                channelName = PrefsStore.getInstance().getString("cname", null);
            } else {
                channelName = null;
            }
        }
        return channelName;
    }

    public static boolean isAdEnabled() {
        // debugMode is derived once, from whether isAlpha accepts the package name, and only when
        // a context can be found.
        if (debugMode == null && checkContext()) {
            debugMode = LogUtil.TaskRunner.isAlpha(AdManager.getAppContext().getPackageName());
        }
        // Any one of the three sources enables the debug-style behaviour.
        return debugMode.booleanValue() || isDealAccepted() || ClientManager.isDebug();
    }

    /** 全部检查通过 */
    public static boolean checkAllPassed(CheckListener listener) {
        // Runs checkPass without ignoreStep, so the checks only apply while step is 2; at any
        // other step the listener gets onPass at once.
        Set<String> keys = emptyStrings;
        return checkPass(false, listener, keys.toArray(new String[keys.size()]));
    }

    public static boolean hasMetaKey(String key) {
        // Reads through the cached ApplicationInfo; missing package info or missing meta-data both
        // answer false.
        ApplicationInfo info = getAppInfo();
        if (info != null) {
            BaseBundle metaData = info.metaData;
            if (metaData != null) {
                return metaData.containsKey(key);
            }
        }
        return false;
    }

    public static String getOaid() {
        // A null default caches nothing, so each call re-reads the preference until an OAID has
        // been saved.
        return getOaidOrDefault(null);
    }

    /** 是否HTML样式协议 */
    public static boolean hasHtmlAgreement() {
        // Double-checked locking computes the flag once. Type 0 falls to the default branch and
        // reads the current user agreement, type 1 the current private one, and reading either may
        // load the config.
        if (htmlAgreement == null) {
            synchronized (AD.class) {
                if (htmlAgreement == null) {
                    // True when either agreement begins with "<html".
                    htmlAgreement = isHtml(getAgreementContent(0)) || isHtml(getAgreementContent(1));
                }
            }
        }
        return htmlAgreement;
    }

    /**
     * 校验环境有关项目
     * @return 是否通过
     */
    public static boolean checkPass(boolean ignoreStep, CheckListener listener, String... keys) {
        // Checks run only while step is 2 or when ignoreStep is set; otherwise, or with a null key
        // array, the method reports a pass without testing anything.
        if ((isStepTwo() || ignoreStep) && keys != null) {
            // Keys are tested in the order given and the first failure ends the call, so at most
            // one onCheckFailed is reported.
            for (String key : keys) {
                if (key != null) {
                    switch (key) {
                        // Failure codes: d -30002, na -30003, dev -30004, mkt -30006, r -30007, u
                        // -30008, x -30009, v -30010. Null keys and keys that match no case are
                        // skipped.
                        case "d":
                            if (LogUtil.EnvChecks.isDebugger()) {
                                if (listener != null) {
                                    listener.onCheckFailed(-30002, key + " NO PASS");
                                }
                                return false;
                            }
                            break;
                        case "r":
                            if (LogUtil.EnvChecks.isRooted()) {
                                if (listener != null) {
                                    listener.onCheckFailed(-30007, key + " NO PASS");
                                }
                                return false;
                            }
                            break;
                        case "u":
                            if (LogUtil.EnvChecks.isVpn()) {
                                if (listener != null) {
                                    listener.onCheckFailed(-30008, key + " NO PASS");
                                }
                                return false;
                            }
                            break;
                        case "v":
                            if (LogUtil.EnvChecks.isHooked()) {
                                if (listener != null) {
                                    listener.onCheckFailed(-30010, key + " NO PASS");
                                }
                                return false;
                            }
                            break;
                        case "x":
                            if (LogUtil.EnvChecks.isMocked()) {
                                if (listener != null) {
                                    listener.onCheckFailed(-30009, key + " NO PASS");
                                }
                                return false;
                            }
                            break;
                        case "na":
                            // This key is inverted compared with the others: it fails when no
                            // network is available.
                            if (!LogUtil.EnvChecks.isNetworkAvailable()) {
                                if (listener != null) {
                                    listener.onCheckFailed(-30003, key + " NO PASS");
                                }
                                return false;
                            }
                            break;
                        case "dev":
                            if (LogUtil.EnvChecks.isDeveloperMode()) {
                                if (listener != null) {
                                    listener.onCheckFailed(-30004, key + " NO PASS");
                                }
                                return false;
                            }
                            break;
                        case "mkt":
                            if (LogUtil.EnvChecks.isFromMarket()) {
                                if (listener != null) {
                                    listener.onCheckFailed(-30006, key + " NO PASS");
                                }
                                return false;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Reached only when no check failed, which includes the case where no check ran.
        if (listener != null) {
            listener.onPass();
        }
        return true;
    }

    /**
     * 默认广告位映射
     */
    public static Map buildDefaultAdMap() {
        // Builds a fresh map on every call. The inner maps are IdentityHashMaps, which match keys
        // by reference rather than by equals. The _$COOPEN and _$COOPEN_HOT entries take their ids
        // from getAdKey, so they reflect showStyle and the open ids at the moment they are built.
        Map adMapLocal = new HashMap<>();
        Map localMap = new IdentityHashMap<>(4);
        localMap.put("", new String(new byte[]{}));
        localMap.put("", "");
        localMap.put("", getAdKey(""));
        adMapLocal.put("", localMap);
        localMap = new IdentityHashMap<>(4);
        localMap.put("", "open");
        localMap.put("", new String(new byte[]{}));
        localMap.put("", "_$COOPEN");
        localMap.put("", getAdKey("_$COOPEN"));
        adMapLocal.put("_$COOPEN", localMap);
        localMap = new IdentityHashMap<>(4);
        localMap.put("", "open");
        localMap.put("", new String(new byte[]{}));
        localMap.put("", "_$COOPEN_HOT");
        localMap.put("", getAdKey("_$COOPEN_HOT"));
        adMapLocal.put("_$COOPEN_HOT", localMap);
        localMap = new IdentityHashMap<>(4);
        localMap.put("", "info");
        localMap.put("", new String(new byte[]{}));
        localMap.put("", "");
        localMap.put("", getAdKey(""));
        adMapLocal.put("", localMap);
        return adMapLocal;
    }

    public static String getOaidOrDefault(String def) {
        // Whatever the first read returns, a non-null default included, is cached and returned
        // from then on.
        if (AD.oaidText == null) {
            AD.oaidText = PrefsStore2.getAdStore().getString("SP_UM_OAID", def);
        }
        return AD.oaidText;
    }

    /** 是否为html富文本 */
    public static boolean isHtml(String html) {
        // Case-sensitive and blind to leading whitespace: " <html" or "<HTML" is not recognised.
        return LogUtil.isNotEmpty(html) && html.startsWith("<html");
    }

    public static boolean checkPassWith(boolean strict, String... keys) {
        // The strict argument becomes ignoreStep, so strict callers get the checks at any step; no
        // listener is notified.
        return checkPass(strict, null, keys);
    }

    /**
     * 客户端外部入口，用来做配置初始化的方法
     * @param ca 渠道
     */
    public static boolean initWithChannel(int ca) {
        // updateStyle(0) restarts the developer sequence: stepState becomes 7 when ads are not
        // enabled, otherwise -2 with agrtStep back at 3. Neither value is -3, so this call always
        // returns false.
        channelCode = ca;
        return updateStyle(0);
    }

    public static String getNewDeviceId() {
        String current = AD.newDeviceId;
        // A cached id is trusted only when it is 24 characters long.
        if (current == null || current.length() != 24) {
            String saved = PrefsStore.getInstance().getString("SP_UM_NEW_O1", null);
            // The saved value replaces the field even when it then fails the checks below.
            AD.newDeviceId = saved;
            // A saved id equal to the hash of the reversed "BRAND MODEL" text is rejected too; any
            // rejection starts an asynchronous fetch, and this call answers with the local device
            // id.
            if (saved == null || saved.length() != 24 || Objects.equals(AD.newDeviceId,
                    LogUtil.IdGenerator.hash(new StringBuffer().append(Build.BRAND).append(' ').append(Build.MODEL)
                            .reverse().toString()))) {
                checkDeviceId(null);
                return getDeviceId();
            }
        }
        return AD.newDeviceId;
    }

    public static boolean isHwTestMode() {
        return hwTestMode;
    }

    public static String buildSecureCheckCode() {
        // Example: step 2 with only the third key failing gives "2,0,0,1,0,0,0,0", the step
        // followed by one digit per key.
        StringBuilder sb = new StringBuilder();
        sb.append(getStep());
        for (String it : checkKeys) {
            sb.append(',');
            // Strict mode runs each check regardless of step; 0 means the key passed and 1 that it
            // failed.
            sb.append(checkPassWith(true, it) ? 0 : 1);
        }
        String result = sb.toString();
        LogUtil.debug("", "securePassInfoCode: " + result);
        return result;
    }

    /** 切换用户隐私协议标记 */
    public static boolean saveDealFlag() {
        // Toggles rather than sets: the flag becomes the opposite of its current value, is
        // persisted under "deal", and a toast reflects the new state. Always returns true.
        PrefsStore.getInstance().putBoolean("deal", dealAccepted = !isDealAccepted());
        LogUtil.showToast(dealAccepted.booleanValue() ? "" : "");
        return true;
    }

    public static String getUmengChannel() {
        // A missing meta-data value becomes an empty string, so umengChannel is never null after
        // the first call and the manifest is not read again.
        if (umengChannel == null && (umengChannel = LogUtil.DeviceInfo.getMetaString("UMENG_CHANNEL")) == null) {
            umengChannel = new String();
        }
        return umengChannel;
    }

    public static boolean isAdSdkPresent() {
        // Detects the SDK only by whether Class.forName finds the named class.
        try {
            Class.forName("");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static void setAppKey(String key) {
        // Empty keys are ignored, so a blank config value cannot erase a key already set.
        if (!LogUtil.isEmpty(key)) {
            appKey = key;
        }
    }

    /** 检查流程步骤，返回是否进入开发者页面 */
    public static boolean updateStyle(int stepIndex) {
        // The default 5 remains the result only when the current state is 6 and its expected index
        // arrives.
        int next = 5;
        // Index -1 jumps straight to state 7, whatever the current state.
        if (stepIndex != -1) {
            if (stepIndex == 0) {
                // Index 0 restarts the sequence. Without ads enabled it restarts at state 7; with
                // ads enabled it parks at -2 and resets agrtStep, leaving tryOpenDeveloper as the
                // way in.
                if (!isAdEnabled()) {
                    next = 7;
                } else {
                    agrtStep = 3;
                    next = -2;
                }
            } else {
                // Each state accepts exactly one index, Math.min(channelCode, n) for a fixed n,
                // and any other index drops to -2, which accepts nothing until a restart. With
                // channelCode 10 the indices 3, 1, 4, 1, 5, 9, 2, 6 after a restart walk states 7,
                // 6, 5, 4, 3, 2, 1, 0 and the last one opens the developer page.
                int current = stepState;
                if (current == 0) {
                    // At state 0 the expected index opens the developer page and the state becomes
                    // -3.
                    if (stepIndex == Math.min(channelCode, 6) && openDeveloper(String.join("", Collections.nCopies(3, " ")))) {
                        next = -3;
                    } else {
                        next = -2;
                    }
                } else if (current == 4) {
                    next = stepIndex == Math.min(channelCode, 1) ? 3 : -2;
                } else if (current == 6) {
                    if (stepIndex != Math.min(channelCode, 1)) {
                        next = -2;
                    }
                } else if (current == 1) {
                    next = stepIndex == Math.min(channelCode, 2) ? 0 : -2;
                } else if (current == 7) {
                    next = stepIndex == Math.min(channelCode, 3) ? 6 : -2;
                } else if (current == 5) {
                    next = stepIndex == Math.min(channelCode, 4) ? 4 : -2;
                } else if (current == 3) {
                    next = stepIndex == Math.min(channelCode, 5) ? 2 : -2;
                } else if (current == 2 && stepIndex == Math.min(channelCode, 9)) {
                    next = 1;
                } else {
                    next = -2;
                }
            }
        } else {
            next = 7;
        }
        // Returns true only when this call opened the developer page.
        stepState = next;
        return next == -3;
    }

    public static String getDeviceId() {
        // The first call reads the stored id; an empty store gets a newly generated id that is
        // persisted, so later calls return the same value.
        if (deviceId == null && LogUtil.isEmpty(deviceId = PrefsStore.getInstance().getString("", null))) {
            deviceId = LogUtil.IdGenerator.newId();
            PrefsStore.getInstance().putString("", deviceId);
        }
        return deviceId;
    }

    public static boolean isFlagSetC(int flags) {
        // isFlagSetC and flagNotSetC give opposite answers for the same argument.
        return (flags & permissionFlagsC) > 0;
    }

    public static void setDialogCreator(ZySplashActivity.DialogCreator factory) {
        // showPrivacyDialog calls create on this factory, so it must be set before base mode can
        // show its dialog.
        AD.splashListener = factory;
    }

    /** 打开开发者页面 */
    public static boolean openDeveloper(Object flag) {
        // Needs a current activity from RequestApplication; the flag travels as a string extra to
        // ZyDeveloperActivity.
        LogUtil.showToast("");
        RequestApplication.getCurrentActivity()
                .startActivity(new Intent(RequestApplication.getContext(), ZyDeveloperActivity.class)
                        .putExtra(new String(new byte[]{100, 100, 100}), String.valueOf(flag)));
        // Resetting to 3 means the tap count in tryOpenDeveloper starts over after each opening.
        agrtStep = 3;
        return true;
    }

    public static String getPackageNameTrimmed() {
        if (packageNameCache == null) {
            // Cached after the first call; AdManager's application context must already be set.
            packageNameCache = AdManager.getAppContext().getPackageName().trim();
        }
        return packageNameCache;
    }

    public static boolean isFlagClearB(int flags) {
        // isFlagClearB gives the opposite answer of hasFlagB for the same argument.
        return (flags & permissionFlagsB) <= 0;
    }

    /** 开启基础模式 */
    public static void setBaseMode(boolean baseMode) {
        // Only the preference is written; isBaseMode reads it back and also requires
        // isBaseModeAvailable.
        PrefsStore2.getAdStore().putBoolean("sp_base_mode", baseMode);
    }

    /**
     * 下载用户协议
     */
    public static void downloadAgrts() {
        // Resumes the chain from the saved step: 1 starts with the private agreement, 2 with the
        // user agreement, and any other value (0 or 3) has nothing to fetch and only releases
        // agrtReloadGate.
        LogUtil.info("", "downloadAgrts");
        int step = PrefsStore.getInstance().getInt("SP_AGRT_NEW_STEP", 0);
        if (step != 1) {
            if (step != 2) {
                agrtReloadGate.set(true);
            } else {
                downloadUserAgrts(PrefsStore.getInstance().read("SP_AGRT_NEW_USER_URL"), maxRetry);
            }
        } else {
            downloadPrivateAgrts(PrefsStore.getInstance().read("SP_AGRT_NEW_PRIVATE_URL"), maxRetry);
        }
    }

    public static PersonalInformationBean getPersonalInfo() {
        // Double-checked locking makes the read happen once per process.
        if (personalInfoPending) {
            synchronized (AD.class) {
                if (personalInfoPending) {
                    // A file copy is preferred; the bundled string resource is used when the file
                    // is missing or empty.
                    String info = LogUtil.FileUtils.readFile(personalInfoFileName);
                    if (LogUtil.isEmpty(info)) {
                        info = AdManager.getAppContext().getString(R.string.personal_information_collect);
                    }
                    if (LogUtil.isNotEmpty(info)) {
                        try {
                            // A parse failure is only printed; personalInfo keeps its value and,
                            // since the pending flag is still cleared, no second attempt is made.
                            personalInfo = CommonUtils.getGson().fromJson(info, PersonalInformationBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    personalInfoPending = false;
                }
            }
        }
        return personalInfo;
    }

    public static boolean hasFlagB(int flags) {
        return (flags & permissionFlagsB) > 0;
    }

    public static void addFlagC(int flags) {
        // Bits are only added here; this class has no matching method that removes C bits.
        permissionFlagsC = flags | permissionFlagsC;
    }

    /** 清理新协议缓存 */
    public static void clearAgrtSp() {
        // Removes every key of the pending download in one batch, which returns SP_AGRT_NEW_STEP
        // to its default 0; the current agreement keys are untouched, so the agreements already
        // shown stay available.
        PrefsStore.getInstance().batch(new PrefsStore.PrefsBatch() {
            @Override
            public void apply(PrefsStore.PrefsBatch.PrefsReader reader, PrefsStore.PrefsBatch.EditorWrapper editor) {
                editor.remove("SP_AGRT_NEW_USER");
                editor.remove("SP_AGRT_NEW_USER_URL");
                editor.remove("SP_AGRT_NEW_PRIVATE");
                editor.remove("SP_AGRT_NEW_PRIVATE_URL");
                editor.remove("SP_AGRT_NEW_VERSION_CODE");
                editor.remove("SP_AGRT_NEW_STEP");
                editor.remove("");
            }
        });
    }

    public static String getPushId(String type) {
        // Loads the config first so pushChannels is filled; a missing map or type yields an empty
        // string.
        ensureLoaded();
        Map<String, ConfigInfo.PushChannel> channels = AD.pushChannels;
        if (channels != null) {
            ConfigInfo.PushChannel channel = channels.get(type);
            if (channel != null) {
                return channel.getId();
            }
        }
        return "";
    }

    public static boolean hasKsSdk() {
        // Probes for KsAdSDK by class name; getSdkVersions asks this before reading the ks
        // version.
        try {
            Class.forName("com.kwad.sdk.api.KsAdSDK");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static void removeFlagB(int flags) {
        // Clears exactly the given bits: B 0b1110 with flags 0b0110 leaves 0b1000.
        permissionFlagsB = ~flags & permissionFlagsB;
    }

    /**
     * 下载隐私协议
     */
    public static void downloadPrivateAgrts(String url, int retry) {
        // Step 1 of the chain. An empty URL counts as an empty private agreement: it is stored,
        // the step moves to 2 and the user download starts with the full retry count.
        LogUtil.info("", "downloadPrivateAgrts " + retry + " " + url);
        if (LogUtil.isEmpty(url)) {
            PrefsStore.getInstance().putString("SP_AGRT_NEW_PRIVATE", "");
            PrefsStore.getInstance().putInt("SP_AGRT_NEW_STEP", 2);
            downloadUserAgrts(PrefsStore.getInstance().read("SP_AGRT_NEW_USER_URL"), maxRetry);
        } else {
            // The request and its callbacks both run on the io scheduler, so the preference writes
            // below happen off the main thread.
            RetrofitFactory.newRequest().url(url).subscribeOn(ExecutorProvider.io()).
                    observeOn(ExecutorProvider.io()).subscribe(new ZYBaseCallback<String>() {
                        @Override
                        public void onBusinessError(int code, Throwable throwable) {
                            LogUtil.errorWithTrace("", "downloadPrivateAgrts onError " + code, throwable);
                            // Each failure retries with one attempt fewer; after the last one the
                            // gate is released but the step stays 1, so the next downloadAgrts
                            // starts with the private agreement again.
                            if (retry > 0) {
                                AD.retryPrivateAgrts(url, retry - 1);
                            } else {
                                AD.getAgrtReloadGate().set(true);
                            }
                        }

                        @Override
                        public void onSuccess(String json) {
                            LogUtil.info("", "downloadPrivateAgrts onSuccess ");
                            // A body is accepted only when it contains all five placeholders; any
                            // other body discards the whole pending download through
                            // resetNewAgrts.
                            if (LogUtil.containsAll(json, "ZYAPPNAME", "ZYCOMPANY", "ZYPHONE", "ZYADDRESS", "ZYPER")) {
                                PrefsStore.getInstance().putString("SP_AGRT_NEW_PRIVATE", json);
                                PrefsStore.getInstance().putInt("SP_AGRT_NEW_STEP", 2);
                                // Moving on to the user agreement restarts with the full retry
                                // count.
                                AD.retryUserAgrts(PrefsStore.getInstance().read("SP_AGRT_NEW_USER_URL"), AD.maxRetry);
                            } else {
                                AD.resetNewAgrts();
                            }
                        }
                    });
        }
    }

    public static String getPushKey(String type) {
        // Same lookup as getPushId, returning the key instead of the id.
        ensureLoaded();
        Map<String, ConfigInfo.PushChannel> channels = AD.pushChannels;
        if (channels != null) {
            ConfigInfo.PushChannel channel = channels.get(type);
            if (channel != null) {
                return channel.getKey();
            }
        }
        return "";
    }

    /** 是否已经接受用户隐私协议 */
    public static boolean isDealAccepted() {
        // Cached after the first preference read; saveDealFlag keeps cache and preference in step.
        if (dealAccepted == null) {
            dealAccepted = PrefsStore.getInstance().getBoolean("deal", false);
        }
        return dealAccepted;
    }

    public static void addFlagB(int flags) {
        permissionFlagsB = flags | permissionFlagsB;
    }

    /**
     * 下载用户协议
     */
    public static void downloadUserAgrts(String url, int retry) {
        // Last step of the chain. An empty URL stores an empty user agreement and still marks step
        // 3, which saveAgrtFlags later promotes.
        LogUtil.info("", "downloadUserAgrts " + retry + " " + url);
        if (LogUtil.isEmpty(url)) {
            PrefsStore.getInstance().putString("SP_AGRT_NEW_USER", "");
            PrefsStore.getInstance().putInt("SP_AGRT_NEW_STEP", 3);
            agrtReloadGate.set(true);
        } else {
            RetrofitFactory.newRequest().url(url).subscribeOn(ExecutorProvider.io()).
                    observeOn(ExecutorProvider.io()).subscribe(new ZYBaseCallback<String>() {
                        @Override
                        public void onBusinessError(int code, Throwable throwable) {
                            LogUtil.errorWithTrace("", "downloadUserAgrts onError " + code, throwable);
                            // Same retry rule as the private download; after the last failure the
                            // step stays 2 and the gate is released.
                            if (retry > 0) {
                                AD.retryUserAgrts(url, retry - 1);
                            } else {
                                AD.getAgrtReloadGate().set(true);
                            }
                        }

                        @Override
                        public void onSuccess(String json) {
                            LogUtil.info("", "downloadUserAgrts onSuccess ");
                            // The user agreement needs four placeholders; ZYPER is not required
                            // here.
                            if (LogUtil.containsAll(json, "ZYAPPNAME", "ZYCOMPANY", "ZYPHONE", "ZYADDRESS")) {
                                PrefsStore.getInstance().putString("SP_AGRT_NEW_USER", json);
                                // Step 3 means both new texts are ready; isStepThree and
                                // getAgreementContent then prefer them.
                                PrefsStore.getInstance().putInt("SP_AGRT_NEW_STEP", 3);
                                AD.getAgrtReloadGate().set(true);
                            } else {
                                AD.resetNewAgrts();
                            }
                        }
                    });
        }
    }

    public static String getRid() {
        // The empty fallback is only returned, not stored, so a later call tries loading again.
        String value = rid;
        if (value == null) {
            ensureLoaded();
            value = rid;
            if (value == null) {
                value = "";
            }
        }
        return value;
    }

    public static boolean isDevicePrivacy() {
        // Cached after the first preference read; toggleDevicePrivacy keeps both in step.
        if (privacyFlag == null) {
            privacyFlag = PrefsStore.getInstance().getBoolean("device_privacy", false);
        }
        return privacyFlag;
    }

    public static void setReloadMask(int mask) {
        reloadMask = mask;
    }

    public static void setCNameAds(int index, boolean csj, boolean tx, boolean ks, boolean hw) {
        // Flags are only set here, never cleared. index must be 0 to 8, and cnames[index] must
        // already be built by loadConfigs.
        CName name = cnames[index];
        if (csj) {
            name.setAca(true);
        }
        if (tx) {
            name.setAta(true);
        }
        if (ks) {
            name.setAka(true);
        }
        if (hw) {
            name.setAha(true);
        }
    }

    /** 获取广告SDK的相关版本代号 */
    public static String getSdkVersions() {
        // Double-checked locking builds the string once per process.
        if (sdkVersions == null) {
            synchronized (AD.class) {
                if (sdkVersions == null) {
                    // Lower-cased so the pre-release markers below match in any letter case.
                    String vn = getMetaString("ZY_AM_VNAME", "0").toLowerCase();
                    float vc = getMetaFloatOr("ZY_AM_VCODE", 0.0F) * 100.0F;
                    // Pre-release builds add 50. Example: ZY_AM_VCODE 3.21 gives about 321, and
                    // with a version name such as "3.2.1-beta" about 371, truncated to an int when
                    // formatted.
                    float code = vn.contains("snapshot") || vn.contains("beta") || vn.contains("alpha") ? vc + 50.0F : vc;
                    // Each SDK part is "0" when that SDK is not detected; isAlwaysTrue and
                    // isDealEnabled both return true, so the csj and integration versions are
                    // always read by reflection.
                    String umengCode = isUmengSdkPresent() ? getSdkVersionName() : "0";
                    String csjCode = isAlwaysTrue() ? getTtSdkVersionName() : "0";
                    String integrationCode = isDealEnabled() ? getIntegrationVersion() : "0";
                    String ksUnionCode = hasKsSdk() ? getKsSdkVersionName() : "0";
                    String extraCode = isAdSdkPresent() ? getKsSdkVersionReflect() : "0";
                    sdkVersions = String.format("", Integer.valueOf(Float.valueOf(code).intValue()), umengCode, csjCode,
                            integrationCode, ksUnionCode, extraCode);
                    LogUtil.debug("", "getSDKVersions: " + sdkVersions);
                }
            }
        }
        return sdkVersions;
    }

    public static boolean isShowAdError() {
        if (showAdError == null) {
            showAdError = PrefsStore.getInstance().getBoolean("show_ad_error", false);
        }
        return showAdError;
    }

    public static void saveOaid(String oaid) {
        // Empty values are ignored, so a failed OAID lookup cannot wipe a saved one.
        if (LogUtil.isNotEmpty(oaid)) {
            AD.oaidText = oaid;
            PrefsStore2.getAdStore().putString("SP_UM_OAID", oaid);
            // The OAID is also handed to LogUploader as an extra value.
            LogUploader.getInstance().addExtra(oaid);
        }
    }

    public static void setCNameChannel(int index) {
        // The index must be 0 to 8 and its descriptor already built.
        cnames[index].setCa(true);
    }

    public static String getAppLabel() {
        // Recomputed while blank and a context can be found.
        if (LogUtil.isBlank(appLabel) && checkContext()) {
            appLabel = LogUtil.DeviceInfo.getAppLabel().trim();
        }
        return appLabel;
    }

    public static boolean isAgreementReady() {
        // True once exitApp has begun; nothing else in this class sets exitTriggered.
        return exitTriggered.get();
    }

    public static void setStep(int value) {
        // Entering step 1 restarts the refresh clock used by reportLaunchTime.
        step = value;
        if (isStepOne()) {
            startTimestamp = System.currentTimeMillis();
        }
    }

    /**
     * 退出应用
     * @param msg 提示语句
     */
    public static void exitApp(String msg) {
        // 防止多个任务运行
        if (!exitTriggered.getAndSet(true)) {
            // In hw test mode the app still exits, only without the message.
            if (!isHwTestMode()) {
                LogUtil.toastOrMessage(msg, Toast.LENGTH_LONG);
            }
            // The 3.5 second background wait leaves time for the long toast before the process
            // ends.
            AsyncTasks.execute(new AsyncTasks.BackgroundTask<Void>() {
                @Override
                public Void doInBackground() {
                    try {
                        TimeUnit.MILLISECONDS.sleep(3500L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void value) {
                    super.onPostExecute(value);
                    // onPostExecute ends the process with status 0.
                    System.exit(0);
                }
            });
        }
    }

    public static String getSidRaw() {
        // With an empty default, callers never receive null.
        return getSidOrDefault("");
    }

    public static boolean flagNotSetC(int flags) {
        return (flags & permissionFlagsC) <= 0;
    }

    /** 原始工程转化 */
    public static void setSdkListener(PerManageProvider listener) {
        // Replaces the router that every open*Page method consults; null brings back
        // defaultAgrtRouter.
        agreementRouter = listener;
    }

    /** 遍历出所有文本视图，并返回文本最长的视图 */
    public static TextView findLongestTextView(View view) {
        // Collects depth-first and replaces the candidate only with a strictly longer view, so the
        // first of equally long views wins; null when the tree holds no TextView.
        List<TextView> textViews = new ArrayList<>();
        collectTextViews(view, textViews);
        TextView maxTextView = null;
        for (TextView current : textViews) {
            if (maxTextView == null || current.length() > maxTextView.length()) {
                maxTextView = current;
            }
        }
        return maxTextView;
    }

    public static String getSidOrDefault(String def) {
        // The default is returned, not stored, so a later call tries loading again.
        String sid = AD.sidText;
        if (sid == null) {
            ensureLoaded();
            String loaded = AD.sidText;
            return loaded != null ? loaded : def;
        }
        return sid;
    }

    public static boolean isUmengChannel(@NonNull String channel) {
        // channel must not be null; it is compared with the UMENG_CHANNEL value, which
        // getUmengChannel never returns as null.
        return channel.equals(getUmengChannel());
    }

    /**
     * 通用协议打开
     */
    public static void settingAgreementActivity(Context context, Intent intent, PageConfig config) {
        // The page config travels as the "bean" extra; no flags are added, so the caller supplies
        // a context that can start the intent as it is.
        if (config != null) {
            intent.putExtra("bean", config);
        }
        context.startActivity(intent);
    }

    public static void collectTextViews(View view, List<TextView> textViews) {
        // ViewGroups are only recursed into and never counted themselves; TextView subclasses such
        // as Button and EditText are included.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                collectTextViews(viewGroup.getChildAt(i), textViews);
            }
        } else if (view instanceof TextView) {
            textViews.add((TextView) view);
        }
    }

    public static int getStep() {
        return step;
    }

    public static boolean hasFlagU(int flags) {
        // Tests against the mask that includes the hw test bit.
        return (flags & getFlagsWithDebug()) > 0;
    }

    /**
     * 打开用户协议
     */
    public static void openAgreement(Context context, int type) {
        openAgreementWithConfig(context, type, null);
    }

    public static void ensureAdMap() {
        // Non-forced, so it loads only while adMap is missing or holds defaults only.
        loadAdMap(false);
    }

    public static String getShareUrl() {
        // May still return null when the selected channel has no share URL.
        if (shareUrl == null) {
            ensureLoaded();
        }
        return shareUrl;
    }

    public static boolean isStepOne() {
        return step == 1;
    }

    public static void openAgreementWithConfig(Context context, int type, PageConfig config) {
        openAgreementPage(context, type, null, config);
    }

    /**
     * 加载本地广告位映射并合并各SDK的module配置
     */
    public static void loadAdMap(boolean force) {
        // Checked again under the class lock so concurrent callers load once; four or fewer
        // entries count as not loaded.
        if (adMap == null || adMap.size() <= 4 || force) {
            synchronized (AD.class) {
                if (adMap == null || adMap.size() <= 4 || force) {
                    if (adMap == null) {
                        // Defaults are seeded first, so a failed parse still leaves entries for
                        // getAdMap to return.
                        adMap = buildDefaultAdMap();
                    }
                    String json = null;
                    if (LogUtil.isEmpty(json)) {
                        // The template JSON comes from encodeWithKey, keyed by the trimmed package
                        // name.
                        json = LogUtil.FileUtils.encodeWithKey(new String(new byte[]{}), getPackageNameTrimmed());
                    }
                    if (LogUtil.isNotEmpty(json)) {
                        HashMap targetMap = new HashMap<>();
                        // Parsed through Gson's adapter for a raw HashMap, so nested objects come
                        // back as maps of their JSON values.
                        TypeAdapter jsonAdapter = CommonUtils.getGson().getAdapter(TypeToken.get(targetMap.getClass()));
                        ByteArrayInputStream inputStream = null;
                        InputStreamReader reader = null;
                        try {
                            inputStream = new ByteArrayInputStream(json.getBytes("UTF-8"));
                            reader = new InputStreamReader(inputStream, "UTF-8");
                            Map temp = (Map) jsonAdapter.read(CommonUtils.getGson().newJsonReader(reader));
                            if (temp != null && !temp.isEmpty()) {
                                Map map = new HashMap<>();
                                int style = showStyle;
                                // 1/2/5 为穿山甲与腾讯合并，4 为仅腾讯，其余为仅穿山甲
                                boolean combined = style == 1 || style == 2 || style == 5;
                                // Every style except 4 writes csj ids into the template; only
                                // modules present both in csjModules and in the template are kept.
                                if (style != 4) {
                                    for (Map.Entry<String, String> entry : csjModules.entrySet()) {
                                        String name = entry.getKey();
                                        Map values = (Map) temp.get(name);
                                        if (values == null) {
                                            continue;
                                        }
                                        // The template entry itself receives the id and becomes
                                        // the final entry.
                                        values.put("", entry.getValue());
                                        map.put(name, values);
                                    }
                                }
                                // tx ids are applied for style 4 and for the combined styles.
                                if (style == 4 || combined) {
                                    for (Map.Entry<String, String> entry : txModules.entrySet()) {
                                        String name = entry.getKey();
                                        Map values = (Map) temp.get(name);
                                        if (values == null) {
                                            continue;
                                        }
                                        String idStr;
                                        // In combined styles an existing id gets "/" and the tx id
                                        // appended. Example: csjModules {m: A} and txModules {m:
                                        // B} give "A/B", while a module known only to tx gets its
                                        // tx id alone.
                                        if (combined && (idStr = (String) values.get("")) != null) {
                                            values.put("", idStr + "/" + entry.getValue());
                                        } else {
                                            values.put("", entry.getValue());
                                        }
                                        map.put(name, values);
                                    }
                                }
                                // Clears only the parsed template; the entries already moved into
                                // map are kept.
                                temp.clear();
                                // Merged over the existing map, so defaults and earlier modules
                                // stay unless replaced by name.
                                adMap.putAll(map);
                            }
                        } catch (IOException e) {
                            // Read errors are only printed; adMap keeps what it had.
                            e.printStackTrace();
                        } finally {
                            try {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                                if (reader != null) {
                                    reader.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    public static String parseSidName(String def) {
        // Parses only while a part is missing; a second group that is not a number leaves
        // sidNumber null and triggers a new parse on each call.
        if (sidName == null || sidNumber == null) {
            String sid = getSidRaw();
            // A sid that does not match leaves both parts unchanged, and def is returned.
            if (!LogUtil.isEmpty(sid)) {
                Matcher matcher = sidPattern.matcher(sid);
                if (matcher.find()) {
                    sidName = matcher.group(1);
                    try {
                        sidNumber = Integer.valueOf(matcher.group(2));
                    } catch (Exception e) {}
                }
            }
        }
        String name = sidName;
        return name != null ? name : def;
    }

    public static boolean isStepTwo() {
        return step == 2;
    }

    public static void openAgreementPage(Context context, int type, String url, PageConfig config) {
        // The type and url extras pass through attachScrollExtras before settingAgreementActivity
        // adds the page config and starts the page.
        settingAgreementActivity(context, IZyAgreementActivity.attachScrollExtras(newIntent(context, getAgreementRouter().getAgreementActivity())
                .putExtra("type", type).putExtra("url", url)), config);
    }

    public static String getAppIdDefault() {
        return getAppKeyOrDefault("");
    }

    public static int getSidNumber() {
        // Returns 0 while the sid has no parsable number.
        return parseSidNumber(0);
    }

    public static boolean needAgreement() {
        // A null after loading is stored as false, so the config is not consulted again for this
        // flag.
        if (adErrorFlag == null) {
            ensureLoaded();
            if (adErrorFlag == null) {
                adErrorFlag = Boolean.FALSE;
            }
        }
        // Any of the four sources makes the agreement flow apply.
        return isAdEnabled() || adErrorFlag || isShowAdError() || ClientManager.isShowAdError();
    }

    /**
     * 第三方链接协议
     */
    public static void openUrlPage(Context context, String url) {
        // Type 100 marks a third-party link page, and the url extra carries the target.
        openAgreementPage(context, 100, url, null);
    }

    public static String getAppKeyOrDefault(String def) {
        // The default is returned, not stored, so a later call can still pick up a loaded key.
        String key = appKey;
        if (key == null) {
            ensureLoaded();
            String loaded = appKey;
            return loaded != null ? loaded : def;
        }
        return key;
    }

    public static int parseSidNumber(int def) {
        // Same parsing as parseSidName but only guards against null; getSidRaw never returns null,
        // so an empty sid is also matched.
        if (sidName == null || sidNumber == null) {
            String sid = getSidRaw();
            if (sid != null) {
                Matcher matcher = sidPattern.matcher(sid);
                if (matcher.find()) {
                    sidName = matcher.group(1);
                    try {
                        sidNumber = Integer.valueOf(matcher.group(2));
                    } catch (Exception e) {}
                }
            }
        }
        Integer number = sidNumber;
        return number != null ? number.intValue() : def;
    }

    public static boolean isChannelMatched() {
        // After loading, the result of one fixed isChannelNamed check is cached and not
        // recomputed.
        if (channelTestFlag == null) {
            ensureLoaded();
            if (channelTestFlag == null) {
                channelTestFlag = isChannelNamed("");
            }
        }
        return channelTestFlag;
    }

    /**
     * 处理批准启动页面
     */
    public static void openAgreementActivity(Activity activity, int reqCode) {
        // The approve activity reports back through onActivityResult with reqCode.
        activity.startActivityForResult(new Intent(activity, getAgreementRouter().getApproveActivity()), reqCode);
    }

    /**
     * 可用的广告位
     */
    public static Map<String, String> getAdMap(boolean sync, String adType, String module) {
        // Read without the lock first; the locked recheck keeps two threads from loading at the
        // same time.
        Map<String, Map<String, String>> current = adMap;
        if (current == null || current.size() <= 4) {
            synchronized (AD.class) {
                Map<String, Map<String, String>> checked = adMap;
                if (checked == null || checked.size() <= 4) {
                    if (adMap == null) {
                        adMap = buildDefaultAdMap();
                    }
                    // A synchronous call loads before returning; otherwise the load is scheduled
                    // on the io scheduler and this call answers from the defaults, so an early
                    // asynchronous lookup of a non-default module gets null.
                    if (sync) {
                        loadAdMap(true);
                    } else {
                        ExecutorProvider.io().scheduleDirect(() -> reloadAdMap());
                    }
                }
            }
        }
        // Null when the module has no entry.
        return adMap.get(module);
    }

    public static int getFlagsWithDebug() {
        // Hw test mode adds bit 0x80, which turns the hw flag on even when permissionFlags lacks
        // it.
        return isHwTestMode() ? permissionFlags | 0x80 : permissionFlags;
    }

    /**
     * 隐私协议
     */
    public static void openPrivacyPage(Context context, PageConfig config) {
        settingAgreementActivity(context, newIntent(context, getAgreementRouter().getPrivacyActivity()), config);
    }

    public static String getAdValue(String adType, String module) {
        return getAdValue(adType, module, null);
    }

    public static int getChannelVersion() {
        // Example: "vivo" gives 7, "honor" gives 8, and an empty or unlisted channel gives 999.
        return channelCodeOf(getChannel());
    }

    public static boolean isUmengSdkPresent() {
        // Reads the SDK version constant, then UMConfigure.umDebugLog as a second attempt; a
        // ClassNotFoundException from both yields false.
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            String version = SdkVersion.SDK_VERSION;
            return true;
        } catch (ClassNotFoundException e) {
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                UMLog umDebugLog = UMConfigure.umDebugLog;
                return true;
            } catch (ClassNotFoundException e2) {
                return false;
            }
        }
    }

    /**
     * 第三方协议
     */
    public static void openThirdPage(Context context, PageConfig config) {
        settingAgreementActivity(context, newIntent(context, getAgreementRouter().getThirdPartyActivity()), config);
    }

    public static String getAdValue(String adType, String module, String def) {
        // Non-synchronous, so a first call can miss a module while the map loads in the
        // background.
        return getAdValue(false, adType, module, def);
    }

    public static int channelCodeOf(String channel) {
        // channel must not be null, since a switch on a null String throws NullPointerException.
        switch (channel) {
            case "oppo":
                return 6;
            case "vivo":
                return 7;
            case "huawei":
            case "honor":
                return 8;
            case "yyb":
                return 9;
            case "xiaomi":
                return 10;
            default:
                return 999;
        }
    }

    public static boolean getPermissionFlag(String flagName, String channel, @Nullable String... channels) {
        // The preference key is formatted from flag name and channel. When it is unset, the
        // default is true if any listed channel matches the current one, or is "all", or the fixed
        // isChannelNamed check matches.
        boolean def = anyChannelMatch(channels) || isChannelNamed("");
        return PrefsStore2.getAdStore().getBoolean(String.format("", flagName, channel), def);
    }

    public static void openPage(Context context, PageConfig config) {
        // Opens the personal information page without a bean extra.
        openPersonalPage(context, config, null);
    }

    /**
     * 获取广告信息
     */
    public static String getAdValue(boolean sync, String adType, String module, String def) {
        // Looks up the module's attribute map and returns its id entry, or def when the module or
        // its id is missing.
        Map<String, String> map = getAdMap(sync, adType, module);
        if (map != null && map.containsKey("")) {
            return map.get("");
        }
        return def;
    }

    public static String getIntegrationVersion() {
        // Calls SDKStatus.getIntegrationSDKVersion by reflection; any failure yields an empty
        // string.
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            return (String) SDKStatus.class.getDeclaredMethod("getIntegrationSDKVersion").invoke(null);
        } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            return "";
        }
    }

    /** 按配置的顺序检查各SDK的视频广告ID是否有效 */
    public static boolean checkAdReady(String adType, String module) {
        // 195 is 128 | 64 | 2 | 1, so at least one of the hw, ks, csj or tx bits must be set.
        boolean enabled = hasFlagU(195);
        boolean valid = false;
        if (enabled) {
            // Only sources listed in the show order are looked up: 1 csj, 2 tx, 3 ks, 4 hw. Other
            // values are ignored, and a null order means not ready.
            int[] order = ADControl.getShowOrder();
            if (order != null) {
                String csjId = null;
                String txId = null;
                String ksId = null;
                String hwId = null;
                for (int source : order) {
                    if (source != 1) {
                        if (source != 2) {
                            if (source != 3) {
                                if (source == 4) {
                                    hwId = getHwVideoId(adType, module);
                                }
                            } else {
                                ksId = getKsVideoId(adType, module);
                            }
                        } else {
                            txId = getTxVideoId(adType, module);
                        }
                    } else {
                        csjId = getCsjVideoId(adType, module);
                    }
                }
                // Ids are tried in the fixed order csj, tx, ks, hw, not in show order. csj and tx
                // ids need an exact length, ks and hw ids at least a minimum, and the first id
                // that also passes AdLoadController.check makes the ad ready.
                if (LogUtil.isNotEmpty(csjId) && csjId.length() == ADConfig.idLengthOne && AdLoadController.getInstance().check(adType, module, csjId)
                        || LogUtil.isNotEmpty(txId) && txId.length() == ADConfig.idLengthTwo && AdLoadController.getInstance().check(adType, module, txId)
                        || LogUtil.isNotEmpty(ksId) && ksId.length() >= ADConfig.idLengthThree && AdLoadController.getInstance().check(adType, module, ksId)
                        || LogUtil.isNotEmpty(hwId) && hwId.length() >= ADConfig.idLengthFour && AdLoadController.getInstance().check(adType, module, hwId)) {
                    valid = true;
                }
            }
        }
        return valid;
    }

    /**
     * 个人信息协议
     */
    public static void openPersonalPage(Context context, PageConfig config, PersonalInformationBean bean) {
        // The bean, when given, travels as Gson JSON in "params_pi_json".
        Intent intent = newIntent(context, getAgreementRouter().getPersonalInfoActivity());
        if (bean != null) {
            intent.putExtra("params_pi_json", CommonUtils.getGson().toJson(bean));
        }
        settingAgreementActivity(context, intent, config);
    }

    /**
     * 获取广告位对应的ID
     */
    public static String getAdKey(@NonNull String module) {
        // Styles 1, 2 and 5 return csj/tx pairs, style 4 returns tx ids only and every other style
        // returns csj ids only. Example: style 1 with csjOpen A and txOpen B gives "A/B" for
        // _$COOPEN.
        int style = showStyle;
        if (style != 1 && style != 2) {
            if (style == 4) {
                switch (module) {
                    case "_$COOPEN_HOT":
                    case "_$COOPEN":
                        return txOpen;
                    case "_$ID":
                        return txAppId;
                    case "_$EXIT_D":
                        return txExit;
                    default:
                        return txModules.get(module);
                }
            }
            // Style 5 passes this test and reaches the combined branch below.
            if (style != 5) {
                switch (module) {
                    case "_$COOPEN_HOT":
                    case "_$COOPEN":
                        return csjOpen;
                    case "_$ID":
                        return csjAppId;
                    case "_$EXIT_D":
                        return csjExit;
                    default:
                        return csjModules.get(module);
                }
            }
        }
        switch (module) {
            case "_$COOPEN_HOT":
            case "_$COOPEN":
                return csjOpen + "/" + txOpen;
            case "_$ID":
                return csjAppId + "/" + txAppId;
            case "_$EXIT_D":
                return csjExit + "/" + txExit;
            default:
                // A module missing from both maps yields the text "null/null", since string
                // concatenation renders null as "null".
                return csjModules.get(module) + "/" + txModules.get(module);
        }
    }

    public static int getPluginVersion() {
        // Calls SDKStatus.getPluginVersion by reflection; -1 means it could not be read.
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            return (Integer) SDKStatus.class.getDeclaredMethod("getPluginVersion").invoke(null);
        } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            return -1;
        }
    }

    public static boolean isYcApplication() {
        // False when the meta-data flag is missing.
        return getMetaBoolean("ZY_YC_APPLICATION");
    }

    public static void openPersonalItemPage(Context context, PageConfig config, PersonalInformationBean.Group.Item item) {
        // The item, when given, travels as Gson JSON in "params_pi_item_json".
        Intent intent = newIntent(context, getAgreementRouter().getPersonalItemActivity());
        if (item != null) {
            intent.putExtra("params_pi_item_json", CommonUtils.getGson().toJson(item));
        }
        settingAgreementActivity(context, intent, config);
    }

    /** 获取广告显示样式 */
    @Deprecated
    public static int getShowStyle() {
        // After loading, the value is the selected channel's show setting, unless
        // refreshPermissionFlags has recomputed it since.
        ensureLoaded();
        return showStyle;
    }

    public static int getTencentSec() {
        ensureLoaded();
        return tencentSec;
    }

    /**
     * 是否为测试渠道
     */
    public static boolean isTestChannel() {
        // Compares the resolved channel; isZytestChannel compares the raw UMENG_CHANNEL value
        // instead.
        return "zytest".equals(getChannel());
    }

    public static void refreshFlags(int flags) {
        // Only these masks trigger a recompute; other values such as 16 or 32 change
        // permissionFlags but leave the derived booleans unchanged until a later refresh.
        if (flags == 1 || flags == 2 || flags == 4 || flags == 8 || flags == 14 || flags == 64 || flags == 128
                || flags == 195 || flags == 207) {
            refreshPermissionFlags();
        }
    }

    /** 返回协议弹窗文本 */
    public static String getAgreementText() {
        // Computed once under the class lock; a later change of zyPer does not refresh it.
        if (agreementText == null) {
            synchronized (AD.class) {
                if (agreementText == null) {
                    if (zyPer != null && zyPer.getChannelPers() != null) {
                        for (ConfigInfo.ZYPer.Per it : zyPer.getChannelPers()) {
                            // Only the first ZYPER7 entry is used; an empty info ends the search
                            // and leaves the text null.
                            if ("ZYPER7".equals(it.getRname())) {
                                if (LogUtil.isNotEmpty(it.getInfo())) {
                                    agreementText = it.getInfo().replaceAll("", "\n").replaceAll("", "")
                                            .replaceAll("", "");
                                }
                                break;
                            }
                        }
                    }
                    String text = agreementText;
                    // Null becomes an empty string; a non-empty text is wrapped between the prefix
                    // and postfix resources, each on its own line.
                    if (text == null) {
                        agreementText = "";
                    } else if (LogUtil.isNotEmpty(text)) {
                        Context context = RequestApplication.getContext();
                        agreementText = context.getString(R.string.zy_agrts_preifx) + "\n" + agreementText + "\n"
                                + context.getString(R.string.zy_agrts_postfix);
                    }
                }
            }
        }
        return agreementText;
    }

    public static String getTxVideoId(String adType, String module) {
        // Precedence: the cached slot id, then the module map when enabled, then the plain video
        // id.
        String id = txIds[videoIndex];
        if (id != null) {
            return id;
        }
        if (txModulesOn) {
            return txModules.get(module);
        }
        return txVideo;
    }

    /** 当前渠道 */
    public static boolean isZytestChannel() {
        return "zytest".equals(getUmengChannel());
    }

    public static void setFlagOrClear(int flags, boolean enable) {
        // true adds the bits through addPermissionFlag and false clears them through clearFlagA;
        // both refresh derived flags only for the masks refreshFlags lists.
        if (enable) {
            addPermissionFlag(flags);
        } else {
            clearFlagA(flags);
        }
    }

    public static int getSavedVersionCode() {
        // -1 means no agreement version is stored yet, so any version received counts as newer.
        return PrefsStore.getInstance().getInt("SP_AGRT_CURRENT_VERSION_CODE", -1);
    }

    public static String getUmAuth() {
        // The config value is used first, then the UMENG_AUTH meta-data when the config left it
        // empty.
        ensureLoaded();
        if (LogUtil.isEmpty(umAuth)) {
            umAuth = LogUtil.DeviceInfo.getMetaString("UMENG_AUTH");
        }
        return umAuth;
    }

    public static void applyPushMap(Map map) {
        applyAllMaps(map);
    }

    public static void setPersonalPermission(boolean enable) {
        // Kept as the permission "zy.permission.ZY_AD_PERSONAL"; isPersonalAllowed reads it only
        // when personalRequired is set.
        if (enable) {
            PermissionUtils.grant("zy.permission.ZY_AD_PERSONAL");
        } else {
            PermissionUtils.revoke("zy.permission.ZY_AD_PERSONAL");
        }
    }

    public static String getAdVersionName() {
        // Empty when ZY_AM_VCODE is absent; otherwise the float value is formatted.
        return hasMetaKey("ZY_AM_VCODE") ? String.format("", Float.valueOf(getMetaFloat("ZY_AM_VCODE")))
                : new String(new byte[]{});
    }

    /** 广告库版本号（整数） */
    public static int getAdVersionNumber() {
        // Truncates, so 3.21 gives 3; absent meta-data gives 0.
        return (int) getMetaFloat("ZY_AM_VCODE");
    }

    /** 清单 meta-data 中的配置值 */
    public static String getConfigValue(String key) {
        // A missing key gives an empty string.
        return getMetaString(key, "");
    }

    /** 本地保存的字符串 */
    public static String loadString(String key) {
        return PrefsStore.getInstance().read(key);
    }

    public static String getCurrentChannel() {
        return getChannel();
    }

    public static void applyDefaultMap() {
        // Sends the fallback id map through all four SDK setters on background tasks.
        applyAllMaps(defaultAdMap);
    }

    /** 启动环境检查线程，避免重复启动 */
    public static void startInitThread() {
        // compareAndSet lets only one check thread run at a time; runEnvCheck hands the gate back
        // when it finishes.
        if (initRunning.compareAndSet(true, false)) {
            new Thread(() -> runEnvCheck()).start();
        }
    }

    /** 版本名称 */
    public static String getAdVersionNameMeta() {
        return getMetaString("ZY_AM_VNAME", new String(new byte[]{}));
    }

    public static String getUmAppKey() {
        // Same pattern as getUmAuth, falling back to the UMENG_APPKEY meta-data.
        ensureLoaded();
        if (LogUtil.isEmpty(umAppKey)) {
            umAppKey = LogUtil.DeviceInfo.getMetaString("UMENG_APPKEY");
        }
        return umAppKey;
    }

    public static void reloadAdMap() {
        loadAdMap(true);
    }

    public static void initSdks() {
        LogUtil.log("", "" + reloadMask, true);
        // Example: mask 1 or 3 reloads all four helpers, mask 6 reloads LogUploader and
        // AdStatistics, and 0 reloads nothing.
        int mask = reloadMask;
        if ((mask & 1) > 0) {
            LogUploader.getInstance().reload();
            AdStatistics.getInstance().reload();
            UiLogHelper.getInstance().reload();
            PushHelper.reload();
        } else if (mask > 1) {
            if ((mask & 2) > 0) {
                LogUploader.getInstance().reload();
            }
            // These later bits are read from the field again, not from the local copy.
            if ((reloadMask & 4) > 0) {
                AdStatistics.getInstance().reload();
            }
            if ((reloadMask & 8) > 0) {
                UiLogHelper.getInstance().reload();
            }
            if ((reloadMask & 0x10) > 0) {
                PushHelper.reload();
            }
        }
    }

    public static boolean getMetaBoolean(String key) {
        return getMetaBoolean(key, false);
    }

    public static String getUmPush() {
        // Same pattern as getUmAuth, falling back to the UMENG_PUSH meta-data.
        ensureLoaded();
        if (LogUtil.isEmpty(umPush)) {
            umPush = LogUtil.DeviceInfo.getMetaString("UMENG_PUSH");
        }
        return umPush;
    }

    public static void applyHwMap(Map map) {
        // Only the nested map stored under one fixed key is applied, as the hw set.
        applyMapByType(4, (Map) map.get(""));
    }

    public static void setOptions(String options) {
        // Empty input keeps both options. Elements are not trimmed, so "1, 2" turns optionTwo off
        // because its element is " 2".
        if (LogUtil.isNotEmpty(options)) {
            Set set = new HashSet<>(Arrays.asList(options.split(",")));
            optionOne = set.contains("1");
            optionTwo = set.contains("2");
        }
    }

    /** 获取Bool数据 */
    public static boolean getMetaBoolean(String key, boolean defValue) {
        // A value stored under another type yields defValue, as BaseBundle.getBoolean does on a
        // type mismatch.
        ApplicationInfo info = getAppInfo();
        if (info != null) {
            BaseBundle metaData = info.metaData;
            if (metaData != null) {
                defValue = metaData.getBoolean(key, defValue);
            }
        }
        return defValue;
    }

    public static String getSdkVersionName() {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            String version = SdkVersion.SDK_VERSION;
            // Read by reflection; any lookup failure yields an empty string.
            return (String) SdkVersion.class.getDeclaredField("SDK_VERSION").get(null);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            return "";
        }
    }

    public static void applyCsjMap(Map map) {
        applyMapByType(1, (Map) map.get(""));
    }

    public static void clearPermissionFlag(String flagName, String channel) {
        // Writes false under the same key format that getPermissionFlag reads.
        PrefsStore2.getAdStore().putBoolean(String.format("", flagName, channel), false);
    }

    public static float getMetaFloat(String key) {
        return getMetaFloatOr(key, 0.0F);
    }

    public static Integer getAdAge() {
        // Retries while the cached value is 0 and a context exists.
        if (Integer.valueOf(0).equals(adAge) && checkContext()) {
            adAge = LogUtil.DeviceInfo.getAppVersionCode();
        }
        return adAge;
    }

    public static void applyTxMap(Map map) {
        applyMapByType(2, (Map) map.get(""));
    }

    /** 选择渠道广告配置，并标记对应渠道的SDK开关 */
    public static ConfigInfo.Ads selectAds(ConfigInfo.Channel channel, ConfigInfo.Ads ads, ConfigInfo.Ads fallback, int index, int fallbackIndex) {
        // Without a channel, the fallback slot is marked with every SDK. With a channel, its SDK
        // flags mark the index slot when ads is non-null and the fallback slot otherwise. Example:
        // vivo with no vvads marks slot 4 and returns the shared ads block.
        if (channel == null) {
            setCNameAds(fallbackIndex, true, true, true, true);
        } else {
            if (ads != null) {
                setCNameAds(index, channel.getHasCsj(), channel.getHasTx(), channel.getHasKs(), channel.getHasHw());
                return ads;
            }
            setCNameAds(fallbackIndex, channel.getHasCsj(), channel.getHasTx(), channel.getHasKs(), channel.getHasHw());
        }
        return fallback;
    }

    public static float getMetaFloatOr(String key, float defValue) {
        // A manifest value stored under another type, such as an integer, is not returned;
        // Bundle.getFloat then gives defValue.
        ApplicationInfo info = getAppInfo();
        if (info != null) {
            Bundle metaData = info.metaData;
            if (metaData != null) {
                defValue = metaData.getFloat(key, defValue);
            }
        }
        return defValue;
    }

    public static String getYcIdDefault() {
        return getYcIdOrDefault("");
    }

    public static void applyKsMap(Map map) {
        applyMapByType(3, (Map) map.get(""));
    }

    public static ConfigInfo.Channel selectChannel(ConfigInfo.Channel channel, ConfigInfo.Channel fallback, int index, int fallbackIndex) {
        // A missing channel marks the fallback slot, 3 (other) in every caller here, and returns
        // the fallback block.
        if (channel == null) {
            setCNameChannel(fallbackIndex);
            return fallback;
        }
        setCNameChannel(index);
        return channel;
    }

    public static long getLastTime() {
        return startTimestamp;
    }

    /** 获取字符串数据 */
    public static String getMetaString(String key, String defValue) {
        // Missing info, missing meta-data or a missing key all give defValue.
        ApplicationInfo info = getAppInfo();
        if (info != null) {
            BaseBundle metaData = info.metaData;
            if (metaData != null) {
                defValue = metaData.getString(key, defValue);
            }
        }
        return defValue;
    }

    public static String getYcIdOrDefault(String def) {
        String id = AD.ycId;
        if (id == null) {
            ensureLoaded();
            String loaded = AD.ycId;
            return loaded != null ? loaded : def;
        }
        return id;
    }

    /** 检测到调试器时，测试渠道仅提示，其余渠道退出应用 */
    public static void runEnvCheck() {
        // A connected debugger on the zytest channel only shows a message and waits ten seconds;
        // on any other channel the process waits a random 0 to 999 ms and exits.
        if (LogUtil.EnvChecks.isDebuggerConnected()) {
            if (isUmengChannel("zytest")) {
                LogUtil.showToast("\u5f53\u524d\u5904\u4e8e\u8c03\u8bd5\u6a21\u5f0f\uff01");
                try {
                    TimeUnit.SECONDS.sleep(10L);
                } catch (InterruptedException e) {}
            } else {
                try {
                    TimeUnit.MILLISECONDS.sleep(CommonUtils.getRandom().nextInt(1000));
                    System.exit(0);
                } catch (InterruptedException e) {
                    System.exit(0);
                }
            }
        }
        // Reached only when the process survives, so a later startInitThread may run another
        // check.
        initRunning.set(true);
    }

    public static long setLastTime(long time) {
        // Returns the value so callers can store and use it in one expression.
        startTimestamp = time;
        return time;
    }

    public static ApplicationInfo getAppInfo() {
        // Double-checked locking loads once; API 33 and newer use the ApplicationInfoFlags
        // overload.
        if (appInfo == null) {
            synchronized (AD.class) {
                if (appInfo == null) {
                    String packageName = AdManager.getAppContext().getPackageName();
                    PackageManager pm = AdManager.getAppContext().getPackageManager();
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            appInfo = pm.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
                        } else {
                            appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // On failure appInfo stays null and the next call tries again; the
                        // meta-data getters then return their defaults.
                        e.printStackTrace();
                    }
                }
            }
        }
        return appInfo;
    }

    public static PerManageProvider getAgreementRouter() {
        PerManageProvider router = agreementRouter;
        return router == null ? defaultAgrtRouter : router;
    }

    public static void applyMapByType(int type, Map<String, String> map) {
        // Type 1 is csj, 2 tx, 3 ks and 4 hw; other types and empty maps change nothing. Each
        // setter writes only into its own SDK's fields.
        if (map != null && !map.isEmpty()) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type == 4) {
                            dispatchAdConfig(map, new AdConfigSetter() {
                                @Override
                                public void setModule(String adId, String id) {
                                    LogUtil.debug("", "hw setId() called with: adId = [" + adId + "" + id + "]");
                                    AD.hwModules.put(adId, id);
                                }

                                @Override
                                public void setExit(String id) {
                                    LogUtil.debug("", "hw setExit() called with: appid = [" + id + "]");
                                    AD.hwExit = id;
                                }

                                @Override
                                public void setId(int index, String id) {
                                    LogUtil.debug("", "hw setId() called with: index = [" + index + "" + id + "]");
                                    AD.hwIds[index] = id;
                                }

                                @Override
                                public void setAppid(String id) {
                                    LogUtil.debug("", "hw setAppid() called with: appid = [" + id + "]");
                                    AD.hwAppId = id;
                                }

                                @Override
                                public void setOpen(String id) {
                                    LogUtil.debug("", "hw setOpen() called with: appid = [" + id + "]");
                                    AD.hwOpen = id;
                                }
                            });
                        }
                    } else {
                        dispatchAdConfig(map, new AdConfigSetter() {
                            @Override
                            public void setModule(String adId, String id) {
                                LogUtil.debug("", "ks setId() called with: adId = [" + adId + "" + id + "]");
                                AD.ksModules.put(adId, id);
                            }

                            @Override
                            public void setExit(String id) {
                                LogUtil.debug("", "ks setExit() called with: appid = [" + id + "]");
                                AD.ksExit = id;
                            }

                            @Override
                            public void setId(int index, String id) {
                                LogUtil.debug("", "ks setId() called with: index = [" + index + "" + id + "]");
                                AD.ksIds[index] = id;
                            }

                            @Override
                            public void setAppid(String id) {
                                LogUtil.debug("", "ks setAppid() called with: appid = [" + id + "]");
                                AD.ksAppId = id;
                            }

                            @Override
                            public void setOpen(String id) {
                                LogUtil.debug("", "ks setOpen() called with: appid = [" + id + "]");
                                AD.ksOpen = id;
                            }
                        });
                    }
                } else {
                    dispatchAdConfig(map, new AdConfigSetter() {
                        @Override
                        public void setModule(String adId, String id) {
                            LogUtil.debug("", "tx setId() called with: adId = [" + adId + "" + id + "]");
                            AD.txModules.put(adId, id);
                        }

                        @Override
                        public void setExit(String id) {
                            LogUtil.debug("", "tx setExit() called with: appid = [" + id + "]");
                            AD.txExit = id;
                        }

                        @Override
                        public void setId(int index, String id) {
                            LogUtil.debug("", "tx setId() called with: index = [" + index + "" + id + "]");
                            AD.txIds[index] = id;
                        }

                        @Override
                        public void setAppid(String id) {
                            LogUtil.debug("", "tx setAppid() called with: appid = [" + id + "]");
                            AD.txAppId = id;
                        }

                        @Override
                        public void setOpen(String id) {
                            LogUtil.debug("", "tx setOpen() called with: appid = [" + id + "]");
                            AD.txOpen = id;
                        }
                    });
                }
            } else {
                dispatchAdConfig(map, new AdConfigSetter() {
                    @Override
                    public void setModule(String adId, String id) {
                        LogUtil.debug("", "" + adId + "" + id + "]");
                        AD.csjModules.put(adId, id);
                    }

                    @Override
                    public void setExit(String id) {
                        LogUtil.debug("", "csj setExit() called with: appid = [" + id + "]");
                        AD.csjExit = id;
                    }

                    @Override
                    public void setId(int index, String id) {
                        LogUtil.debug("", "csj setId() called with: index = [" + index + "" + id + "]");
                        AD.csjIds[index] = id;
                    }

                    @Override
                    public void setAppid(String id) {
                        LogUtil.debug("", "csj setAppid() called with: appid = [" + id + "]");
                        AD.csjAppId = id;
                    }

                    @Override
                    public void setOpen(String id) {
                        LogUtil.debug("", "csj setOpen() called with: appid = [" + id + "]");
                        AD.csjOpen = id;
                    }
                });
            }
        }
    }

    public static boolean checkTokenWithRetry(ReadyCallback callback, int retry) {
        return checkDeviceIdRetry(callback, retry);
    }

    public static CName[] getChannelArray() {
        // Returns the live array, so changes made through it affect the stored descriptors.
        return cnames;
    }

    public static void addDialogHook(Dialog dialog) {
        // Null dialogs are ignored.
        if (dialog != null) {
            boolean exist = false;
            Iterator<WeakReference<Dialog>> iterator = dialogs.iterator();
            while (iterator.hasNext()) {
                // The whole list is scanned so every cleared reference is removed on the way.
                Dialog item = iterator.next().get();
                if (item == null) {
                    iterator.remove();
                    continue;
                }
                if (item.equals(dialog)) {
                    exist = true;
                }
            }
            if (!exist) {
                // 弹窗协议文本替换与可点击高亮
                dialog.getWindow().getDecorView().getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs on every layout pass until a TextView exists, and only then removes
                        // itself, so the text is replaced once.
                        TextView textView = AD.findLongestText(dialog.getWindow().getDecorView());
                        if (textView != null) {
                            dialog.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            String text = AD.getAgreementText();
                            // An empty agreement text leaves the dialog's own text in place.
                            if (LogUtil.isNotEmpty(text)) {
                                textView.setText(text);
                                LogUtil.TaskRunner.applyColor(ContextCompat.getColor(textView.getContext(),
                                        R.color.zy_dialog_agreement_clickable), textView);
                            }
                        }
                    }
                });
            }
        }
    }

    public static void applyAllMaps(Map map) {
        // Four separate background tasks, so the order in which the SDK fields are updated is not
        // fixed.
        if (map != null && !map.isEmpty()) {
            LogUtil.TaskRunner.runOnBackground(() -> applyCsjMap(map));
            LogUtil.TaskRunner.runOnBackground(() -> applyTxMap(map));
            LogUtil.TaskRunner.runOnBackground(() -> applyKsMap(map));
            LogUtil.TaskRunner.runOnBackground(() -> applyHwMap(map));
        }
    }

    public static String setNewDeviceId(String value) {
        // Returns the value so it can be persisted in the same expression.
        AD.newDeviceId = value;
        return value;
    }

    public static CName[] getEnabledChannels() {
        // Every cnames slot must already be built by loadConfigs.
        List list = new ArrayList<>();
        for (CName name : cnames) {
            if (name.isC()) {
                list.add(name);
            }
        }
        return (CName[]) list.toArray(new CName[list.size()]);
    }

    public static boolean toggleDevicePrivacy() {
        // Toggles and persists the flag; always returns true.
        PrefsStore.getInstance().putBoolean("device_privacy", privacyFlag = !isDevicePrivacy());
        LogUtil.showToast(privacyFlag.booleanValue() ? "" : "");
        return true;
    }

    public static void dispatchAdConfig(Map<String, String> idMap, AdConfigSetter setter) {
        // Example: {"_$video": X, "appid": Y, "m1": Z} calls setId(videoIndex, X), setAppid(Y) and
        // setModule("m1", Z); keys outside the fixed set all become module entries.
        if (idMap != null && !idMap.isEmpty()) {
            for (Map.Entry<String, String> entry : idMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                switch (key) {
                    case "_$info":
                        setter.setId(infoIndex, value);
                        continue;
                    case "_$banner":
                        setter.setId(bannerIndex, value);
                        continue;
                    case "_$screen":
                        setter.setId(screenIndex, value);
                        continue;
                    case "_$info_left":
                        setter.setId(infoLeftIndex, value);
                        continue;
                    case "_$video":
                        setter.setId(videoIndex, value);
                        continue;
                    case "exit":
                        setter.setExit(value);
                        continue;
                    case "open":
                        setter.setOpen(value);
                        continue;
                    case "appid":
                        setter.setAppid(value);
                        continue;
                    default:
                        setter.setModule(key, value);
                        continue;
                }
            }
        }
    }

    public static TextView findLongestText(View view) {
        return findLongestTextView(view);
    }

    /** 当前渠道，仅限已知渠道，否则为空 */
    public static String getChannel() {
        // In hw test mode the answer is always an empty string.
        if (isHwTestMode()) {
            return "";
        }
        if (channelNameSafe == null) {
            synchronized (AD.class) {
                // A stored channel name wins. Otherwise UMENG_CHANNEL is used when it is one of
                // the nine known names and an empty string when it is not, so "abc" becomes "".
                if (channelNameSafe == null && LogUtil.isEmpty(channelNameSafe = getChannelName())) {
                    String channel = getUmengChannel();
                    channelNameSafe = channel;
                    if (channel == null) {
                        channelNameSafe = "";
                    } else {
                        switch (channel) {
                            case "zytest":
                            case "huawei":
                            case "honor":
                            case "oppo":
                            case "vivo":
                            case "xiaomi":
                            case "samsung":
                            case "yyb":
                            case "other":
                                break;
                            default:
                                channelNameSafe = "";
                                break;
                        }
                    }
                }
            }
        }
        // Loading runs after resolution; during a non-forced load the gate is already closed, so
        // this call returns at once.
        ensureLoaded();
        return channelNameSafe;
    }

    public static boolean toggleShowAdError() {
        // Toggles and persists the flag; always returns true.
        PrefsStore.getInstance().putBoolean("show_ad_error", showAdError = !isShowAdError());
        LogUtil.showToast(showAdError.booleanValue() ? "" : "");
        return true;
    }

    /** 使用第三方方法获取设备ID */
    public static boolean checkDeviceId(ReadyCallback callback) {
        // Three retries means up to four fetches.
        return checkDeviceIdRetry(callback, 3);
    }

    public static void reloadAgrts() {
        downloadAgrts();
    }

    public static String getChannelLabel(String channel) {
        // Only the listed channels have their own label; anything else gets the default label.
        switch (channel) {
            case "huawei":
                return "";
            case "xiaomi":
                return "";
            case "zytest":
                return "";
            case "yyb":
                return "";
            case "oppo":
                return "OPPO";
            case "vivo":
                return "vivo";
            case "honor":
                return "";
            case "other":
                return "";
            case "samsung":
                return "";
            default:
                return "";
        }
    }

    public static boolean anyChannelMatch(@Nullable String... channels) {
        // A null array or no match returns false; "all" in the array always matches.
        if (channels != null) {
            for (String channel : channels) {
                if (isChannelNamed(channel)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取设备ID，失败时按次数重试
     * @param callback 回调函数
     * @param retry    剩余重试次数
     */
    public static boolean checkDeviceIdRetry(ReadyCallback callback, int retry) {
        String current = AD.newDeviceId;
        // A valid cached id answers at once, callback included.
        if (current != null && current.length() == 24) {
            if (callback != null) {
                callback.onCallback();
            }
            return true;
        }
        // Otherwise the id is fetched asynchronously and this call returns false.
        LogUtil.TaskRunner.fetchUmId(new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String deviceId) {
                // An invalid id is fetched again while attempts remain. After the last attempt the
                // result is stored and the callback runs regardless, so a callback does not
                // guarantee a 24 character id.
                if (deviceId == null || deviceId.length() != 24) {
                    if (retry > 0) {
                        AD.checkTokenWithRetry(callback, retry - 1);
                        return;
                    }
                }
                PrefsStore.getInstance().putString("SP_UM_NEW_O1", AD.setNewDeviceId(deviceId));
                if (callback != null) {
                    callback.onCallback();
                }
            }
        });
        return false;
    }

    public static AtomicBoolean getAgrtReloadGate() {
        return agrtReloadGate;
    }

    public static int getTtSdkVersionCode() {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // -1 when TTAdSdk or its field cannot be read.
            return (Integer) TTAdSdk.class.getDeclaredField("SDK_VERSION_CODE").get(null);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            return -1;
        }
    }

    public static void checkHwTest(Activity activity) {
        // The extra must equal the lower-case digest of the package name plus "_hwtest_salt". A
        // present but different extra sets hwTestMode to false, since the assignment runs whenever
        // the extra exists.
        if (activity.getIntent().hasExtra("hwtest") && (hwTestMode = Objects.equals(activity.getIntent().getStringExtra("hwtest"),
                LogUtil.IdGenerator.digest(activity.getPackageName() + "_hwtest_salt").toLowerCase()))) {
            // The forced reload reapplies channel selection in test mode, then the derived flags
            // are recomputed with bit 0x80.
            loadConfigs(true);
            refreshPermissionFlags();
        }
    }

    public static void addPermissionFlag(int flags) {
        // Adds the bits, then refreshes derived flags if refreshFlags recognises the mask.
        permissionFlags |= flags;
        refreshFlags(flags);
    }

    public static void retryUserAgrts(String url, int retry) {
        downloadUserAgrts(url, retry);
    }

    public static String getTtSdkVersionName() {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            return (String) TTAdSdk.class.getDeclaredField("SDK_VERSION_NAME").get(null);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            return "";
        }
    }

    public static Intent newIntent(Context context, Class activityClass) {
        return new Intent(context, activityClass);
    }

    /**
     * @return 为 true 时已弹出基础模式对话框，false 时直接继续
     */
    public static boolean showPrivacyDialog(Context activity, ZyPerListener listener) {
        // A dialog is shown only in base mode. Disagree dismisses it and calls onConfirm with base
        // mode kept; agree dismisses it, leaves base mode and calls onCancel. Outside base mode
        // onCancel runs at once and false is returned.
        if (isBaseMode()) {
            // Uses the current activity when no context is given.
            Context context = activity == null ? RequestApplication.getCurrentActivity() : activity;
            ZySplashActivity.DialogDelegate holder = splashListener.create(context, false);
            holder.setOnDisagreeListener(v -> {
                holder.getDialog().dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            });
            holder.setOnAgreeListener(v -> {
                holder.getDialog().dismiss();
                AD.setBaseMode(false);
                if (listener != null) {
                    listener.onCancel();
                }
            });
            holder.getDialog().show();
            // Hooking after show lets the listener replace the longest text with the agreement
            // text once layout is ready.
            addDialogHook(holder.getDialog());
            return true;
        }
        if (listener != null) {
            listener.onCancel();
        }
        return false;
    }

    public static void resetNewAgrts() {
        clearAgrtSp();
    }

    public static String getKsSdkVersionReflect() {
        try {
            // Looked up by reflection; any failure gives an empty string.
            return (String) Class.forName("").getDeclaredMethod("getSDKVersion").invoke(null);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return "";
        }
    }

    /** 开发者入口点击计数 */
    public static boolean tryOpenDeveloper(boolean forward) {
        // Taps count only while ads are enabled. Example: three forward taps take agrtStep from 3
        // to 0, and one backward tap then gives -1 and opens the developer page; taps in the wrong
        // direction change nothing.
        if (isAdEnabled()) {
            int next = -2;
            int current;
            if (forward) {
                current = agrtStep;
                if (current == 3 || current == 2 || current == 1) {
                    next = current - 1;
                    agrtStep = next;
                }
            } else {
                current = agrtStep;
                if (current == 0) {
                    next = current - 1;
                    agrtStep = next;
                }
            }
            if (next == -1) {
                // openDeveloper resets agrtStep to 3 for the next round.
                return openDeveloper(String.join("", Collections.nCopies(3, " ")));
            }
        }
        return false;
    }

    public static boolean showPrivacyDialogNoContext(ZyPerListener listener) {
        return showPrivacyDialog(null, listener);
    }

    public static void retryPrivateAgrts(String url, int retry) {
        downloadPrivateAgrts(url, retry);
    }

    public static String getHwVideoId(String adType, String module) {
        // Same precedence as getTxVideoId, using the hw fields.
        String id = hwIds[videoIndex];
        if (id != null) {
            return id;
        }
        if (hwModulesOn) {
            return hwModules.get(module);
        }
        return hwVideo;
    }

    public static boolean isPrimaryMode() {
        // True only for vjump values 2 and 4.
        int value = AD.vjump;
        return value == 2 || value == 4;
    }

    /** 读取协议内容并替换占位符 */
    public static String getAgreementContent(int type) {
        // Type 1 reads the current private agreement, 3 the new or current user agreement
        // depending on step 3, and 4 the new private one at step 3 or the current one otherwise;
        // every other type reads the current user agreement.
        String key = "SP_AGRT_CURRENT_PRIVATE";
        switch (type) {
            case 1:
                break;
            case 3:
                key = isStepThree() ? "SP_AGRT_NEW_USER" : "SP_AGRT_CURRENT_USER";
                break;
            case 4:
                if (isStepThree()) {
                    key = "SP_AGRT_NEW_PRIVATE";
                }
                break;
            default:
                key = "SP_AGRT_CURRENT_USER";
                break;
        }
        String string = PrefsStore.getInstance().read(key);
        // Fallbacks in turn: load the config, write the bundled texts through refreshAgrtConfig,
        // and return "UNKNOW" if nothing is stored even then.
        if (LogUtil.isEmpty(string)) {
            ensureLoaded();
            string = PrefsStore.getInstance().read(key);
            if (LogUtil.isEmpty(string)) {
                refreshAgrtConfig();
                string = PrefsStore.getInstance().read(key);
                if (LogUtil.isEmpty(string)) {
                    return "UNKNOW";
                }
            }
        } else {
            // Loading runs even on a hit, so zyPer and the contact fields are set before
            // substitution.
            ensureLoaded();
        }
        if (zyPer != null && zyPer.getChannelPers() != null) {
            for (ConfigInfo.ZYPer.Per per : zyPer.getChannelPers()) {
                // replaceAll treats rname as a regular expression and info as a replacement
                // pattern, so characters such as $ or \ in them are interpreted rather than
                // copied.
                string = string.replaceAll(per.getRname(), per.getInfo());
            }
        }
        // A null app name or contact field is replaced with empty text.
        return string.replaceAll("ZYAPPNAME", LogUtil.DeviceInfo.getAppName() == null ? "" : LogUtil.DeviceInfo.getAppName())
                .replaceAll("ZYPHONE", phoneNumber == null ? "" : phoneNumber)
                .replaceAll("ZYCOMPANY", companyName == null ? "" : companyName)
                .replaceAll("ZYADDRESS", addressText != null ? addressText : "");
    }

    /** 新协议下载完成后转为当前协议 */
    public static void saveAgrtFlags() {
        // Runs only after both downloads finished (step 3); sendPrivacy(61) reports the change
        // first.
        if (isStepThree()) {
            ClientManager.getInstance().sendPrivacy(61);
            PrefsStore.getInstance().batch(new PrefsStore.PrefsBatch() {
                @Override
                public void apply(PrefsStore.PrefsBatch.PrefsReader reader, PrefsStore.PrefsBatch.EditorWrapper editor) {
                    String user = reader.getStringOrEmpty("SP_AGRT_NEW_USER");
                    String privacy = reader.getStringOrEmpty("SP_AGRT_NEW_PRIVATE");
                    int version = reader.getInt("SP_AGRT_NEW_VERSION_CODE", 0);
                    // An empty new text keeps the existing current text; the version is written
                    // either way, and every pending key is removed in the same batch.
                    if (LogUtil.isNotEmpty(user)) {
                        editor.putString("SP_AGRT_CURRENT_USER", user);
                    }
                    if (LogUtil.isNotEmpty(privacy)) {
                        editor.putString("SP_AGRT_CURRENT_PRIVATE", privacy);
                    }
                    editor.putInt("SP_AGRT_CURRENT_VERSION_CODE", version);
                    editor.remove("SP_AGRT_NEW_USER");
                    editor.remove("SP_AGRT_NEW_USER_URL");
                    editor.remove("SP_AGRT_NEW_PRIVATE");
                    editor.remove("SP_AGRT_NEW_PRIVATE_URL");
                    editor.remove("SP_AGRT_NEW_VERSION_CODE");
                    editor.remove("SP_AGRT_NEW_STEP");
                }
            });
        }
    }

    public static String getCsjVideoId(String adType, String module) {
        // Same precedence as getTxVideoId, using the csj fields.
        String id = csjIds[videoIndex];
        if (id != null) {
            return id;
        }
        if (csjModulesOn) {
            return csjModules.get(module);
        }
        return csjVideo;
    }

    public static boolean isPersonalAllowed() {
        // Without personalRequired, personal use is always allowed.
        if (personalRequired) {
            return PermissionUtils.isGranted("zy.permission.ZY_AD_PERSONAL");
        }
        return true;
    }

    public static String buildReportJson() {
        // Builds nested maps and returns them as Gson JSON.
        Map root = new HashMap<>();
        root.put(new String(new byte[]{}), 31);
        Map body = new HashMap<>();
        Map app = new HashMap<>();
        app.put(new String(new byte[]{}), getAdAge());
        // The ad map is loaded first so the list covers its current entries.
        ensureAdMap();
        List list = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> entry : adMap.entrySet()) {
            Map value = entry.getValue();
            // Each entry's attributes are copied into a new identity map before its type is
            // rewritten.
            Map item = new IdentityHashMap<>(4);
            item.put("", value.get(""));
            item.put("", value.get(""));
            item.put("", value.get(""));
            item.put("", value.get(""));
            list.add(item);
        }
        for (Object element : list) {
            Map item = (Map) element;
            String type = (String) item.get("");
            if (type == null) {
                item.put("", ADConfig.Ad.UNKNOWN.name());
                continue;
            }
            // The type names ban, info, lscr, open, video and info_left become ADConfig.Ad names;
            // a null or any other type becomes UNKNOWN.
            switch (type) {
                case "ban":
                    item.put("", ADConfig.Ad.BANNER.name());
                    break;
                case "info":
                    item.put("", ADConfig.Ad.INFO.name());
                    break;
                case "lscr":
                    item.put("", ADConfig.Ad.SCREEN.name());
                    break;
                case "open":
                    item.put("", ADConfig.Ad.COOPEN.name());
                    break;
                case "video":
                    item.put("", ADConfig.Ad.VIDEO.name());
                    break;
                case "info_left":
                    item.put("", ADConfig.Ad.LINFO.name());
                    break;
                default:
                    item.put("", ADConfig.Ad.UNKNOWN.name());
                    break;
            }
        }
        app.put(new String(new byte[]{}), list);
        app.put(new String(new byte[]{}), getUmAppKey());
        app.put(new String(new byte[]{}), getCurrentChannel());
        app.put(new String(new byte[]{}), getAppIdDefault());
        app.put(new String(new byte[]{}), getShowStyle());
        app.put(new String(new byte[]{}), getOaid());
        body.put(new String(new byte[]{}), app);
        Map device = new HashMap<>();
        // The SDK type's name and version name are formatted together; OS release, model and brand
        // follow as separate device values.
        device.put(new String(new byte[]{}),
                String.format("", AdSdkType.current().name(), AdSdkType.current().getVersionName()));
        device.put(new String(new byte[]{}), Build.VERSION.RELEASE);
        device.put(new String(new byte[]{}), Build.MODEL);
        device.put(new String(new byte[]{}), Build.BRAND);
        body.put(new String(new byte[]{}), device);
        root.put(new String(new byte[]{}), body);
        return CommonUtils.getGson().toJson(root);
    }

    /** 确保上下文可用 */
    public static boolean checkContext() {
        // Tries AdManager's own context, then RequestApplication's, then Utils.getApp(). It
        // returns false only when the context taken from Utils.getApp() is still invalid; every
        // other path, including no application at all, returns true.
        if (!AdManager.isContextValid()) {
            Context context = RequestApplication.getContext();
            if (!LogUtil.TaskRunner.isValidContext(context)) {
                Application application = null;
                try {
                    application = Utils.getApp();
                } catch (Exception e) {
                    LogUtil.error("", "checkAndGetContext", e);
                }
                if (application != null) {
                    AdManager.initContext(application);
                    return LogUtil.TaskRunner.isValidContext(AdManager.getAppContext());
                }
            } else {
                AdManager.initContext(context);
            }
        }
        return true;
    }

    public static String getCsjVideo() {
        ensureLoaded();
        return csjVideo;
    }

    public static boolean isStepThree() {
        // Step 3 means both new texts are stored and waiting to be promoted.
        return PrefsStore.getInstance().getInt("SP_AGRT_NEW_STEP", 0) == 3;
    }

    /** 刷新协议配置 */
    public static void refreshAgrtConfig() {
        // Reapplies the stored zyPer and agreement DTO, which may write the bundled texts again.
        saveAgrtVersion(zyPer, agrtDto);
    }

    /** 延迟加载配置表数据 */
    public static void ensureLoaded() {
        // Non-forced, so the config is read at most once per process unless a forced load is
        // requested.
        loadConfigs(false);
    }

    public static String getKsSdkVersionName() {
        try {
            return (String) Class.forName("com.kwad.sdk.api.KsAdSDK").getDeclaredMethod("getSDKVersion").invoke(null);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return "";
        }
    }

    /** 基础模式 */
    public static boolean isBaseMode() {
        // An unset preference defaults to true, so wherever base mode is available it stays on
        // until setBaseMode(false).
        return isBaseModeAvailable() && PrefsStore2.getAdStore().getBoolean("sp_base_mode", true);
    }

    /** 保存协议的版本 */
    public static void saveAgrtVersion(ConfigInfo.ZYPer per, ConfigInfo.Channel.AgrtDTO agrt) {
        // The version is 0 when per is null; null arguments leave the stored zyPer, DTO and
        // contact fields unchanged.
        int version;
        if (per == null) {
            version = 0;
        } else {
            zyPer = per;
            version = per.getV();
        }
        if (agrt != null) {
            agrtDto = agrt;
            addressText = agrt.getAddr();
            companyName = agrt.getName();
            phoneNumber = agrt.getPhone();
        }
        // Bundled texts are written when the version is not older than the stored one, and with no
        // stored version (-1) the first call always writes. Example: stored 5 and incoming 3
        // skips, incoming 5 rewrites.
        if (version >= PrefsStore.getInstance().getInt("SP_AGRT_CURRENT_VERSION_CODE", -1)) {
            // The texts come from encodeWithKey with keys derived from the app id, privateAgrtKey
            // here and userAgrtKey below.
            PrefsStore.getInstance().putString("SP_AGRT_CURRENT_PRIVATE",
                    LogUtil.FileUtils.encodeWithKey(privateAgrtKey, getPackageNameTrimmed()));
            PrefsStore.getInstance().putString("SP_AGRT_CURRENT_USER",
                    LogUtil.FileUtils.encodeWithKey(userAgrtKey, getPackageNameTrimmed()));
            PrefsStore.getInstance().putInt("SP_AGRT_CURRENT_VERSION_CODE", version);
        }
    }

    /** 加载配置表数据 */
    public static void loadConfigs(boolean force) {
        // Runs when a context exists and either force is set or this is the first non-forced call.
        if (checkContext() && (force || configLoadGate.getAndSet(false))) {
            String json = LogUtil.FileUtils.readFile(new String(new byte[]{}));
            // The raw file is logged only when ads are enabled; otherwise a mask is logged.
            LogUtil.info("", "json encode " + (isAdEnabled() ? json : "xxxxxx"));
            // An empty file exits the app when the exit flag for this build kind is set, then
            // falls through to the defaults at the end.
            if (LogUtil.isBlank(json)) {
                if (LogUtil.TaskRunner.isAlpha(getPackageNameTrimmed()) && retryOnErrorA
                        || !LogUtil.TaskRunner.isAlpha(getPackageNameTrimmed()) && retryOnErrorB) {
                    exitApp("");
                }
                LogUtil.warn("", "checkAndSetAdStyleOFF configs error, file is empty");
            } else {
                // Decrypted with the trimmed package name as key.
                String decoded = CryptoUtil.decrypt(getPackageNameTrimmed(), json);
                LogUtil.info("", "json decode " + (isAdEnabled() ? decoded : "xxxxxx"));
                try {
                    ConfigInfo bean = CommonUtils.getGson().fromJson(decoded, ConfigInfo.class);
                    if (bean != null) {
                        // The config is accepted when its smd5 equals the APK's MD5, or when the
                        // exit flag for this build kind is off, in which case a mismatch is
                        // tolerated.
                        if (!LogUtil.isEmpty(bean.getSmd5()) && bean.getSmd5().equalsIgnoreCase(LogUtil.DeviceInfo.getApkMd5())
                                || (!LogUtil.TaskRunner.isAlpha(getPackageNameTrimmed()) || !retryOnErrorA)
                                && (LogUtil.TaskRunner.isAlpha(getPackageNameTrimmed()) || !retryOnErrorB)) {
                            setAppKey(bean.getAppid());
                            // These keys later select the bundled agreement texts in
                            // saveAgrtVersion.
                            userAgrtKey = bean.getAppid() + "1";
                            privateAgrtKey = bean.getAppid() + "2";
                            String um = getUmengChannel();
                            String cname = getChannel();
                            // Descriptors are rebuilt on every load with both the UMENG_CHANNEL
                            // value and the resolved channel.
                            cnames[0] = new CName("oppo", bean.getOppo(), bean.getOpads(), um, cname);
                            cnames[1] = new CName("vivo", bean.getVivo(), bean.getVvads(), um, cname);
                            cnames[2] = new CName("", bean.getXiaomi(), bean.getXmads(), um, cname);
                            cnames[3] = new CName("other", bean.getOther(), bean.getQtads(), um, cname);
                            cnames[4] = new CName("zytest", bean.getZytest(), bean.getAds(), um, cname);
                            cnames[5] = new CName("", bean.getHuawei(), bean.getHwads(), um, cname);
                            cnames[6] = new CName("samsung", bean.getSamsung(), bean.getSxads(), um, cname);
                            cnames[7] = new CName("honor", bean.getHonor(), bean.getHnads(), um, cname);
                            cnames[8] = new CName("", bean.getYyb(), bean.getYybads(), um, cname);
                            ConfigInfo.Channel other = bean.getOther();
                            ConfigInfo.Ads qt = bean.getAds();
                            LogUtil.info("", "cend-\uff1a" + cname);
                            ConfigInfo.Channel selChannel;
                            ConfigInfo.Ads selBean;
                            // Each known channel picks its own channel block, falling back to
                            // other (slot 3), and its own ads block, falling back to the shared
                            // ads block (slot 4).
                            switch (cname) {
                                case "yyb":
                                    selChannel = selectChannel(bean.getYyb(), other, 8, 3);
                                    selBean = selectAds(selChannel, bean.getYybads(), qt, 8, 4);
                                    break;
                                case "honor":
                                    selChannel = selectChannel(bean.getHonor(), other, 7, 3);
                                    selBean = selectAds(selChannel, bean.getHnads(), qt, 7, 4);
                                    break;
                                case "oppo":
                                    selChannel = selectChannel(bean.getOppo(), other, 0, 3);
                                    selBean = selectAds(selChannel, bean.getOpads(), qt, 0, 4);
                                    break;
                                case "vivo":
                                    selChannel = selectChannel(bean.getVivo(), other, 1, 3);
                                    selBean = selectAds(selChannel, bean.getVvads(), qt, 1, 4);
                                    break;
                                case "xiaomi":
                                    selChannel = selectChannel(bean.getXiaomi(), other, 2, 3);
                                    selBean = selectAds(selChannel, bean.getXmads(), qt, 2, 4);
                                    break;
                                case "samsung":
                                    selChannel = selectChannel(bean.getSamsung(), other, 6, 3);
                                    selBean = selectAds(selChannel, bean.getSxads(), qt, 6, 4);
                                    break;
                                case "other":
                                    selChannel = selectChannel(bean.getOther(), other, 3, 3);
                                    selBean = selectAds(selChannel, bean.getQtads(), qt, 3, 4);
                                    break;
                                case "zytest":
                                    selChannel = selectChannel(bean.getZytest(), other, 4, 3);
                                    selBean = selectAds(selChannel, bean.getAds(), qt, 4, 4);
                                    break;
                                default:
                                    // Clearing the cached channel makes getChannel return an empty
                                    // string from now on.
                                    channelNameSafe = "";
                                    // 未知渠道按华为渠道处理
                                case "huawei":
                                    selChannel = selectChannel(bean.getHuawei(), other, 5, 3);
                                    selBean = selectAds(selChannel, bean.getHwads(), qt, 5, 4);
                                    break;
                            }
                            // A resolved zytest channel also turns on device privacy; a zytest
                            // UMENG_CHANNEL without it turns on only debug mode and ad errors.
                            if (isTestChannel()) {
                                Boolean on = Boolean.TRUE;
                                debugMode = on;
                                devicePrivacy = on;
                                adErrorFlag = on;
                                if (!isHwTestMode()) {
                                    LogUtil.showToast("\u5f53\u524d\u4e3a\u6d4b\u8bd5\u6a21\u5f0f\uff0c\u9ed8\u8ba4\u5f00\u542f\u8df3\u8fc7\u9632\u4f5c\u5f0a/DEBUG\u8c03\u8bd5/AD\u8bbe\u5907\u9690\u79c1\u4fe1\u606f\u83b7\u53d6/\u5e7f\u544a\u9519\u8bef\u4fe1\u606f\u5c55\u793a");
                                }
                            } else if (isZytestChannel()) {
                                adErrorFlag = debugMode = Boolean.TRUE;
                                if (!isHwTestMode()) {
                                    LogUtil.showToast("\u5f53\u524d\u4e3a\u6e20\u9053\u6d4b\u8bd5\u6a21\u5f0f\uff0c\u9ed8\u8ba4\u5f00\u542f\u8df3\u8fc7\u9632\u4f5c\u5f0a/DEBUG\u8c03\u8bd5/\u5e7f\u544a\u9519\u8bef\u4fe1\u606f\u5c55\u793a");
                                }
                            }
                            // Still no ads block: the huawei, honor, oppo, vivo, xiaomi, samsung,
                            // other, yyb and shared blocks are tried in turn and the first
                            // non-null one wins, while each miss marks slot 4 through selectAds.
                            if (selBean == null) {
                                selBean = selectAds(selChannel, bean.getHwads(), selBean, 5, 4);
                                if (selBean == null) {
                                    selBean = selectAds(selChannel, bean.getHnads(), selBean, 7, 4);
                                    if (selBean == null) {
                                        selBean = selectAds(selChannel, bean.getOpads(), selBean, 0, 4);
                                        if (selBean == null) {
                                            selBean = selectAds(selChannel, bean.getVvads(), selBean, 1, 4);
                                            if (selBean == null) {
                                                selBean = selectAds(selChannel, bean.getXmads(), selBean, 2, 4);
                                                if (selBean == null) {
                                                    selBean = selectAds(selChannel, bean.getSxads(), selBean, 6, 4);
                                                    if (selBean == null) {
                                                        selBean = selectAds(selChannel, bean.getQtads(), selBean, 3, 4);
                                                        if (selBean == null) {
                                                            selBean = selectAds(selChannel, bean.getYybads(), selBean, 8, 4);
                                                            if (selBean == null) {
                                                                selBean = selectAds(selChannel, bean.getAds(), selBean, 4, 4);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The chosen block overwrites every id field of each SDK it contains;
                            // an SDK missing from the block keeps its previous values.
                            if (selBean != null) {
                                adsMissingFlag = false;
                                ConfigInfo.Ads.AdInfo csj = selBean.getCsj();
                                if (csj != null) {
                                    csjAppId = csj.getAppid();
                                    csjBan = csj.getBan();
                                    csjInfo = csj.getInfo();
                                    csjInfoLeft = csj.getInfo_left();
                                    csjLscr = csj.getLscr();
                                    csjVideo = csj.getVideo();
                                    csjOpen = csj.getOpen();
                                    if (csj.getModules() != null) {
                                        // A null module map keeps the previous map and flag; a
                                        // non-null one replaces the map and sets the flag from its
                                        // emptiness.
                                        csjModulesOn = !(csjModules = csj.getModules()).isEmpty();
                                    }
                                    csjExit = csj.getExit();
                                }
                                ConfigInfo.Ads.AdInfo tx = selBean.getTx();
                                if (tx != null) {
                                    txAppId = tx.getAppid();
                                    txBan = tx.getBan();
                                    txInfo = tx.getInfo();
                                    txInfoLeft = tx.getInfo_left();
                                    txLscr = tx.getLscr();
                                    txOpen = tx.getOpen();
                                    txVideo = tx.getVideo();
                                    if (tx.getModules() != null) {
                                        txModulesOn = !(txModules = tx.getModules()).isEmpty();
                                    }
                                    txExit = tx.getExit();
                                }
                                ConfigInfo.Ads.AdInfo ks = selBean.getKs();
                                if (ks != null) {
                                    ksAppId = ks.getAppid();
                                    ksBan = ks.getBan();
                                    ksInfo = ks.getInfo();
                                    ksInfoLeft = ks.getInfo_left();
                                    ksLscr = ks.getLscr();
                                    ksOpen = ks.getOpen();
                                    ksVideo = ks.getVideo();
                                    if (ks.getModules() != null) {
                                        ksModulesOn = !(ksModules = ks.getModules()).isEmpty();
                                    }
                                    ksExit = ks.getExit();
                                }
                                ConfigInfo.Ads.AdInfo hw = selBean.getHw();
                                if (hw != null) {
                                    hwAppId = hw.getAppid();
                                    hwBan = hw.getBan();
                                    hwInfo = hw.getInfo();
                                    hwInfoLeft = hw.getInfo_left();
                                    hwLscr = hw.getLscr();
                                    hwOpen = hw.getOpen();
                                    hwVideo = hw.getVideo();
                                    // Unlike the other SDKs, a missing hw module map is replaced
                                    // by an empty one, while hwModulesOn keeps its value.
                                    if (hw.getModules() == null) {
                                        hwModules = new HashMap<>();
                                    } else {
                                        hwModulesOn = !(hwModules = hw.getModules()).isEmpty();
                                    }
                                    hwExit = hw.getExit();
                                }
                            }
                            // Cached overrides from the ad store are applied after the config
                            // values.
                            reloadFromSp();
                            if (isAdEnabled()) {
                                LogUtil.warn("", "" +
                                        csjModulesOn + "\n" +
                                        "open tx =" + txModulesOn + "\n" +
                                        "open ks =" + ksModulesOn + "\n" +
                                        "open hw =" + hwModulesOn + "\n" +
                                        "csj module =" + CommonUtils.getGson().toJson(csjModules) + "\n" +
                                        "tx module =" + CommonUtils.getGson().toJson(txModules) + "\n" +
                                        "ks module =" + CommonUtils.getGson().toJson(ksModules) + "\n" +
                                        "hw module =" + CommonUtils.getGson().toJson(hwModules) + "\n");
                            }
                            // Missing values become "empty", so later getters do not load the
                            // config again for them.
                            displayName = LogUtil.isEmpty(bean.getDname()) ? "empty" : bean.getDname();
                            rid = LogUtil.isEmpty(bean.getRid()) ? "empty" : bean.getRid();
                            sidText = LogUtil.isEmpty(bean.getSid()) ? "empty" : bean.getSid();
                            ycId = !LogUtil.isEmpty(bean.getYcid()) ? bean.getYcid() : "empty";
                            umAuth = bean.getUmAuth();
                            umPush = bean.getUmPush();
                            pushChannels = bean.getPushChannel();
                            // No channel block even after the fallbacks: fixed defaults apply and
                            // only the ZYPer part updates agreement versions.
                            if (selChannel == null) {
                                vjump = 3;
                                channelState = 1;
                                ksSec = 1;
                                tencentSec = 1;
                                jrttSec = 1;
                                dpScheme = "";
                                saveAgrtVersion(bean.getZyper(), null);
                                LogUtil.info("", "checkAndSetAdStyleOFF configs bean is null, initialize defaults continue");
                            } else {
                                channelMissingFlag = false;
                                // The channel's show value replaces showStyle, and its video id
                                // replaces the csj video copied from the ads block.
                                showStyle = selChannel.getShow();
                                csjVideo = selChannel.getVideo();
                                vjump = selChannel.getVjump();
                                tencentSec = selChannel.getTencent_sec();
                                jrttSec = selChannel.getJrtt_sec();
                                dpScheme = selChannel.getDpscheme();
                                umAppKey = selChannel.getUm();
                                personalRequired = selChannel.getPersonal() == 1;
                                shareUrl = selChannel.getShare();
                                saveAgrtVersion(bean.getZyper(), selChannel.getAgrt());
                                // The show order and filter config go to ADControl; checkAdReady
                                // later reads the order through getShowOrder.
                                ADControl.parseShowOrder(selChannel.getShows());
                                ADControl.loadFilterConfig(selChannel.getPs());
                                LogUtil.info("", "checkAndSetAdStyleOFF configs load success: " +
                                        (isAdEnabled() ? selChannel.getDpscheme() : ""));
                            }
                            // Persists the resolved channel; returning here skips the failure
                            // defaults below.
                            PrefsStore2.getDefault().putString("SP_AD_CHANNEL", cname);
                            return;
                        }
                        // Reached when the MD5 check fails with the exit flag set: the app exits
                        // and no defaults are applied.
                        exitApp("");
                        LogUtil.warn("", "checkAndSetAdStyleOFF configs error, info is null.");
                        return;
                    }
                    // A null bean is handled like an empty file.
                    if (LogUtil.TaskRunner.isAlpha(getPackageNameTrimmed()) && retryOnErrorA
                            || !LogUtil.TaskRunner.isAlpha(getPackageNameTrimmed()) && retryOnErrorB) {
                        exitApp("");
                    }
                    LogUtil.warn("", "checkAndSetAdStyleOFF configs error, info is null");
                } catch (JsonParseException e) {
                    // A parse error is handled like an empty file.
                    if (LogUtil.TaskRunner.isAlpha(getPackageNameTrimmed()) && retryOnErrorA
                            || !LogUtil.TaskRunner.isAlpha(getPackageNameTrimmed()) && retryOnErrorB) {
                        exitApp("");
                    }
                    LogUtil.warn("", "checkAndSetAdStyleOFF configs gson error, " + e.getMessage());
                    e.printStackTrace();
                }
            }
            // Reached only on failure paths. When either exit flag is off, fixed defaults are
            // applied so the app can continue, with "configserror" marking the sid and yc id.
            if (!retryOnErrorA || !retryOnErrorB) {
                if (!silentConfigError && !isHwTestMode()) {
                    LogUtil.toastOrMessage("", Toast.LENGTH_LONG);
                }
                vjump = 0;
                sidText = "configserror";
                ycId = "configserror";
                channelState = 0;
                ksSec = 0;
                tencentSec = 0;
                jrttSec = 0;
                dpScheme = "";
                // With version 0, bundled texts are still written when no version has been stored
                // yet.
                saveAgrtVersion(null, null);
                LogUtil.warn("", "checkAndSetAdStyleOFF configs load error, initialize defaults continue");
            }
        }
    }

    public static String getKsVideoId(String adType, String module) {
        // Same precedence as getTxVideoId, using the ks fields.
        String id = ksIds[videoIndex];
        if (id != null) {
            return id;
        }
        if (ksModulesOn) {
            return ksModules.get(module);
        }
        return ksVideo;
    }

    public static boolean isBaseModeAvailable() {
        // Available when forced or on the samsung channel.
        return baseModeForced || isChannelNamed("samsung");
    }

    public static void reloadNetworkAgrtsDefault() {
        reloadNetworkAgrts(false);
    }

    public static void reloadFromSp() {
        // Reads the cached config JSON from the ad store; a missing value still goes through
        // parseConfigJson's fallback.
        parseConfigJson(PrefsStore2.getAdStore().read(""));
    }

    public static String getLayoutVersionNameMeta() {
        return hasMetaKey("ZY_LAYOUT_VCODE") ? String.format("", Float.valueOf(getMetaFloat("ZY_LAYOUT_VCODE")))
                : new String(new byte[]{});
    }

    public static boolean hasPrivacyFlag() {
        // A null after loading is stored as false once.
        if (devicePrivacy == null) {
            ensureLoaded();
            if (devicePrivacy == null) {
                devicePrivacy = Boolean.FALSE;
            }
        }
        // Any of the three sources enables device privacy handling.
        return devicePrivacy || isDevicePrivacy() || ClientManager.isPrivacy();
    }

    /**
     * 周期加载用户协议
     * 下载流程： 下载隐私协议 > 下载用户协议 > 设置内存标识
     */
    public static void reloadNetworkAgrts(boolean force) {
        LogUtil.info("", "reloadNetworkAgrts vid:" + getSavedVersionCode() + " force:" + force);
        // Only one reload runs at a time: the gate is taken here, and every path ends by releasing
        // it, directly or through the download chain.
        if (agrtReloadGate.getAndSet(false)) {
            ensureLoaded();
            // Compared with the day of the last successful request.
            String dateStr = LogUtil.DateFormats.formatNow("yyyy-MM-dd");
            // 今日已请求过时直接继续下载流程
            if (!force && PrefsStore.getInstance().getString("", "").equals(dateStr)) {
                // Continues a pending download with the URLs already stored.
                downloadAgrts();
            } else {
                // Otherwise the server is asked for agreements relative to the saved version code.
                RetrofitFactory.newClientBuilder().
                        subscribeOn(ExecutorProvider.io()).
                        observeOn(ExecutorProvider.io()).
                        build().fetchAgreement(getSavedVersionCode(), new AgrtsCallback() {
                    @Override
                    public void onBusinessError(int code, Throwable throwable) {
                        LogUtil.errorWithTrace("", "reloadNetworkAgrts onError " + code, throwable);
                        // Errors record no date, so the next call asks again.
                        AD.getAgrtReloadGate().set(true);
                    }

                    @Override
                    public void onSuccess(AgrtsBean agrtsBean) {
                        LogUtil.info("", "reloadNetworkAgrts onSuccess " + agrtsBean.getVid());
                        // Only a newer version starts a download; the URLs chosen depend on
                        // whether the current agreements are HTML.
                        if (agrtsBean.getVid() > AD.getSavedVersionCode()) {
                            PrefsStore.getInstance().putString("SP_AGRT_NEW_PRIVATE_URL",
                                    AD.hasHtmlAgreement() ? agrtsBean.getYrurl() : agrtsBean.getYurl());
                            PrefsStore.getInstance().putString("SP_AGRT_NEW_USER_URL",
                                    AD.hasHtmlAgreement() ? agrtsBean.getUrurl() : agrtsBean.getUurl());
                            // The step restarts at 1 when nothing is pending or the pending
                            // version differs. Example: version 7 pending at step 2 with the
                            // server answering 7 keeps step 2 and resumes the user download, while
                            // an answer of 8 restarts at step 1.
                            if (PrefsStore.getInstance().getInt("SP_AGRT_NEW_STEP", 0) == 0
                                    || agrtsBean.getVid() != PrefsStore.getInstance().getInt("SP_AGRT_NEW_VERSION_CODE", agrtsBean.getVid())) {
                                PrefsStore.getInstance().putInt("SP_AGRT_NEW_STEP", 1);
                            }
                            PrefsStore.getInstance().putInt("SP_AGRT_NEW_VERSION_CODE", agrtsBean.getVid());
                            AD.reloadAgrts();
                        } else {
                            // Nothing newer: the pending step goes back to 0 and the gate is
                            // released.
                            PrefsStore.getInstance().putInt("SP_AGRT_NEW_STEP", 0);
                            AD.getAgrtReloadGate().set(true);
                        }
                        // Recorded after every successful answer, so later non-forced calls that
                        // day resume instead of asking.
                        PrefsStore.getInstance().putString("", dateStr);
                    }
                });
            }
        }
    }

    /**
     * 解析缓存的广告配置json，并保存广告ID集合
     */
    public static void parseConfigJson(String json) {
        // ids ends up as a string from the JSON or, failing that, as a key built from the current
        // SDK ids.
        String ids = null;
        try {
            if (LogUtil.isNotEmpty(json)) {
                Map infos = CommonUtils.getGson().fromJson(json, Map.class);
                if (infos != null && !infos.isEmpty()) {
                    if (pushFlagA) {
                        // The push map is applied on a background task, which can run alongside
                        // the code below.
                        LogUtil.TaskRunner.runOnBackground(() -> applyPushMap(infos));
                    }
                    Object ref = infos.get("");
                    // Only a string value counts; anything else leads to the computed fallback.
                    if (ref != null && ref instanceof String) {
                        ids = (String) ref;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs after a parse error as well, so an id set is always stored.
            if (LogUtil.isEmpty(ids)) {
                List<String> sets = new ArrayList<>();
                // Each SDK contributes only when its app id is set, followed by its open and exit
                // ids and module ids, null values included.
                if (LogUtil.isNotEmpty(csjAppId)) {
                    sets.add(csjAppId);
                    sets.add(csjOpen);
                    sets.add(csjExit);
                    sets.addAll(csjModules.values());
                }
                if (LogUtil.isNotEmpty(txAppId)) {
                    sets.add(txAppId);
                    sets.add(txOpen);
                    sets.add(txExit);
                    sets.addAll(txModules.values());
                }
                if (LogUtil.isNotEmpty(ksAppId)) {
                    sets.add(ksAppId);
                    sets.add(ksOpen);
                    sets.add(ksExit);
                    sets.addAll(ksModules.values());
                }
                if (LogUtil.isNotEmpty(hwAppId)) {
                    sets.add(hwAppId);
                    sets.add(hwOpen);
                    sets.add(hwExit);
                    sets.addAll(hwModules.values());
                }
                // buildSortedKey turns the collected ids into the stored key.
                ids = CryptoUtil.buildSortedKey(sets);
            }
            PrefsStore2.getAdStore().putString("", ids);
            // The default map is then applied through the SDK setters in the background.
            LogUtil.TaskRunner.runOnBackground(() -> applyDefaultMap());
        }
    }

    public static String getLayoutVersionName() {
        return getMetaString("ZY_LAYOUT_VNAME", new String(new byte[]{}));
    }

    public static boolean isChannelNamed(@Nullable String channel) {
        // "all" matches every channel; null never matches.
        return getChannel().equals(channel) || "all".equals(channel);
    }

    /** 刷新当前标记位值 */
    public static void refreshPermissionFlags() {
        // Example: the initial 239 sets csj and tx, giving showStyle 1; bit 2 alone gives 3, bit 1
        // alone 4, 64 alone 6, 128 alone 7, and none of these 0.
        flag195 = hasFlagU(195);
        flag16 = hasFlagU(16);
        csjEnabled = hasFlagU(2);
        txEnabled = hasFlagU(1);
        ksEnabled = hasFlagU(64);
        hwEnabled = hasFlagU(128);
        flag4 = hasFlagU(4);
        // csj and tx outrank ks and hw, so csj together with ks still gives 3.
        showStyle = csjEnabled ? (txEnabled ? 1 : 3) : (txEnabled ? 4 : ksEnabled ? 6 : hwEnabled ? 7 : 0);
    }

    public static void clearLastTime() {
        // Below zero, so reportLaunchTime treats the clock as stopped.
        startTimestamp = -2L;
    }

    public static String getDeviceMark() {
        // Filled from the APK MD5, recomputed while blank and a context exists.
        if (LogUtil.isBlank(deviceMark) && checkContext()) {
            deviceMark = LogUtil.DeviceInfo.getApkMd5().trim();
        }
        return deviceMark;
    }

    public static boolean lacksPermissionFlag(int flags) {
        // Opposite of hasFlagU for the same argument.
        return (flags & getFlagsWithDebug()) <= 0;
    }

    /** 超过时间界限后刷新一次配置 */
    public static void reportLaunchTime() {
        // Refreshes only in step 1, and only with a valid timestamp older than lastTimeLimit.
        if (isStepOne()) {
            long last = startTimestamp;
            if (last >= 0L && System.currentTimeMillis() - last > lastTimeLimit) {
                // -1 keeps other calls from starting a second refresh while this one runs.
                startTimestamp = -1L;
                RetrofitFactory.getInstance().refreshConfigWithCache(new DoneCallback() {
                    @Override
                    public void onDone() {
                        // The new time is stored only if the step is still 1 and nobody changed
                        // the timestamp meanwhile, for example clearLastTime writing -2.
                        if (AD.isStepOne() && AD.getLastTime() == -1L) {
                            AD.setLastTime(System.currentTimeMillis());
                        }
                    }
                });
            }
        }
    }

    public static void clearFlagA(int flags) {
        // Clears the bits, then refreshes derived flags if refreshFlags recognises the mask.
        permissionFlags &= ~flags;
        refreshFlags(flags);
    }

    /**
     * 设备品牌、型号与系统版本，最长100字符
     */
    public static String getBrandModelVersion() {
        // Computed while blank; text longer than 100 characters is cut to its first 100.
        if (LogUtil.isBlank(deviceModel) && (deviceModel = Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE).length() > 100) {
            deviceModel = deviceModel.substring(0, 100);
        }
        return deviceModel;
    }

    public static boolean checkAllPassNull() {
        return checkAllPassed(null);
    }

    public static boolean isDealEnabled() {
        // Constant true; getSdkVersions therefore always reads the integration version.
        return true;
    }

    public static boolean isAlwaysTrue() {
        return true;
    }

    /**
     * Both methods default to doing nothing. checkPass calls onCheckFailed with a negative code
     * and the key text on the first failure, or onPass when nothing failed.
     */
    public interface CheckListener {
        default void onCheckFailed(int code, String msg) {}

        default void onPass() {}
    }

    /**
     * showPrivacyDialog calls onCancel when no dialog is needed and after agree, and onConfirm
     * after disagree; only onCancel must be implemented.
     */
    public interface ZyPerListener {
        default void onConfirm() {}

        void onCancel();
    }

    /**
     * Receivers that dispatchAdConfig routes keys to: slot ids by index, the exit id, the open id,
     * the app id, and every other key as a module id.
     */
    public interface AdConfigSetter {
        void setModule(String type, String id);

        void setExit(String id);

        void setId(int index, String id);

        void setAppid(String id);

        void setOpen(String id);
    }
}
