/*
 * Carries a payment result as three JSON strings, c, orderId and params, and derives two values
 * from them by passing code or params to CryptoUtil.decrypt with orderId as the first argument.
 * getCData turns the result for code into up to three ints. getData, also reached through
 * getPinfo, returns the result for params. Both are cached after their first call, so the setters
 * do not change values already derived.
 */
package com.by.zhangying.adhelper.https.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import util.CryptoUtil;
import util.LogUtil;

public class PayResultBean implements Serializable {

    @SerializedName("c")
    @JSONField(name = "c")
    private String code;

    @SerializedName("orderId")
    @JSONField(name = "orderId")
    private String orderId;

    @SerializedName("params")
    @JSONField(name = "params")
    private String params;

    @Expose(serialize = false, deserialize = false)
    @JSONField(serialize = false, deserialize = false)
    private String mData;

    @Expose(serialize = false, deserialize = false)
    @JSONField(serialize = false, deserialize = false)
    private int[] mCData;

    @JSONField(name = "c")
    public String getC() {
        return code;
    }

    public int[] getCData() {
        // The array always has three slots, and any slot that no part is parsed into keeps 0.
        if (mCData == null) {
            mCData = new int[3];
            String deCode = CryptoUtil.decrypt(orderId, code);
            if (LogUtil.isNotEmpty(deCode)) {
                String[] mCodes = deCode.split(",");
                // The cases fall through with no break until case 1. Three parts reach slots 2, 1
                // and 0, two parts reach slots 1 and 0, and one part reaches slot 0. Any other
                // count leaves all three slots at 0. For "4,5" only slots 0 and 1 are given
                // parses, so slot 2 stays 0.
                switch (mCodes.length) {
                    case 3:
                        LogUtil.TaskRunner.run(() -> mCData[2] = Integer.parseInt(mCodes[2]));
                    case 2:
                        LogUtil.TaskRunner.run(() -> mCData[1] = Integer.parseInt(mCodes[1]));
                    case 1:
                        LogUtil.TaskRunner.run(() -> mCData[0] = Integer.parseInt(mCodes[0]));
                        break;
                }
            }
        }
        return mCData;
    }

    public String getData() {
        if (mData == null) {
            mData = CryptoUtil.decrypt(orderId, params);
        }
        return mData;
    }

    @Deprecated
    public String getOid() {
        return getOrderId();
    }

    @JSONField(name = "orderId")
    public String getOrderId() {
        return orderId;
    }

    @JSONField(name = "params")
    public String getParams() {
        return params;
    }

    @Deprecated
    public String getPid() {
        // Always returns null, whatever the fields hold.
        return null;
    }

    public String getPinfo() {
        return getData();
    }

    @JSONField(name = "c")
    public void setC(String code) {
        this.code = code;
    }

    @JSONField(name = "orderId")
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @JSONField(name = "params")
    public void setParams(String params) {
        this.params = params;
    }

    public PayResultBean() {
    }
}
