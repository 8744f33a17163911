/*
 * Holds one network request record for ClientMessage.createNet: the time of the record, the url
 * under "id", the duration under "t" and an optional error text. Instances are pooled. obtain
 * hands out a reset or new one, and recycle, reached through ClientMessage.recycle, clears the
 * fields and returns it to a pool of up to 10.
 */
package com.by.zhangying.adhelper.easytest.entity;

import androidx.core.util.Pools;

import com.alibaba.fastjson.annotation.JSONField;
import com.by.zhangying.adhelper.easytest.entity.impl.IRecycle;
import com.google.gson.annotations.SerializedName;

/**
 * @ClassName NetEntity
 * <p>网络请求信息
 */
public class NetEntity implements IRecycle {
    /**
     * 请求时间
     */
    @JSONField(name = "time")
    @SerializedName("time")
    private long mTime;
    /**
     * 请求url
     */
    @JSONField(name = "id")
    @SerializedName("id")
    private String mId;
    /**
     * 请求耗时
     */
    @JSONField(name = "t")
    @SerializedName("t")
    private long mT;
    /**
     * 错误信息
     */
    @JSONField(name = "err")
    @SerializedName("err")
    private String mErr;

    private NetEntity() {
    }

    /**
     * 创建
     */
    public static NetEntity obtain() {
        NetEntity entity = POOL.acquire();
        if (entity == null) {
            entity = new NetEntity();
        }
        return entity;
    }

    @JSONField(name = "err")
    public String getErr() {
        return mErr;
    }

    @JSONField(name = "id")
    public String getId() {
        return mId;
    }

    @JSONField(name = "t")
    public long getT() {
        // This is the duration passed as t to createNet, distinct from time, which holds when the
        // record was made.
        return mT;
    }

    @JSONField(name = "time")
    public long getTime() {
        return mTime;
    }

    @Override
    public void recycle() {
        mId = null;
        mTime = 0;
        mT = 0;
        mErr = null;
        // When the pool already holds 10 instances, release drops this one. Releasing an instance
        // that is already pooled makes it throw IllegalStateException.
        POOL.release(this);
    }

    @JSONField(name = "err")
    public void setErr(String err) {
        mErr = err;
    }

    @JSONField(name = "id")
    public void setId(String id) {
        mId = id;
    }

    @JSONField(name = "t")
    public void setT(long t) {
        mT = t;
    }

    @JSONField(name = "time")
    public void setTime(long time) {
        mTime = time;
    }

    private final static Pools.SynchronizedPool<NetEntity> POOL
            = new Pools.SynchronizedPool<>(10);
}
