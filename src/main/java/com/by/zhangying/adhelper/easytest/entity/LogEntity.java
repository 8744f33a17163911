/*
 * Holds one log line for messages built by ClientMessage.createLog: a level letter, a time, a tag
 * and a text, under keys "lv", "time", "tag" and "msg". It is pooled like the other entities.
 * obtain reuses a reset instance or makes one, and recycle, called from ClientMessage.recycle,
 * clears it and returns it to a pool of up to 10.
 */
package com.by.zhangying.adhelper.easytest.entity;

import androidx.core.util.Pools;

import com.alibaba.fastjson.annotation.JSONField;
import com.by.zhangying.adhelper.easytest.entity.impl.IRecycle;
import com.google.gson.annotations.SerializedName;

/**
 * @ClassName LogEntity
 * <p>日志
 */
public class LogEntity implements IRecycle {
    /**
     * 日志等级
     */
    @JSONField(name = "lv")
    @SerializedName("lv")
    private String mLv;
    /**
     * 日志时间
     */
    @JSONField(name = "time")
    @SerializedName("time")
    private long mTime;
    /**
     * 日志内容标签
     */
    @JSONField(name = "tag")
    @SerializedName("tag")
    private String mTag;
    /**
     * 日志内容
     */
    @JSONField(name = "msg")
    @SerializedName("msg")
    private String mMsg;

    private LogEntity() {
    }

    /**
     * 创建
     */
    public static LogEntity obtain() {
        // An empty pool gives null, so a new instance is made.
        LogEntity entity = POOL.acquire();
        if (entity == null) {
            entity = new LogEntity();
        }
        return entity;
    }

    @JSONField(name = "lv")
    public String getLv() {
        return mLv;
    }

    @JSONField(name = "msg")
    public String getMsg() {
        return mMsg;
    }

    @JSONField(name = "tag")
    public String getTag() {
        return mTag;
    }

    @JSONField(name = "time")
    public long getTime() {
        return mTime;
    }

    @Override
    public void recycle() {
        // Every field is cleared before release, so the next obtain sees nulls and a zero time.
        mLv = null;
        mTime = 0;
        mTag = null;
        mMsg = null;
        POOL.release(this);
    }

    @JSONField(name = "lv")
    public void setLv(String lv) {
        mLv = lv;
    }

    @JSONField(name = "msg")
    public void setMsg(String msg) {
        mMsg = msg;
    }

    @JSONField(name = "tag")
    public void setTag(String tag) {
        mTag = tag;
    }

    @JSONField(name = "time")
    public void setTime(long time) {
        mTime = time;
    }

    private final static Pools.SynchronizedPool<LogEntity> POOL
            = new Pools.SynchronizedPool<>(10);
}
