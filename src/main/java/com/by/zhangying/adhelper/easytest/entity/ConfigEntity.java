/*
 * Plain configuration holder exchanged as JSON with one- and two-letter keys. It carries flags for
 * data clearing, debug and easy-test modes, link state, privacy and the ad-error popup, plus an
 * oaid. Unlike the message entities it is not pooled. Each constructor only sets fields, and the
 * oaid is read from AD when the object is built.
 */
package com.by.zhangying.adhelper.easytest.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.by.zhangying.adhelper.config.AD;
import com.google.gson.annotations.SerializedName;

/**
 * @ClassName ConfigEntity
 * <p>配置信息
 */
public class ConfigEntity {

    /**
     * 数据初始化清空
     */
    @JSONField(name = "c")
    @SerializedName("c")
    private boolean clear;
    /**
     * 连续清除
     */
    @JSONField(name = "cm")
    @SerializedName("cm")
    private boolean clearMore;
    /**
     * debug模式
     */
    @JSONField(name = "d")
    @SerializedName("d")
    private boolean debug;
    /**
     * 是否开启简易调试模式
     */
    @JSONField(name = "e")
    @SerializedName("e")
    private boolean easyTest;
    /**
     * 退出简易调试模式
     */
    @JSONField(name = "ee")
    @SerializedName("ee")
    private boolean exitEasyTest;
    /**
     * 通信接口建立
     */
    @JSONField(name = "l")
    @SerializedName("l")
    private boolean link;
    /**
     * 隐私协议
     */
    @JSONField(name = "p")
    @SerializedName("p")
    private boolean privacy;
    /**
     * 是否显示广告错误信息弹窗
     */
    @JSONField(name = "s")
    @SerializedName("s")
    private boolean showAdError;
    /**
     * oaid
     */
    @JSONField(name = "o")
    @SerializedName("o")
    private String oaid = AD.getOaid();

    /**
     * Leaves every flag false. The oaid still comes from AD.getOaid() because the field
     * initializer runs for each constructor, so a parser that builds through this no-arg
     * constructor keeps that value when the JSON has no "o" key.
     */
    public ConfigEntity() {
    }

    /**
     * @return oaid
     */
    @JSONField(name = "o")
    public String getOaid() {
        // Holds whatever AD.getOaid() returned at construction unless setOaid replaced it.
        return oaid;
    }

    /**
     * @return 数据初始化清空
     */
    @JSONField(name = "c")
    public boolean isClear() {
        return clear;
    }

    @JSONField(name = "cm")
    public boolean isClearMore() {
        return clearMore;
    }

    /**
     * @return debug模式
     */
    @JSONField(name = "d")
    public boolean isDebug() {
        return debug;
    }

    /**
     * @return 是否开启简易调试模式
     */
    @JSONField(name = "e")
    public boolean isEasyTest() {
        return easyTest;
    }

    /**
     * @return 是否退出简易调试模式
     */
    @JSONField(name = "ee")
    public boolean isExitEasyTest() {
        return exitEasyTest;
    }

    /**
     * @return 连接成功
     */
    @JSONField(name = "l")
    public boolean isLink() {
        return link;
    }

    /**
     * @return 隐私政策状态
     */
    @JSONField(name = "p")
    public boolean isPrivacy() {
        return privacy;
    }

    /**
     * @return 是否显示广告错误信息
     */
    public boolean isShowAdError() {
        // Unlike the other getters this one has no JSONField, so its key "s" comes from the
        // annotations on the field.
        return showAdError;
    }

    @JSONField(name = "c")
    public void setClear(boolean clear) {
        this.clear = clear;
    }

    @JSONField(name = "cm")
    public void setClearMore(boolean clearMore) {
        this.clearMore = clearMore;
    }

    @JSONField(name = "d")
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    @JSONField(name = "e")
    public void setEasyTest(boolean easyTest) {
        this.easyTest = easyTest;
    }

    @JSONField(name = "ee")
    public void setExitEasyTest(boolean exitEasyTest) {
        this.exitEasyTest = exitEasyTest;
    }

    @JSONField(name = "l")
    public void setLink(boolean link) {
        this.link = link;
    }

    /**
     * @param oaid oaid
     */
    @JSONField(name = "o")
    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    @JSONField(name = "p")
    public void setPrivacy(boolean privacy) {
        this.privacy = privacy;
    }

    /**
     * Like isShowAdError, it takes its key from the field annotations.
     */
    public void setShowAdError(boolean showAdError) {
        this.showAdError = showAdError;
    }

    /**
     * Sets only the clear flag; every other flag stays false.
     */
    public ConfigEntity(boolean clear) {
        this.clear = clear;
    }

    /**
     * 连接成功初始化配置信息
     *
     * @param clear     数据清空
     * @param debug     测试模式
     * @param privacy   隐私政策
     * @param showError 错误信息弹窗显示
     */
    public ConfigEntity(boolean clear, boolean debug, boolean privacy,
                        boolean showError) {
        // Leaves clearMore, easyTest, exitEasyTest and link false.
        this.clear = clear;
        this.debug = debug;
        this.privacy = privacy;
        this.showAdError = showError;
    }

    /**
     * 连接成功初始化配置信息
     *
     * @param clear      数据清空
     * @param debug      测试模式
     * @param privacyRes 隐私政策
     * @param show       是否显示广告错误信息
     * @param easyTest   简单测试
     */
    public ConfigEntity(boolean clear, boolean debug, boolean privacyRes,
                        boolean show, boolean easyTest) {
        // Same as the four-argument form but also sets easyTest; clearMore stays false.
        this.clear = clear;
        this.debug = debug;
        this.privacy = privacyRes;
        this.showAdError = show;
        this.easyTest = easyTest;
    }

    /**
     * 连接成功初始化配置信息
     *
     * @param clear      数据清空
     * @param clearMore  连续清空
     * @param debug      测试模式
     * @param privacyRes 隐私政策
     * @param show       是否显示广告错误信息
     * @param easyTest   简单测试
     */
    public ConfigEntity(boolean clear, boolean clearMore, boolean debug, boolean privacyRes,
                        boolean show, boolean easyTest) {
        // All six parameters are booleans, and clearMore is second here, so a call written for the
        // five-argument form with one more flag added at the end would shift every value after
        // clear by one place. Example: (true, false, true, ...) means clear, no clearMore, then
        // debug.
        this.clear = clear;
        this.clearMore = clearMore;
        this.debug = debug;
        this.privacy = privacyRes;
        this.showAdError = show;
        this.easyTest = easyTest;
    }
}
