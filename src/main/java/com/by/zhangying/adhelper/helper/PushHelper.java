/*
 * Registers the app with the push agent and installs message and notification-click handlers that
 * override nothing, so both keep the base handlers' behavior. The resource package name is set to
 * the context's own package. reload repeats the same registration with the app context and a null
 * callback.
 */
package com.by.zhangying.adhelper.helper;

import android.content.Context;

import com.by.zhangying.adhelper.AdManager;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;

import util.LogUtil;

public class PushHelper {

    public static void initPush(Context context, UMengHelper.PushCallback pushCallback) {
        LogUtil.logEvent("UMengPushHelper", "initPush: ", true);

        //获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(context);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new UPushRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
            }

            @Override
            public void onFailure(String errCode, String errDesc) {

            }
        });
        UmengMessageHandler messageHandler =new UmengMessageHandler(){
        };
        //设置消息监听
        mPushAgent.setMessageHandler(messageHandler);
        UmengNotificationClickHandler mUmengNotificationClickHandler = new UmengNotificationClickHandler(){
        };
        //设置通知点击监听
        mPushAgent.setNotificationClickHandler(mUmengNotificationClickHandler);

        //设置资源包的包名，如果是集成aar使用，包名就是aar的包名，若是源码集成，则是本项目的包名
        mPushAgent.setResourcePackageName(context.getPackageName());
    }

    /** Registers again when push is configured (AD.reloadSdks). */
    public static void reload() {
        // Does nothing unless a push secret is configured and the PushAgent class can be loaded.
        if (UMengHelper.hasPushSdk()) initPush(AdManager.getAppContext(), null);
    }
}
