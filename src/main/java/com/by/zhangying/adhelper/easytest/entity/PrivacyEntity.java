/*
 * Holds a privacy or page event for messages of type 45: a type code, a time and an optional error
 * text. ClientMessage gives the type three uses: 0 from createExit, 1 from createOpen, and the raw
 * status from createPrivacy. A status of 0 or 1 therefore gives the same type value as those
 * events. It is pooled like the other entities.
 */
package com.by.zhangying.adhelper.easytest.entity;

import androidx.core.util.Pools;

import com.alibaba.fastjson.annotation.JSONField;
import com.by.zhangying.adhelper.easytest.entity.impl.IRecycle;
import com.google.gson.annotations.SerializedName;

/**
 * @ClassName PrivacyEntity
 * <p>隐私协议信息
 */
public class PrivacyEntity implements IRecycle {
    /**
     * 隐私协议状态
     */
    @JSONField(name = "type")
    @SerializedName("type")
    private int mType;
    /**
     * 事件时间
     */
    @JSONField(name = "time")
    @SerializedName("time")
    private long mTime;
    /**
     * Left null by createExit and createOpen; only createPrivacy sets it.
     */
    @JSONField(name = "err")
    @SerializedName("err")
    private String mErr;

    private PrivacyEntity() {
    }

    /**
     * 创建
     */
    public static PrivacyEntity obtain() {
        PrivacyEntity entity = POOL.acquire();
        if (entity == null) {
            entity = new PrivacyEntity();
        }
        return entity;
    }

    @JSONField(name = "err")
    public String getErr() {
        return mErr;
    }

    @JSONField(name = "time")
    public long getTime() {
        return mTime;
    }

    @JSONField(name = "type")
    public int getType() {
        return mType;
    }

    @Override
    public void recycle() {
        // Resetting type to 0 means a reused instance reads as type 0, the value createExit uses,
        // until setType is called.
        mType = 0;
        mTime = 0;
        mErr = null;
        POOL.release(this);
    }

    @JSONField(name = "err")
    public void setErr(String err) {
        mErr = err;
    }

    @JSONField(name = "time")
    public void setTime(long time) {
        mTime = time;
    }

    @JSONField(name = "type")
    public void setType(int type) {
        mType = type;
    }

    private final static Pools.SynchronizedPool<PrivacyEntity> POOL
            = new Pools.SynchronizedPool<>(10);
}
