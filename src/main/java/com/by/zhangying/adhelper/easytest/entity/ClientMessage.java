package com.by.zhangying.adhelper.easytest.entity;

import androidx.core.util.Pools;

import com.alibaba.fastjson.annotation.JSONField;
import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.easytest.entity.impl.IRecycle;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.client.ClientConstants;

/**
 * @ClassName ClientMessage
 * <p>客户端消息
 */
public class ClientMessage implements IRecycle {
    /**
     * 消息类型
     */
    @JSONField(name = "mtype")
    @SerializedName("mtype")
    private int mMType;
    /**
     * 消息数据
     */
    @JSONField(name = "data")
    @SerializedName("data")
    private IRecycle mData;

    /**
     * The constructor is private so messages are built only through obtain() and the create
     * methods, which keeps them in the pool cycle.
     */
    private ClientMessage() {
    }

    /**
     * 心跳消息
     */
    @JSONField(serialize = false, deserialize = false)
    @Expose
    public final static String HEARTBEAT = "{\"mtype\":9}";

    /**
     * 直接创建消息，data里为默认值
     */
    public static String create(int mType) {
        // This is the same as create(mType, true): the data object holds only the current time.
        return create(mType, true);
    }

    /**
     * 创建广告事件消息
     *
     * @param ad  广告类型
     * @param gap 事件类型
     * @param tid 实例名
     * @return 消息体
     */
    public static ClientMessage createAd(ADConfig.Ad ad, int gap, String tid) {
        return createAd(ad, gap, tid, 1, null);
    }

    /**
     * 创建广告事件消息
     *
     * @param ad  广告类型
     * @param gap 事件类型
     * @param tid 实例名
     * @param c   出现次数
     * @return 消息体
     */
    public static ClientMessage createAd(ADConfig.Ad ad, int gap, String tid, int c) {
        return createAd(ad, gap, tid, c, null);
    }

    /**
     * 创建广告事件消息
     *
     * @param ad  广告类型
     * @param gap 事件类型
     * @param tid 实例名
     * @param err 错误信息
     * @return 消息体
     */
    public static ClientMessage createAd(ADConfig.Ad ad, int gap, String tid, String err) {
        return createAd(ad, gap, tid, 1, err);
    }

    /**
     * 创建广告事件消息
     *
     * @param ad  广告类型
     * @param gap 事件类型
     * @param tid 实例名
     * @param c   出现次数
     * @param err 错误信息
     * @return 消息体
     */
    public static ClientMessage createAd(ADConfig.Ad ad, int gap, String tid, int c, String err) {
        ClientMessage message = obtain();
        // 42 marks an ad event. The ad and gap reach the receiver only as the single value from
        // ClientConstants.adOffset(ad, gap).
        message.mMType = 42;
        AdEntity entity = AdEntity.obtain();
        entity.setTime(System.currentTimeMillis());
        entity.setType(ClientConstants.adOffset(ad, gap));
        entity.setTid(tid);
        entity.setCount(c);
        entity.setErr(err);
        message.mData = entity;
        return message;
    }

    /**
     * 创建强制退出
     *
     * @return 消息
     */
    public static ClientMessage createExit() {
        return createExit(System.currentTimeMillis());
    }

    /**
     * 创建强制退出消息，包含强制退出时的时间信息
     *
     * @param time System.currentTimeMillis()
     * @return 消息
     */
    public static ClientMessage createExit(long time) {
        ClientMessage message = obtain();
        // Exit, open and privacy messages all use mtype 45 and differ only in the data type: 0 for
        // exit, 1 for open, and the given status for privacy.
        message.mMType = 45;
        PrivacyEntity entity = PrivacyEntity.obtain();
        entity.setTime(time);
        entity.setType(0);
        message.mData = entity;
        return message;
    }

    /**
     * 创建日志打印消息
     *
     * @param lv  日志等级
     * @param tag 日志标签
     * @param msg 日志内容
     * @return 消息体
     */
    public static ClientMessage createLog(String lv, String tag, String msg) {
        ClientMessage message = obtain();
        message.mMType = 44;
        LogEntity entity = LogEntity.obtain();
        entity.setTime(System.currentTimeMillis());
        entity.setLv(lv);
        entity.setTag(tag);
        entity.setMsg(msg);
        message.mData = entity;
        return message;
    }

    /**
     * 创建日志打印消息（assert类型）
     *
     * @param tag 日志标签
     * @param msg 日志内容
     * @return 消息体
     */
    public static ClientMessage createLogA(String tag, String msg) {
        return createLog("a", tag, msg);
    }

    /**
     * 创建日志打印消息（debug类型）：Log.d()
     *
     * @param tag 日志标签
     * @param msg 日志内容
     * @return 消息体
     */
    public static ClientMessage createLogD(String tag, String msg) {
        return createLog("d", tag, msg);
    }

    /**
     * 创建日志打印消息（error类型）：Log.e()
     *
     * @param tag 日志标签
     * @param msg 日志内容
     * @return 消息体
     */
    public static ClientMessage createLogE(String tag, String msg) {
        return createLog("e", tag, msg);
    }

    /**
     * 创建日志打印消息（info类型）：Log.i()
     *
     * @param tag 日志标签
     * @param msg 日志内容
     * @return 消息体
     */
    public static ClientMessage createLogI(String tag, String msg) {
        return createLog("i", tag, msg);
    }

    /**
     * 创建日志打印消息（verbose类型）：Log.v()
     *
     * @param tag 日志内容标签
     * @param msg 日志内容
     * @return 消息体
     */
    public static ClientMessage createLogV(String tag, String msg) {
        return createLog("v", tag, msg);
    }

    /**
     * 创建日志打印消息（warning类型）：Log.w()
     *
     * @param tag 日志标签
     * @param msg 日志内容
     * @return 消息体
     */
    public static ClientMessage createLogW(String tag, String msg) {
        return createLog("w", tag, msg);
    }

    /**
     * 网络请求消息
     *
     * @param id url
     * @param t  请求耗时
     * @return 消息体
     */
    public static ClientMessage createNet(String id, long t) {
        return createNet(id, t, null);
    }

    /**
     * 网络请求消息
     *
     * @param id  url
     * @param t   请求耗时
     * @param err 错误信息
     * @return 消息体
     */
    public static ClientMessage createNet(String id, long t, String err) {
        ClientMessage message = obtain();
        message.mMType = 43;
        NetEntity entity = NetEntity.obtain();
        entity.setTime(System.currentTimeMillis());
        entity.setId(id);
        entity.setT(t);
        entity.setErr(err);
        message.mData = entity;
        return message;
    }

    /**
     * 创建显示app页
     *
     * @return 消息
     */
    public static ClientMessage createOpen() {
        return createOpen(System.currentTimeMillis());
    }

    /**
     * 创建显示app页，包含app显示时间信息
     *
     * @param time System.currentTimeMillis()
     * @return 消息
     */
    public static ClientMessage createOpen(long time) {
        ClientMessage message = obtain();
        message.mMType = 45;
        PrivacyEntity entity = PrivacyEntity.obtain();
        entity.setTime(time);
        entity.setType(1);
        message.mData = entity;
        return message;
    }

    /**
     * 隐私协议消息
     *
     * @param status 隐私协议状态
     * @return 消息体
     */
    public static ClientMessage createPrivacy(int status) {
        return createPrivacy(status, null);
    }

    /**
     * 隐私协议消息
     *
     * @param status 隐私协议状态
     * @param err    错误信息
     * @return 消息体
     */
    public static ClientMessage createPrivacy(int status, String err) {
        ClientMessage message = obtain();
        // The status is written as the type, so a status of 0 or 1 has the same shape as an exit
        // or open message, apart from err.
        message.mMType = 45;
        PrivacyEntity entity = PrivacyEntity.obtain();
        entity.setTime(System.currentTimeMillis());
        entity.setType(status);
        entity.setErr(err);
        message.mData = entity;
        return message;
    }

    /**
     * 创建消息
     *
     * @param mType   消息类型
     * @param addData 是否添加内容体
     * @return 消息
     */
    public static String create(int mType, boolean addData) {
        // The 0 is never written, because create ignores time when addData is false.
        return create(mType, addData, addData ? System.currentTimeMillis() : 0);
    }

    /**
     * 创建消息
     *
     * @param mType   消息类型
     * @param addData 是否添加内容体
     * @param time    事件发生时间 System.currentTimeMillis()
     * @return 消息
     */
    public static String create(int mType, boolean addData, long time) {
        // The JSON is built by joining strings, not by Gson. For example, create(5, true, 1000)
        // gives {"mtype":5,"data":{"time":1000}} and create(5, false, 1000) gives {"mtype":5}.
        return addData ? "{\"mtype\":" + mType + ",\"data\":{\"time\":" + time + "}}"
                : "{\"mtype\":" + mType + "}";
    }

    /**
     * 创建消息，从对象池获取实例
     *
     * @return 消息体
     */
    public static ClientMessage obtain() {
        // A null means the pool of 30 is empty. A reused message already has mtype 0 and no data,
        // because recycle clears both.
        ClientMessage message = POOL.acquire();
        if (message == null) {
            message = new ClientMessage();
        }
        return message;
    }

    /**
     * 消耗消息内容并转为字符串，同时回收消息
     *
     * @return json字符串
     */
    public String consume() {
        // The message and its data go back to their pools in finally, even if toJson throws. The
        // caller must not use the message or its data after this call.
        try {
            return CommonUtils.getGson().toJson(this);
        } finally {
            recycle();
        }
    }

    @JSONField(name = "data")
    public IRecycle getData() {
        return mData;
    }

    @JSONField(name = "mtype")
    public int getMType() {
        return mMType;
    }

    @Override
    public void recycle() {
        mMType = 0;
        // The data object is recycled together with the message. Whoever sets data hands it over
        // to the message and must not recycle it separately.
        if (mData != null) {
            mData.recycle();
            mData = null;
        }
        // Release comes only after the data is detached, so a pooled message never points at a
        // live data object.
        POOL.release(this);
    }

    @JSONField(name = "data")
    public void setData(IRecycle data) {
        mData = data;
    }

    @JSONField(name = "mtype")
    public void setMType(int mType) {
        mMType = mType;
    }

    private final static Pools.SynchronizedPool<ClientMessage> POOL
            = new Pools.SynchronizedPool<>(30);
}
