/*
 * Tracks ad requests per slot and per activity, decides whether a new ad may be requested, and
 * filters loaded ad objects against a configurable pattern. One AdRequestBuilder per link ad id
 * lives in builderMap, and activityAdKeys records which ids each activity (by hashCode)
 * registered. Lifecycle and ad callbacks move builders between types 0, 1 and 2, and re-show
 * type-2 INFO/LINFO ads when an activity resumes after a stop or a splash screen ad closes.
 * isAdShowNext is the gate, weighing screenState timing, the dialog interval and the manual-close
 * flag before registering a slot. A show order parsed from a comma list is persisted and narrowed
 * by initAdControl, and filtering scans items reflectively on a two-thread pool before posting the
 * survivors back to the main thread.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.AdRequestBuilder;
import com.by.zhangying.adhelper.view.AdFixLayout;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import ad.base.AdCallback;
import listener.AdListener2;
import util.CryptoUtil;
import util.LogUtil;
import util.PrefsStore2;

/**
 * Holds only static state and static methods, so every caller shares the same builders, counters,
 * show order and filter pattern.
 */
public class ADControl {


    /**
     * Created lazily by runAsync as a fixed pool of two threads; stays null until the first
     * asynchronous filter runs.
     */
    public static ExecutorService executor;

    /**
     * Source of the current filter regex; null means preferences have not been read yet, which
     * getFilterPattern and loadAdConfig use as their trigger, while an empty string means they
     * were read and held no pattern.
     */
    public static String filterString;

    public static int[] orderA = new int[0];
    public static int[] orderB = new int[0];
    public static int[] orderC = new int[0];
    public static int[] orderD = new int[0];

    private static final String SCOPE = "ADControl";

    /**
     * Read through generateFakeId with getAndIncrement, so the ids handed out are 0, 1, 2 and so
     * on.
     */
    public final static AtomicLong idCounter = new AtomicLong();

    /**
     * Seven show counters indexed as in nextAdCount: slot 0 for null or other kinds, then INFO,
     * LINFO, BANNER, VIDEO, SCREEN and COOPEN in slots 1 to 6.
     */
    public static final AtomicLong[] adCounts = {
            new AtomicLong(), new AtomicLong(), new AtomicLong(), new AtomicLong(),
            new AtomicLong(), new AtomicLong(), new AtomicLong()
    };

    public static boolean useDislikeDialog = false;

    /**
     * buildAdId uses this both to skip the platform frames at the top of a stack trace and to stop
     * at the first platform frame below the caller's own code.
     */
    public static Pattern systemClassPattern = Pattern.compile("^(android.|com.android.|java.|dalvik.)[\\S]*");

    /**
     * -1 and -2 turn on manual-close tracking; -2 also lets buildAdId build keys from the
     * stack.
     */
    public static int userCloseState = 0;

    // Minimum interval between two dialog ads of the same slot
    public static long showIntervalMs = 120000L;

    // 1: screen ad closed, 2: resumed right after closing, -1: screen ad shown on resume
    public static int screenState;
    /**
     * elapsedRealtime of the last move of screenState to 1 or 2; isAdShowNext measures
     * screenDelayMs from it.
     */
    public static long screenStateTime;


    /**
     * One builder per link ad id, created on demand by builderFor or builderForKey; the shown code
     * resets builders but never removes them from the map.
     */
    public static Map<String, AdRequestBuilder> builderMap = new HashMap<>();
    /**
     * Maps an activity's hashCode to the link ad ids that isAdShowNext registered for it;
     * onActivityDestroyed drops the entry and resets each listed builder.
     */
    public static Map<Integer, Set<String>> activityAdKeys = new HashMap<>();
    /**
     * Window in milliseconds after a screen ad closes during which isAdShowNext leaves a layout's
     * existing ad in place instead of reloading.
     */
    public static long screenDelayMs = 200;

    /**
     * When true, onFirstStart arms pendingShowSplash and onActivityResumed then shows the splash
     * screen ad.
     */
    public static final AtomicBoolean showAfterClose = new AtomicBoolean(true);

    /**
     * Set by onHotSplashClosed to a wall-clock time 1500 ms after the call.
     */
    public static final AtomicLong lastShowStamp = new AtomicLong();
    /**
     * Set by onFirstStart and consumed by the very next onActivityResumed, so at most one splash
     * is shown per arming.
     */
    public static boolean pendingShowSplash = false;



    /**
     * Page names passed to withPage when onActivityResumed shows the pending splash.
     */
    public static String publicPage = "public";
    public static String splashPage = "public_main_lscr";

    /**
     * Activities stopped but not yet resumed or destroyed; onActivityResumed re-shows waiting ads
     * only when removing the activity from here succeeds, i.e. only on a resume that follows a
     * stop.
     */
    public static Set<Integer> stoppedActivities = new HashSet<>();
    /**
     * Activities marked by markNoResume; their waiting ads are not re-shown on resume, and the
     * mark is cleared on destroy.
     */
    public static Set<Integer> suppressedActivities = new HashSet<>();


    /**
     * While true, the show-order getters lazily parse the persisted order; the first getter call
     * or initAdControl sets it false, after which the getters return the fields as they stand.
     */
    public static boolean showOrderLoaded = true;

    /**
     * applyShowOrder sets showOrder and allShowOrder to the same array and fills uniqueShowOrder
     * with the positive entries once each in first-seen order; initAdControl later replaces
     * allShowOrder and uniqueShowOrder but leaves showOrder.
     */
    public static int[] showOrder = null;
    public static int[] allShowOrder = null;
    public static int[] uniqueShowOrder = null;

    /**
     * Only -1 and -2 change behaviour in the shown code: both enable manual-close tracking, and -2
     * also lets buildAdId derive keys from the stack.
     */
    public static void setUserCloseState(int userCloseState) {
        ADControl.userCloseState = userCloseState;
    }

    /**
     * Returns the builder for the config's link ad id, creating it on first use; a builder that
     * already holds a type but was bound to another activity instance (compared by identity) is
     * reset first, and the config is always overwritten; a null activity skips the reset.
     */
    @NonNull
    public static AdRequestBuilder builderFor(Activity activity, ADConfig adConfig) {
        AdRequestBuilder adRequestBuilder = builderMap.get(adConfig.getLinkAdId());
        if (adRequestBuilder == null) {
            adRequestBuilder = new AdRequestBuilder();
            builderMap.put(adConfig.getLinkAdId(), adRequestBuilder);
        } else if (adRequestBuilder.isTypeSet() && activity != null && adRequestBuilder.getActivity() != activity) {
            adRequestBuilder.reset();
        }
        adRequestBuilder.setAdConfig(adConfig);
        return adRequestBuilder;
    }

    /**
     * Same lookup and reset rule as builderFor but keyed by a plain string and without touching
     * the builder's config, so lifecycle code can reach builders it only knows by key.
     */
    @NonNull
    public static AdRequestBuilder builderForKey(Activity activity, String key) {
        AdRequestBuilder adRequestBuilder = builderMap.get(key);
        if (adRequestBuilder == null) {
            adRequestBuilder = new AdRequestBuilder();
            builderMap.put(key, adRequestBuilder);
        } else if (adRequestBuilder.isTypeSet() && activity != null && adRequestBuilder.getActivity() != activity) {
            adRequestBuilder.reset();
        }
        return adRequestBuilder;
    }

    /**
     * A null kind is mapped to UNKNOWN first, since switching on a null enum throws a
     * NullPointerException. For example the first BANNER call increments adCounts[3] and returns
     * 1.
     */
    public static long nextAdCount(ADConfig.Ad ad) {
        switch (ad != null ? ad : ADConfig.Ad.UNKNOWN) {
            case INFO:
                return adCounts[1].incrementAndGet();
            case LINFO:
                return adCounts[2].incrementAndGet();
            case BANNER:
                return adCounts[3].incrementAndGet();
            case VIDEO:
                return adCounts[4].incrementAndGet();
            case SCREEN:
                return adCounts[5].incrementAndGet();
            case COOPEN:
                return adCounts[6].incrementAndGet();
            default:
                return adCounts[0].incrementAndGet();
        }
    }

    /**
     * Keyed by hashCode like the other activity sets, so the mark is found again on resume and
     * removed on destroy.
     */
    public static void markNoResume(Activity activity) {
        if (activity == null) {
            return;
        }
        suppressedActivities.add(activity.hashCode());
    }

    /**
     * The stop mark is what lets the next onActivityResumed re-show waiting ads.
     */
    public static void onActivityStopped(Activity activity) {
        if (activity == null) {
            return;
        }
        LogUtil.debug(SCOPE, "onActivityStop() called with: activity = [" + activity.hashCode() + "]");
        stoppedActivities.add(activity.hashCode());
    }

    /**
     * Clears every trace of the activity: its stop mark, its registered keys with each builder
     * reset, and its suppression mark.
     */
    public static void onActivityDestroyed(Activity activity) {
        if (activity == null) {
            return;
        }
        LogUtil.debug(SCOPE, "onActivityDestroy() called with: activity = [" + activity.hashCode() + "]");
        stoppedActivities.remove(activity.hashCode());
        // Removing the set before the loop means a later resume of a different activity reusing
        // this hashCode will not see stale keys.
        Set<String> adMap = activityAdKeys.remove(activity.hashCode());
        if (adMap != null) {
            for (String key : adMap) {
                builderForKey(activity, key).reset();
            }
            adMap.clear();
        }

        if (suppressedActivities.contains(activity.hashCode())) {
            suppressedActivities.remove(activity.hashCode());
        }
    }

    /**
     * Advances the screen-ad state machine, shows a pending splash, then re-shows waiting ads if
     * this resume follows a stop.
     */
    public static void onActivityResumed(Activity activity) {
        if (activity == null) {
            return;
        }
        LogUtil.debug(SCOPE, "onActivityResumed() called with: activity = [" + activity.hashCode() + "]");
        // After a screen ad closes (state 1), the first resume moves to 2 with a fresh timestamp
        // and the next resume returns to 0; states 0 and -1 are left unchanged here.
        switch (screenState) {
            case 1:
                screenState = 2;
                screenStateTime = SystemClock.elapsedRealtime();
                break;
            case 0:
                break;
            case 2:
                screenState = 0;
                screenStateTime = 0;
                break;
        }
        // The flag is cleared before the check so that an excluded activity still consumes it.
        // screenState -1 tells onScreenDismissed that the next close belongs to this splash, and
        // the splash is sized to a third of the screen width and half its height.
        if (pendingShowSplash) {
            pendingShowSplash = false;
            if (!LogUtil.TaskRunner.isExcluded(activity)) {
                screenState = -1;
                if (showAfterClose.get()) {
                    AdManager.getInstance().withPage(publicPage, splashPage)
                            .showSplashScreen(activity,
                                    LogUtil.ScreenUtils.getScreenWidth() / 3,
                                    LogUtil.ScreenUtils.getScreenHeight() / 2);
                }
            }
        }
        // remove returns true only when a stop was recorded, so a resume without a prior stop does
        // nothing here.
        if (stoppedActivities.remove(activity.hashCode())) {
            if (!suppressedActivities.contains(activity.hashCode())) {
                LogUtil.debug(SCOPE, "onActivityResumed() called with: pre stop");
                Set<String> adMap = activityAdKeys.get(activity.hashCode());
                if (adMap != null) {
                    LogUtil.debug(SCOPE, "onActivityResumed() called with: find ad");
                    for (String key : adMap) {
                        AdRequestBuilder builder = builderForKey(activity, key);
                        // Type 2 is set by the release paths (click, failure, destroy, flush,
                        // request failure); such a builder is re-shown from its stored activity,
                        // layout, config and listener, and only INFO and LINFO kinds are handled.
                        if (builder.isTypeTwo()) {
                            LogUtil.debug(SCOPE, "onActivityResumed() called with: find ad wait " + builder.getAdConfig());
                            switch (builder.getAdConfig().getAd()) {
                                case INFO:
                                    AdManager.getInstance()
                                            .showInfoWithConfig(builder.getActivity(), builder.getFixLayout(), builder.getAdConfig(), builder.getListener());
                                    break;
                                case LINFO:
                                    AdManager.getInstance()
                                            .showLinfoWithConfig(builder.getActivity(), builder.getFixLayout(), builder.getAdConfig(), builder.getListener());
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When verboseLog is false, filterAsync also shows a message for each filtered item;
     * removeFiltered decides whether a matching item is removed from the list.
     */
    public static boolean verboseLog = true;
    public static boolean removeFiltered = true;

    /**
     * Running totals over all filterAsync calls, used only in the log and message text.
     */
    public static final AtomicLong checkedCount = new AtomicLong();
    public static final AtomicLong filteredCount = new AtomicLong();

    /**
     * Marks an existing builder as bound (type 1) with the callback; no builder is created when
     * none exists. A later isAdShowNext for the same slot sees type 1 and recovers this ad into
     * the new layout instead of requesting another.
     */
    public static void onAdBind(Activity activity, ADConfig adConfig, AdCallback callback) {
        if (activity == null) {
            return;
        }
        LogUtil.debug(SCOPE, "onAdBind() called with: activity = [" + activity.hashCode() + "], adConfig = [" + adConfig + "]");
        if (adConfig == null) return;
        AdRequestBuilder adRequestBuilder = builderMap.get(adConfig.getLinkAdId());
        if (adRequestBuilder != null) {
            adRequestBuilder.setFullParams(activity, adConfig, callback, 1);
        }
    }

    /**
     * A clicked ad is released and set to type 2, which makes it a candidate for re-showing when
     * the activity resumes.
     */
    public static void onAdClicked(Activity activity, ADConfig adConfig) {
        if (activity == null) {
            return;
        }
        LogUtil.debug(SCOPE, "onAdClicked() called with: activity = [" + activity.hashCode() + "], adConfig = [" + adConfig + "]");
        removeActivityAdKeep(activity, adConfig);
    }

    public static void onAdDestroy(Activity activity, ADConfig adConfig) {
        if (activity == null) {
            return;
        }
        LogUtil.debug(SCOPE, "onAdDestroy() called with: activity = [" + activity.hashCode() + "], adConfig = [" + adConfig + "]");
        removeActivityAdKeep(activity, adConfig);
    }

    /**
     * Acts only when manual-close tracking is on and the slot has a link id; the flag set here is
     * what isAdShowNextByConfig later checks to refuse this slot.
     */
    public static void onAdClose(Activity activity, ADConfig adConfig) {
        if ((userCloseState == -2 || userCloseState == -1)) {
            if (LogUtil.isNotEmpty(adConfig.getLinkAdId())) {
                builderFor(activity, adConfig)
                        .setFlag(true)
                        .reset();
                LogUtil.info(SCOPE, "手动点击关闭广告位=" + adConfig.getLinkAdId());
            }
        }
    }

    public static void onAdFailed(Activity activity, ADConfig adConfig) {
        if (activity == null) {
            return;
        }
        LogUtil.debug(SCOPE, "onAdFailed() called with: activity = [" + activity.hashCode() + "], adConfig = [" + adConfig + "]");
        removeActivityAdKeep(activity, adConfig);
    }


    /**
     * For every builder that has a config, releases the callback's ad, clears the manual-close
     * flag and sets type 2, so all of them are re-shown on the next qualifying resume or splash
     * close.
     */
    public static void flushSplash() {
        LogUtil.debug(SCOPE, "onSplashAdFlush()");
        for (AdRequestBuilder adRequestBuilder : builderMap.values()) {
            if (adRequestBuilder != null && adRequestBuilder.getAdConfig() != null) {
                if (adRequestBuilder.getCallback() != null) {
                    adRequestBuilder.getCallback().releaseAd();
                }
                adRequestBuilder.setFlag(false);
                adRequestBuilder.setAdType(2);
            }
        }
    }

    /**
     * Has no activity, so it goes through removeAdKeep, which keeps the builder's stored activity.
     */
    public static void onAdRequestFailed(ADConfig adConfig) {
        LogUtil.debug(SCOPE, "onAdRequestFailed() called with: adConfig = [" + adConfig + "]");
        removeAdKeep(adConfig);
    }

    /**
     * Like flushSplash but limited to configs whose hasFlag(1) is true, and it also arms the
     * pending splash from showAfterClose.
     */
    public static void onFirstStart() {
        LogUtil.debug(SCOPE, "onSplashAdFlush()");
        pendingShowSplash = showAfterClose.get();
        for (AdRequestBuilder adRequestBuilder : builderMap.values()) {
            if (adRequestBuilder != null && adRequestBuilder.getAdConfig() != null && adRequestBuilder.getAdConfig().hasFlag(1)) {
                if (adRequestBuilder.getCallback() != null) {
                    adRequestBuilder.getCallback().releaseAd();
                }
                adRequestBuilder.setFlag(false);
                adRequestBuilder.setAdType(2);
            }
        }
    }


    /**
     * Stores the current elapsedRealtime on the slot's builder as the last show time of a dialog
     * INFO ad; isAdShowNextByConfig measures showIntervalMs from it.
     */
    public static void recordDialogShow(Activity activity, ADConfig adConfig) {
        if (adConfig != null && adConfig.getPageType() != null) {
            switch (adConfig.getPageType()) {
                case DIALOG:
                case DIALOG_EXIT:
                    switch (adConfig.getAd()) {
                        case INFO:
                            if (LogUtil.isNotEmpty(adConfig.getAdId())) {
                                builderFor(activity, adConfig).setTimeoutMillis(SystemClock.elapsedRealtime());
                            }
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * A close while screenState is -1 ends the splash shown on resume and re-shows the current
     * activity's waiting ads; any other close sets state 1 with a timestamp so the following
     * resumes and isAdShowNext can detect a just-closed screen ad.
     */
    public static void onScreenDismissed() {
        if (screenState == -1) {
            screenState = 0;
            LogUtil.debug(SCOPE, "onScreenClosed() called with: pre stop");
            Activity home = RequestApplication.getCurrentActivity();
            if (home == null) return;
            if (!LogUtil.TaskRunner.isExcluded(home)) {
                Set<String> adMap = activityAdKeys.get(home.hashCode());
                if (adMap != null) {
                    LogUtil.debug(SCOPE, "onScreenClosed() called with: find ad");
                    for (String key : adMap) {
                        AdRequestBuilder builder = builderForKey(home, key);
                        if (builder.isTypeTwo()) {
                            LogUtil.debug(SCOPE, "onScreenClosed() called with: find ad wait " + builder.getAdConfig());
                            switch (builder.getAdConfig().getAd()) {
                                case INFO:
                                    AdManager.getInstance()
                                            .showInfoWithConfig(builder.getActivity(), builder.getFixLayout(), builder.getAdConfig(), builder.getListener());
                                    break;
                                case LINFO:

                                    AdManager.getInstance()
                                            .showLinfoWithConfig(builder.getActivity(), builder.getFixLayout(), builder.getAdConfig(), builder.getListener());
                                    break;
                            }
                        }
                    }
                }
            }
        } else {
            screenState = 1;
            screenStateTime = SystemClock.elapsedRealtime();
        }
    }

    // Without an ad id, builds a key from the caller's stack frames outside the SDK
    public static String buildAdId(String tag, ADConfig adConfig) {
        // A null config yields null, the same value returned for an empty key, so callers need
        // only one check.
        if (adConfig == null) {
            return null;
        }
        String key = adConfig.getAdId();
        // Only with userCloseState -2 and no ad id is a key built from the stack; otherwise the ad
        // id is returned as is.
        if (userCloseState == -2 && LogUtil.isEmpty(key)) {
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            if (stackTraceElements != null && stackTraceElements.length > 0) {
                StringBuilder stackTrace = new StringBuilder();
                boolean skip = true;
                String lastName = "";
                for (StackTraceElement element : stackTraceElements) {
                    if (element == null) {
                        stackTrace.append("NST-");
                        continue;
                    }
                    String className = element.getClassName();
                    if (LogUtil.isEmpty(className)) {
                        stackTrace.append("NCN-");
                        continue;
                    }
                    // Leading frames are skipped while they are platform classes or this SDK's own
                    // package, which drops getStackTrace and this class; the first other frame
                    // starts the key and the next platform frame ends it.
                    if (skip) {
                        if (systemClassPattern.matcher(className).matches() || className.startsWith("com.by.zhangying.adhelper")) {
                            continue;
                        }
                        skip = false;
                    }
                    if (systemClassPattern.matcher(className).matches()) {
                        break;
                    }
                    // The file name is written once per run of frames from the same file. For
                    // example frames MainActivity.java 42 loadAd and MainActivity.java 30
                    // onCreate, followed by an android frame, give
                    // "MainActivity.java#42:loadAd-30:onCreate-".
                    if (!lastName.equals(element.getFileName())) {
                        lastName = (element.getFileName() == null) ? "" : element.getFileName();
                        stackTrace.append(lastName).append('#');
                    }
                    stackTrace.append(element.getLineNumber()).append(':')
                            .append(element.getMethodName()).append('-');
                }
                key = stackTrace.toString();
            }
        }
        return LogUtil.isEmpty(key) ? null : key;
    }

    /**
     * With a config, releases that slot's ad and stores the activity and config with type 2;
     * without one, does the same for every key the activity registered, keeping each builder's
     * config.
     */
    public static void removeActivityAdKeep(Activity activity, ADConfig adConfig) {
        if (activity == null) {
            return;
        }
        LogUtil.debug(SCOPE, "removeActivityAdKeep() called with: activity = [" + activity.hashCode() + "], adConfig = [" + adConfig + "]");
        if (adConfig != null) {
            AdRequestBuilder adRequestBuilder = builderMap.get(adConfig.getLinkAdId());
            if (adRequestBuilder != null) {
                if (adRequestBuilder.getCallback() != null) {
                    adRequestBuilder.getCallback().releaseAd();
                }
                adRequestBuilder.setConfigAndActivity(activity, adConfig, 2);
            }
        } else {
            Set<String> adMap = activityAdKeys.get(activity.hashCode());
            if (adMap != null && adConfig == null) {
                for (String key : adMap) {
                    AdRequestBuilder adRequestBuilder = builderMap.get(key);

                    if (adRequestBuilder.getCallback() != null) {
                        adRequestBuilder.getCallback().releaseAd();
                    }
                    adRequestBuilder.setActivityAndType(activity, 2);
                }
            }
        }
    }

    /**
     * Releases the slot's ad and sets type 2 while keeping the activity already stored on the
     * builder.
     */
    public static void removeAdKeep(ADConfig adConfig) {
        LogUtil.debug(SCOPE, "removeActivityAdKeep() called with: adConfig = [" + adConfig + "]");
        if (adConfig == null) {
            return;
        }
        AdRequestBuilder adRequestBuilder = builderMap.get(adConfig.getLinkAdId());
        if (adRequestBuilder != null) {
            if (adRequestBuilder.getCallback() != null) {
                adRequestBuilder.getCallback().releaseAd();
            }
            adRequestBuilder.setConfigAndType(adConfig, 2);
        }
    }

    /**
     * Records wall-clock time plus 1500 ms, e.g. a close at 10000 stores 11500.
     */
    public static void onHotSplashClosed() {
        lastShowStamp.set(System.currentTimeMillis() + 1500L);
    }

    /**
     * The config is decrypted with the default app id as key, split on commas and handed to
     * applyFilterPatterns; an empty input or an empty decryption result leaves the current filter
     * untouched.
     */
    public static void loadFilterConfig(String config) {
        if (LogUtil.isNotEmpty(config)) {
            String jsonData = CryptoUtil.decrypt(AD.getAppIdDefault(), config);
            if (LogUtil.isNotEmpty(jsonData)) {
                String[] allContainsItem = jsonData.split(",");
                applyFilterPatterns(allContainsItem);
            }
        }
    }

    /**
     * Empty items are skipped and the rest joined with "|", then wrapped so that a whole-string
     * match succeeds when any item occurs anywhere. For example ["ab", "", "cd"] gives
     * "[\s\S]*(ab|cd)[\s\S]*". An invalid regex returns before anything is saved, keeping the
     * previous pattern.
     */
    public static void applyFilterPatterns(String[] dataArray) {
        if (dataArray != null && dataArray.length > 0) {
            String regex = "";
            for (String item : dataArray) {
                if (!LogUtil.isNotEmpty(item)) continue;
                if (regex.length() > 0) {
                    regex += "|";
                }
                regex += item;
            }
            regex = "[\\s\\S]*(" + regex + ")[\\s\\S]*";
            Pattern compiled;
            try {
                compiled = Pattern.compile(regex);
            } catch (PatternSyntaxException e) {
                return;
            }
            // The source is persisted before the fields change, so getFilterPattern rebuilds the
            // same pattern after a restart.
            PrefsStore2.getDefault().putString("SP_AD_FILTER", regex);
            if (LogUtil.isNotEmpty(regex)) {
                filterPattern = compiled;
            }
            filterString = regex;
        }
    }


    /**
     * Entries that are not plain integers are dropped, and parseInt does not trim, so " 2" is
     * dropped as well. For example "3,x,1,3" gives [3, 1, 3]; an empty config or one with no valid
     * entry clears the order through applyShowOrder(null).
     */
    public static void parseShowOrder(String config) {
        boolean parseOk = false;
        if (LogUtil.isNotEmpty(config)) {
            String[] jsonData = config.split(",");
            if (jsonData != null && jsonData.length > 0) {
                List<Integer> order = new ArrayList<>();
                for (String item : jsonData) {
                    int val;
                    try {
                        val = Integer.parseInt(item);
                        order.add(val);
                    } catch (NumberFormatException ignored) {
                    }
                }
                int size = order.size();
                if (size > 0) {
                    int[] newOrder = new int[size];
                    for (int i = 0; i < size; i++) {
                        newOrder[i] = order.get(i);
                    }
                    applyShowOrder(newOrder);
                    parseOk = true;
                }
            }
        }
        if (!parseOk) {
            applyShowOrder(null);
        }
    }

    /**
     * In test mode the order is replaced by {4}. Every entry is persisted with a trailing comma,
     * e.g. [3, 0, 1, 3] is saved as "3,0,1,3,", which split reads back without the trailing empty
     * item, while the unique order keeps only positive values, here [3, 1]. A null or empty order
     * sets all three arrays empty and persists nothing.
     */
    public static void applyShowOrder(int[] order) {
        if (AD.isHwTestMode()) {
            order = new int[]{4};
        }
        if (order != null && order.length > 0) {
            Set<Integer> uniqueOrder = new LinkedHashSet<>();
            StringBuilder sortConfig = new StringBuilder();
            for (int item : order) {
                if (item > 0) {
                    uniqueOrder.add(item);
                }
                sortConfig.append(item).append(',');
            }
            PrefsStore2.getDefault().putString("SP_AD_SHOW_SORT", sortConfig.toString());

            uniqueShowOrder = new int[uniqueOrder.size()];
            int index = 0;
            for (int uniqueItem : uniqueOrder) {
                uniqueShowOrder[index] = uniqueItem;
                index++;
            }

            ADControl.showOrder = order;
            ADControl.allShowOrder = order;
        } else {
            ADControl.showOrder = new int[]{};
            ADControl.allShowOrder = new int[]{};
            uniqueShowOrder = new int[]{};
        }
    }

    // Returns the entry following orderVal, wrapping around to the first one
    public static int nextShowOrderAfter(int orderVal) {
        // Searches the unique order and wraps at the end. With [3, 1, 4], 1 gives 4 and 4 gives 3;
        // a value not present or an empty array gives 0.
        int[] showOrder = getUniqueShowOrder();
        if (showOrder == null) {
            return 0;
        }
        int length = showOrder.length - 1;
        for (int index = 0; index <= length; index++) {
            if (showOrder[index] == orderVal) {
                if (index == length) {
                    return showOrder[0];
                } else {
                    return showOrder[++index];
                }
            }
        }
        return 0;
    }

    /**
     * Returns the first entry of the full order, which may be zero or negative, or 0 when the
     * order is missing or empty.
     */
    public static int firstShowOrderItem(ADConfig.Ad ad) {
        int adType = 0;
        int[] showOrder = getAllShowOrder();
        if (showOrder == null || showOrder.length == 0) {
            return adType;
        }
        adType = showOrder[0];
        return adType;
    }

    /**
     * A fresh visited set per call means each top-level item is scanned independently.
     */
    public static boolean containsFiltered(Object object, Pattern filterPtn) {
        return scanObject(new HashSet<Integer>(), object, filterPtn);
    }

    /**
     * Uses matches(), a whole-string match, which is why applyFilterPatterns wraps the
     * alternatives in [\s\S]*.
     */
    public static boolean matchesPattern(String object, Pattern filterPtn) {
        return filterPtn.matcher(object).matches();
    }

    // Recursively checks strings reachable from the object (collections, maps, fields) against the pattern
    public static boolean scanObject(Set<Integer> parents, Object object, Pattern filterPtn) {
        // Cycles are cut by remembering each visited object's hashCode; any later object with the
        // same hash returns false, and a hashCode that throws counts as no match.
        if (object == null) return false;
        int hash;
        try {
            hash = object.hashCode();
            if (parents.contains(hash)) {
                return false;
            }
        } catch (Throwable t) {
            return false;
        }
        parents.add(hash);
        try {
            Class<?> clazz = object.getClass();
            // Array elements are read through reflection, which boxes primitive elements; those
            // then end as non-string primitive-like values and never match.
            if (clazz.isArray()) {
                List<Object> types = new ArrayList<>();
                for (int i = 0; i < Array.getLength(object); i++) {
                    types.add(Array.get(object, i));
                }
                if (types != null) {
                    for (Object item : types) {
                        if (scanObject(parents, item, filterPtn)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            // Only strings are tested against the pattern; boxed numbers, characters and booleans
            // end the recursion without a match.
            if (isPrimitiveLike(object)) {
                return object instanceof String && matchesPattern((String) object, filterPtn);
            }
            if (object instanceof Collection<?>) {
                for (Object item : (Collection<?>) object) {
                    if (scanObject(parents, item, filterPtn)) {
                        return true;
                    }
                }
                return false;
            }
            // Only map values are scanned; keys are never tested.
            if (object instanceof Map<?, ?>) {
                Map<?, ?> map = (Map<?, ?>) object;
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    if (scanObject(parents, entry.getValue(), filterPtn)) {
                        return true;
                    }
                }
                return false;
            }

            // For any other object, the declared fields of its class and of each superclass are
            // scanned until a class name starting with java. or android. is reached. For a custom
            // class extending an android view, its own fields are read and the walk stops at the
            // android superclass.
            String className = className(clazz);
            while (!(className.startsWith("java.") || className.startsWith("android."))) {
                if (scanFields(parents, object, clazz, filterPtn)) {
                    return true;
                }
                clazz = clazz.getSuperclass();
                if (clazz == null) {
                    break;
                }
                className = className(clazz);
            }
            return false;
        } catch (Throwable t) {
            return false;
        }
    }


    /**
     * Reads every declared field of the given class, static ones included, after forcing access,
     * and stops at the first value whose reachable strings match; a field that cannot be read is
     * skipped.
     */
    public static boolean scanFields(Set<Integer> parents, Object object, Class<?> clazz, Pattern filterPtn) {
        Field[] fis;
        try {
            fis = clazz.getDeclaredFields();
        } catch (Throwable t) {
            return false;
        }
        if (fis == null) return false;
        for (Field fi : fis) {
            try {
                if (!fi.isAccessible()) {
                    fi.setAccessible(true);
                }
                if (scanObject(parents, fi.get(object), filterPtn)) {
                    return true;
                }
            } catch (Throwable t) {
            }
        }
        return false;
    }

    /**
     * getCanonicalName is null for anonymous and local classes, so the binary name is used
     * instead, which still begins with the package name that scanObject checks.
     */
    public static String className(Class<?> clazz) {
        String className = clazz.getCanonicalName();
        if (className == null) {
            className = clazz.getName();
        }
        return className;
    }

    /**
     * Strings and the eight boxed primitive types count here; scanObject recurses into nothing
     * else of these types.
     */
    public static boolean isPrimitiveLike(Object object) {
        if (object instanceof String) return true;
        if (object instanceof Byte) return true;
        if (object instanceof Short) return true;
        if (object instanceof Integer) return true;
        if (object instanceof Long) return true;
        if (object instanceof Float) return true;
        if (object instanceof Double) return true;
        if (object instanceof Character) return true;
        if (object instanceof Boolean) return true;
        return false;
    }

    /**
     * Copies the arguments into a new mutable ArrayList so that filterAsync can remove items
     * without touching the caller's array.
     */
    public static <T> ArrayList<T> listOf(final T... elements) {
        final ArrayList<T> list = new ArrayList<>(elements.length);
        if (elements.length == 0) return list;
        for (final T element : elements) list.add(element);
        return list;
    }

    /**
     * Items are wrapped with listOf and passed on to filterList.
     */
    public static <T> void filterVarargs(@NonNull final Callback2<List<T>> callback, @NonNull T... items) {
        filterList(callback, listOf(items));
    }

    /**
     * With no pattern the callback runs at once on the caller's thread with the same list;
     * otherwise the scan runs on the executor and the callback later runs on the main thread with
     * the same list object, from which matching items may have been removed.
     */
    public static <T> void filterList(@NonNull final Callback2<List<T>> callback, @NonNull List<T> items) {
        Pattern filterPtn = ADControl.getFilterPattern();
        if (filterPtn == null) {
            callback.onResult(items);
        } else {
            runAsync(() -> filterAsync(items, filterPtn, callback));
        }
    }

    /**
     * The callback receives the item if it survived filtering, or null if it was removed.
     */
    public static <T> void filterSingle(@NonNull final Callback2<T> callback, @NonNull T item) {
        filterVarargs(items -> deliverFirst(callback, items), item);
    }

    /**
     * Double-checked creation of the pool, locked on LogUtil.MainThread.class, so concurrent first
     * calls share one executor.
     */
    public static void runAsync(Runnable runnable) {
        if (executor == null) {
            synchronized (LogUtil.MainThread.class) {
                if (executor == null) {
                    executor = Executors.newFixedThreadPool(2);
                }
            }
        }
        executor.execute(runnable);
    }

    public static long generateFakeId() {
        return idCounter.getAndIncrement();
    }

    /**
     * Compiled form of filterString; stays null when no pattern has been applied or stored, which
     * makes filterList skip filtering.
     */
    public static Pattern filterPattern = null;

    /**
     * Same lazy load as getFilterPattern but returns the source string; an empty stored value
     * leaves filterPattern as it was and sets filterString to "".
     */
    public static String loadAdConfig() {
        if (filterString == null) {
            synchronized (ADControl.class) {
                if (filterString == null) {
                    String config = PrefsStore2.getDefault().getString("SP_AD_FILTER", "");
                    if (config.length() > 0) {
                        filterPattern = Pattern.compile(config);
                    }
                    filterString = config;
                }
            }
        }
        return filterString;
    }

    /**
     * Reads "SP_AD_FILTER" once, on the first call while filterString is null; later calls return
     * the cached pattern or the one set by applyFilterPatterns.
     */
    public static Pattern getFilterPattern() {
        if (filterString == null) {
            synchronized (ADControl.class) {
                if (filterString == null) {
                    String config = PrefsStore2.getDefault().getString("SP_AD_FILTER", "");
                    if (config.length() > 0) {
                        filterPattern = Pattern.compile(config);
                    }
                    filterString = config;
                }
            }
        }
        return filterPattern;
    }

    /**
     * Runs on an executor thread. Each item is timed in milliseconds and scanned; count is the new
     * filtered total when it matched and 0 otherwise. For example the fifth item checked being the
     * second match logs counts 2/5. The list is then handed to the callback on the main thread.
     */
    public static void filterAsync(List<?> items, Pattern filterPtn, Callback2 callback) {
        for (Iterator<?> itr = items.iterator(); itr.hasNext(); ) {
            long checkCount = checkedCount.incrementAndGet();
            long count = 0L;
            Object item = itr.next();
            long beginTime = System.currentTimeMillis();
            boolean findAd = containsFiltered(item, filterPtn);
            long costTime = System.currentTimeMillis() - beginTime;
            if (findAd) {
                count = filteredCount.incrementAndGet();
                if (!verboseLog) {
                    LogUtil.showMessage(String.format("检测到屏蔽广告！计数：%d/%d，耗时：%dms/%b", count, checkCount, costTime, findAd), 1);
                }
                if (removeFiltered) {
                    itr.remove();
                }
            }
            LogUtil.info(SCOPE, String.format("检查广告！计数：%d/%d，耗时：%dms/%b", count, checkCount, costTime, findAd));
        }
        LogUtil.MainThread.post(() -> deliverList(callback, items));
    }

    /**
     * An empty or null list gives null, which is how filterSingle reports a filtered item.
     */
    public static void deliverFirst(Callback2 callback, List items) {
        Object data = (items != null && !items.isEmpty()) ? items.get(0) : null;
        callback.onResult(data);
    }

    public static void deliverList(Callback2 callback, List items) {
        callback.onResult(items);
    }

    /**
     * Single-method result callback used by the filter entry points.
     */
    public interface Callback2<T> {
        void onResult(T result);
    }

    /**
     * Same mapping as nextAdCount but on the separate requestCounts array, e.g. VIDEO increments
     * requestCounts[4].
     */
    public static long nextRequestCount(ADConfig.Ad ad) {
        switch (ad != null ? ad : ADConfig.Ad.UNKNOWN) {
            case INFO:
                return requestCounts[1].incrementAndGet();
            case LINFO:
                return requestCounts[2].incrementAndGet();
            case BANNER:
                return requestCounts[3].incrementAndGet();
            case VIDEO:
                return requestCounts[4].incrementAndGet();
            case SCREEN:
                return requestCounts[5].incrementAndGet();
            case COOPEN:
                return requestCounts[6].incrementAndGet();
            default:
                return requestCounts[0].incrementAndGet();
        }
    }

    /**
     * Request counters in the same slot order as adCounts.
     */
    public static final AtomicLong[] requestCounts = {
            new AtomicLong(), new AtomicLong(), new AtomicLong(), new AtomicLong(),
            new AtomicLong(), new AtomicLong(), new AtomicLong()
    };

    // Error codes that may be ignored; the code set depends on ignoreErrors (1 or 2)
    public static boolean isErrorIgnorable(int errorCode, String errorMessage, int ignoreErrors) {
        // Codes -10001 and -10003 are ignorable for any ignoreErrors. With ignoreErrors 1, a code
        // such as 602 or 0 is ignorable; with 2 only 3001 to 3003 are; any other ignoreErrors
        // value allows only the first two codes. For example 3002 with 1 gives false, with 2 true.
        boolean ignoreByCode = false;
        switch (errorCode) {
            case -10001:
            case -10003:
                return true;
        }
        switch (ignoreErrors) {
            case 1:
                switch (errorCode) {
                    case -2:
                    case -3:
                    case -4:
                    case -5:
                    case -6:
                    case -10:
                    case -11:
                    case -12:
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 23:
                    case 601:
                    case 602:
                    case 603:
                    case 604:
                    case 605:
                    case 606:
                    case 607:
                    case 608:
                    case 609:
                    case 610:
                    case 612:
                        ignoreByCode = true;
                        break;
                }
                break;
            case 2:
                switch (errorCode) {
                    case 3001:
                    case 3002:
                    case 3003:
                        ignoreByCode = true;
                        break;
                }
                break;
        }
        return ignoreByCode;
    }


    /**
     * Applies the config-level rules in order: channel match blocks dialogs, then the dialog show
     * interval, then the manual-close flag. builderFor may reset the slot's builder here if it was
     * bound to another activity.
     */
    public static boolean isAdShowNextByConfig(Activity activity, @NonNull ADConfig adConfig) {
        LogUtil.debug(SCOPE, "isAdShowNext() called with: adConfig = [" + adConfig + "]");
        if (AD.isChannelMatched()) {
            if ((adConfig.getPageType() == ADConfig.PageType.DIALOG || adConfig.getPageType() == ADConfig.PageType.DIALOG_EXIT)) {
                LogUtil.info(SCOPE, "zyoff 禁止 弹窗 " + adConfig.getLinkAdId());
                return false;
            }
        }

        switch (adConfig.getPageType()) {
            case DIALOG:
            case DIALOG_EXIT:
                switch (adConfig.getAd()) {
                    case INFO:
                    case LINFO:
                    case BANNER:
                        LogUtil.debug(SCOPE, "isAdShowNext: 判断弹窗两分钟内只展示一次");
                        if (LogUtil.isNotEmpty(adConfig.getLinkAdId())) {
                            AdRequestBuilder builder = builderFor(activity, adConfig);
                            if (builder.getTimeoutMillis() != null) {
                                // Example with showIntervalMs 120000: a show recorded at 1,000,000
                                // and a check at 1,090,000 gives 90,000, which refuses; at
                                // 1,130,000 the stored time is cleared and checking continues.
                                long shouldDelay = SystemClock.elapsedRealtime() - builder.getTimeoutMillis();
                                if (shouldDelay < showIntervalMs) {
                                    LogUtil.debug(SCOPE, "isAdShowNext: 2分钟内不重复展示");
                                    return false;
                                } else {
                                    builder.setTimeoutMillis(null);
                                }
                            }
                        }
                        break;
                }
                break;
        }
        // -1 and -2 are the last cases, so falling through ends the switch; any other state skips
        // the flag check.
        switch (userCloseState) {
            case -1:
            case -2:
                boolean flag = builderFor(activity, adConfig).isFlag();
                LogUtil.debug(SCOPE, "isAdShowNext: 判断广告关闭后本次不再展示 " + flag);
                if (flag) {
                    LogUtil.info(SCOPE, "此广告位已被用户手动关闭=" + adConfig.getLinkAdId());
                    return false;
                }
        }
        return true;
    }

    /**
     * Gate called before requesting an ad into a layout; true means a request may go ahead, false
     * means either an existing ad was reused or the rules refused.
     */
    public static boolean isAdShowNext(Activity activity, AdFixLayout adFixLayout, @NonNull ADConfig adConfig, AdListener2 listener) {
        if (activity == null) {
            return false;
        }
        LogUtil.debug(SCOPE, "isAdShowNext() called with: activity = [" + activity.hashCode() + "], adConfig = [" + adConfig + "]");

        // States 1 and 2 mean a screen ad closed recently. Within screenDelayMs of
        // screenStateTime, a layout that already holds an ad keeps it and false is returned. With
        // delay 200, a close at 5000 and a check at 5150 falls inside; past the window the state
        // returns to 0.
        if (screenState > 0) {
            LogUtil.debug(SCOPE, "isAdShowNext: 刚关闭插屏");
            if (SystemClock.elapsedRealtime() - screenStateTime < screenDelayMs) {
                LogUtil.debug(SCOPE, "isAdShowNext: 值得忽略");
                if (adFixLayout != null && adFixLayout.hasAd()) {
                    LogUtil.debug(SCOPE, "isAdShowNext: 内部存在广告 忽略此次广告加载，不移除广告");
                    return false;
                }
            } else {
                screenState = 0;
            }
        }

        // Configs without ad kind or page type, and slots without a link id, are allowed without
        // any tracking.
        if (adConfig != null && adConfig.getAd() != null && adConfig.getPageType() != null) {
            if (LogUtil.isEmpty(adConfig.getLinkAdId())) {
                LogUtil.debug(SCOPE, "isAdShowNext: 默认展示");
                return true;
            }
            if (isAdShowNextByConfig(activity, adConfig)) {
                LogUtil.debug(SCOPE, "isAdShowNext: 允许发起广告请求");
                // Only NORMAL and LIST pages with INFO or LINFO are tracked per activity; other
                // combinations that pass the config rules are allowed untracked.
                switch (adConfig.getPageType()) {
                    case NORMAL:
                    case LIST:
                        switch (adConfig.getAd()) {
                            case INFO:
                            case LINFO:
                                LogUtil.debug(SCOPE, "isAdShowNext: 广告类型匹配");
                                LogUtil.debug(SCOPE, "isAdShowNext: 存在adMap");
                                AdRequestBuilder builder = builderFor(activity, adConfig);
                                if (builder.isTypeSet()) {
                                    // Type 0 means a layout already holds this slot's ad, so that
                                    // layout is moved into the new layout's parent; type 1 means a
                                    // bound ad, which is recovered into the new layout. Both
                                    // return false so no new request is made.
                                    switch (builder.getAdType()) {
                                        case 0:
                                            LogUtil.debug(SCOPE, "isAdShowNext: 存在iAd");
                                            View view = builder.getFixLayout();
                                            if (!Objects.equals(view, adFixLayout)) {
                                                LogUtil.debug(SCOPE, "isAdShowNext: 存在iAd 换绑AdFixLayout");
                                                // The old layout is detached first because a view
                                                // can have only one parent; the new layout's parent
                                                // is then cleared and given the old layout.
                                                ViewParent parent = view.getParent();
                                                if (parent != null && parent instanceof ViewGroup) {
                                                    ((ViewGroup) parent).removeView(view);
                                                }
                                                ViewGroup frameLayout = (ViewGroup) adFixLayout.getParent();
                                                if (frameLayout != null) {
                                                    frameLayout.removeAllViews();
                                                    frameLayout.addView(view);
                                                }
                                            }
                                            return false;

                                        case 1:
                                            if (adFixLayout != null) {
                                                adFixLayout.recoveryAdConfig(activity, adConfig, builder.getCallback(), listener);
                                                LogUtil.debug(SCOPE, "isAdShowNext: recoveryAdConfig");
                                            }
                                            return false;
                                    }
                                }
                                // Registers the slot under this activity so destroy, resume and
                                // splash-close handling can find it, then binds the builder with
                                // type 0.
                                Set<String> adMap = activityAdKeys.get(activity.hashCode());
                                if (adMap == null) {
                                    adMap = new HashSet<>();
                                    activityAdKeys.put(activity.hashCode(), adMap);
                                }
                                adMap.add(adConfig.getLinkAdId());
                                builder.initWithLayout(activity, adFixLayout, adConfig, listener, 0);
                                return true;
                        }
                        break;
                }
                return true;
            }
            // When the rules refuse a dialog INFO, LINFO or BANNER ad, any ad still in the layout
            // is removed as well.
            switch (adConfig.getPageType()) {
                case DIALOG:
                case DIALOG_EXIT:
                    switch (adConfig.getAd()) {
                        case INFO:
                        case LINFO:
                        case BANNER:
                            if (adFixLayout != null && adFixLayout.hasAd()) {
                                adFixLayout.removeAd();
                            }
                            break;
                    }
                    break;
            }
        } else {
            LogUtil.debug(SCOPE, "isAdShowNext: 默认展示");
            return true;
        }
        return false;
    }

    /**
     * Checks the index against the unique order. With [3, 1], indexes 0 and 1 give true and 2
     * gives false.
     */
    public static boolean hasShowOrderAt(int index) {
        int[] showOrder = getUniqueShowOrder();
        return showOrder != null && index < showOrder.length;
    }

    /**
     * parseShowOrder fills all three arrays together, so whichever getter runs first loads the
     * others too; once showOrderLoaded is false, later calls return the fields without reading
     * preferences again.
     */
    public static int[] getShowOrder() {
        if (showOrderLoaded) {
            if (showOrder == null) {
                parseShowOrder(PrefsStore2.getDefault().getString("SP_AD_SHOW_SORT"));
            }
            showOrderLoaded = false;
        }
        return showOrder;
    }

    public static int[] getUniqueShowOrder() {
        if (showOrderLoaded) {
            if (uniqueShowOrder == null) {
                parseShowOrder(PrefsStore2.getDefault().getString("SP_AD_SHOW_SORT"));
            }
            showOrderLoaded = false;
        }
        return uniqueShowOrder;
    }

    public static int[] getAllShowOrder() {
        if (showOrderLoaded) {
            if (allShowOrder == null) {
                parseShowOrder(PrefsStore2.getDefault().getString("SP_AD_SHOW_SORT"));
            }
            showOrderLoaded = false;
        }
        return allShowOrder;
    }

    // Keeps only the entries whose flag is set and whose SDK is available; clears the flags of the others
    public static void initAdControl() {
        // Loads the persisted order if nothing has been parsed yet.
        if (allShowOrder == null) {
            parseShowOrder(PrefsStore2.getDefault().getString("SP_AD_SHOW_SORT"));
        }

        boolean openSuccess = false;
        boolean dealed = false;
        boolean ksed = false;
        boolean vvd = false;

        List<Integer> AD_SELECT = new ArrayList<>();
        // Values 1 to 4 are each tied to a flag bit and an availability check and kept only when
        // both pass; any other value, including zero and negatives, is kept as is. For example [4,
        // 1, 5, 4] with bit 128 set and its SDK present but bit 2 unset gives [4, 5, 4].
        for (int val : allShowOrder) {
            switch (val) {
                case 1:
                    if (AD.hasFlagU(2)) {
                        if (AD.isAlwaysTrue()) {
                            openSuccess = true;
                            AD_SELECT.add(val);
                        }
                    }
                    break;
                case 2:
                    if (AD.hasFlagU(1)) {
                        if (AD.isDealEnabled()) {
                            dealed = true;
                            AD_SELECT.add(val);
                        }
                    }
                    break;
                case 3:
                    if (AD.hasFlagU(64)) {
                        if (AD.hasKsSdk()) {
                            ksed = true;
                            AD_SELECT.add(val);
                        }
                    }
                    break;
                case 4:
                    if (AD.hasFlagU(128)) {
                        if (AD.isAdSdkPresent()) {
                            vvd = true;
                            AD_SELECT.add(val);
                        }
                    }
                    break;
                default:
                    AD_SELECT.add(val);
                    break;
            }
        }

        // The unique order keeps the first occurrence of every kept value, including zero or
        // negative ones, so [4, 5, 4] gives [4, 5].
        int dealLen = AD_SELECT.size();
        int[] order = new int[dealLen];
        Set<Integer> uniqueSet = new LinkedHashSet<>();
        for (int i = 0; i < dealLen; i++) {
            order[i] = AD_SELECT.get(i);
            uniqueSet.add(AD_SELECT.get(i));
        }

        int[] uniqueOrder = new int[uniqueSet.size()];
        int index = 0;
        for (int uniqueItem : uniqueSet) {
            uniqueOrder[index] = uniqueItem;
            index++;
        }
        uniqueShowOrder = uniqueOrder;
        allShowOrder = order;

        // Marks the order as loaded so the getters return these arrays instead of reparsing;
        // showOrder itself is not updated here.
        showOrderLoaded = false;

        // Each of the four flag bits is cleared when no order entry kept it, including when its
        // value is absent from the order.
        if (!openSuccess) {
            AD.setFlagOrClear(2, false);
        }

        if (!dealed) {
            AD.setFlagOrClear(1, false);
        }

        if (!ksed) {
            AD.setFlagOrClear(64, false);
        }

        if (!vvd) {
            AD.setFlagOrClear(128, false);
        }
    }

}
