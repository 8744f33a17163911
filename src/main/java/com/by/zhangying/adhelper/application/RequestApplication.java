/*
 * Serves as the abstract base Application that tracks the activities of the process, keeps a count
 * of started activities to detect moves between background and foreground, and starts app-open and
 * return-from-background splash ads from that count. attachBaseContext and onCreate both publish
 * the instance and context to static fields, so static helpers such as getContext,
 * getCurrentActivity and goLaunchActivity work only after the application has attached. One
 * ActivityLifecycleCallbacks object, registered in onCreate, updates the shared static state (the
 * activity deque, current activity, sCount, sReady and sReopen). It also forwards each event to
 * per-activity listeners added through the static registerActivityLifecycleCallbacks. Subclasses
 * name the launcher activity and background resource, and may adjust excluded activities, special
 * launchers, the ready activity and the background wait time through overridable hooks.
 */
package com.by.zhangying.adhelper.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.activity.AgreementActivity;
import com.by.zhangying.adhelper.activity.SplashHwActivity;
import com.by.zhangying.adhelper.activity.SplashJrttActivity;
import com.by.zhangying.adhelper.activity.SplashKsActivity;
import com.by.zhangying.adhelper.activity.SplashRequestActivity;
import com.by.zhangying.adhelper.activity.SplashTencentActivity;
import com.by.zhangying.adhelper.activity.ZySplashActivity;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.helper.ADControl;
import com.by.zhangying.adhelper.helper.CrashHandler;
import com.by.zhangying.adhelper.helper.UMengHelper;
import com.by.zhangying.adhelper.helper.UiLogHelper;
import com.by.zhangying.adhelper.https.interceptor.ResponseCacheUtil;
import com.qq.e.comm.managers.setting.GlobalSetting;

import account.FeedbackManager;
import account.UserManager;
import loader.AdLoadController;
import app.client.ClientConstants;
import app.client.ClientManager;
import ads.AppLogger;
import util.LogUtil;
import util.PermissionUtils;
import util.PrefsStore;
import util.PrefsStore2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subclasses must implement getRequestShowBgResId and getLaunchActivityClass;
 * getLaunchActivityClass is called from onCreate and from several lifecycle paths without a null
 * check, so it must return a class.
 */
public abstract class RequestApplication extends Application {
    private static final String TAG = "RequestApplication";
    /**
     * Set in both attachBaseContext and onCreate; static accessors see null before the application
     * has attached.
     */
    private static RequestApplication sRequestApplication;
    private static Context sContext;
    private static ExecutorService sCachedThreadPool;
    /**
     * Copied into sCount, and then reset to 0, whenever a launcher or special launcher activity is
     * created. goLaunchActivity sets it to 1 because the activity it launches from is still
     * counted as started; see the trace there.
     */
    private static AtomicInteger sCountOffset = new AtomicInteger(0);
    /**
     * Number of activities between onActivityStarted and onActivityStopped, with -1 meaning no
     * launcher or special launcher activity has been created yet in this process. Cold start: the
     * launcher's onCreate sets it to 0 from sCountOffset, and its onStart sees 0 and raises it to
     * 1. Pressing Home stops it back to 0 and stamps mPreStamp; the next onStart again sees 0 and
     * runs the return-from-background checks.
     */
    private static AtomicInteger sCount = new AtomicInteger(-1);
    /**
     * True while an instance of getReadyActivityClass() is alive: set when that class is first
     * created and cleared when an instance of it is destroyed. It stays false when
     * getReadyActivityClass() returns null.
     */
    private static AtomicBoolean sReady = new AtomicBoolean(false);
    /**
     * Pending request to call onReadyReopen. It is set when the ready activity is created and on
     * each return to foreground while sReady holds, and it is consumed by the next resumed
     * activity that is not in mBesidesActivity.
     */
    private static AtomicBoolean sReopen = new AtomicBoolean(false);
    /**
     * Read only through getADShowWaitingTime, so a subclass override of that method takes
     * precedence over this field; a negative value turns the hot-start splash off entirely.
     */
    public static long AD_SHOW_WAITING_TIME = 1000*60;//后台停留超过此时间，回到前台时展示开屏广告
    /**
     * Time in milliseconds at which sCount last dropped to 0. It is reset to 0 on each return to
     * foreground, after the hot-start check has used it.
     */
    private long mPreStamp;
    /**
     * Copied from getRequestShowBgResId() in onCreate, so it reads 0 until onCreate has run.
     */
    private static int sLauncherBgResId = 0;
    /**
     * Simple names of activities whose start never triggers the hot-start splash and whose resume
     * never consumes sReopen. The initializer of this anonymous HashSet subclass fills it, and
     * onCreate then adds the launcher class and getRequestBesidesActivity(). Matching is by simple
     * name only, so two classes with the same simple name in different packages are treated alike.
     */
    public Set<String> mBesidesActivity = new HashSet<String>(){{
        // Each ad-network splash class is added inside its own try block, so a class that cannot
        // be loaded at runtime is left out instead of failing construction of the application
        // object.
        try {
            add(SplashJrttActivity.class.getSimpleName());
        } catch (NoClassDefFoundError e) {
        }
        try {
            add(SplashTencentActivity.class.getSimpleName());
        } catch (NoClassDefFoundError e) {
        }
        try {
            add(SplashKsActivity.class.getSimpleName());
        } catch (NoClassDefFoundError e) {
        }
        try {
            add(SplashHwActivity.class.getSimpleName());
        } catch (NoClassDefFoundError e) {
        }
        // These two are referenced without a guard, so their classes must always be loadable.
        add(SplashRequestActivity.class.getSimpleName());
        add(AgreementActivity.class.getSimpleName());
    }};
    /**
     * Per-activity listeners added through the static registerActivityLifecycleCallbacks, keyed by
     * activity instance. An entry is removed when its set empties and when its activity's
     * onActivityDestroyed is handled, which releases the map's reference to that activity.
     */
    private final static HashMap<Activity, Set<Application.ActivityLifecycleCallbacks>> ACTIVITY_LIFECYCLE_CALLBACKS = new HashMap<>();
    /**
     * Activities in creation order: onActivityCreated appends at the tail and onActivityDestroyed
     * removes them. pop() takes from the head, so the oldest comes out first.
     */
    private static ConcurrentLinkedDeque<Activity> sActivities = new ConcurrentLinkedDeque<>();
    /**
     * Last activity that received a created, started or resumed event. Destroy does not clear it,
     * so it can refer to a finished activity.
     */
    private static Activity sActivity;
    /**
     * True only from an onActivityResumed until the next created or started event of any activity,
     * or the pause, stop or destroy of that same activity.
     */
    private static boolean sActivityActive;

    /**
     * Restarts the UI from the launcher activity in a fresh task. When nothing is tracked, the
     * application context starts the launcher, which is why FLAG_ACTIVITY_NEW_TASK is always set.
     */
    public static void goLaunchActivity() {
        Activity lastActivity = null;
        // Activities come out oldest first. The size check finishes every one except the last
        // popped, which is the most recently created one still tracked; that activity starts the
        // launcher below and is then finished.
        while (sActivities.size() > 0) {
            Activity last = sActivities.pop();
            if (last != null) {
                if (sActivities.size() > 0) {
                    last.finish();
                }
                lastActivity = last;
            }
        }
        // Trace with one visible activity and sCount 1: the launcher's onCreate copies this 1 into
        // sCount; its onStart sees 1 rather than 0, so no return-from-background logic runs, and
        // sCount becomes 2. The old activity's onStop then brings it back to 1. Without the
        // offset, the launcher's onCreate would set 0 and its onStart would be handled as a return
        // from background.
        sCountOffset.set(1);
        if (lastActivity == null) {
            getContext().startActivity(new Intent(getContext(), getRequestApplication().getLaunchActivityClass())
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            lastActivity.startActivity(new Intent(lastActivity, getRequestApplication().getLaunchActivityClass()).
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            lastActivity.finish();
        }
    }

    /**
     * Static access to the instance method, so a subclass override of getADShowWaitingTime is
     * honoured; it requires that the application has attached.
     */
    public static long getAdShowWaitingTime(){
        return getRequestApplication().getADShowWaitingTime();
    }

    //加载背景资源
    @DrawableRes
    @NonNull
    public abstract int getRequestShowBgResId();

    public static int getLauncherBgResId(){
        return sLauncherBgResId;
    }

    //广告展示顺序
    @Deprecated
    @NonNull
    public int getRequestShowOrder() {
        return AD.getShowStyle();
    }

    //设置启动页Activity类
    @NonNull
    public abstract Class<?> getLaunchActivityClass();

    //就绪Activity类，创建后触发 onReadyReopen
    public Class<?> getReadyActivityClass() {
        // With the default null, this class never sets sReady or sReopen and never calls
        // onReadyReopen.
        return null;
    }

    //不触发热启广告的Activity
    @NonNull
    public String[] getRequestBesidesActivity() {
        // Read once in onCreate and merged into mBesidesActivity; entries are compared with the
        // getSimpleName() of each activity class.
        return new String[0];
    }

    //特殊启动页Activity
    @NonNull
    public String[] getSpecialLauncherActivities() {
        // Read once in onCreate into mSpecialLauncherActivities. A created activity with one of
        // these simple names resets sCount as the launcher does and loads ads, but skips the
        // launcher's task-root handling.
        return new String[0];
    }

    //结束所有Activity
    public static void finishAllActivity(){
        // Empties sActivities at once, finishing the oldest first. Unlike goLaunchActivity it
        // starts nothing and leaves sCount and sCountOffset unchanged, so the later
        // onActivityDestroyed calls find nothing left to remove.
        Activity activity;
        while (sActivities.size()>0){
            if ((activity = sActivities.pop()) != null){
                activity.finish();
            }
        }
    }

    /**
     * Still consulted in attachBaseContext: returning false skips the crash-log directory and the
     * CrashHandler installation.
     */
    @Deprecated
    public boolean initCrashLogHelper() {
        return true;
    }

    /**
     * Consulted in attachBaseContext after the crash handler step; returning false skips
     * AppLogger.init.
     */
    public boolean initLogManager() {
        return true;
    }

    //获取上下文 Context
    public static Context getContext() {
        // Returns the stored context only when LogUtil.TaskRunner.isContextValid accepts it, and
        // null otherwise, so callers must handle null.
        return LogUtil.TaskRunner.isContextValid(sContext) ? sContext : null;
    }

    //获取当前的 Activity
    public static Activity getCurrentActivity() {
        // Null until the first activity is created. It can be a paused, stopped or destroyed
        // activity, since only created, started and resumed events replace it.
        return sActivity;
    }

    //获取实例 RequestApplication
    public static RequestApplication getRequestApplication() {
        return sRequestApplication;
    }

    //获取缓存线程池
    public static ExecutorService getCachedThreadPool() {
        // Created lazily on first call with cached-pool settings: no core threads, no thread
        // limit, idle threads kept for 60 seconds, and a SynchronousQueue hand-off. A task that
        // finds no idle thread therefore gets a new thread instead of waiting in a queue.
        if (sCachedThreadPool == null) {
            sCachedThreadPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                    60L, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>());
        }
        return sCachedThreadPool;
    }

    //获取广告展示时间间隔
    @NonNull
    @Size(min = 0L)
    public long getADShowWaitingTime(){
        // The hot-start check in onActivityStarted calls this method, so an override replaces the
        // static value there.
        return AD_SHOW_WAITING_TIME;
    }

    //是否有广告权限拦截器.
    public static boolean hasADPermissionInterceptor() {
        // Always true here; because it is static, a subclass can hide it but not override it.
        return true;
    }

    @CallSuper
    public void clearAllData() {
        ClientManager.getInstance().sendPrivacy(62);
        UserManager.logout();
        FeedbackManager.clearCache();
        PermissionUtils.clearData();
        PrefsStore2.getAdStore().clear();
        PrefsStore2.getDefault().clear();
        // Each consent reset runs only when its own AD flag test holds: UMeng's grant under
        // hasFlagB(32), and the GlobalSetting privacy, Android ID and device ID agreements under
        // hasFlagB(1).
        if (AD.hasFlagB(32)) {
            UMengHelper.submitPolicyGrant(false);
        }
        if (AD.hasFlagB(1)) {
            GlobalSetting.setAgreePrivacyStrategy(false);
            GlobalSetting.setAgreeReadAndroidId(false);
            GlobalSetting.setAgreeReadDeviceId(false);
        }
        ResponseCacheUtil.clearAllAsync();
    }

    /**
     * Adds a listener for one activity only; the shared callbacks registered in onCreate invoke
     * it. The same listener added twice is stored once. This static method has a different
     * signature from Application's instance method, so it overloads that method rather than
     * replacing it.
     */
    public static void registerActivityLifecycleCallbacks(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        Set<Application.ActivityLifecycleCallbacks> callbacksSet = ACTIVITY_LIFECYCLE_CALLBACKS.get(activity);
        if (callbacksSet == null) {
            callbacksSet = new HashSet<>();
            callbacksSet.add(callbacks);
            ACTIVITY_LIFECYCLE_CALLBACKS.put(activity, callbacksSet);
        } else if (!callbacksSet.contains(callbacks)) {
            callbacksSet.add(callbacks);
        }
        // Catch-up delivery: a listener registered while its activity is the current resumed one
        // gets onActivityResumed at once, because the real resume has already passed.
        if (activity == sActivity && sActivityActive) {
            callbacks.onActivityResumed(activity);
        }
    }

    /**
     * Passing null removes every listener of the activity, which onActivityDestroyed uses to drop
     * the whole entry; otherwise only the given listener goes, and the entry goes once its set is
     * empty.
     */
    public static void unregisterActivityLifecycleCallbacks(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        Set<Application.ActivityLifecycleCallbacks> callbacksSet = ACTIVITY_LIFECYCLE_CALLBACKS.get(activity);
        if (callbacksSet == null) {
            return;
        }
        // An entry that is already empty is removed without looking at the callbacks argument.
        if (callbacksSet.isEmpty()) {
            ACTIVITY_LIFECYCLE_CALLBACKS.remove(activity);
        } else if (callbacks == null) {
            callbacksSet.clear();
            ACTIVITY_LIFECYCLE_CALLBACKS.remove(activity);
        } else {
            callbacksSet.remove(callbacks);
            if (callbacksSet.isEmpty()) {
                ACTIVITY_LIFECYCLE_CALLBACKS.remove(activity);
            }
        }
    }

    /**
     * Runs before onCreate, so the static instance and context, the crash handler and the logger
     * are ready for anything that executes during application start-up.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // From Android 9 (API 28) processes cannot share a WebView data directory. A secondary
        // process, whose name differs from the package name, therefore uses its process name as
        // the directory suffix, while the main process keeps the default directory.
        if (Build.VERSION.SDK_INT >= (Build.VERSION_CODES.P)) {
            String processName = LogUtil.ProcessHelper.getProcessName(base);
            if (!TextUtils.equals(processName, getPackageName())) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        sRequestApplication = this;
        sContext = this;
        AdManager.initContext(this);
        if (initCrashLogHelper()) {
            AppLogger.initDir(sContext);
            // The previous default handler is stored in CrashHandler before CrashHandler replaces
            // it, so the two can be chained; swapping these two lines would make CrashHandler
            // store itself.
            CrashHandler.getInstance().defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
        }
        if (initLogManager()) {
            AppLogger.init(AdManager.getAppContext());
        }
        //提前创建实例
        UiLogHelper.getInstance();
        // Puts the user close state at -2 on every process start, before any activity exists.
        ADControl.setUserCloseState(-2);
    }

    /**
     * Delivers one lifecycle event, chosen by a STATUS_ code, to every listener registered for the
     * activity, and drops null listeners during the walk. Any Throwable is swallowed, including a
     * ConcurrentModificationException raised when a listener registers or unregisters for the same
     * activity during dispatch. The remaining listeners then miss that event, but the platform
     * callback never fails.
     */
    private static void triggerActivityLifecycleCallbacks(Activity activity, Bundle savedInstanceState, int code) {
        try {
            Set<Application.ActivityLifecycleCallbacks> callbacksSet = ACTIVITY_LIFECYCLE_CALLBACKS.get(activity);
            if (callbacksSet == null || callbacksSet.isEmpty()) {
                return;
            }
            Iterator<Application.ActivityLifecycleCallbacks> iterator = callbacksSet.iterator();
            while (iterator.hasNext()) {
                Application.ActivityLifecycleCallbacks callbacks = iterator.next();
                if (callbacks == null) {
                    iterator.remove();
                    continue;
                }
                switch (code) {
                    case STATUS_onActivityCreated:
                        callbacks.onActivityCreated(activity, savedInstanceState);
                        break;
                    case STATUS_onActivityStarted:
                        callbacks.onActivityStarted(activity);
                        break;
                    case STATUS_onActivityResumed:
                        callbacks.onActivityResumed(activity);
                        break;
                    case STATUS_onActivityPaused:
                        callbacks.onActivityPaused(activity);
                        break;
                    case STATUS_onActivityStopped:
                        callbacks.onActivityStopped(activity);
                        break;
                    case STATUS_onActivitySaveInstanceState:
                        callbacks.onActivitySaveInstanceState(activity, savedInstanceState);
                        break;
                    case STATUS_onActivityDestroyed:
                        callbacks.onActivityDestroyed(activity);
                        break;
                    default:
                        // The Pre and Post methods exist on ActivityLifecycleCallbacks only from
                        // API 29, so those codes are dispatched only there and ignored on older
                        // versions.
                        if (Build.VERSION.SDK_INT >= 29) {
                            switch (code) {
                                case STATUS_onActivityPreCreated:
                                    callbacks.onActivityPreCreated(activity, savedInstanceState);
                                    break;
                                case STATUS_onActivityPostCreated:
                                    callbacks.onActivityPostCreated(activity, savedInstanceState);
                                    break;
                                case STATUS_onActivityPreStarted:
                                    callbacks.onActivityPreStarted(activity);
                                    break;
                                case STATUS_onActivityPostStarted:
                                    callbacks.onActivityPostStarted(activity);
                                    break;
                                case STATUS_onActivityPreResumed:
                                    callbacks.onActivityPreResumed(activity);
                                    break;
                                case STATUS_onActivityPostResumed:
                                    callbacks.onActivityPostResumed(activity);
                                    break;
                                case STATUS_onActivityPrePaused:
                                    callbacks.onActivityPrePaused(activity);
                                    break;
                                case STATUS_onActivityPostPaused:
                                    callbacks.onActivityPostPaused(activity);
                                    break;
                                case STATUS_onActivityPreStopped:
                                    callbacks.onActivityPreStopped(activity);
                                    break;
                                case STATUS_onActivityPostStopped:
                                    callbacks.onActivityPostStopped(activity);
                                    break;
                                case STATUS_onActivityPreSaveInstanceState:
                                    callbacks.onActivityPreSaveInstanceState(activity, savedInstanceState);
                                    break;
                                case STATUS_onActivityPostSaveInstanceState:
                                    callbacks.onActivityPostSaveInstanceState(activity, savedInstanceState);
                                    break;
                                case STATUS_onActivityPreDestroyed:
                                    callbacks.onActivityPreDestroyed(activity);
                                    break;
                                case STATUS_onActivityPostDestroyed:
                                    callbacks.onActivityPostDestroyed(activity);
                                    break;
                            }
                        }
                        break;
                }
            }
        } catch (Throwable t) {

        }
    }

    /**
     * Overload for events that carry no Bundle; it passes null as savedInstanceState.
     */
    private static void triggerActivityLifecycleCallbacks(Activity activity, int code) {
        triggerActivityLifecycleCallbacks(activity, null, code);
    }

    //状态 onActivityPreCreated
    private final static int STATUS_onActivityPreCreated = 1;
    //状态 onActivityCreated
    private final static int STATUS_onActivityCreated = 2;
    //状态 onActivityPostCreated
    private final static int STATUS_onActivityPostCreated = 3;
    //状态 onActivityPreStarted
    private final static int STATUS_onActivityPreStarted = 4;
    //状态 onActivityStarted
    private final static int STATUS_onActivityStarted = 5;
    //状态 onActivityPostStarted
    private final static int STATUS_onActivityPostStarted = 6;
    //状态 onActivityPreResumed
    private final static int STATUS_onActivityPreResumed = 7;
    //状态 onActivityResumed
    private final static int STATUS_onActivityResumed = 8;
    //状态 onActivityPostResumed
    private final static int STATUS_onActivityPostResumed = 9;
    //状态 onActivityPrePaused
    private final static int STATUS_onActivityPrePaused = 10;
    //状态 onActivityPaused
    private final static int STATUS_onActivityPaused = 11;
    //状态 onActivityPostPaused
    private final static int STATUS_onActivityPostPaused = 12;
    //状态 onActivityPreStopped
    private final static int STATUS_onActivityPreStopped = 13;
    //状态 onActivityStopped
    private final static int STATUS_onActivityStopped = 14;
    //状态 onActivityPostStopped
    private final static int STATUS_onActivityPostStopped = 15;
    //状态 onActivityPreSaveInstanceState
    private final static int STATUS_onActivityPreSaveInstanceState = 16;
    //状态 onActivitySaveInstanceState
    private final static int STATUS_onActivitySaveInstanceState = 17;
    //状态 onActivityPostSaveInstanceState
    private final static int STATUS_onActivityPostSaveInstanceState = 18;
    //状态 onActivityPreDestroyed
    private final static int STATUS_onActivityPreDestroyed = 19;
    //状态 onActivityDestroyed
    private final static int STATUS_onActivityDestroyed = 20;
    //状态 onActivityPostDestroyed
    private final static int STATUS_onActivityPostDestroyed = 21;

    //生命周期回调的默认空实现
    public interface ActivityLifecycleAdapter extends Application.ActivityLifecycleCallbacks {
        /**
         * ActivityLifecycleAdapter gives empty defaults for the seven core callbacks; the Pre and
         * Post methods already have platform defaults from API 29, so an implementer overrides
         * only the events it needs.
         */
        @Override
        default void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        default void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        default void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        default void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        default void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        default void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        default void onActivityDestroyed(@NonNull Activity activity) {

        }
    }

    /**
     * Repeats the static assignments of attachBaseContext, then builds the exclusion sets and
     * installs the single process-wide lifecycle listener.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        sRequestApplication = this;
        sContext = this;
        AdManager.initContext(this);
        sLauncherBgResId = getRequestShowBgResId();
        // Listing the launcher here means the launcher itself never triggers the hot-start splash
        // or consumes sReopen.
        mBesidesActivity.add(getLaunchActivityClass().getSimpleName());
        mBesidesActivity.addAll(Arrays.asList(getRequestBesidesActivity()));
        // mSpecialLauncherActivities is declared further down, but field initializers run during
        // construction, before onCreate, so it is already non-null here.
        mSpecialLauncherActivities.addAll(Arrays.asList(getSpecialLauncherActivities()));

        if (!ZySplashActivity.checkAnyInstallStart()
                && AD.hasFlagU(32) && AD.isUmengSdkPresent() && !AD.isChannelNamed("huawei")) {
            UMengHelper.preInit();
        }

        // Single listener for the whole process: it keeps the shared static state and forwards
        // each event to the per-activity listeners of ACTIVITY_LIFECYCLE_CALLBACKS.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @SuppressLint("MissingPermission")
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                AD.startInitThread();
                LogUtil.debug(TAG, "onActivityCreated " + activity.getClass().getSimpleName() + " mCount:" + sCount.get());
                triggerActivityLifecycleCallbacks(activity, savedInstanceState, STATUS_onActivityCreated);
                UiLogHelper.getInstance().onActivityCreated(activity);
                // The previously seen activity is kept so the launcher branch below can tell
                // whether any activity had been seen before this launcher was created.
                Activity lastActivity = sActivity;
                sActivity = activity;
                sActivityActive = false;
                // Only the first instance of the ready class arms sReady and sReopen; further
                // instances are ignored until a destroy of that class clears sReady.
                if (!sReady.get() && getReadyActivityClass() != null && getReadyActivityClass().getSimpleName().equals(activity.getClass().getSimpleName())) {
                    sReady.set(true);
                    sReopen.set(true);
                }
                // Added before the branches below, so an activity finished right away still stays
                // in sActivities until its onActivityDestroyed removes it.
                sActivities.add(activity);
                // While AD.isAgreementReady() returns true, every newly created activity is
                // finished at once, and none of the launcher, special-launcher or other-activity
                // handling below runs.
                if (AD.isAgreementReady()){
                    activity.finish();
                } else if (getRequestApplication().getLaunchActivityClass().getSimpleName().equals(activity.getClass().getSimpleName())) {
                    ClientManager.getInstance().preInit2(activity);
                    Intent intent = activity.getIntent();
                    LogUtil.debug(TAG, "onActivityCreated " + "LaunchActivity" + (" ZY_AM " + intent.getStringExtra(ClientConstants.extraKey)));
                    if (!activity.isTaskRoot()) {
                        String action = intent.getAction();
                        if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                            LogUtil.warn(TAG, "onActivityCreated " + "*****need finish self launcher*****", true);
                            // With no earlier activity there is nothing to return to, so this
                            // launcher proceeds normally and loads ads.
                            if (lastActivity != null) {
                                // sCount still at -1 means no launcher has been created in this
                                // process yet: a clean launcher task is started and this instance
                                // finishes.
                                if (sCount.get() == -1) {
                                    LogUtil.warn(TAG, "onActivityCreated " + "*****need new launcher*****", true);
                                    Intent intent1 = new Intent(activity, getRequestApplication().getLaunchActivityClass());
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    activity.startActivity(intent1);
                                    activity.finish();
                                } else {
                                    // Otherwise the running task of this package is brought to the
                                    // front. Only the first 20 tasks from getRunningTasks are
                                    // examined. A missed move is turned into an exception so the
                                    // catch handles it together with real failures.
                                    // moveTaskToFront needs the REORDER_TASKS permission, which
                                    // the MissingPermission suppression above covers.
                                    try {
                                        boolean movedToFront = false;
                                        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                                        List<ActivityManager.RunningTaskInfo> mRecentTasks = mActivityManager.getRunningTasks(20);
                                        for (ActivityManager.RunningTaskInfo runningTaskInfo : mRecentTasks) {
                                            if (runningTaskInfo.baseActivity.getPackageName().equals(getPackageName())) {
                                                // Every listed task whose base activity belongs to
                                                // this package is moved, and movedToFront records
                                                // whether any was.
                                                mActivityManager.moveTaskToFront(runningTaskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME);
                                                movedToFront = true;
                                            }
                                        }
                                        if (!movedToFront) {
                                            throw new Exception("no move to front");
                                        }
                                    } catch (Exception e) {
                                        // Fallback: if this activity is now its task's root, a
                                        // fresh launcher task is started before it finishes;
                                        // otherwise it only finishes below.
                                        if (activity.isTaskRoot()){
                                            Intent intent1 = new Intent(activity, getRequestApplication().getLaunchActivityClass());
                                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            activity.startActivity(intent1);
                                        }
                                    }
                                    activity.finish();
                                }
                            } else {
                                AdLoadController.getInstance().loadAds();
                            }
                        }else {
                            // Not task root, but not started from the home-screen launcher intent,
                            // so it proceeds normally.
                            AdLoadController.getInstance().loadAds();
                        }
                    } else {
                        // Launcher at its task's root: the usual cold-start path.
                        AdLoadController.getInstance().loadAds();
                    }
                    // Runs even when the launcher was finished above. On a normal launch
                    // sCountOffset is 0, so sCount goes from -1 to 0 and the next
                    // onActivityStarted takes the foreground path.
                    sCount.set(sCountOffset.getAndSet(0));
                } else if (mSpecialLauncherActivities.contains(activity.getClass().getSimpleName())) {
                    //特殊启动
                    sCount.set(sCountOffset.getAndSet(0));
                    // Special launchers load ads as the launcher does but never finish themselves
                    // here.
                    AdLoadController.getInstance().loadAds();
                } else {
                    // Any other activity. If sCount is still -1, this activity was created before
                    // any launcher or special launcher in this process, so the app restarts from
                    // the launcher in a clean task.
                    ClientManager.getInstance().onActivityResume(activity);
                    if (sCount.get() == -1) {
                        LogUtil.warn(TAG, "onActivityCreated " + "*****need new launcher*****", true);
                        Intent intent = new Intent(activity, getRequestApplication().getLaunchActivityClass());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
                AD.reportLaunchTime();
                LogUtil.debug(TAG, "onActivityCreated " + activity.getClass().getSimpleName() + " mCount:" + sCount.get());
            }

            // Wraps ADControl.onActivityDestroyed so it can be passed as a lambda to
            // LogUtil.TaskRunner.execute instead of being called inline.
            private void notifyActivityDestroyed(Activity activity) {
                ADControl.onActivityDestroyed(activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                AD.startInitThread();
                LogUtil.debug(TAG, "onActivityDestroyed " + activity.getClass().getSimpleName() + " mCount:" + sCount.get());
                LogUtil.TaskRunner.execute(() -> notifyActivityDestroyed(activity));
                // Per-activity listeners still get the destroy event here; their map entry is
                // dropped only at the end of this method.
                triggerActivityLifecycleCallbacks(activity, STATUS_onActivityDestroyed);
                UiLogHelper.getInstance().onActivityDestroyed(activity);
                // sActivity is only marked inactive, not cleared, so getCurrentActivity can still
                // return this destroyed instance.
                sActivities.remove(activity);
                if (sActivity == activity) {
                    sActivityActive = false;
                }
                // Destroying any instance of the ready class clears sReady, so later returns to
                // foreground stop arming sReopen until the class is created again.
                if (sReady.get() && getReadyActivityClass() != null && getReadyActivityClass().getSimpleName().equals(activity.getClass().getSimpleName())) {
                    sReady.set(false);
                }
                // Null removes all listeners of this activity and releases the map's reference to
                // it.
                unregisterActivityLifecycleCallbacks(activity, null);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                LogUtil.debug(TAG, "onActivityPaused " + activity.getClass().getSimpleName() + " mCount:" + sCount.get());
                triggerActivityLifecycleCallbacks(activity, STATUS_onActivityPaused);
                UiLogHelper.getInstance().onActivityPaused(activity);
                // Pausing ends the active state, so a listener registered from now on gets no
                // immediate onActivityResumed.
                if (sActivity == activity) {
                    sActivityActive = false;
                }
            }

            // The platform calls the Pre and Post overrides only from API 29. Each one calls the
            // interface's empty default and then forwards its matching STATUS_ code.
            @Override
            public void onActivityPostCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                Application.ActivityLifecycleCallbacks.super.onActivityPostCreated(activity, savedInstanceState);
                triggerActivityLifecycleCallbacks(activity, savedInstanceState, STATUS_onActivityPostCreated);
            }

            @Override
            public void onActivityPostDestroyed(@NonNull Activity activity) {
                Application.ActivityLifecycleCallbacks.super.onActivityPostDestroyed(activity);
                triggerActivityLifecycleCallbacks(activity, STATUS_onActivityPostDestroyed);
            }

            @Override
            public void onActivityPostPaused(@NonNull Activity activity) {
                Application.ActivityLifecycleCallbacks.super.onActivityPostPaused(activity);
                triggerActivityLifecycleCallbacks(activity, STATUS_onActivityPostPaused);
            }

            @Override
            public void onActivityPostResumed(@NonNull Activity activity) {
                Application.ActivityLifecycleCallbacks.super.onActivityPostResumed(activity);
                triggerActivityLifecycleCallbacks(activity, STATUS_onActivityPostResumed);
            }

            @Override
            public void onActivityPostSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                Application.ActivityLifecycleCallbacks.super.onActivityPostSaveInstanceState(activity, outState);
                triggerActivityLifecycleCallbacks(activity, outState, STATUS_onActivityPostSaveInstanceState);
            }

            @Override
            public void onActivityPostStarted(@NonNull Activity activity) {
                Application.ActivityLifecycleCallbacks.super.onActivityPostStarted(activity);
                triggerActivityLifecycleCallbacks(activity, STATUS_onActivityPostStarted);
            }

            @Override
            public void onActivityPostStopped(@NonNull Activity activity) {
                Application.ActivityLifecycleCallbacks.super.onActivityPostStopped(activity);
                triggerActivityLifecycleCallbacks(activity, STATUS_onActivityPostStopped);
            }

            @Override
            public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                Application.ActivityLifecycleCallbacks.super.onActivityPreCreated(activity, savedInstanceState);
                triggerActivityLifecycleCallbacks(activity, savedInstanceState, STATUS_onActivityPreCreated);
            }

            @Override
            public void onActivityPreDestroyed(@NonNull Activity activity) {
                Application.ActivityLifecycleCallbacks.super.onActivityPreDestroyed(activity);
                triggerActivityLifecycleCallbacks(activity, STATUS_onActivityPreDestroyed);
            }

            @Override
            public void onActivityPrePaused(@NonNull Activity activity) {
                Application.ActivityLifecycleCallbacks.super.onActivityPrePaused(activity);
                triggerActivityLifecycleCallbacks(activity, STATUS_onActivityPrePaused);
            }

            @Override
            public void onActivityPreResumed(@NonNull Activity activity) {
                Application.ActivityLifecycleCallbacks.super.onActivityPreResumed(activity);
                triggerActivityLifecycleCallbacks(activity, STATUS_onActivityPreResumed);
            }

            @Override
            public void onActivityPreSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                Application.ActivityLifecycleCallbacks.super.onActivityPreSaveInstanceState(activity, outState);
                triggerActivityLifecycleCallbacks(activity, outState, STATUS_onActivityPreSaveInstanceState);
            }

            @Override
            public void onActivityPreStarted(@NonNull Activity activity) {
                Application.ActivityLifecycleCallbacks.super.onActivityPreStarted(activity);
                triggerActivityLifecycleCallbacks(activity, STATUS_onActivityPreStarted);
            }

            @Override
            public void onActivityPreStopped(@NonNull Activity activity) {
                Application.ActivityLifecycleCallbacks.super.onActivityPreStopped(activity);
                triggerActivityLifecycleCallbacks(activity, STATUS_onActivityPreStopped);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                AD.startInitThread();
                LogUtil.debug(TAG, "onActivityResumed " + activity.getClass().getSimpleName() + " mCount:" + sCount.get());
                triggerActivityLifecycleCallbacks(activity, STATUS_onActivityResumed);
                UiLogHelper.getInstance().onActivityResumed(activity);
                ADControl.onActivityResumed(activity);
                sActivity = activity;
                sActivityActive = true;
                // A pending reopen is consumed by the first resumed activity not in
                // mBesidesActivity, so a splash or agreement screen shown first leaves sReopen set
                // for the activity that follows it.
                if (sReopen.get() && !getRequestApplication().mBesidesActivity.contains(activity.getClass().getSimpleName())) {
                    sReopen.set(false);
                    onReadyReopen(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                triggerActivityLifecycleCallbacks(activity, outState, STATUS_onActivitySaveInstanceState);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                LogUtil.debug(TAG, "onActivityStarted " + activity.getClass().getSimpleName() + " mCount:" + sCount.get());
                triggerActivityLifecycleCallbacks(activity, STATUS_onActivityStarted);
                UiLogHelper.getInstance().onActivityStarted(activity);
                sActivity = activity;
                sActivityActive = false;
                // 0 here means no activity was started: the app is coming back from background, or
                // on a cold start the launcher is starting after its onCreate set 0.
                if (sCount.get() == 0) {
                    if (sReady.get()) {
                        sReopen.set(true);
                    }
                    // The hot-start checks run only if the time of going to background is later
                    // than ADControl.lastShowStamp. Example with the default 60000 ms: the app
                    // went to background at 1,000,000 ms and returns at 1,070,000 ms, so sub is
                    // 70,000, which is at least 60,000. If ads are enabled and the activity is not
                    // excluded, the splash ad is requested and SplashRequestActivity is launched.
                    // Returning at 1,030,000 gives 30,000 and shows nothing.
                    if (mPreStamp > ADControl.lastShowStamp.get()) {
                        AdLoadController.getInstance().onForeground();
                        if (!getRequestApplication().mBesidesActivity.contains(activity.getClass().getSimpleName())) {
                            long now = System.currentTimeMillis();
                            LogUtil.debug(TAG, "onActivityStarted " + activity.getClass().getSimpleName() + " now:" + now + " mPreStamp:" + getRequestApplication().mPreStamp);
                            Long sub = now - getRequestApplication().mPreStamp;
                            LogUtil.debug(TAG, "onActivityStarted " + activity.getClass().getSimpleName() + " sub:" + sub + " :" + getRequestApplication().getADShowWaitingTime());
                            if (getRequestApplication().getADShowWaitingTime() >= 0 && AD.isAdEnabled() && sub >= getRequestApplication().getADShowWaitingTime()) {
                                //热启广告开启页
                                AdLoadController.getInstance().showSplashAd();
                                SplashRequestActivity.launchHotStart(activity);
                            }
                        }
                    }
                    // Cleared so a stale background time cannot count again.
                    // ADControl.onFirstStart runs on every transition from zero started
                    // activities, not only once.
                    mPreStamp = 0;
                    ADControl.onFirstStart();
                }
                // Incremented after the check above, so the check sees the count as it was before
                // this start.
                sCount.incrementAndGet();
                LogUtil.debug(TAG, "onActivityStarted " + activity.getClass().getSimpleName() + " mCount:" + sCount.get());
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Decremented first, so the zero check below sees the count without this activity.
                sCount.decrementAndGet();
                LogUtil.debug(TAG, "onActivityStopped " + activity.getClass().getSimpleName() + " mCount:" + sCount.get());
                triggerActivityLifecycleCallbacks(activity, STATUS_onActivityStopped);
                UiLogHelper.getInstance().onActivityStopped(activity);
                ADControl.onActivityStopped(activity);
                if (sActivity == activity) {
                    sActivityActive = false;
                }
                // Moving between this app's own activities does not reach 0, because the next
                // activity starts before the previous one stops; only leaving the app does. The
                // stored time feeds the hot-start check in onActivityStarted.
                if (sCount.get() == 0) {
                    //记录进入后台的时间.
                    getRequestApplication().mPreStamp = System.currentTimeMillis();
                    LogUtil.debug(TAG, "onActivityStopped " + activity.getClass().getSimpleName() + " mPreStamp:" + getRequestApplication().mPreStamp);
                }
            }
        });
    }

    /**
     * Simple names from getSpecialLauncherActivities(), filled in onCreate and matched against
     * each created activity's simple name.
     */
    private Set<String> mSpecialLauncherActivities = new HashSet<>();

    /**
     * Subclass hook, empty by default. It is called from onActivityResumed with the first
     * non-excluded activity after the ready activity is created, and after each return to
     * foreground while that activity is alive.
     */
    public void onReadyReopen(Activity activity) {

    }


}
