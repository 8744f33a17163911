/*
 * Holds one ad event for the messages built by ClientMessage.createAd: a time, an ad type code, an
 * instance name, an occurrence count and an error text, under keys shared by fastjson and Gson.
 * Instances come from a pool of up to 10 through obtain and go back through recycle.
 * ClientMessage.recycle calls that recycle for its data, so once a message is consumed its entity
 * may be handed out again.
 */
package com.by.zhangying.adhelper.easytest.entity;

import androidx.core.util.Pools;

import com.alibaba.fastjson.annotation.JSONField;
import com.by.zhangying.adhelper.easytest.entity.impl.IRecycle;
import com.google.gson.annotations.SerializedName;

/**
 * @ClassName AdEntity
 * <p>广告数据信息
 */
public class AdEntity implements IRecycle {
    /**
     * 广告类型
     */
    @JSONField(name = "type")
    @SerializedName("type")
    private int mType;
    @JSONField(name = "time")
    @SerializedName("time")
    private long mTime;
    @JSONField(name = "tid")
    @SerializedName("tid")
    private String mTid;
    /**
     * 出现次数
     */
    @JSONField(name = "c")
    @SerializedName("c")
    private int mCount = 1;
    /**
     * 错误信息
     */
    @JSONField(name = "err")
    @SerializedName("err")
    private String mErr;

    /**
     * Private, so every instance comes from obtain.
     */
    private AdEntity() {
    }

    /**
     * 创建
     */
    public static AdEntity obtain() {
        // acquire gives null on an empty pool, and then a fresh instance is made.
        AdEntity entity = POOL.acquire();
        if (entity == null) {
            entity = new AdEntity();
        }
        return entity;
    }

    @JSONField(name = "c")
    public int getCount() {
        return mCount;
    }

    @JSONField(name = "err")
    public String getErr() {
        return mErr;
    }

    @JSONField(name = "tid")
    public String getTid() {
        return mTid;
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
        mType = 0;
        mTime = 0;
        mTid = null;
        // Count is reset to 1, its initial value, so a reused entity matches a new one.
        mCount = 1;
        mErr = null;
        POOL.release(this);
    }

    @JSONField(name = "c")
    public void setCount(int count) {
        mCount = count;
    }

    @JSONField(name = "err")
    public void setErr(String err) {
        mErr = err;
    }

    @JSONField(name = "tid")
    public void setTid(String tid) {
        mTid = tid;
    }

    @JSONField(name = "time")
    public void setTime(long time) {
        mTime = time;
    }

    @JSONField(name = "type")
    public void setType(int type) {
        mType = type;
    }

    private final static Pools.SynchronizedPool<AdEntity> POOL
            = new Pools.SynchronizedPool<>(10);
}
