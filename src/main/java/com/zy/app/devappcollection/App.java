/*
 * Application subclass that wires up the app's modules at startup. onCreate records the static
 * instance and context, registers the PerManageActivity provider with AD and installs a global
 * RxJava error handler. It then runs initView (screen metrics), initProcess (the shared thread
 * pool) and init (eager module setup). Module work is driven by the tab list from TabsHelper: for
 * each child whose show value is 1, its tid selects a module call. init does eager setup, lazyInit
 * deferred setup for another subset, and clearAllData wipes each shown module's stored data. The
 * static getters return null or 0 until onCreate has filled them.
 */
package com.zy.app.devappcollection;

import app.util.SpStatic;
import app.util.UiUtils;

import android.content.Context;
import android.util.Log;

import androidx.test.espresso.core.internal.deps.guava.util.concurrent.ThreadFactoryBuilder;

import navigation.BackPressHandler;

import com.by.zhangying.adhelper.activity.impl.IZyPerManagerActivity;
import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.helper.TabsHelper;
import com.by.zhangying.adhelper.https.entity.Tabs;
import com.example.calculator.launcher.CalculatorInit;
import com.jiaozhkosdyi.pj.R;
import com.moon.cxweathers.init.CxRemoteInit;
import com.moon.weathers.RemoteInit;
import com.zhangying.cb.CashbookInit;
import com.zy.app.archiver.ArchiveInit;
import com.zy.app.calendar.CalendarInit;
import com.zy.app.devappcollection.activity.PerManageActivity;
import com.zy.app.devappcollection.base.BaseFragment;
import com.zy.app.driving2.util.DrivingInit;
import com.zy.app.expresscheck.init.ExpressCheckInit;
import com.zy.app.idphoto.IDPhotoInit;
import com.zy.app.loseweightdiary.init.LoseWeightDiaryInit;
import com.zy.app.menstrualhousekeeper.MenstrualhousekeeperInit;
import com.zy.app.phoneclean.init.PhoneCleanInit;
import com.zy.app.scanning.ScanningInit;
import com.zy.app.video.application.VideoInit;
import com.zy.app.weatherforecast.init.WeatherForecastInit;
import com.zy.cooking.db.CookingDb;
import com.zy.cooking.util.SharedPreUtils;
import com.zy.videoedit.db.VideoDb;
import com.zy.wallpaper.db.DbController;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import sizing.ViewSizeManager;

import config.ConfigCallback;

import util.LogUtil;

import callback.PerManageProvider;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.functions.Consumer;

import account.FeedbackManager;

import cache.CacheManager;

public class App extends RequestApplication {
    /**
     * Set elsewhere; read only by onFragmentBackPressed, which delegates to it when it implements
     * BackPressHandler.
     */
    public static BaseFragment sCurrentMainFragment;
    public static boolean sDelData;
    public static final String VIDEO = "video";
    public static final String PHONE_CLEAN = "phoneclean";

    private static ExecutorService sExecutorService;
    private static App sApp;
    private static Context sContext;
    /**
     * Screen metrics filled by initView during onCreate; they read 0 until it has run.
     */
    private static int width;
    private static int height;
    private static int icSize;
    private static int statusBar;

    public static App getApp() {
        return sApp;
    }

    public static Context getContext() {
        return sContext;
    }

    public static ExecutorService getExecutorService() {
        return sExecutorService;
    }

    public static int getHeight() {
        return height;
    }

    public static int getIcSize() {
        return icSize;
    }

    public static int getStatusBar() {
        return statusBar;
    }

    public static int getWidth() {
        return width;
    }

    /**
     * With 8 processors this gives 9 core threads. ThreadPoolExecutor runs tasks on core threads
     * first and then queues up to 1024. It adds threads up to 200 only once that queue is full,
     * and beyond that AbortPolicy throws RejectedExecutionException. A keep-alive of 0 ms ends
     * non-core threads as soon as they idle. Threads are named demo-pool-0, demo-pool-1 and so on.
     */
    private void initProcess() {
        int corePoolSize = Runtime.getRuntime().availableProcessors() + 1;
        int maximumPoolSize = 200;
        long keepAliveTime = 0L;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(1024);
        ThreadFactory threadFactory = new ThreadFactoryBuilder().setNameFormat("demo-pool-%d").build();
        RejectedExecutionHandler handler = new ThreadPoolExecutor.AbortPolicy();
        sExecutorService = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }
    /**
     * Overrides the base hook to name SplashActivity as the launch activity.
     */
    @Override
    public Class<?> getLaunchActivityClass() {
        return SplashActivity.class;
    }
    private void initView(){
        Log.e("application","initView");
        // Index 0 is taken as the width and index 1 as the height; the casts truncate the float
        // values toward zero.
        float[] size = UiUtils.ScreenUtils.getScreenSize();
        width = (int) size[0];
        height = (int) size[1];
        icSize = UiUtils.ScreenUtils.getIconSize();
        statusBar = UiUtils.ScreenUtils.getStatusBarHeight();
        ViewSizeManager.init(this, new ConfigCallback());
        ViewSizeManager.setPosition(80, 0, UiUtils.ScreenUtils.dpToPx(61.0F));
    }
    /**
     * Runs the deferred half of module setup: only archivecompress, the calendar tids, scanning,
     * idphoto, cashbook, remote, phoneclean and video do work here. phoneclean and video are also
     * set up in init, so their delayInit calls complement the init calls.
     */
    public void lazyInit(){
        Log.e("application","lazyInit");
        for (Tabs.TabsBean.ChildrenBean childrenBean :TabsHelper.getTabs().getTabs().getChildren()){
            if (childrenBean.getShow().getValue() == 1){
                // A null tid makes this String switch throw NullPointerException; tids not listed
                // fall through with no action, since there is no default.
                switch (childrenBean.getTid()){
                    case "recipe":
                        break;
                    case "voice":
                        break;
                    case "videoedit":
                        break;
                    case "beautycamera":
                        break;
                    case "screenrecord":
                        break;
                    case "wallpaper":
                        break;
                    case "archivecompress":
                        ArchiveInit.init();
                        break;
                    case "calendarcalendar":
                    // Either calendar tid triggers the same delayInit, so it runs twice when both
                    // tabs are shown.
                    case "calendarweatheritem":
                        CalendarInit.delayInit();
                        break;
                    case "scanning":
                        ScanningInit.init();
                        break;
                    case "idphoto":
                        IDPhotoInit.init();
                        break;
                    case "cashbook":
                        CashbookInit.init();
                        break;
                    case "mhkhome":
                        break;
                    case "remote":
                        RemoteInit.init();
                        break;
                    case "drinkcard":
                        break;
                    case "memoryday":
                        break;
                    case "schedule":
                        break;
                    case "cxweatherforecast":
                        break;
                    case "cxremote":
                        break;
                    case "cxloseweightdiary":
                        break;
                    case "cxexpresscheck":
                        break;
                    case "cxcalculator":
                        break;
                    case "phoneclean":
                        PhoneCleanInit.getInstance().delayInit();
                        break;
                    case "mine":
                        break;
                    case "cxdriving":
                        break;
                    case "video":
                        VideoInit.delayInit();
                        break;
                }
            }
        }
    }
    /**
     * Eager setup for recipe, video, voice, videoedit, beautycamera, mhkhome, cxweatherforecast
     * and phoneclean; every other tid is matched but does nothing here.
     */
    public void init(){
        Log.e("application","lazyInit");
        for (Tabs.TabsBean.ChildrenBean childrenBean :TabsHelper.getTabs().getTabs().getChildren()){
            if (childrenBean.getShow().getValue() == 1){
                switch (childrenBean.getTid()){
                    case "recipe":
                        com.zy.cooking.application.App.initApp();
                        break;
                    case "video":
                        VideoInit.init();
                        break;
                    case "voice":
                        com.zy.voicechanger.application.App.initApp();
                        break;
                    case "videoedit":
                        com.zy.videoedit.application.App.init();
                        break;
                    case "beautycamera":
                        com.zy.beautycamera.ui.sticker.App.initApp();
                        break;
                    case "screenrecord":
                        break;
                    case "wallpaper":
                        break;
                    case "archivecompress":
                        break;
                    case "calendarcalendar":
                    case "calendarweatheritem":
                        break;
                    case "scanning":
                        break;
                    case "idphoto":
                        break;
                    case "cashbook":
                        break;
                    case "mhkhome":
                        MenstrualhousekeeperInit.init();
                        break;
                    case "remote":
                        break;
                    case "drinkcard":
                        break;
                    case "memoryday":
                        break;
                    case "schedule":
                        break;
                    case "cxweatherforecast":
                        WeatherForecastInit.getInstance().initData();
                        break;
                    case "cxremote":
                        break;
                    case "cxloseweightdiary":
                        break;
                    case "cxexpresscheck":
                        break;
                    case "cxcalculator":
                        break;
                    case "phoneclean":
                        PhoneCleanInit.getInstance().init();
                        break;
                    case "mine":
                        break;
                    case "cxdriving":
                        break;
                }
            }
        }
    }
    @Override
    public void onCreate(){
        super.onCreate();

        // Assigned before any init step so that getApp and getContext already return values while
        // those steps run.
        sApp = this;
        sContext = getApplicationContext();
        AD.setSdkListener(new PerManageProvider() {
            @Override
            public Class<? extends IZyPerManagerActivity> getLayoutId() {
                return PerManageActivity.class;
            }
        });
        // RxJava routes errors that have no subscriber left to receive them to this global
        // handler. Without one, it hands them to the thread's uncaught-exception handler, which
        // normally ends the app. Here they are only logged; getMessage may be null.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.log("rxError", throwable.getMessage());
                throwable.printStackTrace();
            }
        });
        // Order matters for the statics: metrics are set first, the executor exists only after
        // initProcess, and module setup in init runs last.
        LogUtil.TaskRunner.runSafely(()->initView());
        LogUtil.TaskRunner.runSafely(()->initProcess());
        LogUtil.TaskRunner.runSafely(()->init());
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the feedback switch is on before any of the
        // onCreate steps.
        FeedbackManager.setEnabled(true);
    }

    @Override
    public void clearAllData() {
        // Base data and the default preferences are cleared first. Each module's data is cleared
        // only if its tab is currently shown, so a hidden module's stored data is left in place.
        super.clearAllData();
        SpStatic.clearDefault();
        List<Tabs.TabsBean.ChildrenBean> childrenBeans = TabsHelper.getTabs().getTabs().getChildren();
        for (Tabs.TabsBean.ChildrenBean child : childrenBeans) {
            if (child.getShow().getValue() == 1) {
                switch (child.getTid()) {
                    // recipe and voice both clear the shared CacheManager, so it is cleared twice
                    // when both are shown.
                    case "recipe":
                        CacheManager.getInstance().clear();
                        SharedPreUtils.getInstance().clear();
                        CookingDb.getInstance(getContext()).deleteAll();
                        break;
                    case "video":
                        VideoInit.clearAll();
                        break;
                    case "voice":
                        CacheManager.getInstance().clear();
                        com.zy.voicechanger.util.SharedPreUtils.getInstance().clear();
                        break;
                    case "videoedit":
                        com.zy.videoedit.ui.util.SharedPreUtils.getInstance().clear();
                        VideoDb.getInstance(getContext()).deleteAll();
                        break;
                    case "beautycamera":
                        com.zy.beautycamera.util.SharedPreUtils.getInstance().clear();
                        break;
                    case "screenrecord":
                        com.zy.screenrecord.ui.util.SharedPreUtils.getInstance().clear();
                        break;
                    case "wallpaper":
                        com.zy.wallpaper.util.SharedPreUtils.getInstance().clear();
                        DbController.getInstance(getContext()).deleteAll();
                        break;
                    case "archivecompress":
                        ArchiveInit.clear();
                        break;
                    case "calendarcalendar":
                    case "calendarweatheritem":
                        CalendarInit.clear();
                        break;
                    case "scanning":
                        ScanningInit.clear();
                        break;
                    case "idphoto":
                        IDPhotoInit.clear();
                        break;
                    case "cashbook":
                        CashbookInit.clear();
                        break;
                    case "mhkhome":
                        MenstrualhousekeeperInit.clear();
                        break;
                    case "remote":
                        RemoteInit.clear();;
                        break;
                    case "drinkcard":
                        // drinkcard, memoryday and schedule all call the same clear, so it runs up
                        // to three times when all three are shown.
                        com.zy.temporalplanning.application.App.clear();
                        break;
                    case "memoryday":
                        com.zy.temporalplanning.application.App.clear();
                        break;
                    case "schedule":
                        com.zy.temporalplanning.application.App.clear();
                        break;
                    case "cxweatherforecast":
                        WeatherForecastInit.getInstance().cleanAll();
                        break;
                    case "cxremote":
                        CxRemoteInit.getInstance().clearAll();
                        break;
                    case "cxloseweightdiary":
                        LoseWeightDiaryInit.getInstance().clearAll();
                        break;
                    case "cxexpresscheck":
                        ExpressCheckInit.getInstance().clearAll();
                        break;
                    case "cxcalculator":
                        CalculatorInit.getInstance().clearAll();
                        break;
                    case "phoneclean":
                        PhoneCleanInit.getInstance().clearAll();
                        break;
                    case "mine":
                        break;
                    case "cxdriving":
                        DrivingInit.getInstance().clearAll();
                        break;
                    default:
                        break;
                }
            }
        }
    }
    @Override
    public int getRequestShowBgResId() {
        return R.drawable.zt3;
    }
    /**
     * Returns the fragment's own answer when the current main fragment implements
     * BackPressHandler. Otherwise it returns false, meaning the press was not consumed here.
     */
    public static boolean onFragmentBackPressed(){
        if (sCurrentMainFragment != null && sCurrentMainFragment instanceof BackPressHandler){
            return ((BackPressHandler)sCurrentMainFragment).onBackPressed();
        }
        return false;
    }
}
