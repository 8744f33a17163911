/*
 * Wraps the analytics, push and one-click login SDKs behind static methods and shared static
 * state. initUmeng runs its setup block only while AD.flagNotSetC(32) or AD.isFlagClearB(32)
 * holds. That block runs preInit once, applies privacy switches, and initializes UMConfigure with
 * or without push. It then registers each vendor channel whose credentials and class exist,
 * fetches the OAID (after NnsHelper init when ZmdManager loads) and saves it through AD.
 * initVerify lazily builds the UMVerifyHelper, whose token listener updates loginType and reports
 * to loginCallback. loginWithActivity binds that callback to an activity and requests a token.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.client.ClientManager;
import com.by.zhangying.adhelper.AdManager;
import com.by.zhangying.adhelper.config.AD;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;
import com.syraria.nns.zmd.ZmdManager;
import com.syraria.sdk.UYMManager;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import util.LogUtil;

public class UMengHelper {
    /**
     * Token set by initLoginState and passed to LoginCallback.onPass.
     */
    public static String token;
    public static String loginTag;
    /**
     * True unless the last initLoginState call used LoginType.BALOCK.
     */
    public static boolean presetActive;
    /**
     * Null until initVerify creates it under the class lock; checkEnv and startLogin call it
     * without a null check, so initVerify must run first.
     */
    public static UMVerifyHelper verifyHelper;
    public static LoginCallback loginCallback;
    /**
     * Time in ms of the last initLoginState call.
     */
    public static long initTime;
    /**
     * Holds the login activity only when it is not a LifecycleOwner; null for lifecycle owners.
     */
    public static Context appContext;
    public static UMTokenResultListener tokenListener;
    /**
     * Current login state as a LoginType value; the token listener swaps it to SUCCESS or FAILURE.
     */
    public static AtomicInteger loginType = new AtomicInteger(0);
    public static String cachedOaid;
    /**
     * Null until initUmeng's setup block runs, then "", and replaced by the OAID only when that
     * listener call delivers it to no callback.
     */
    public static String oaidResult = null;
    /**
     * Used as the initVerify argument by initAndFetchOaid and fetchOaid.
     */
    public static boolean enableOaid = false;

    /**
     * Needs the verify SDK; initVerify runs first, then the login page is preloaded with 10000 and
     * a listener that overrides nothing.
     */
    public static void preloadLoginPage(){
        if(!hasVerifySdk())return;
        initVerify();
        verifyHelper.accelerateLoginPage(10000, new UMPreLoginResultListener(){});
    }

    /**
     * Overwrites the shared login state; for example, initVerify passes SDK with a null token and
     * tag, which leaves presetActive true.
     */
    public static void initLoginState(int loginType, String token, String loginTag, LoginParams loginParams){
        long nowTime=System.currentTimeMillis();
        presetActive=loginType!=LoginType.BALOCK;
        UMengHelper.token=token;
        UMengHelper.loginTag=loginTag;
        UMengHelper.loginType.set(loginType);
        initTime=nowTime;

    }

    public static void setAuthUiConfig(UMAuthUIConfig config){
        if(!hasVerifySdk())return;
        if(verifyHelper!=null)verifyHelper.setAuthUIConfig(config);
    }

    public static void submitPolicyGrant(boolean agree) {
        UMConfigure.submitPolicyGrantResult(AdManager.getAppContext(), agree);
    }

    /**
     * Stores and returns the given callback; null clears it, which is what the destroy observers
     * do.
     */
    public static LoginCallback setLoginCallback(LoginCallback loginCallback){
        return UMengHelper.loginCallback=loginCallback;
    }

    /**
     * Uses mode 2, the upper end of checkEnv's allowed 1–2 range.
     */
    public static void checkEnvDefault() {
        checkEnv(2);
    }

    public static void checkEnv(@IntRange(from = 1, to = 2) int mode){
        if(!hasVerifySdk())return;
        verifyHelper.checkEnvAvailable(mode);
    }

    public static UMTokenResultListener createTokenListener(){
        return new UMTokenResultListener(){
            @Override
            public void onTokenSuccess(String msg) {
                if(!hasVerifySdk())return;
                // If the stored "system" string is empty, it becomes that value followed by msg
                // (null gives "null"+msg); a non-empty stored value is replaced, e.g. stored "a"
                // with msg "t" gives "umauthErr:t".
                String system=AD.loadString("system");
                if(TextUtils.isEmpty(system))
                    system=system+msg;
                else
                    system="umauthErr:"+msg;
                // getAndSet returns the state before success, so onPass gets the prior type (SDK=2
                // right after initVerify) while loginType becomes SUCCESS.
                int loginType=UMengHelper.loginType.getAndSet(LoginType.SUCCESS);
                // onPass fires only when AD.isAdEnabled() and a callback is registered; otherwise
                // success just updates loginType.
                if(AD.isAdEnabled())
                    if(loginCallback!=null) loginCallback.onPass(loginType,msg,system,token);
            }

            @Override
            public void onTokenFailed(String msg) {
                if(!hasVerifySdk())return;
                // Failure records FAILURE only; no callback is invoked.
                UMengHelper.loginType.getAndSet(LoginType.FAILURE);
            }
        };
    }

    public static void hideLoginLoading(){
        if(!hasVerifySdk())return;
        if(verifyHelper!=null)verifyHelper.hideLoginLoading();
    }

    public static void quitLoginPage(){
        if(!hasVerifySdk())return;
        if(verifyHelper!=null)verifyHelper.quitLoginPage();
    }

    public static void startLogin(Context activity){
        // With autoCloseLogin (true by default), any open login page is closed first and
        // exceptions from that are swallowed; the token request then needs verifyHelper from
        // initVerify.
        if(autoCloseLogin)
            try{
                quitLoginPage();
            }catch (Exception e){}
        verifyHelper.getLoginToken(activity,10000);
    }

    public static int getLoginType() {
        return loginType.get();
    }

    public static String getLoginTag() {
        return loginTag;
    }

    public static String getCachedOaid() {
        return cachedOaid;
    }

    public static void initAndFetchOaid() {
        init(enableOaid);
    }

    public static void fetchOaid(OnGetOaidListener callback) {
        // initDone is read before initUmeng changes the flags, so it is true only after an earlier
        // init; on a first call, initUmeng's own OAID listener delivers to callback instead of
        // this direct getOaid.
        boolean initDone=!AD.flagNotSetC(32)&&!AD.isFlagClearB(32);
        initUmeng(enableOaid,callback);
        if(initDone&&callback!=null)UMConfigure.getOaid(AdManager.getAppContext(), callback);
    }

    public static void init(boolean initVerify) {
        initUmeng(initVerify,null);
    }

    public static void initUmeng(boolean initVerify, OnGetOaidListener callback){
        //32 为友盟调用标志位
        if(AD.flagNotSetC(32)||AD.isFlagClearB(32)) {
            LogUtil.logEvent("UMengHelper","UMI",true);
            UMConfigure.setLogEnabled(AD.isAdEnabled());
            // Skips preInit if it already ran, e.g. when the app called it earlier.
            if(!preInitDone)
                preInit();

            ClientManager.getInstance().sendPrivacy(5);
            // Every UYMManager switch receives the same value, AD.hasPrivacyFlag().
            UYMManager.enableYm6(AdManager.getAppContext(), AD.hasPrivacyFlag());
            UYMManager.enableYm1(AdManager.getAppContext(),AD.hasPrivacyFlag());
            UYMManager.enableYm2(AdManager.getAppContext(),AD.hasPrivacyFlag());
            UYMManager.enableYm3(AdManager.getAppContext(),AD.hasPrivacyFlag());
            UYMManager.enableYm4(AdManager.getAppContext(),AD.hasPrivacyFlag());
            UYMManager.enableYm5(AdManager.getAppContext(),AD.hasPrivacyFlag());

            // Push setup requires a push secret and the PushAgent class, as checked by hasPushSdk.
            if(hasPushSdk()) {
                //在此处调用基础组件包提供的初始化函数
                //参数一：当前上下文context；
                //参数二：应用申请的Appkey；
                //参数三：渠道名称；
                //参数四：设备类型，传参数为UMConfigure.DEVICE_TYPE_PHONE则表示手机；
                //参数五：Push推送业务的secret
                UMConfigure.init(AdManager.getAppContext(), AD.getUmAppKey(),
                        AD.getUmengChannel(), UMConfigure.DEVICE_TYPE_PHONE, AD.getUmPush());
                PushHelper.initPush(AdManager.getAppContext(), new PushCallback() {
                });
                // Each vendor registrar runs only when its own has-check passes; hasHuaweiPush
                // needs just an id, while the other checks need both id and key.
                if(hasXiaomiPush())MiPushRegistar.register(AdManager.getAppContext(), AD.getPushId("xiaomi"), AD.getPushKey("xiaomi"), false);
                if(hasHuaweiPush())HuaWeiRegister.register(AdManager.getAppContext());

                if(hasMeizuPush())MeizuRegister.register(AdManager.getAppContext(), AD.getPushId("meizu"), AD.getPushKey("meizu"));
                if(hasOppoPush())OppoRegister.register(AdManager.getAppContext(),AD.getPushKey("oppo"),AD.getPushId("oppo"));

                if(hasVivoPush())VivoRegister.register(AdManager.getAppContext());
                if(hasHonorPush())HonorRegister.register(AdManager.getAppContext());
                // Set to "" before the OAID request so the listener sees a non-null value and
                // hands the result to any supplied callback.
                oaidResult="";
            }else{
                UMConfigure.init(AdManager.getAppContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
                oaidResult="";
            }

            UMConfigure.setProcessEvent(true);//支持多进程打点
            UMConfigure.setEncryptEnabled(true); //加密
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            // Setting both flags makes later initUmeng and preInit calls skip this block for as
            // long as the flags stay set.
            AD.addFlagB(32);
            AD.addFlagC(32);
            LogUtil.logEvent("UMengHelper","UMIE",true);

            // When ZmdManager loads, the OAID is requested only after NnsHelper reports completion
            // on the main thread; otherwise it is requested immediately.
            if(hasNnsSdk())
                NnsHelper.init(new NnsHelper.NnsInitCallback() {
                    @Override
                    public void initComplete() {
                        LogUtil.logEvent("UMengHelper","UMNI ",true);
                        UMConfigure.getOaid(AdManager.getAppContext(), new OnGetOaidListener() {
                            @Override
                            public void onGetOaid(String result) {
                                // The OAID appears in the log only when AD.isAdEnabled().
                                LogUtil.logEvent("UMengHelper","UMGO " +(AD.isAdEnabled()?result:""),true);
                                // The OAID is saved before AD.initSdks runs, then given to the
                                // callback or kept in oaidResult.
                                AD.saveOaid(result);
                                AD.initSdks();
                                if(callback!=null&&oaidResult!=null){
                                    callback.onGetOaid(result);
                                }else oaidResult=result;
                            }
                        });
                    }
                });
            else  UMConfigure.getOaid(AdManager.getAppContext(), new OnGetOaidListener() {
                @Override
                public void onGetOaid(String result) {
                    LogUtil.logEvent("UMengHelper","UMGO " +(AD.isAdEnabled()?result:""),true);
                    AD.saveOaid(result);
                    AD.initSdks();
                    if(callback!=null&&oaidResult!=null){
                        callback.onGetOaid(result);
                    }else oaidResult=result;
                }
            });
        }

        // Runs on every call, whether or not the setup block ran.
        CrashHandler.getInstance().sendSavedCrash();
        if(initVerify)
            initVerify();
    }

    public static void initVerify(){
        // init(false) ensures the analytics init has run before the verify SDK is used; it cannot
        // recurse here because its initVerify argument is false.
        init(false);
        if(!hasVerifySdk())return;
        // Checked again inside the lock so that concurrent callers create only one helper.
        if(verifyHelper==null)
            synchronized (UMengHelper.class){
                if(verifyHelper==null){
                    // The token listener is kept in tokenListener as well as handed to the SDK.
                    verifyHelper=UMVerifyHelper.getInstance(AdManager.getAppContext(), tokenListener =createTokenListener());
                    // Creating the helper resets the login state to SDK with a null token and tag.
                    initLoginState(LoginType.SDK,null,null, null);
                    verifyHelper.setAuthSDKInfo(AD.getUmAuth());
                    verifyHelper.setLoggerEnable(AD.isAdEnabled());
                }
            }
        // The environment check repeats on every call, not only when the helper is created.
        checkEnvDefault();
    }

    /**
     * Set by preInit so that initUmeng does not pre-initialize twice.
     */
    public static boolean preInitDone=false;
    public static void preInit(){
        // Returns early under the same flag condition that makes initUmeng skip its setup block.
        if(!AD.flagNotSetC(32)&&!AD.isFlagClearB(32))return;
        LogUtil.logEvent("UMengHelper","UMPI",true);
        UMConfigure.setLogEnabled(AD.isAdEnabled());
        UMConfigure.preInit(AdManager.getAppContext().getApplicationContext(),AD.getUmAppKey(), AD.getUmengChannel());
        LogUtil.logInfo("UMengHelper","UMPE" +(AD.isAdEnabled()?AD.getUmAppKey():""));
        preInitDone=true;
    }

    /**
     * A missing library shows up as NoClassDefFoundError, which is caught together with any
     * exception and yields false.
     */
    public static boolean hasNnsSdk() {
        try {
            //读取字段以加载 ZmdManager
            int value=ZmdManager.a;
            return true;
        } catch  (Exception | NoClassDefFoundError e) {
            return false;
        }
    }

    public static boolean hasPushSdk() {
        // An empty push secret means no push, even when PushAgent is present.
        if(!LogUtil.isNonEmpty(AD.getUmPush()))return false;
        try {
            Class.forName("com.umeng.message.PushAgent");
            return true;
        } catch  (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean hasHonorPush() {
        // Vendor checks share one pattern: the AD credentials must be non-empty and the registrar
        // class must load.
        if(!LogUtil.areNonEmpty(AD.getPushId("honor"),AD.getPushKey("honor")))return false;
        try {
            Class.forName("org.android.agoo.honor.HonorRegister");
            return true;
        } catch  (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean hasHuaweiPush() {
        // Only the id is required here, unlike the other vendor checks.
        if(!LogUtil.areNonEmpty(AD.getPushId("huawei")))return false;
        try {
            Class.forName("org.android.agoo.huawei.HuaWeiRegister");
            return true;
        } catch  (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean hasMeizuPush() {
        if(!LogUtil.areNonEmpty(AD.getPushId("meizu"),AD.getPushKey("meizu")))return false;
        try {
            Class.forName("org.android.agoo.mezu.MeizuRegister");
            return true;
        } catch  (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean hasOppoPush() {
        if(!LogUtil.areNonEmpty(AD.getPushId("oppo"),AD.getPushKey("oppo")))return false;
        try {
            Class.forName("org.android.agoo.oppo.OppoRegister");
            return true;
        } catch  (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean hasVivoPush() {
        if(!LogUtil.areNonEmpty(AD.getPushId("vivo"),AD.getPushKey("vivo")))return false;
        try {
            Class.forName("org.android.agoo.vivo.VivoRegister");
            return true;
        } catch  (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean hasXiaomiPush() {
        if(!LogUtil.areNonEmpty(AD.getPushId("xiaomi"),AD.getPushKey("xiaomi")))return false;
        try {
            Class.forName("org.android.agoo.xiaomi.MiPushRegistar");
            return true;
        } catch  (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Only tests whether UMVerifyHelper can be loaded; most verify methods return early when it
     * cannot.
     */
    public static boolean hasVerifySdk() {
        try {
            Class.forName("com.umeng.umverify.UMVerifyHelper");
            return true;
        } catch  (ClassNotFoundException e) {
            return false;
        }
    }

    public static void loginWithActivity(Activity activity, LoginCallback loginCallback){
        if(!hasVerifySdk())return;
        // initVerify runs before the argument check, so a null activity or callback still
        // initializes the SDK before IllegalArgumentException is thrown.
        initVerify();
        if(activity==null||loginCallback==null)throw new IllegalArgumentException("UMengHelper activity or callback is null.");

        // For lifecycle owners, the callback is cleared on destroy only if it is still the
        // registered one, so a newer login's callback survives; other activities go into
        // appContext and get no automatic cleanup.
        if(activity instanceof LifecycleOwner){
            Lifecycle lifecycle = ((LifecycleOwner)activity).getLifecycle();
            LifecycleObserver observer = new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestory(LifecycleOwner p){
                    if(UMengHelper.loginCallback==loginCallback)setLoginCallback(null);
                }
            };
            lifecycle.addObserver(observer);
            UMengHelper.appContext=null;
        }else UMengHelper.appContext=activity;

        // Registered before startLogin so that the token result can reach it.
        UMengHelper.loginCallback=loginCallback;
        startLogin(activity);
    }

    /**
     * Values held in loginType; BALOCK also makes presetActive false.
     */
    public  static class LoginType{
        public static final int FAILURE=-10;
        public static final int BALOCK=-1;
        public static final int SUCCESS=1;
        public static final int SDK=2;
    }

    public static class LoginParams {
    }

    /**
     * 登陆回调
     */
    public interface  LoginCallback{
        /**
         * loginType is the state before success, and cacheJson is the value built from the stored
         * "system" string.
         */
        void onPass(int loginType, String msg, String cacheJson, String token);
    }

    public interface PushCallback{
    }

    public static Queue<Object> pendingTasks = new ArrayDeque<Object>();
    public static Set<PushCallback> pushCallbacks=new HashSet<>();
    /**
     * When true, startLogin closes any open login page before requesting a token.
     */
    public static boolean autoCloseLogin=true;
}
