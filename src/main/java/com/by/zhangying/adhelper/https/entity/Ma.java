/*
 * Wraps one string under JSON key "o" and builds a List<T> from it on demand. getData passes the
 * string through CryptoUtil.decrypt twice, with AD.getPackageNameTrimmed() as the first argument,
 * then parses the result with the shared Gson and caches the list in mData.
 */
package com.by.zhangying.adhelper.https.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.CommonUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import util.CryptoUtil;

public class Ma<T> {

    @SerializedName("o")
    @JSONField(name = "o")
    private String orderNo;

    @JSONField(serialize = false, deserialize = false)
    @Expose(serialize = false, deserialize = false)
    private List<T> mData;

    @JSONField(name = "o")
    public String getO() {
        return orderNo;
    }

    @JSONField(serialize = false, deserialize = false)
    public List<T> getData() {
        // The cache is filled only when parsing yields a non-null list, so after a failure each
        // later call repeats the work. setO does not clear the cache, so a list already built
        // outlives a new orderNo.
        if (mData == null) {
            try {
                // The payload is decrypted twice with the same key before parsing.
                String state = CryptoUtil.decrypt(AD.getPackageNameTrimmed(),
                        CryptoUtil.decrypt(AD.getPackageNameTrimmed(), orderNo));
                Type type = new TypeToken<List<T>>() {
                }.getType();
                mData = CommonUtils.getGson().fromJson(state, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mData;
    }

    @JSONField(name = "o")
    public void setO(String orderNo) {
        this.orderNo = orderNo;
    }

    public Ma(String orderNo) {
        this.orderNo = orderNo;
    }

    public Ma() {
    }
}
